/*
 * Checks on a background thread whether the store lists a different version of the installed app
 * and, if it does, offers the update in a dialog. start() runs run() on a new thread, and
 * checkUpdate() scrapes a version string and an HTML release-notes fragment into newest_version
 * and whatNew with Jsoup. The result is posted to the handler, and showDialogUpdate() reads those
 * fields on the handler's thread. The constructor records the installed versionName that
 * checkUpdate() compares against.
 */
package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;

import org.jsoup.Jsoup;

import vn.com.cyretro.meticket.R;

public class UpdateRunnable implements Runnable {

    /** The store's listing address, to which the package id is appended. */
    public static String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public final Context context;
    public final Handler handler;
    public final Activity activity;
    /**
     * Starts equal to CURRENT_VERSION and changes only when the scrape succeeds.
     */
    public String newest_version;
    public boolean update_available = false;
    public final String CURRENT_VERSION;
    public String whatNew = "";
    public final String package_name;

    public UpdateRunnable(Activity activity, Handler handler) {
        this(activity, handler, 0);
    }

    /**
     * Reads the installed versionName; if the package lookup fails, the version stays an empty
     * string. The assignments sit in finally so the final field is set on every path.
     */
    public UpdateRunnable(Activity activity, Handler handler, long delay) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.handler = handler;
        this.package_name = context.getPackageName();

        String currentVersion = new String();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        } finally {
            CURRENT_VERSION = currentVersion;
            newest_version = CURRENT_VERSION;
        }
    }


    private ArrayList<String> arrayValue(String version) {
        ArrayList<String> lstVersion = new ArrayList<>();
        try {
            String versionFormat = version.trim();
            String[] arrayVersion = versionFormat.split("\\.");
            for (String item : arrayVersion) {
                lstVersion.add(item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return lstVersion;
    }

    /**
     * Fetches the same page twice with a 30-second timeout: once for the version and once for the
     * release notes. Any exception, such as a network failure or a page without the expected
     * elements, yields false. If only the second fetch fails, newest_version already holds the
     * scraped value while the method still returns false.
     */
    private boolean checkUpdate() {
        try {
            newest_version = Jsoup.connect(appUrl() + "&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get().body().getElementsByClass("hAyfc").get(3).child(1).child(0).child(0).ownText();

            whatNew = Jsoup.connect(appUrl() + "&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get().body().getElementsByClass("DWPxHb").get(1).child(0).toString();

            // A case-insensitive text comparison: any string other than the installed one, e.g.
            // "2.1.0" against "2.0.5", counts as an update without ordering the numbers.
            return !CURRENT_VERSION.equalsIgnoreCase(newest_version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void run() {
        update_available = checkUpdate();
        Log.e("NewVersion", String.valueOf(update_available));
        // The dialog is built on the handler's thread, not this worker thread.
        handler.post(() -> {
            if (update_available) {
                showDialogUpdate();
            }
        });
    }

    /**
     * Back presses and outside taps cannot dismiss the dialog, so only the two buttons close it.
     * Any failure while building or showing it goes to the shared exception handler.
     */
    public final void showDialogUpdate() {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setTitle(String.format(context.getString(R.string.update_new_version_title), newest_version));
            b.setMessage(Html.fromHtml(whatNew));
            b.setCancelable(false);
            b.setNegativeButton(context.getString(R.string.update_new_version_skip), (dialog, id) -> dialog.cancel());
            b.setPositiveButton(context.getString(R.string.update_new_version_apply), (dialog, id) -> {
                try {
                    // Opens the listing with ACTION_VIEW, then sends the app's task to the back.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl())));
                    activity.moveTaskToBack(true);
                } catch (Exception exc) {
                    MISACommon.handleException(exc);
                }
            });
            AlertDialog dialog = b.create();
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private long value(ArrayList<String> lst) {
        long value = 0;
        try {
            StringBuilder builder = new StringBuilder();
            for (String item : lst) {
                builder.append(item);
            }
            value = Long.valueOf(builder.toString());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * Each call runs this object on a fresh thread, which keeps the network fetch off the caller's
     * thread.
     */
    public void start() {
        Thread thread = new Thread(this);
        thread.start();
    }

    /**
     * checkUpdate() appends a language parameter to this address.
     */
    private String appUrl() {
        return STORE_URL + package_name;
    }

}
