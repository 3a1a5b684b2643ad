package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the isMAC library: dates in the ISO form the server uses, network state, device IP
 * and the local broadcast that tells the count views to refresh.
 */
public class MISAISMACCommon {
	/**
	 * Dates go to and come from the server as "yyyy-MM-ddTHH:mm:ss" (fractions of a second and any
	 * zone suffix are ignored when reading).
	 */
	public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * The receivers register for this exact text, so it must not change on one side only.
	 */
	public static final String ACTION_COUNT_NOTIFICATION_CHANGED = "CountNotifycationChanged";

	public static boolean isNullOrEmpty(String value) {
		// Whitespace-only text counts as empty.
		return value == null || value.trim().length() == 0;
	}

	public static String convertDateToISOString(Date date) {
		try {
			// A new formatter per call, because SimpleDateFormat is not thread-safe; Locale.US
			// keeps the digits ASCII.
			return new SimpleDateFormat(ISO_FORMAT, Locale.US).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null date fails in format and ends here as an empty string.
		return "";
	}

	/**
	 * Returns null when the text is empty or not a date.
	 */
	public static Date convertISOStringToDate(String value) {
		try {
			if (isNullOrEmpty(value)) {
				return null;
			}
			// A space in place of the T is accepted, as in "yyyy-MM-dd HH:mm:ss".
			String text = value.trim().replace(' ', 'T');
			if (text.length() > 19) {
				// 19 characters is the pattern's length; a tail such as ".123+07:00" or "Z" is
				// dropped, so the time is read in the device's zone.
				text = text.substring(0, 19);
			}
			return new SimpleDateFormat(ISO_FORMAT, Locale.US).parse(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The start date of a first pull: 1 January 1900.
	 */
	public static Date getMinDate() {
		Calendar calendar = Calendar.getInstance();
		// Clearing first zeroes the milliseconds, which set() leaves alone.
		calendar.clear();
		calendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
		return calendar.getTime();
	}

	public static boolean checkNetwork(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// No active network, or one still connecting, counts as offline.
			return info != null && info.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The Wi-Fi IPv4 address as text ("0.0.0.0" when not on Wi-Fi), or null if it cannot be read.
	 */
	public static String getWIFIIP(Context context) {
		try {
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			int ip = wifiManager.getConnectionInfo().getIpAddress();
			return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The first non-loopback IPv4 address of the device's network interfaces, or null.
	 */
	public static String getMobileIP() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					String host = address.getHostAddress();
					// Addresses containing a colon are IPv6 and are skipped; the first match in
					// the system's interface order wins.
					if (!address.isLoopbackAddress() && host != null && host.indexOf(':') < 0) {
						return host;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Tells the count views (MISACountNotificationView) that the stored total changed.
	 */
	public static void raiseLocalBroadcast_CountNotifycation(Context context) {
		try {
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_COUNT_NOTIFICATION_CHANGED));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
