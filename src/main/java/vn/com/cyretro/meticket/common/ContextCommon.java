/*
 * Provides static helpers that take an Android Context: network checks, dp and px conversion,
 * colour lookup, a per-key cache of random avatar colours, soft keyboard control, runtime
 * permission calls, a reflective font override and toasts. Most helpers catch exceptions, pass
 * them to MISACommon.handleException and return a default such as false or black. The only shared
 * state is userAvatarColor, a static map that getUserAvatarColor fills lazily and that lasts as
 * long as the class stays loaded.
 */
package vn.com.cyretro.meticket.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.HashMap;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;

public class ContextCommon {
    /**
     * Maps a user key to the colour chosen on first request; it is not synchronized.
     */
    public static HashMap<String, Integer> userAvatarColor = new HashMap<>();

    public static boolean checkNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean checkNetworkWithToast(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        // The toast appears only on the offline path.
        showToast(context, context.getString(R.string.need_network));
        return false;
    }


    /**
     * Thuật toán chuyển dp sang pixel
     */
    public static int convertDpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The scale is densityDpi / 160, so at 480 dpi 16 dp becomes 16 * 3.0 = 48 px, rounded to
        // the nearest pixel.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Thuật toán chuyển pixel sang dp
     */
    public static int convertPxToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        // The cast truncates rather than rounds: 50 px at 480 dpi gives 16.67, which becomes 16
        // dp.
        return (int) dp;
    }

    /**
     * Lấy màu theo phiên bản SDK, lỗi thì trả về màu đen
     */
    public static int getColor(Context context, int color) {
        // Black is what callers get when the lookup throws, for example on an unknown resource id.
        int colorResult = Color.BLACK;
        try {
            // From API 23 getColor takes a theme, and null resolves the colour without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorResult = context.getResources().getColor(color, null);
            }else{
                colorResult = context.getResources().getColor(color);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return colorResult;
    }

    /**
     * get ramdom màu
     */
    public static int getMatRamdomColor(Context context) {
        int colorResult = Color.GRAY;
        // The array is looked up by name at run time, and a result of 0 means it does not exist,
        // which leaves the colour gray.
        int colorId = context.getResources()
                .getIdentifier("md_color_700", "array", MEInvoiceApplication.getInstance().getPackageName());
        if (colorId != 0) {
            TypedArray matRes = context.getResources().obtainTypedArray(colorId);
            // Math.random() * length lies in [0, length) and the cast floors it, so a 10-entry
            // array gives an index from 0 to 9; an entry that is not a colour falls back to gray.
            colorResult = matRes.getColor((int) (Math.random() * matRes.length()), Color.GRAY);
            matRes.recycle();
        }
        return colorResult;
    }

    /**
     * get chiều rộng màn hình
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Returns the width of the default display in pixels; the float cast does not change the
        // value.
        return (int) ((float) outMetrics.widthPixels);
    }

    /**
     * Lấy mà avatar của người dùng
     */
    public static Integer getUserAvatarColor(String key, Context context) {
        Integer color;
        // The first call for a key fixes its colour, and later calls return that same colour.
        if (userAvatarColor.containsKey(key)) {
            color = userAvatarColor.get(key);
        } else {
            color = getMatRamdomColor(context);
            userAvatarColor.put(key, color);
        }
        return color;
    }

    /**
     * Ẩn bàn phím
     */
    public static void hideKeyBoard(Context context) {
        try {
            // The context must be an Activity; any other context throws ClassCastException, which
            // is handled here so nothing is hidden.
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                // Clearing focus first means the field does not reopen the keyboard by still
                // holding focus.
                view.clearFocus();
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị bàn phím
     */
    public static void showKeyBoard(Context context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // toggleSoftInput toggles, so if the keyboard is already visible this call hides it.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Kiểm tra quyền
     */
    public static boolean isHavePermission(Context context, String permission) {
        boolean result = false;
        try {
            // Any failure leaves the result as false, which reads as not granted.
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Hỏi quyền
     */
    public static void requestPermission(Activity context, String[] permission, int code) {
        try {
            ActivityCompat.requestPermissions(context, permission, code);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị xin phép
     */
    public static boolean isShouldShowCustomDialogPermission(Activity context, String permission) {
        boolean isShow = false;
        try {
            // Any failure leaves the result as false, so no rationale is shown.
            isShow = ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isShow;
    }

    /**
     * Thay đổi font của hệ thống
     *
     * @param defaultFontNameToOverride tên trường Typeface cần thay
     * @param customFontFileNameInAssets đường dẫn file font trong assets
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {

            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // Replaces a static Typeface field by name for the whole process; setAccessible is
            // needed because such fields are not public. An unknown name or a missing asset
            // throws, so nothing is changed.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The null target is used because the field is static.
            defaultFontTypefaceField.set(null, customFontTypeface);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị thông báo
     */
    public static void showToast(Context context, String message) {
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);

            // The toast is placed at the top centre, offset 250 px downward.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 250);

            toast.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ẩn bàn phím có truyền vào Edittext
     */
    public static void hideKeyBoard(Context context, EditText v) {
        // A null field makes this call do nothing.
        if (v != null) {
            try {
                v.clearFocus();
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Ẩn bàn phím hệ thống, ô nhập vẫn giữ focus (ô nhập bằng bàn phím số của màn hình)
     */
    public static void hideSoftKeyBoard(Context context, EditText v) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Unlike hideKeyBoard, this keeps focus on the field; a null field throws and is
            // handled.
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
