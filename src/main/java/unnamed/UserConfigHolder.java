/*
 * Handles the user configuration reply on the main screen by deciding whether a VNPay merchant
 * configuration is present and caching that as the IS_HAS_PAYMENT_CONFIG flag. The reply data is
 * parsed into UserConfigEntity items, and the first one with option ID VNPayMerchantInfo has its
 * option value parsed as a PaymentConfigOptionEntity. The flag becomes true only when that parse
 * gives a non-empty TMN code. A null, failed or data-less reply leaves both cached values
 * untouched, and errors from the service are ignored.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.PaymentConfigOptionEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class UserConfigHolder extends MeInvoiceService.OnResponse{
        public final  MainActivity activity;

        public UserConfigHolder(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public <T> void onResponse(T entity) {
            try {
                ResultEntityBase obj = (ResultEntityBase) entity;
                if (obj != null && obj.isSuccess()) {
                    if (obj.getData() != null) {
                        // The generic list type for the JSON conversion comes from
                        // UserConfigListTypeToken.
                        Type type = new UserConfigListTypeToken(this).getType();
                        ArrayList<UserConfigEntity> data = MISACommon.convertJsonToList(obj.getData(), type);
                        if (data != null && !data.isEmpty()) {
                            UserConfigEntity userConfigEntity = null;
                            for (UserConfigEntity item : data) {
                                // The match ignores case and stops at the first hit. An item with
                                // a null option ID throws, which ends in the outer handler with
                                // nothing cached.
                                if (item.getOptionID().equalsIgnoreCase("VNPayMerchantInfo")) {
                                    userConfigEntity = item;
                                    break;
                                }
                            }
                            if (userConfigEntity != null && !MISACommon.isNullOrEmpty(userConfigEntity.getOptionValue())) {
                                PaymentConfigOptionEntity paymentConfigOptionEntity = null;
                                // The inner catch keeps a malformed option value from skipping the
                                // writes below. The entity stays null, so the flag becomes false
                                // and the sync time is still stored.
                                try {
                                    paymentConfigOptionEntity = MISACommon.convertJsonToObject(userConfigEntity.getOptionValue(), PaymentConfigOptionEntity.class);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                if (paymentConfigOptionEntity == null || MISACommon.isNullOrEmpty(paymentConfigOptionEntity.getVnp_TmnCode())) {
                                    MISACache.getInstance().putBoolean("IS_HAS_PAYMENT_CONFIG", false);
                                } else {
                                    MISACache.getInstance().putBoolean("IS_HAS_PAYMENT_CONFIG", true);
                                }
                            } else {
                                MISACache.getInstance().putBoolean("IS_HAS_PAYMENT_CONFIG", false);
                            }
                        } else {
                            MISACache.getInstance().putBoolean("IS_HAS_PAYMENT_CONFIG", false);
                        }
                        // Stored after every reply that has data, whatever value the flag took,
                        // including when the list is empty.
                        MISACache.getInstance().putLong("TIME_SYNC_PAYMENT_CONFIG", Calendar.getInstance().getTimeInMillis());
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }
