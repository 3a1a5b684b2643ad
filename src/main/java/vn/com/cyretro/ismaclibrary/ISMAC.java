/*
 * Runs a push-notification client for the host app: it saves app and device details in one
 * shared-preferences file, registers the device with Google Cloud Messaging, and either sends
 * device and view data or pulls new notifications from a remote service. sendView and
 * getNotificationFromiSMAC first store the caller's context in the static _contextApp. Preference
 * reads, the Play Services check and the UI-thread posts all use that field, so one of these two
 * methods must run before the rest. Pulled notifications come in as a JSON array; each is written
 * through XMLHelper, the list goes to the registered listener, and the stored last-pull date moves
 * forward. For a force-read notification, two chained Runnables and a set of static fields fetch
 * its detail on a background thread and then show it in a full-screen dialog.
 */
package vn.com.cyretro.ismaclibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import vn.com.cyretro.ismaclibrary.listener.OnReceivedNotification;
import vn.com.cyretro.ismaclibrary.notification.NotificationActivity;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;
import vn.com.cyretro.ismaclibrary.service.ISMACService;

public class ISMAC {
    /**
     * Set by getNotificationFromiSMAC to the NotificationID, as text, of a force-read
     * notification, and read by CallShowFullScreen. When one response holds several force-read
     * items, the last one in the array wins.
     */
    public static String notifyDetailUri = "";
    /**
     * Posted to the UI thread, but it only starts the worker thread inside
     * getContentDetailAndShowFullScreen, so the network call itself never runs on the UI thread.
     */
    public static Runnable CallShowFullScreen = new Runnable() {
        @Override
        public void run() {
            try {
                getContentDetailAndShowFullScreen(notifyDetailUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Filled by the detail fetch before ShowFullScreen is posted; ShowFullScreen reads this field
     * and titleFullScreen, so they must be set first.
     */
    public  static  String contentDetailFullScreen = "";
    public static  String titleFullScreen = "";
    /**
     * Runs on the UI thread after the detail response has been parsed, and hands the shared title
     * and content fields to showPopupFullScreen.
     */
    public static Runnable ShowFullScreen = new Runnable() {
        @Override
        public void run() {
            try {
                showPopupFullScreen(titleFullScreen,contentDetailFullScreen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Acts as a one-dialog guard. This class never sets it back to null, so once a dialog has been
     * created, later calls to showPopupFullScreen show nothing until the field is cleared.
     */
    public static DialogShowNotify showNotify;
    public static void showPopupFullScreen(String title, final String contentDetail)
    {
        // Casts _contextApp to AppCompatActivity to reach its fragment manager, so the stored
        // context must be such an activity. Any other context raises a ClassCastException, which
        // is printed and caught, and no dialog appears.
        try {
            if(showNotify == null) {
                showNotify = DialogShowNotify.newInstance(contentDetail);
                showNotify.show(((AppCompatActivity) _contextApp).getSupportFragmentManager());
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public  static View.OnClickListener moreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Starts a new thread for the detail request. If the answer is a non-empty JSON object, it
     * lowers the unread count, broadcasts the change, stores the detail in the XML store and posts
     * ShowFullScreen to the activity's UI thread. Errors while setting up the request are dropped,
     * and onError does nothing, so a failed fetch shows nothing.
     */
    public static void  getContentDetailAndShowFullScreen(final String uri)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ISMACService.getNotificationDetail(uri, new ISMACService.OnResponse() {
                        @Override
                        public void onCallReload() {
                        }

                        @Override
                        public <T> void onResponse(T response) {
                            try
                            {
                                // Casts the generic response to an OkHttp ResponseBody; string()
                                // reads the whole body, which can only be consumed once.
                                ResponseBody resDetail = (ResponseBody) response;
                                JSONObject objDetail = new JSONObject(resDetail.string());
                                // An empty object such as {} skips every side effect below,
                                // including the count decrement and the dialog.
                                if(objDetail.length() > 0)
                                {
                                    // Each opened detail lowers the stored unread count by one,
                                    // not below zero.
                                    int TotalNotification = GetTotalNotification(_contextApp);
                                    if (TotalNotification > 0) {
                                        SetTotalNotification(_contextApp,TotalNotification  - 1);
                                    }
                                    // Sent after the count has changed, so receivers that read
                                    // GetTotalNotification see the new value.
                                    MISAISMACCommon.raiseLocalBroadcast_CountNotifycation(_contextApp);
                                    // Holds the NotificationID, which later becomes the key passed
                                    // to updateNoteXMLFileNotification.
                                    int isMarkRead = objDetail.getInt("NotificationID");
                                    NotificationEntity item = new NotificationEntity();
                                    contentDetailFullScreen = objDetail.getString("ContentDetail");
                                    item.setContentDetail(contentDetailFullScreen);
                                    item.setCreateDate(objDetail.getString("PushDate"));
                                    item.setDetailUri(uri);
                                    // The stored entry is marked both force-read and read, because
                                    // its detail is shown right after this.
                                    item.setForceRead(true);
                                    item.setNotificationID(objDetail.getInt("NotificationID"));
                                    item.setRead(true);
                                    item.setSubContent(objDetail.getString("SubContent"));
                                    titleFullScreen = objDetail.getString("Title");
                                    item.setTitle(titleFullScreen);
                                    // update value
                                    XMLHelper xmlHelper = new XMLHelper();
                                    // Checks the store for this NotificationID as a string. A
                                    // match is updated to read with the new SubContent and
                                    // ContentDetail; otherwise the whole item is appended, so this
                                    // path adds no second entry for an ID already stored.
                                    if (xmlHelper.checkExistNote(_contextApp, Integer.toString(item.getNotificationID()))) {
                                        xmlHelper.updateNoteXMLFileNotification(_contextApp, Integer.toString(isMarkRead), true, objDetail.getString("SubContent"), contentDetailFullScreen);
                                    } else {
                                        xmlHelper.addNoteXMLFileNotificaiton(_contextApp, item);
                                    }
                                    ((Activity)_contextApp).runOnUiThread(ShowFullScreen);
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }
    /**
     * Static listener that receives the list from each non-empty pull; when it is null, no
     * callback is made.
     */
    public  static OnReceivedNotification onReceivedNotification;
    public SharedPreferences prefs;

    /**
     * Replaces any earlier listener, since only one can be held at a time.
     */
    public static void setOnReceivedNotification(OnReceivedNotification _onReceivedNotification) {
        onReceivedNotification = _onReceivedNotification;
    }

    /**
     * Closes the dialog
     */
    public  static  View.OnClickListener click_close =  new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            try {
                // Cancels the shared dialog and clears the field, so a second click finds null and
                // does nothing. Exceptions from cancel are swallowed.
                if (dialog != null) {
                    dialog.cancel();
                    dialog = null;
                }
            } catch (Exception e) {
            }
        }
    };

    public static OnReceivedNotification getOnReceivedNotification() {
        return onReceivedNotification;
    }

    /**
     * Documentation @Function: get last date pull data
     */
    public static String GetLastDatePullData(Context _context) {
        // A missing or empty stored value and any exception all return the ISO text of
        // MISAISMACCommon.getMinDate, so the first pull asks for everything since that minimum
        // date.
        try {
            final SharedPreferences prefs = getGCMPreferences(_context);
            String lastPullDate = prefs.getString(LASTPULL_DATE, "");
            if (MISAISMACCommon.isNullOrEmpty(lastPullDate)) {
                Log.i(TAG, "Last pull date not found.");
                return MISAISMACCommon.convertDateToISOString(MISAISMACCommon.getMinDate());
            }
            return lastPullDate;
        } catch (Exception ex) {
        }
        return MISAISMACCommon.convertDateToISOString(MISAISMACCommon.getMinDate());
    }

    /**
     * Documentation @Function: set last date pull data
     */
    public static void SetLastDatePullData(Context _context, Date dateSet) {
        try {
            final SharedPreferences prefs = getGCMPreferences(_context);
            // A null dateSet throws here, inside the try, so nothing is saved and the old date
            // stays.
            Log.i(TAG, "Set last Pull date " + dateSet.toString());
            // Save new date
            SharedPreferences.Editor editor = prefs.edit();
            // Saved in the same ISO format that GetLastDatePullData returns and
            // convertISOStringToDate parses back. commit() writes synchronously before returning.
            editor.putString(LASTPULL_DATE, MISAISMACCommon.convertDateToISOString(dateSet));
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Documentation @Function: set app id
     */
    public static void SetAppID(Context _context, String appid) {
        // Like every setter in this class, it swallows any exception, so a failed write silently
        // keeps the old value.
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(APPID, appid);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Documentation @Function: get app id
     */
    public static String GetAppID(Context _context) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            // Returns an empty string when no ID has been stored or when reading fails.
            return prefs.getString(APPID, "");
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Documentation @Function: set select package name app
     */
    public static void SetPackageName(Context _context, String appid) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            SharedPreferences.Editor editor = prefs.edit();
            // The value passed in as appid is stored under the package-name key;
            // getNotificationFromiSMAC passes the context's package name here.
            editor.putString(APPPACKAGENAME, appid);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Documentation @Function: get select package name app
     */
    public static String GetPackageName(Context _context) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            return prefs.getString(APPPACKAGENAME, "");
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Documentation @Function: set total notification
     */
    public static void SetTotalNotification(Context _context, int total) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            SharedPreferences.Editor editor = prefs.edit();
            // Overwrites the count with no bounds check; the decrement in
            // getContentDetailAndShowFullScreen keeps it from going below zero.
            editor.putInt(TOTAL_NOTIFICATION, total);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Documentation @Function: get total notification
     */
    public static int GetTotalNotification(Context _context) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            // Returns 0 when the key is missing or reading fails, and the detail fetch then skips
            // its decrement.
            return prefs.getInt(TOTAL_NOTIFICATION, 0);
        } catch (Exception ex) {
        }
        return  0;
    }

    /**
     * Documentation @Function: set content detail
     */
    public static void SetContentDetail(Context _context, String _ContentDetail) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            SharedPreferences.Editor editor = prefs.edit();
            // Stored under CONTENTDETAIL; GetContentDetail returns an empty string when it is
            // absent.
            editor.putString(CONTENTDETAIL, _ContentDetail);
            editor.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Documentation @Function: get content detail
     */
    public static String GetContentDetail(Context _context) {
        try {
            SharedPreferences prefs = getGCMPreferences(_context);
            return prefs.getString(CONTENTDETAIL, "");
        } catch (Exception ex) {
        }
        return "";
    }


    static class RequestServer implements Runnable {
        public String _url;

        public RequestServer(String url) {
            this._url = url;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Documentation @Function: kiem tra device co cho phep truy cap khong thi
     * moi tien hanh dang ky
     */
    public static boolean checkPlayServices() {
        // Uses the static _contextApp, not a parameter, so sendView or getNotificationFromiSMAC
        // must have run first. Only ConnectionResult.SUCCESS counts; any other code, such as one
        // that needs a user update, gives false, and so does any exception.
        Boolean success = false;
        try {
            // Check that Google Play services is available
            int resultCode = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(_contextApp);
            // If Google Play services is available
            if (resultCode == ConnectionResult.SUCCESS) {
                success = true;
            } else {
                success = false;
            }
        } catch (Exception ex) {
            success = false;
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Documentation @Function:
     *            <p/>
     *            Gets the current registration ID for application on GCM
     *            service, if there is one.
     *            <p/>
     *            If result is null, the app needs to register.
     *            <p/>
     * @return registration ID, or null if there is no registration ID for
     * the current app version.
     */
    public static String getRegistrationId(Context _context) {
        try {
            // A RuntimeException from getAppVersion, or any read failure, ends in the catch and
            // returns null, which makes callers register again.
            final SharedPreferences prefs = getGCMPreferences(_context);
            String registrationId = prefs.getString(PROPERTY_REG_ID, "");
            if (registrationId == null) {
                Log.i(TAG, "Registration not found.");
                return null;
            }
            // Check if app was updated; if so, it must clear the registration
            // ID
            // since the existing regID is not guaranteed to work with the new
            // app version.
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
                    Integer.MIN_VALUE);
            int currentVersion = getAppVersion(_context);
            // With nothing stored, registeredVersion is Integer.MIN_VALUE, which never equals a
            // real versionCode, so a first run returns null and callers register. After an update,
            // for example stored 11 against current 12, null also forces a new registration.
            if (registeredVersion != currentVersion) {
                Log.i(TAG, "App version changed.");
                return null;
            }
            return registrationId;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Documentation @Function:
     *            <p/>
     *            Registers the application with GCM servers asynchronously.
     *            <p/>
     *            Stores the registration ID and the app versionCode in the
     *            application's shared preferences.
     */
    public static GoogleCloudMessaging gcm;
    /**
     * Static copy of the registration ID, written by sendView and getNotificationFromiSMAC.
     * registerInBackground declares a local variable of the same name, so its result does not
     * change this field.
     */
    public static String regid;

    /**
     * Runs on a new thread because GCM registration blocks on the network. The thread is not
     * joined, so callers go on before registration ends.
     */
    public static void registerInBackground(final Context contextApp, final UserISMAC systemInfo, final String viewName, final String AppID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The GoogleCloudMessaging instance is created lazily and kept in the static
                    // gcm, which sendView may already have set.
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(contextApp);
                    }
                    // A non-null ID is saved together with the current versionCode.
                    // sendDataToServer is then called whether or not an ID came back.
                    String regid = gcm.register("YOUR_GCM_SENDER_ID");
                    if (regid != null) {
                        storeRegistrationId(_contextApp, regid);
                    }
                    sendDataToServer(contextApp, systemInfo, viewName, AppID, regid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Documentation @Function: ham tra ve request entity
     */
    public static RequestEntity getRequestEntity(Context contextApp, UserISMAC info, String viewName, String appID, String regID, boolean isNotification) {
        // Fills a RequestEntity from the arguments, the package info, system settings and device
        // build data. Any failure part way returns the partly filled entity, with later fields
        // left unset.
        RequestEntity request = new RequestEntity();
        try {
            request.setRequestID("");
            request.setApplicationID(appID);
            request.setGCMDeviceID(regID);
            PackageManager _packageManager = contextApp.getPackageManager();
            try {
                // If the package lookup fails, only the application version stays unset and the
                // rest is still filled in.
                PackageInfo _packageInfo = _packageManager.getPackageInfo(contextApp.getPackageName(), 0);
                request.setApplicationVersion(_packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String androidId = android.provider.Settings.Secure.getString(contextApp.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            request.setUUID(androidId);
            request.setUserCountry(Locale.getDefault().getDisplayCountry());
            // A null viewName falls back to the context's class simple name; for an activity class
            // named MainActivity, the view name becomes MainActivity.
            if (viewName == null) {
                viewName = contextApp.getClass().getSimpleName();
            }
            request.setViewName(viewName);
            if (info != null) {
                request.setUserLanguage(info.getUserLanguage());
                request.setUserAge(info.getUserAge());
                request.setUserGender(info.getUserGender());
                request.setCompanyCode(info.getCompanyCode());
            }
            // Phone info
            request.setOSName("Android");
            request.setOSVersion(Build.VERSION.RELEASE);
            request.setDeviceBrandName(Build.BRAND);
            request.setDeviceModel(Build.MODEL);
            // Get screen size
            WindowManager wm = (WindowManager) contextApp
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // Screen size is written as width, x, height; a 1080 by 1920 display gives 1080x1920.
            request.setDeviceScreenResolution(width + "x" + height);
            // get IP address
            String ip = MISAISMACCommon.getWIFIIP(contextApp);
            if (ip == null || (ip != null && ip.equalsIgnoreCase("0.0.0.0"))) {
                ip = MISAISMACCommon.getMobileIP();
            }
            request.setIP(ip);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }


    /**
     * Documentation @Function: ham tra ve url
     */
    public static String getURL(Context contextApp, UserISMAC info, String viewName, String appID, String regID, boolean isNotification) {
        // Builds the same entity as getRequestEntity inline, then turns it into a full URL through
        // builderUri. It returns null if any step throws.
        String requestUri = null;
        try {
            RequestEntity request = new RequestEntity();
            request.setRequestID("");
            request.setApplicationID(appID);
            request.setGCMDeviceID(regID);
            PackageManager _packageManager = contextApp.getPackageManager();
            try {
                PackageInfo _packageInfo = _packageManager.getPackageInfo(contextApp.getPackageName(), 0);
                request.setApplicationVersion(_packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String androidId = android.provider.Settings.Secure.getString(contextApp.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            request.setUUID(androidId);
            request.setUserCountry(Locale.getDefault().getDisplayCountry());
            if (viewName == null) {
                viewName = contextApp.getClass().getSimpleName();
            }
            request.setViewName(viewName);
            if (info != null) {
                request.setUserLanguage(info.getUserLanguage());
                request.setUserAge(info.getUserAge());
                request.setUserGender(info.getUserGender());
                request.setCompanyCode(info.getCompanyCode());
            }
            // Phone info
            request.setOSName("Android");
            request.setOSVersion(Build.VERSION.RELEASE);
            request.setDeviceBrandName(Build.BRAND);
            request.setDeviceModel(Build.MODEL);
            // Get screen size
            WindowManager wm = (WindowManager) contextApp
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            request.setDeviceScreenResolution(width + "x" + height);
            // get IP address
            String ip = MISAISMACCommon.getWIFIIP(contextApp);
            if (ip == null || (ip != null && ip.equalsIgnoreCase("0.0.0.0"))) {
                ip = MISAISMACCommon.getMobileIP();
            }
            request.setIP(ip);
            if (isNotification) {
                requestUri = builderUri(contextApp, request, true);
            } else {
                requestUri = builderUri(contextApp, request, false);
            }
            if (requestUri != null) {
                // Removes every literal null substring from the URL, so a parameter whose value
                // became the text null, for example UserLanguage=null, ends up as UserLanguage=
                // with no value.
                requestUri = requestUri.replace("null", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestUri;
    }

    /**
     * Returns early and silently on a null context, no network or unavailable Play Services. Its
     * response and error callbacks are empty, so the outcome of the upload is ignored.
     */
    public static void sendDataToServer(Context contextApp, UserISMAC systemInfo, String viewName, String AppID, String regID) {
        try {

            if (contextApp == null) {
                return;
            }
            boolean isNetworkAvail = MISAISMACCommon.checkNetwork(contextApp);
            if (!isNetworkAvail) {
                return;
            }
            if (!checkPlayServices()) {
                return;
            }
            ISMACService.collectData(getRequestEntity(contextApp, systemInfo, viewName, AppID, regID, false), new ISMACService.OnResponse() {
                @Override
                public void onCallReload() {

                }

                @Override
                public <T> void onResponse(T response) {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Documentation: Gui view len server
     */
    public static String sendView(Context contextApp, UserISMAC systemInfo, String viewName, String appID) {
        // Starts as ERROR and becomes an empty string once the try finishes, so an empty result
        // does not mean data was sent: no network or no Play Services also ends with an empty
        // string.
        String returnvalue = "ERROR";
        try {
            // Set before anything else, because SetAppID, checkPlayServices and getGCMPreferences
            // all read _contextApp.
            _contextApp = contextApp;
            SetAppID(contextApp, appID);

            if (contextApp != null && MISAISMACCommon.checkNetwork(contextApp) && checkPlayServices()) {
                gcm = GoogleCloudMessaging.getInstance(_contextApp);
                // A valid stored ID lets the data go out at once; otherwise registerInBackground
                // registers first and sends the data from its own thread.
                regid = getRegistrationId(contextApp);
                if (regid == null) {
                    registerInBackground(contextApp, systemInfo, viewName, appID);
                } else {
                    sendDataToServer(contextApp, systemInfo, viewName, appID, regid);
                }
            } else {
                Log.i(TAG, "No valid Google Play Services APK found.");
            }
            returnvalue = "";
        } catch (Exception e) {

        }
        return returnvalue;
    }

    /**
     * Documentation @Function: tra ve link get du lieu
     */
    public static String builderUri(Context contextApp, RequestEntity request, boolean isNotification) {
        // Chooses the collect or notification endpoint, then adds every RequestEntity field as a
        // query parameter in a fixed order; Uri.Builder percent-encodes the values. It returns
        // null if a getter or date conversion throws.
        try {
            Uri.Builder _builder = new Uri.Builder();
            // host name
            String path = "collectData.aspx";
            if (isNotification) {
                path = "GetNotification.aspx";
            }
            _builder.scheme("https").authority("notify-service.example").appendPath(path)
                    // content
                    .appendQueryParameter("RequestID", request.getRequestID())
                    .appendQueryParameter("ApplicationID", request.getApplicationID())
                    .appendQueryParameter("ApplicationVersion", request.getApplicationVersion())
                    .appendQueryParameter("UUID", request.getUUID())
                    .appendQueryParameter("UserAge", String.valueOf(request.getUserAge()))
                    .appendQueryParameter("UserGender", String.valueOf(request.getUserGender()))
                    .appendQueryParameter("UserLanguage", request.getUserLanguage())
                    .appendQueryParameter("UserCountry", request.getUserCountry())
                    .appendQueryParameter("UserProvince", request.getUserProvince())
                    .appendQueryParameter("DeviceBrandName", request.getDeviceBrandName())
                    .appendQueryParameter("DeviceModel", request.getDeviceModel())
                    .appendQueryParameter("OSName", request.getOSName())
                    .appendQueryParameter("OSVersion", request.getOSVersion())
                    .appendQueryParameter("DeviceScreenResolution", request.getDeviceScreenResolution())
                    .appendQueryParameter("DeviceScreenColor", request.getDeviceScreenColor())
                    .appendQueryParameter("NetworkPovicer", request.getNetworkPovicer())
                    .appendQueryParameter("DeviceInputType", request.getDeviceInputType())
                    .appendQueryParameter("WPPushNotificationUri", request.getWPPushNotificationUri())
                    .appendQueryParameter("ViewName", request.getViewName())
                    .appendQueryParameter("companycode", request.getCompanyCode())
                    .appendQueryParameter("AndroidPushID", request.getGCMDeviceID())
                    .appendQueryParameter("IP", request.getIP());
            // Root query
            if (isNotification) {
                Date _lastPullDate = MISAISMACCommon.convertISOStringToDate(GetLastDatePullData(contextApp));
                long fromTimer = _lastPullDate.getTime();
                // Adds 10000 ms, so the request starts ten seconds after the stored date; a stored
                // 10:00:00 is sent as 10:00:10.
                _lastPullDate.setTime(fromTimer + 10000);// them 10s
                String lastdatepulldata = MISAISMACCommon.convertDateToISOString(_lastPullDate);
                // Only notification requests carry the start date and the Jsontype flag; collect
                // requests end with the IP parameter.
                _builder.appendQueryParameter("LastdatePullData", lastdatepulldata)
                        .appendQueryParameter("Jsontype", "true");
            }
            String urlPath = _builder.build().toString();
            return urlPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Documentation: Get notifycation from ismac
     */
    public static void getNotificationFromiSMAC(final Context _context, final UserISMAC userInfo, final String viewName, final String AppID) {
        // This must run before SetPackageName and every other preference call, because
        // getGCMPreferences reads from _contextApp and uses the context it is given only without it.
        _contextApp = _context;
        SetPackageName(_context, _context.getPackageName());

        // Ends quietly when there is no context, no network or no Play Services, and no request is
        // sent.
        if (_context == null) {
            return;
        }
        boolean isNetworkAvail = MISAISMACCommon.checkNetwork(_context);
        if (!isNetworkAvail) {
            return;
        }
        if (!checkPlayServices()) {
            return;
        }
        // If no ID is stored, registration starts on another thread and the ID is read again at
        // once. Because that thread is not joined, the second read can still be null, and the
        // request is then built without an ID.
        regid = getRegistrationId(_context);
        RequestEntity entity;
        if (regid == null) {
            registerInBackground(_context, userInfo, viewName, AppID);
            regid = getRegistrationId(_context);
            entity = getRequestEntity(_context, userInfo, viewName, AppID, regid,true);
        } else {
            entity = getRequestEntity(_context, userInfo, viewName, AppID, regid,true);
        }
        // Applies the same ten-second offset as builderUri, but passes the date to getNotification
        // separately from the entity.
        Date _lastPullDate = MISAISMACCommon.convertISOStringToDate(GetLastDatePullData(_context));
        long fromTimer = _lastPullDate.getTime();
        _lastPullDate.setTime(fromTimer + 10000);// them 10s
        String lastdatepulldata = MISAISMACCommon.convertDateToISOString(_lastPullDate);
        ISMACService.getNotification(entity, lastdatepulldata, new ISMACService.OnResponse() {
            @Override
            public void onCallReload() {

            }

            @Override
            public <T> void onResponse(T response) {
                try {
                    List<NotificationEntity> notifications = new ArrayList<>();
                    ResponseBody resString = (ResponseBody) response;
                    String strResponse = resString.string();
                    // The body must be a JSON array; anything else throws into the catch below,
                    // leaving the last-pull date and the store unchanged.
                    final JSONArray resp = new JSONArray(strResponse);
                    if (resp.length() > 0) {
                        // The newest date starts at the stored last-pull date, or at the minimum
                        // date if parsing that gives null, and each item's PushDate can raise it.
                        Date maxLastPulldate = MISAISMACCommon.convertISOStringToDate(GetLastDatePullData(_context));
                        if (maxLastPulldate == null) {
                            maxLastPulldate = new Date();
                            maxLastPulldate.setTime(MISAISMACCommon.getMinDate().getTime());
                        }
                        boolean isForceRead = false;
                        XMLHelper xmlHelper = new XMLHelper();
                        for (int i = 0; i < resp.length(); i++) {
                            NotificationEntity entity = new NotificationEntity();
                            JSONObject obj = resp.getJSONObject(i);
                            entity.setNotificationID(obj.getInt("NotificationID"));
                            entity.setTitle(obj.getString("Title"));
                            entity.setSubContent(obj.getString("SubContent"));
                            entity.setDetailUri(obj.getString("DetailUri"));
                            entity.setCreateDate(obj.getString("PushDate"));
                            entity.setForceRead(obj.getBoolean("IsForceRead"));
                            entity.setContentDetail("");
                            entity.setRead(false);
                            // set last date max
                            if (maxLastPulldate.compareTo(MISAISMACCommon.convertISOStringToDate(entity.getCreateDate())) < 0) {
                                maxLastPulldate.setTime(MISAISMACCommon.convertISOStringToDate(entity.getCreateDate()).getTime());
                            }
                            // Remembers that some item needs forced reading, and keeps its
                            // NotificationID for the detail fetch.
                            if (entity.isForceRead()) {
                                isForceRead = true;
                                notifyDetailUri = String.valueOf(entity.getNotificationID());
                            }

                            // Each item is appended unread with no existence check and with empty
                            // detail text, which the detail fetch fills in later.
                            xmlHelper.addNoteXMLFileNotificaiton(_context, entity);
                            notifications.add(entity);
                        }
                        // The listener gets the whole list before the new last-pull date is saved.
                        if (onReceivedNotification != null)
                            onReceivedNotification.onReceiced(notifications);
                        // set next last date when get data
                        SetLastDatePullData(_context, maxLastPulldate);
                        // Posts CallShowFullScreen only when a force-read item came in. This casts
                        // _context to Activity, so the caller must pass an activity.
                        if (isForceRead && !MISAISMACCommon.isNullOrEmpty(notifyDetailUri))
                        {
                            ((Activity)_context).runOnUiThread(CallShowFullScreen);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Documentation @Function: store registration id and app version
     */
    public static void storeRegistrationId(Context _context, String regid) {
        // Saves the ID and the versionCode in one commit, which lets getRegistrationId reject the
        // ID after an app update. Any exception is swallowed and nothing is saved.
        try {
            final SharedPreferences prefs = getGCMPreferences(_context);
            int appVersion = getAppVersion(_context);
            Log.i(TAG, "Saving regId on app version " + appVersion);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PROPERTY_REG_ID, regid);
            editor.putInt(PROPERTY_APP_VERSION, appVersion);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * Documentation @Function:
     *            <p/>
     *            @return Application's {@code SharedPreferences}.
     */
    public static SharedPreferences getGCMPreferences(Context context) {
        // This sample app persists the registration ID in shared preferences,
        // but
        // how you store the regID in your app is up to you.
        // _contextApp is not set yet when a push starts the app's process
        return (_contextApp != null ? _contextApp : context).getSharedPreferences(
                NotificationActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Documentation @Function:
     *            <p/>
     *            @return Application's version code from the {@code PackageManager}.
     */
    public static int getAppVersion(Context context) {
        // Returns the manifest versionCode; a missing package becomes a RuntimeException, which
        // the callers here catch around it.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    // Context
    public static Context _contextApp;
    /**
     * Log tag used for the registration and last-pull messages in this class.
     */
    public static final String TAG = "GCMISMAC";
    public final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Keys in the preferences file returned by getGCMPreferences; renaming one leaves values saved
     * under the old key unread.
     */
    public final static String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String LASTPULL_DATE = "lastpull_date";
    public static final String APPID = "AppID";
    public static final String APPPACKAGENAME = "AppPackageName";
    // Set total number
    public static final String TOTAL_NOTIFICATION = "total_notification";
    public static final String CONTENTDETAIL = "ContentDetail";
    /**
     * Shared dialog that click_close cancels and then sets to null.
     */
    public static Dialog dialog;
}
