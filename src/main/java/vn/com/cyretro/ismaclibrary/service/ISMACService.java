/*
 * Static helpers that copy fields from a RequestEntity into query parameters, run the request on
 * the RxJava IO scheduler and deliver the result on the Android main thread. Each helper builds
 * its service through getISMACService, so BASE_URL is read at call time. Results reach the caller
 * only through the OnResponse passed in: a non-null body goes to onResponse and a failure goes to
 * onError. Exceptions thrown by those callbacks are caught and printed instead of propagating into
 * the subscription.
 */
package vn.com.cyretro.ismaclibrary.service;

import android.util.Log;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import vn.com.cyretro.ismaclibrary.RequestEntity;

/**
 * API với script ISMAC
 */

public class ISMACService {
	/**
	 * Public and not final, so it can be repointed before a call; each helper reads it through
	 * getISMACService.
	 */
	public static String BASE_URL = "http://analytics-test.example";

	/**
	 * Returns immediately and discards the Subscription from subscribe, so the caller cannot
	 * cancel the request through this method. userAge and userGender are turned into strings with
	 * String.valueOf before being sent.
	 */
	public static void collectData(RequestEntity requestEntity, final OnResponse onResponse) {
		// Argument order follows IISMACService.collectData positionally; getGCMDeviceID fills the
		// AndroidPushID key.
		getISMACService().collectData(requestEntity.getRequestID(), requestEntity.getApplicationID(),
				requestEntity.getApplicationVersion(), requestEntity.getUUID(), String.valueOf(requestEntity.getUserAge()),
				String.valueOf(requestEntity.getUserGender()), requestEntity.getUserLanguage(),
				requestEntity.getUserCountry(), requestEntity.getUserProvince(), requestEntity.getDeviceBrandName(),
				requestEntity.getDeviceModel(), requestEntity.getOSName(), requestEntity.getOSVersion(),
				requestEntity.getDeviceScreenResolution(), requestEntity.getDeviceScreenColor(), requestEntity.getNetworkPovicer(),
				requestEntity.getDeviceInputType(), requestEntity.getWPPushNotificationUri(), requestEntity.getViewName(),
				requestEntity.getGCMDeviceID(), requestEntity.getIP()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {
				Log.e("Service ismac", "complete");
			}

			@Override
			public void onError(Throwable e) {
				// If the caller's onError throws, the exception is caught here so it does not
				// escape into RxJava.
				try {
					Log.e("Service ismac", "error");
					onResponse.onError(e);
					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e1) {
					try {
						e1.printStackTrace();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}

			@Override
			public void onNext(ResponseBody responseBody) {

				try {
					// A null body is only logged. In that case onResponse is not called, and the
					// caller gets neither callback for that emission.
					if (responseBody != null){
						onResponse.onResponse(responseBody);
					} else {
						Log.e("Service ismac", "no data");
					}

					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Asks Retrofit to create the interface proxy against the client returned for the current
	 * BASE_URL, once on every helper call.
	 */
	public static IISMACService getISMACService() {
		return ISMACClient.getClient(BASE_URL).create(IISMACService.class);
	}

	/**
	 * Sends the same device profile as collectData plus the caller's lastDatePullData, with
	 * Jsontype fixed to "true".
	 */
	public static void getNotification(RequestEntity requestEntity, String lastDatePullData, final OnResponse onResponse) {
		getISMACService().getNotification(requestEntity.getRequestID(), requestEntity.getApplicationID(),
				requestEntity.getApplicationVersion(), requestEntity.getUUID(), String.valueOf(requestEntity.getUserAge()),
				String.valueOf(requestEntity.getUserGender()), requestEntity.getUserLanguage(),
				requestEntity.getUserCountry(), requestEntity.getUserProvince(), requestEntity.getDeviceBrandName(),
				requestEntity.getDeviceModel(), requestEntity.getOSName(), requestEntity.getOSVersion(),
				requestEntity.getDeviceScreenResolution(), requestEntity.getDeviceScreenColor(), requestEntity.getNetworkPovicer(),
				requestEntity.getDeviceInputType(), requestEntity.getWPPushNotificationUri(), requestEntity.getViewName(),
				requestEntity.getGCMDeviceID(), requestEntity.getIP(), lastDatePullData, "true").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {
				Log.e("Service ismac", "complete");
			}

			@Override
			public void onError(Throwable e) {
				try {
					Log.e("Service ismac", "error");
					onResponse.onError(e);
					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					if (responseBody != null){
						onResponse.onResponse(responseBody);
					} else {
						Log.e("Service ismac", "no data");
					}

					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Fetches one notification by id through the short GetNotification overload, with the same
	 * threading and callback handling as the other helpers.
	 */
	public static void getNotificationDetail(String notificationid, final OnResponse onResponse) {
		getISMACService().getNotification(notificationid, "true").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {
				Log.e("Service ismac", "complete");
			}

			@Override
			public void onError(Throwable e) {
				try {
					Log.e("Service ismac", "error");
					onResponse.onError(e);
					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					if (responseBody != null){
						onResponse.onResponse(responseBody);
					} else {
						Log.e("Service ismac", "no data");
					}

					if (!isUnsubscribed()) {
						isUnsubscribed();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Callback shape shared by all three helpers. The type parameter of onResponse is inferred per
	 * call, so implementations must cast result; these helpers always pass a ResponseBody.
	 */
	public static abstract class OnResponse {

		public abstract void onError(Throwable e);

		public abstract <T> void onResponse(T result);

		public abstract void onCallReload();
	}
}
