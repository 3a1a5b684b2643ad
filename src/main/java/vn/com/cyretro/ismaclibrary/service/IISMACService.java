/*
 * Declares the Retrofit description of three GET calls against the analytics server, each
 * returning the raw response body as an RxJava Observable so callers parse it themselves. Every
 * parameter becomes a query string pair named by its annotation. ISMACService passes values
 * positionally, so the Java parameter order here must match the order it uses. The two
 * GetNotification.aspx methods are overloads that differ only in which query keys they send.
 */
package vn.com.cyretro.ismaclibrary.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IISMACService {

	/**
	 * Sends the full device and user profile. With Retrofit, a null argument drops that key from
	 * the URL instead of sending an empty value.
	 */
	@GET("collectData.aspx")
	Observable<ResponseBody> collectData(@Query("RequestID") String requestId, @Query("ApplicationID") String applicationId,
										 @Query("ApplicationVersion") String applicationVersion, @Query("UUID") String uuid, @Query("UserAge") String userAge,
										 @Query("UserGender") String userGender, @Query("UserLanguage") String userLanguage, @Query("UserCountry") String userCountry,
										 @Query("UserProvince") String userProvince, @Query("DeviceBrandName") String deviceBrandName, @Query("DeviceModel") String deviceModel,
										 @Query("OSName") String osName, @Query("OSVersion") String osVersion, @Query("DeviceScreenResolution") String deviceScreenResolution,
										 @Query("DeviceScreenColor") String deviceScreenColor, @Query("NetworkPovicer") String networkPovicer,
										 @Query("DeviceInputType") String deviceInputType, @Query("WPPushNotificationUri") String wpPushNotificationUri,
										 @Query("ViewName") String viewName, @Query("AndroidPushID") String androidPushId, @Query("IP") String ip);

	/**
	 * Uses the same profile keys as collectData plus LastdatePullData and Jsontype; ISMACService
	 * always passes "true" for Jsontype.
	 */
	@GET("GetNotification.aspx")
	Observable<ResponseBody> getNotification(@Query("RequestID") String requestId, @Query("ApplicationID") String applicationId,
											 @Query("ApplicationVersion") String applicationVersion, @Query("UUID") String uuid, @Query("UserAge") String userAge,
											 @Query("UserGender") String userGender, @Query("UserLanguage") String userLanguage, @Query("UserCountry") String userCountry,
											 @Query("UserProvince") String userProvince, @Query("DeviceBrandName") String deviceBrandName, @Query("DeviceModel") String deviceModel,
											 @Query("OSName") String osName, @Query("OSVersion") String osVersion, @Query("DeviceScreenResolution") String deviceScreenResolution,
											 @Query("DeviceScreenColor") String deviceScreenColor, @Query("NetworkPovicer") String networkPovicer,
											 @Query("DeviceInputType") String deviceInputType, @Query("WPPushNotificationUri") String wpPushNotificationUri,
											 @Query("ViewName") String viewName, @Query("AndroidPushID") String androidPushId, @Query("IP") String ip,
											 @Query("LastdatePullData") String lastDatePullData, @Query("Jsontype") String jsonType);


	/**
	 * Looks up one notification by id alone and sends none of the profile keys.
	 */
	@GET("GetNotification.aspx")
	Observable<ResponseBody> getNotification(@Query("notificationid") String notificationId,
											 @Query("Jsontype") String jsonType);
}
