/*
 * Builds Retrofit instances for the web API, each on an OkHttp client with basic logging,
 * connection retry, fixed timeouts and TLS from the platform's default trust managers. Responses
 * come back as RxJava Observables parsed by Gson. Both builders write the shared static retrofit
 * field and return it, so the latest successful call replaces the instance every other reader
 * sees. getClient also adds the request-header interceptor and a lenient Gson, which
 * feefbackClient does not.
 */
package vn.com.cyretro.meticket.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.RequestHeaderInterceptor;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Mục đích :  Chứa các phương thức gọi webApi của server Misa Einvoice
 */
public class MeInvoiceClient {
    /**
     * Holds the last client built by either method, whatever its base URL, and stays null until
     * one build succeeds.
     */
    public static Retrofit retrofit;

    /**
     * Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException. That
     * exception is caught below, so the method then returns the previous client.
     */
    public static Retrofit feefbackClient(String baseUrl) {
        // Only request lines and status codes are logged, bodies may carry credentials
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true);

        httpClient.interceptors().add(logging);
        // A response may take up to 180 seconds to arrive, but opening the connection fails after
        // 30 seconds.
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);

        //Set SSL COnfiguator
        try {
            KeyStore trustKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustKeystore.load(null, null);

            SSLContext sc = SSLContext.getInstance("TLS");
            // Validate server certificates against the system CA store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(trustKeystore, "keystore_pass".toCharArray());


            sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            // OkHttp needs the same trust manager the SSLContext was initialised with. The first
            // one from the default algorithm is the X509TrustManager.
            httpClient.sslSocketFactory(sc.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

        } catch (Exception e) {
            // When anything above throws, the assignment is skipped and the caller gets whatever
            // retrofit already held.
            MISACommon.handleException(e);
        }


        return retrofit;
    }

    public static Retrofit getClient(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true);

        // Only request lines and status codes are logged, bodies may carry credentials
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.interceptors().add(logging);

        //config timeout
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);

        // This interceptor goes into the same application list as logging, after it, so it runs
        // second in each chain.
        httpClient.addInterceptor(new RequestHeaderInterceptor());

        //Set SSL COnfiguator
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            SSLContext sc = SSLContext.getInstance("TLS");

            // Validate server certificates against the system CA store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, "keystore_pass".toCharArray());


            sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            httpClient.sslSocketFactory(sc.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);


            // Lenient parsing accepts non-strict JSON, such as unquoted names or a bare top-level
            // value.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    .build();

        } catch (Exception e) {
            // On failure the field is not reset, so a client built earlier for another base URL
            // may still be returned.
            MISACommon.handleException(e);
        }


        return retrofit;
    }
}
