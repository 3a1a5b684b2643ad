/*
 * Turns a publish-invoice error string into the content of the warning dialog shown to the user.
 * The first part of the string, up to the first ';', picks the case. Codes 102, 103, 111 and 112
 * pass on text carried in the error string itself, while 104 to 107 and 110 use fixed app strings,
 * and two of those also attach a help link. Anything thrown while the message is built goes to
 * MISACommon.handleException, and the partly filled entity is still returned.
 */
package vn.com.cyretro.meticket.enums;

import android.content.Context;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class PublishInvoiceErrorType {
    /**
     * These codes are compared as strings against the first ';' field of the error, so the exact
     * text matters: "0102" would not match ERROR_102.
     */
    public static final String ERROR_110 = "110";
    public static final String ERROR_102 = "102";
    public static final String ERROR_103 = "103";
    public static final String ERROR_111 = "111";
    public static final String ERROR_112 = "112";
    public static final String ERROR_104 = "104";
    public static final String ERROR_105 = "105";
    public static final String ERROR_106 = "106";
    public static final String ERROR_107 = "107";

    public static MessageForWarningDialogEntity getErrorDisplayText(Context context, String error, InvoiceEntity invoiceEntity) {
        // The entity is built before the try, so the caller still gets one titled with the generic
        // error string when the code is unknown or a later step throws.
        MessageForWarningDialogEntity messageForWarningDialogEntity = new MessageForWarningDialogEntity(context.getString(R.string.error));
        try {
            if (!MISACommon.isNullOrEmpty(error)) {
                String[] errorArr = error.split(";");
                String code = errorArr[0];
                switch (code) {
                    case ERROR_102:
                    case ERROR_103:
                    case ERROR_111:
                    case ERROR_112:
                        // The carried text is used only when exactly one ';' splits the error.
                        // "102;Tax code invalid" gives the message "Tax code invalid", but "102"
                        // alone or "102;a;b" leaves the message unset.
                        if (errorArr.length == 2) {
                            messageForWarningDialogEntity.setMessage(errorArr[1]);
                        }
                        break;
                    case ERROR_104:
                        messageForWarningDialogEntity.setMessage(context.getString(R.string.invoice_publish_error_104));
                        break;
                    case ERROR_105:
                        // This line needs a non-null invoiceEntity. A null one throws here, the
                        // exception is logged below, and the entity comes back without this
                        // message or link.
                        messageForWarningDialogEntity.setMessage(String.format(context.getString(R.string.invoice_publish_error_105), invoiceEntity.getInvTemplateNoSeries()));
                        messageForWarningDialogEntity.setLink("http://help.invoice-portal.example/kb/thong-bao-phat-hanh-hoa-don-dien-tu");
                        break;
                    case ERROR_106:
                        messageForWarningDialogEntity.setMessage(context.getString(R.string.invoice_publish_error_106));
                        messageForWarningDialogEntity.setLink("https://invoice-portal.example/");
                        break;
                    case ERROR_107:
                        messageForWarningDialogEntity.setMessage(context.getString(R.string.invoice_publish_error_107));
                        break;
                    case ERROR_110:
                        messageForWarningDialogEntity.setMessage(context.getString(R.string.invoice_publish_error_110));
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return messageForWarningDialogEntity;
    }
}
