package vn.com.cyretro.meticket.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.PrintSetting;

/**
 * class lưu chuỗi vào sharePreference
 */
public class MISACache {

    public static final String KEYPERMISSION = "Key permission";
    /**
     * Lazily created by getInstance(); every caller shares this one instance and its single
     * editor.
     */
    public static MISACache _Cache;
    public final String PREF_NAME = "Monitor_Cached";
    public SharedPreferences _sharedPreferences;
    public SharedPreferences.Editor _editor;

    public MISACache() {
        // All values live in one private preferences file named by PREF_NAME, opened through the
        // application singleton, so this must not be built before the application exists.
        _sharedPreferences = MEInvoiceApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor is reused for every write; each put commits immediately, so no write waits
        // for a later batch.
        _editor = _sharedPreferences.edit();
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances with
     * separate editors.
     */
    public synchronized static MISACache getInstance() {
        if (_Cache == null) _Cache = new MISACache();
        return _Cache;
    }

    /**
     * put 1 string vào share preference
     *
     * @param key   key của giá trị
     * @param value giá trị
     */
    public void putString(String key, String value) {
        // A null key is silently ignored; nothing is written.
        if (key == null) return;
        // A null value ends with the key removed; the removal and the put are applied by the same
        // commit.
        if (value == null) {
            _editor.remove(key);
        }
        _editor.putString(key, value);
        // commit() writes synchronously and returns only after the file is updated.
        _editor.commit();
    }

    /**
     * lưu 1 chuỗi mã hóa vào share preference
     * @param key   key của giá trị
     * @param value giá trị cần mã hóa
     */
    public void putStringEncrypt(String key, String value) {
        // If encryption throws, the empty string is stored and the previous value is still lost.
        String encrypt = "";
        try {
            encrypt = MISACommon.encrypt(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // The old entry is removed and committed before the new one is put, costing two disk
        // writes per call.
        _editor.remove(key);
        _editor.commit();
        _editor.putString(key, encrypt);
        _editor.commit();
    }

    /**
     * giải mã chuỗi từ sharepreference
     *
     * @param key key cần lấy
     * @return chuỗi sau khi đã giải mã
     */
    public String getStringDecrypt(String key) {
        // A missing key is passed to decrypt as the empty string; any decryption failure returns
        // the empty string.
        String decrypted = _sharedPreferences.getString(key, "");
        String value = "";
        try {
            value = MISACommon.decrypt(decrypted);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * put 1 integer vào share preference
     *
     * @param key   key của giá trị
     * @param value giá trị
     */
    public void putInt(String key, int value) {
        if (key == null) return;
        _editor.putInt(key, value);
        _editor.commit();
    }

    /**
     * put 1 long vào share preference
     *
     * @param key   key của giá trị
     * @param value giá trị
     */
    public void putLong(String key, long value) {
        if (key == null) return;
        _editor.putLong(key, value);
        _editor.commit();
    }

    /**
     * put 1 boolean vào share preference
     *
     * @param key   key của giá trị
     * @param value giá trị
     */
    public void putBoolean(String key, boolean value) {
        if (key == null) return;
        _editor.putBoolean(key, value);
        _editor.commit();
    }

    /**
     * True also for a key stored with a null-equivalent or empty value.
     */
    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    /**
     * Wipes every key in this preferences file, including permissions, device id and all settings.
     */
    public void clearAll() {
        _editor.clear();
        _editor.commit();
    }

    public void clear(String key) {
        _editor.remove(key);
        _editor.commit();
    }

    /**
     * @param key         key của giá trị
     * @param defaultData đặt giá trị mặc định cho string
     * @return 1 chuỗi
     */
    public String getString(String key, String defaultData) {
        return _sharedPreferences.getString(key, defaultData);
    }

    /**
     * @param key key của giá trị
     * @return 1 chuỗi
     */
    public String getString(String key) {
        // Returns null when the key is absent.
        return _sharedPreferences.getString(key, null);
    }

    /**
     * @param key key của giá trị
     * @return 1 integer
     */
    public int getInt(String key) {
        // Returns -1 when absent, which cannot be told apart from a stored -1.
        return _sharedPreferences.getInt(key, -1);
    }

    /**
     * @param key         key của giá trị
     * @param defaultData đặt giá trị mặc định cho int
     * @return 1 integer
     */
    public int getInt(String key, int defaultData) {
        return _sharedPreferences.getInt(key, defaultData);
    }

    /**
     * @param key key của giá trị
     * @return 1 long
     */
    public long getLong(String key) {
        // Returns -1 when absent, which cannot be told apart from a stored -1.
        return _sharedPreferences.getLong(key, -1);
    }

    /**
     * @param key key của giá trị
     * @return 1 boolean
     */
    public boolean getBoolean(String key) {
        // Returns false when absent.
        return _sharedPreferences.getBoolean(key, false);
    }

    /**
     * @param key         key của giá trị
     * @param defaultData đặt giá trị mặc định cho boolean
     * @return 1 boolean
     */
    public boolean getBoolean(String key, boolean defaultData) {
        return _sharedPreferences.getBoolean(key, defaultData);
    }

    /**
     * Lưu cấu hình thiết lập in ấn
     *
     * @param ps : cấu hình thiết lập in ấn
     */
    public void saveCacheSettingPrinter(PrintSetting ps) {
        String json = new Gson().toJson(ps);
        putString(MeInvoiceConstant.CACHE_SETTING_PRINTER, json);
    }

    /**
     * Lấy cấu hình thiết lập in ấn
     *
     * @return PrintSetting : thông tin thiết lập in ấn
     */
    public PrintSetting getCacheSettingPrinter() {
        Gson gson = new Gson();
        // Returns null when nothing was saved or the stored JSON does not match PrintSetting.
        String json = MISACache.getInstance().getString(MeInvoiceConstant.CACHE_SETTING_PRINTER);
        try {
            return gson.fromJson(json, PrintSetting.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lưu cấu hình ẩn cache
     *
     * @param isNoAskTaxCode : cấu hình ẩn cache
     */
    public void saveCacheNoAskTaxCode(boolean isNoAskTaxCode) {
        // Despite the key name, true means the user chose not to be reminded again.
        putBoolean(MeInvoiceConstant.ASK_AGAIN_TAX_CODE, isNoAskTaxCode);
    }

    /**
     * Lấy cấu hình ẩn cache
     *
     * @return true: không cần nhắc; false: cần nhắc
     */
    public boolean getCacheNoAskTaxCode() {
        // False until saved, so the reminder is shown by default.
        return getBoolean(MeInvoiceConstant.ASK_AGAIN_TAX_CODE);
    }

    /**
     * Lưu token NPS
     *
     * @param token : token NPS
     */
    public void saveCacheTokenNPS(String token) {
        putString(MeInvoiceConstant.TOKEN_NPS, token);
    }

    /**
     * Lấy token NPS
     *
     * @return token NPS
     */
    public String getCacheTokenNPS() {
        return getString(MeInvoiceConstant.TOKEN_NPS);
    }

    /**
     * Lưu tiêu chí đánh giá
     *
     * @param criteria : tiêu chí đánh giá
     */
    public void saveCacheRating(String criteria) {
        putString(MeInvoiceConstant.RATING_APP, criteria);
    }

    /**
     * Lấy tiêu chí đánh giá
     *
     * @return tiêu chí đánh giá
     */
    public String getCacheRating() {
        return getString(MeInvoiceConstant.RATING_APP);
    }

    /**
     * lưu danh sách kỳ lịch sử
     *
     * @param data danh sách kỳ lịch sử
     */
    public void saveCacheHistoryPeriod(ArrayList<String> data) {
        String json = new Gson().toJson(data);
        putString(MeInvoiceConstant.CACHE_HISTORY_PERIOD, json);
    }

    /**
     * lấy danh sách kỳ lịch sử
     *
     * @return danh sách kỳ lịch sử
     */
    public ArrayList<String> getCacheHistoryPeriod() {
        ArrayList<String> data = new ArrayList<>();
        // Returns an empty list when nothing was saved or the saved text is empty.
        String json = getString(MeInvoiceConstant.CACHE_HISTORY_PERIOD, null);
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            data.addAll(gson.fromJson(json, type));
        }
        return data;
    }

    public boolean isRegisterDevice() {
        // False until setIsRegisterDevice(true) is called.
        return getBoolean(MeInvoiceConstant.IS_REGISTER_DEVICE);
    }

    public void setIsRegisterDevice(boolean isRegiter) {
        putBoolean(MeInvoiceConstant.IS_REGISTER_DEVICE, isRegiter);
    }

    public void setDeviceID(String deviceID) {
        putString(MeInvoiceConstant.DEVICE_ID, deviceID);
    }

    public String getDeviceID() {
        return getString(MeInvoiceConstant.DEVICE_ID);
    }

    /**
     * lưu cấu hình số sau dấu phẩy
     *
     * @param setting cấu hình số sau dấu phẩy
     */
    public void setSettingDecimal(FormatOption setting) {
        String json = new Gson().toJson(setting);
        putString(MeInvoiceConstant.CACHE_SETTING_DECIMAL, json);
    }

    /**
     * lấy cấu hình số sau dấu phẩy
     *
     * @return cấu hình số sau dấu phẩy
     */
    public FormatOption getSettingDecimal() {
        // Returns null when nothing was saved; malformed JSON throws here, unlike
        // getCacheSettingPrinter which catches it.
        String json = getString(MeInvoiceConstant.CACHE_SETTING_DECIMAL);
        return new Gson().fromJson(json, FormatOption.class);
    }
}
