package vn.com.cyretro.meticket.service;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;

/**
 * Service callback that hands over the result already converted to T, the type argument of the
 * (anonymous) subclass. A successful ResultEntityBase gives its data parsed from JSON into T (a
 * String T gets the data as it is); a raw body gives its text. A failed result gives its first
 * error code and its error text to onResultError; a failed request gives no code and no text.
 */
public abstract class SimpleCallback<T> extends MeInvoiceService.OnResponse {

    protected abstract void onResultSuccess(@Nullable T data);

    public abstract void onResultError(String errorCode, String errorMessage);

    @Override
    public <E> void onResponse(E output) {
        try {
            if (output instanceof ResultEntityBase) {
                ResultEntityBase result = (ResultEntityBase) output;
                if (result.isSuccess()) {
                    onResultSuccess(convert(result.getData()));
                } else {
                    // The server may send several codes; only the first is passed on, and null
                    // when the list is null or empty.
                    String errorCode = result.getErrorCode() != null && !result.getErrorCode().isEmpty() ? result.getErrorCode().get(0) : null;
                    onResultError(errorCode, result.getError());
                }
            } else if (output instanceof ResponseBody) {
                // string() reads the whole body, and a body can be read only once.
                onResultSuccess(convert(((ResponseBody) output).string()));
            } else {
                // Any other output is cast unchecked, so a wrong type fails only where the caller
                // uses the data.
                onResultSuccess((T) output);
            }
        } catch (Exception e) {
            // A parse failure or a throw from onResultSuccess ends here, so the caller then hears
            // an error with no code and no text.
            MISACommon.handleException(e);
            onResultError(null, null);
        }
    }

    @Override
    public void onError(Throwable err) {
        onResultError(null, null);
    }

    /**
     * Parses the JSON text into T; a String T takes the text unchanged.
     */
    private T convert(String json) {
        // T comes from the direct superclass, so only a subclass that names T in its extends
        // clause works; a raw or indirect subclass makes this cast throw.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) json;
        }
        // Null or empty text gives null data rather than a parse error.
        if (MISACommon.isNullOrEmpty(json)) {
            return null;
        }
        return MISACommon.convertJsonToList(json, type);
    }
}
