/*
 * Answers whether the current user may perform an invoice action by looking up a function-code and
 * action-code pair in a permission list cached as JSON in shared preferences. Each public check
 * wraps isHasPermission with a fixed pair under "Einvoice". On denial, and only when asked, it
 * shows the same warning toast. The view-type helpers choose the check: 3 goes to replace, 4 to
 * adjust, and any other value to the plain action. Every lookup reads and parses the cache again,
 * so it reflects whatever was stored last.
 */
package vn.com.cyretro.meticket.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.entity.PermissionEntity;

public class PermissionUtil {

    /**
     * Requires AddEinvoiceOrg. The toast appears only when the check fails and isShowMessage is
     * true.
     */
    public static boolean isAddInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "AddEinvoiceOrg");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isEditInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "EditEinvoiceOrg");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isPublishInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "PublishEinvoiceOrg");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isDeleteInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "DeleteEinvoiceOrg");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isSendEinvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "SendEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isViewListInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "ViewEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isAdjustInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "AdjustEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isReplaceInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "ReplaceEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    /**
     * Checks the action code DeleteEinvoice, not the DeleteEinvoiceOrg used by isDeleteInvoice, so
     * the two checks can give different answers.
     */
    public static boolean isRemoveInvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "DeleteEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isDownloadEinvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "DownloadEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isConvertEinvoice(Context context, boolean isShowMessage) {
        boolean isHasPermission = isHasPermission("Einvoice", "ConvertEinvoice");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    public static boolean isHasScanTicket(Context context, boolean isShowMessage) {
        // The function code comes from the static EInvoice_Ticket field, which holds "Einvoice"
        // and is not final, so assigning to it changes this check.
        boolean isHasPermission = isHasPermission(EInvoice_Ticket, "Ticket");
        if (!isHasPermission && isShowMessage) {
            ContextCommon.showToast(context, context.getString(R.string.toast_permission_warning));
        }
        return isHasPermission;
    }

    /**
     * ham kiem tra quyen trong section
     *
     * @param functionCode: functionCode
     * @param actionCode
     * @return true / false
     */
    public static boolean isHasPermission(String functionCode, String actionCode) {
        // Starts as true, so a permission list that parses to null or is empty grants every
        // action. Only a non-empty list can deny.
        boolean isHasPermission = true;
        try {
            String json = MISACache.getInstance().getString(MeInvoiceConstant.PERMISSION_CACHE);
            List<PermissionEntity> permissionEntity = MISACommon.convertJsonToList(json, new TypeToken<List<PermissionEntity>>() {
            }.getType());
            if (permissionEntity != null && permissionEntity.size() > 0) {
                for (PermissionEntity item : permissionEntity) {
                    // Null entries are skipped. An entry matches only when both codes are equal,
                    // case-sensitively, and the first match returns true at once.
                    if (item == null) continue;
                    if (item.getFunctionDetailCode().equals(functionCode) && item.getActionCode().equals(actionCode)) {
                        isHasPermission = true;
                        return isHasPermission;
                    }
                }
                // A non-empty list with no matching entry denies. Example: if the list holds only
                // (Einvoice, ViewEinvoice), asking for (Einvoice, SendEinvoice) walks past it and
                // returns false here.
                isHasPermission = false;
            }
        } catch (Exception ex) {
            // Any exception during the lookup, such as an entry with a null code, ends as granted
            // and is reported to the common handler.
            isHasPermission = true;
            MISACommon.handleException(ex);
        }
        return isHasPermission;
    }

    /**
     * Kiểm tra user có quyền sửa xóa màn hiển thị 1 hóa đơn
     *
     * @param context:       context
     * @param isShowWarning: có hiện toast cảnh báo hay không
     * @param viewType:      type hiển thị hóa đơn (3: thay thế, 4: điều chỉnh)
     * @return true/false
     */
    public static boolean isHasPermissionEditInvoice(Context context, Boolean isShowWarning, int viewType) {
        // isShowWarning is a boxed Boolean that is unboxed when passed on, so a null value throws.
        // viewType 3 checks the replace right, 4 the adjust right, and other values the edit
        // right.
        boolean isHasPermission = false;
        switch (viewType) {
            case 3:
                isHasPermission = isReplaceInvoice(context, isShowWarning);
                break;
            case 4:
                isHasPermission = isAdjustInvoice(context, isShowWarning);
                break;
            default:
                isHasPermission = isEditInvoice(context, isShowWarning);
                break;
        }
        return isHasPermission;
    }

    /**
     * Kiểm tra user có quyền xóa màn hiển thị 1 hóa đơn
     *
     * @param context:       context
     * @param isShowWarning: có hiện toast cảnh báo hay không
     * @param viewType:      type hiển thị hóa đơn (3: thay thế, 4: điều chỉnh)
     * @return true/false
     */
    public static boolean isHasPermissionDeleteInvoice(Context context, Boolean isShowWarning, int viewType) {
        // Same routing as the edit check, but the fallback is the delete right. Replace and adjust
        // views need only their own right.
        boolean isHasPermission = false;
        switch (viewType) {
            case 3:
                isHasPermission = isReplaceInvoice(context, isShowWarning);
                break;
            case 4:
                isHasPermission = isAdjustInvoice(context, isShowWarning);
                break;
            default:
                isHasPermission = isDeleteInvoice(context, isShowWarning);
                break;
        }
        return isHasPermission;
    }

    /**
     * Kiểm tra user có quyền xuất bản màn hiển thị 1 hóa đơn
     *
     * @param context:       context
     * @param isShowWarning: có hiện toast cảnh báo hay không
     * @param viewType:      type hiển thị hóa đơn (3: thay thế, 4: điều chỉnh)
     * @return true/false
     */
    public static boolean isHasPermissionPublishInvoice(Context context, Boolean isShowWarning, int viewType) {
        // Same routing again, with the publish right as the fallback.
        boolean isHasPermission = false;
        switch (viewType) {
            case 3:
                isHasPermission = isReplaceInvoice(context, isShowWarning);
                break;
            case 4:
                isHasPermission = isAdjustInvoice(context, isShowWarning);
                break;
            default:
                isHasPermission = isPublishInvoice(context, isShowWarning);
                break;
        }
        return isHasPermission;
    }

    /**
     * Other actions reuse the publish routing unchanged, so they are allowed exactly when
     * publishing would be.
     */
    public static boolean isHasPermissionOtherInvoice(Context context, boolean isShowMessage, int viewType) {
        return isHasPermissionPublishInvoice(context, isShowMessage, viewType);
    }

    public static boolean isHasPermissionCopy(Context context, boolean isShowMessage, int viewTypeCopy) {
        boolean isHasPermission = true;
        switch (viewTypeCopy) {
            case 4:
                // Copying always needs the add right. Because && short-circuits, when add fails
                // the adjust or replace right is not checked, and at most one toast shows.
                isHasPermission = isAddInvoice(context, isShowMessage) &&
                        isAdjustInvoice(context, isShowMessage);
                break;
            case 3:
                isHasPermission = isAddInvoice(context, isShowMessage) &&
                        isReplaceInvoice(context, isShowMessage);
                break;
            default:
                isHasPermission = isAddInvoice(context, isShowMessage);
                break;
        }
        return isHasPermission;
    }

    /**
     * Read only when isHasScanTicket runs. Static initialization completes before any method call,
     * so declaring it last does not affect that check.
     */
    public static String EInvoice_Ticket = "Einvoice";


}
