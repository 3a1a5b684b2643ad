/*
 * Bridges an OkHttp callback to a Retrofit callback. The owning HttpServiceCall parses the raw
 * response, and the result or any failure is passed to the delegate together with that call. Each
 * delegate call is wrapped so that a Throwable thrown by the delegate is printed instead of
 * propagating back into OkHttp.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkCallbackAdapter implements Callback
{
    public final HttpServiceCall call;
    public final retrofit2.Callback delegate;

    public OkCallbackAdapter(HttpServiceCall call, retrofit2.Callback delegate)
    {
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            // This passes this.call, the HttpServiceCall, rather than the OkHttp call parameter
            // that has the same name.
            delegate.onFailure(this.call, e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response rawResponse) throws IOException
    {
        retrofit2.Response response;
        try
        {
            // Any Throwable from parsing becomes a delegate failure, and the early return keeps
            // onResponse from also reaching the delegate.
            response = this.call.parseResponse(rawResponse);
        } catch (Throwable e)
        {
            notifyFailure(e);
            return;
        }

        notifyResponse(response);
    }

    public final void notifyFailure(Throwable e) {
        try {
            delegate.onFailure(call, e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void notifyResponse(retrofit2.Response response)
    {
        try
        {
            delegate.onResponse(call, response);
        } catch (Throwable t)
        {
            t.printStackTrace();
        }
    }
}
