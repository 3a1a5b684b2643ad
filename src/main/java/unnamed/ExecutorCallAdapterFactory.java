/*
 * Retrofit call-adapter factory whose adapters carry a callback executor. get accepts only return
 * types whose raw type is Call, extracts the response type and builds an ExecutorCallAdapter.
 * ExecutorCallbackCall wraps the real call and forwards every method to it, except that enqueue
 * first pairs the caller's callback with the wrapper in a CallbackCallPair.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {

	// Fields

	/** The callback executor. */
	public final Executor callbackExecutor;

	// Constructor

	public ExecutorCallAdapterFactory(final Executor callbackExecutor) {
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public CallAdapter<?, ?> get(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
		// Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
		// the next factory.
		if (getRawType(type) != Call.class) {
			return null;
		}

		// Get the response type
		final Type responseType = RetrofitUtils.getCallResponseType(type);

		return new ExecutorCallAdapter(this, responseType);
	}

	static final class ExecutorCallbackCall<T> implements Call<T> {

		// Fields

		/** The callback executor. */
		public final Executor callbackExecutor;

		/** The delegate. */
		public final Call<T> delegate;

		// Constructor

		public ExecutorCallbackCall(final Executor callbackExecutor, final Call<T> delegate) {
			this.callbackExecutor = callbackExecutor;
			this.delegate = delegate;
		}

		@Override
		public void cancel() {
			this.delegate.cancel();
		}

		@Override
		public void enqueue(final Callback<T> callback) {
			RetrofitUtils.checkNotNull(callback, "callback == null");
			// A null callback fails at once. Otherwise the callback is paired with this wrapper
			// before the delegate is queued.
			this.delegate.enqueue(new CallbackCallPair(this, callback));
		}

		@Override
		public Response<T> execute() throws IOException {
			// Synchronous execution does not use the executor and returns on the calling thread.
			return this.delegate.execute();
		}

		@Override
		public boolean isCanceled() {
			return this.delegate.isCanceled();
		}

		@Override
		public boolean isExecuted() {
			return this.delegate.isExecuted();
		}

		@Override
		public Request request() {
			return this.delegate.request();
		}

		@Override
		public Call<T> clone() {
			// A clone gets a cloned delegate and keeps the same executor, because a Retrofit Call
			// can only be executed once.
			return new ExecutorCallbackCall<>(this.callbackExecutor, this.delegate.clone());
		}

	}

}
