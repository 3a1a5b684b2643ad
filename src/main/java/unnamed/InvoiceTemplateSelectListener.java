/*
 * Applies a newly chosen invoice template to the invoice being created, edited or copied. It
 * compares the old and new templates to decide whether to show date and stock fields and whether
 * VAT must be recalculated, then stores the template, redraws it and copies its numbering fields
 * into the invoice object. Any exception is passed to MISACommon.handleException.
 */
package unnamed;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

/**
 * Template select listener for AddInvoiceFragment
 */
public class InvoiceTemplateSelectListener implements InvoiceTemplateFragment.ChooseTemplateListener {
    public final AddInvoiceFragment addInvoiceFragment;

    public InvoiceTemplateSelectListener(AddInvoiceFragment invoiceFragment) {
        this.addInvoiceFragment = invoiceFragment;
    }

    @Override
    public void onDone(InvoiceTemplateEntity templateEntity) {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(addInvoiceFragment.getContext(), "Create_Invoice_SelectTemplate_Sucess");
            /*
            Nếu Template trước đó không phải là Template Xuất kho
            và Template mới là xuất kho => Hiển thị ngày và kho
            */
            if (!InvoiceTemplateEntity.isStockInvoice(addInvoiceFragment.templateEntity) && InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                // The check reads the old template, so it must run before the new one is stored.
                addInvoiceFragment.processDisplayDateAndCompanyStock();
            }

            // Khi thêm mới: nếu Template cũ là hóa đơn bán hàng và Template mới không phải thì tính lại VAT
            if (!addInvoiceFragment.isEdit && !addInvoiceFragment.isCopy) {
                // For a new invoice, the template is taken as is unless the old one was a sale
                // invoice and the new one is not; only that case recalculates VAT.
                if (!InvoiceTemplateEntity.isSaleInvoice(addInvoiceFragment.templateEntity) || InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                    addInvoiceFragment.templateEntity = templateEntity;
                } else {
                    addInvoiceFragment.templateEntity = templateEntity;
                    if (!addInvoiceFragment.inventoryDetailAdapter.getData().isEmpty()) {
                        // Every row gets the same rate, the largest found by getMaxVAT.
                        Double maxVAT = addInvoiceFragment.getMaxVAT();
                        for (EInvoiceDetail item : addInvoiceFragment.inventoryDetailAdapter.getData()) {
                            item.setVATRate(maxVAT);

                            // Example: amount 1000, discount 100, rate 10 gives (900 × 10) / 100 =
                            // 90; a rate of -1 counts as 0, giving 0.
                            item.setVATAmountOC(((item.getAmount() - item.getDiscountAmount()) * (item.getVATRate() == -1 || item.getVATRate() == null ? 0 : item.getVATRate())) / 100.0);
                            item.setVATAmount(((item.getAmount() - item.getDiscountAmount()) * (item.getVATRate() == -1 || item.getVATRate() == null ? 0 : item.getVATRate())) / 100.0);
                        }

                        // Totals are recomputed once, after all rows have been updated.
                        addInvoiceFragment.calculateTotalAmount();
                    }
                }
            } else {
                // When editing or copying, the template is replaced without touching VAT.
                addInvoiceFragment.templateEntity = templateEntity;
            }

            // Redrawing happens after the template is stored, so it shows the new one.
            addInvoiceFragment.displayTemplate();

            if (addInvoiceFragment.isEdit) {
                addInvoiceFragment.invoiceEntity.setInvTemplateNo(addInvoiceFragment.templateEntity.getInvTemplateNo());
                addInvoiceFragment.invoiceEntity.setInvTypeCode(addInvoiceFragment.templateEntity.getInvTypeCode());
                addInvoiceFragment.invoiceEntity.setInvSeries(addInvoiceFragment.templateEntity.getInvSeries());
                // The combined field joins number and series with a slash, e.g. "T1" and "S1" give
                // "T1/S1".
                addInvoiceFragment.invoiceEntity.setInvTemplateNoSeries(addInvoiceFragment.templateEntity.getInvTemplateNo() + "/" + addInvoiceFragment.templateEntity.getInvSeries());
            } else if (addInvoiceFragment.isCopy) {
                addInvoiceFragment.invoiceEntityCopy.setInvTemplateNo(addInvoiceFragment.templateEntity.getInvTemplateNo());
                addInvoiceFragment.invoiceEntityCopy.setInvTypeCode(addInvoiceFragment.templateEntity.getInvTypeCode());
                addInvoiceFragment.invoiceEntityCopy.setInvSeries(addInvoiceFragment.templateEntity.getInvSeries());
                addInvoiceFragment.invoiceEntityCopy.setInvTemplateNoSeries(addInvoiceFragment.templateEntity.getInvTemplateNo() + "/" + addInvoiceFragment.templateEntity.getInvSeries());
            }

            // Runs last, after the template and invoice fields are already set.
            addInvoiceFragment.processDataIfSaleInvoice();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
