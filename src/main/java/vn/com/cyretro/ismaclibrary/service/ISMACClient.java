package vn.com.cyretro.ismaclibrary.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the ISMAC analytics script. A new client is built on every call for the
 * base URL given, so a change to ISMACService.BASE_URL takes effect on the next request.
 */
public class ISMACClient {

	public static Retrofit getClient(String baseUrl) {
		// Only request lines and status codes are logged
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.retryOnConnectionFailure(true);
		httpClient.interceptors().add(logging);
		// Replies may take up to three minutes; connecting gives up after 30 seconds.
		httpClient.readTimeout(180, TimeUnit.SECONDS);
		httpClient.connectTimeout(30, TimeUnit.SECONDS);

		// Retrofit's builder throws unless the base URL ends with "/".
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient.build())
				.build();
	}
}
