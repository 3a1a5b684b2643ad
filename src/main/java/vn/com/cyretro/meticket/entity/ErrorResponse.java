package vn.com.cyretro.meticket.entity;

import retrofit2.HttpException;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Error body of a refused "oauth" login (HTTP 400). error_uri is true when the code has to come
 * from an authenticator app; error_description is the text to show to the user.
 */
public class ErrorResponse {
    public String error;
    public String error_description;
    public boolean error_uri;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public boolean isError_uri() {
        return error_uri;
    }

    /**
     * The error body of a failed login call, or null when the failure carries none (no HTTP error,
     * empty or unreadable body).
     */
    public static ErrorResponse fromThrowable(Throwable throwable) {
        try {
            if (throwable instanceof HttpException) {
                retrofit2.Response<?> response = ((HttpException) throwable).response();
                if (response != null && response.errorBody() != null) {
                    // string() reads the body to its end. A read or parse failure ends in the
                    // catch below.
                    return MISACommon.convertJsonToObject(response.errorBody().string(), ErrorResponse.class);
                }
            }
        } catch (Exception e) {
            // Failures are only passed to handleException. The caller gets null, the same as when
            // there is no body.
            MISACommon.handleException(e);
        }
        return null;
    }
}
