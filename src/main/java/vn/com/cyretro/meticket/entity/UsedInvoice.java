/*
 * Holds one invoice record as a plain serializable bag of values: customer and company identity,
 * invoice numbering, dates kept as text, status codes and money totals. Every field is public and
 * each getter or setter only reads or writes its own field, so callers may use either path with
 * the same effect. No method validates, converts or derives anything. Totals, rates and statuses
 * are stored exactly as set, and an unset string stays null while an unset number stays zero.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Java serialization works here without extra code because every field is a String or a primitive;
 * a new field of another type would need that type to be serializable too.
 */
public class UsedInvoice implements Serializable {
    /**
     * Customer fields start as null until a setter or a direct assignment fills them.
     */
    public String AccountObjectAddress;
    public String AccountObjectCode;
    public String AccountObjectName;
    public String AccountObjectTaxCode;
    public String CompanyCode;
    public String CompanyTaxCode;
    public String ContactName;
    public String ContactTel;
    /**
     * A plain int counter; nothing here increments it or stops a negative value.
     */
    public int ConvertToPaperTimes;
    public String CreatedBy;
    public String CreatedDate;
    public String CustomData;
    public String DeletedDate;
    public String DeletedReason;
    /**
     * Money values are doubles, so amounts such as 0.1 are not held exactly, and rounding is left
     * to whoever formats them.
     */
    public double DiscountAmount;
    /**
     * Held as a long rather than a String like the other identifiers, so it reads as 0 when unset
     * rather than null.
     */
    public long EInvoiceListDataID;
    /**
     * The status is a bare int code with no mapping here; any value is stored.
     */
    public int EInvoiceStatus;
    public int EntityState;
    /**
     * The misspelling in this name is shared by its getter and setter, so a rename has to change
     * all three together.
     */
    public String ExpriedPaymentDate;
    public String InvDataPath;
    /**
     * Dates are kept as text with no parsing, so their format and time zone are whatever the
     * source supplied.
     */
    public String InvDate;
    public String InvNo;
    public String InvSeries;
    public String InvTemplateNo;
    public int InvTypeID;
    public String ReceiptCode;
    public String ReceiptName;
    public String ReceiverEmail;
    public String ReceiverName;
    /**
     * The fee sits beside the totals but is not folded into any of them by this class.
     */
    public double RegistrationFee;
    public int SendEmailStatus;
    /**
     * The same spelling rule as ExpriedPaymentDate applies to SortOder and its accessors.
     */
    public int SortOder;
    public int SourceType;
    /**
     * The three totals are independent fields; setting one never updates the others, so keeping
     * the total with VAT equal to the pre-tax total plus the tax is up to the caller.
     */
    public double TotalAmountWithVAT;
    public double TotalAmountWithoutVAT;
    public double TotalVATAmount;
    public String TransactionID;
    /**
     * Unlike TotalVATAmount and VATRate, this amount is a String, so arithmetic needs a parse
     * step, and a text value of "1000" and a double of 1000.0 are not interchangeable here.
     */
    public String VATAmount;
    /**
     * Stored as given, so whether 10 or 0.1 means ten percent depends on the caller;
     * TicketTemplate, by contrast, treats its rate as a percentage and divides it by 100.
     */
    public double VATRate;



    /**
     * Each getter returns its field directly with no copy or fallback, so a null field comes back
     * as null.
     */
    public String getAccountObjectAddress() {
        return AccountObjectAddress;
    }

    /**
     * Setters accept any value, null included, with no trimming or checks.
     */
    public void setAccountObjectAddress(String value) {
        this.AccountObjectAddress = value;
    }

    /**
     * Mã KH
     */
    public String getAccountObjectCode() {
        return AccountObjectCode;
    }

    public void setAccountObjectCode(String value) {
        this.AccountObjectCode = value;
    }

    /**
     * Tên KH
     */
    public String getAccountObjectName() {
        return AccountObjectName;
    }

    public void setAccountObjectName(String value) {
        this.AccountObjectName = value;
    }

    /**
     * Mã số thuế KH
     */
    public String getAccountObjectTaxCode() {
        return AccountObjectTaxCode;
    }

    public void setAccountObjectTaxCode(String value) {
        this.AccountObjectTaxCode = value;
    }

    /**
     * Mã công ty
     */
    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String value) {
        this.CompanyCode = value;
    }

    /**
     * Mã số thuế công ty
     */
    public String getCompanyTaxCode() {
        return CompanyTaxCode;
    }

    public void setCompanyTaxCode(String value) {
        this.CompanyTaxCode = value;
    }

    /**
     * Tên người liên hệ
     */
    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String value) {
        this.ContactName = value;
    }

    /**
     * Số điện thoại người liên hệ
     */
    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String value) {
        this.ContactTel = value;
    }

    /**
     * Số lần convert
     */
    public int getConvertToPaperTimes() {
        return ConvertToPaperTimes;
    }

    public void setConvertToPaperTimes(int value) {
        this.ConvertToPaperTimes = value;
    }

    /**
     * Người tạo
     */
    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String value) {
        this.CreatedBy = value;
    }

    /**
     * Ngày tạo
     */
    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String value) {
        this.CreatedDate = value;
    }

    public String getCustomData() {
        return CustomData;
    }

    public void setCustomData(String value) {
        this.CustomData = value;
    }

    /**
     * Ngày xóa
     */
    public String getDeletedDate() {
        return DeletedDate;
    }

    public void setDeletedDate(String value) {
        this.DeletedDate = value;
    }

    /**
     * Lý do xóa
     */
    public String getDeletedReason() {
        return DeletedReason;
    }

    public void setDeletedReason(String value) {
        this.DeletedReason = value;
    }

    /**
     * Tổng tiền chiết khấu
     */
    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double value) {
        this.DiscountAmount = value;
    }

    /**
     * Mã định danh hóa đơn
     */
    public long getEInvoiceListDataID() {
        return EInvoiceListDataID;
    }

    public void setEInvoiceListDataID(long value) {
        this.EInvoiceListDataID = value;
    }

    /**
     * Trạng thái hủy hoặc thay thế của hóa đơn
     */
    public int getEInvoiceStatus() {
        return EInvoiceStatus;
    }

    public void setEInvoiceStatus(int value) {
        this.EInvoiceStatus = value;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int value) {
        this.EntityState = value;
    }

    /**
     * Ngày thanh toán
     */
    public String getExpriedPaymentDate() {
        return ExpriedPaymentDate;
    }

    public void setExpriedPaymentDate(String value) {
        this.ExpriedPaymentDate = value;
    }

    /**
     * Đường dẫn lưu trữ XML hóa đơn
     */
    public String getInvDataPath() {
        return InvDataPath;
    }

    public void setInvDataPath(String value) {
        this.InvDataPath = value;
    }

    /**
     * Ngày hóa đơn
     */
    public String getInvDate() {
        return InvDate;
    }

    public void setInvDate(String value) {
        this.InvDate = value;
    }

    /**
     * Số hóa đơn
     */
    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String value) {
        this.InvNo = value;
    }

    /**
     * Series hóa đơn
     */
    public String getInvSeries() {
        return InvSeries;
    }

    public void setInvSeries(String value) {
        this.InvSeries = value;
    }

    /**
     * Mã mẫu hóa đơn
     */
    public String getInvTemplateNo() {
        return InvTemplateNo;
    }

    public void setInvTemplateNo(String value) {
        this.InvTemplateNo = value;
    }

    /**
     * Mã loại hóa đơn
     */
    public int getInvTypeID() {
        return InvTypeID;
    }

    public void setInvTypeID(int value) {
        this.InvTypeID = value;
    }

    /**
     * Mã lô mua phát hành
     */
    public String getReceiptCode() {
        return ReceiptCode;
    }

    public void setReceiptCode(String value) {
        this.ReceiptCode = value;
    }

    /**
     * Tên lô mua phát hành
     */
    public String getReceiptName() {
        return ReceiptName;
    }

    public void setReceiptName(String value) {
        this.ReceiptName = value;
    }

    /**
     * Email người nhận
     */
    public String getReceiverEmail() {
        return ReceiverEmail;
    }

    public void setReceiverEmail(String value) {
        this.ReceiverEmail = value;
    }

    /**
     * Tên người nhận
     */
    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String value) {
        this.ReceiverName = value;
    }

    /**
     * Số tiền phí đăng ký
     */
    public double getRegistrationFee() {
        return RegistrationFee;
    }

    public void setRegistrationFee(double value) {
        this.RegistrationFee = value;
    }

    /**
     * Trạng thái gửi mail hóa đơn
     */
    public int getSendEmailStatus() {
        return SendEmailStatus;
    }

    public void setSendEmailStatus(int value) {
        this.SendEmailStatus = value;
    }

    /**
     * Thứ tự sắp xếp
     */
    public int getSortOder() {
        return SortOder;
    }

    public void setSortOder(int value) {
        this.SortOder = value;
    }

    /**
     * Nguồn file
     */
    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int value) {
        this.SourceType = value;
    }

    /**
     * Tổng tiền sau thuế
     */
    public double getTotalAmountWithVAT() {
        return TotalAmountWithVAT;
    }

    /**
     * Only this field changes; TotalAmountWithoutVAT and TotalVATAmount keep their old values.
     */
    public void setTotalAmountWithVAT(double value) {
        this.TotalAmountWithVAT = value;
    }

    /**
     * Tổng số tiền trước thuế
     */
    public double getTotalAmountWithoutVAT() {
        return TotalAmountWithoutVAT;
    }

    public void setTotalAmountWithoutVAT(double value) {
        this.TotalAmountWithoutVAT = value;
    }

    /**
     * Tổng tiền thuế
     */
    public double getTotalVATAmount() {
        return TotalVATAmount;
    }

    public void setTotalVATAmount(double value) {
        this.TotalVATAmount = value;
    }

    /**
     * Mã giao dịch
     */
    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String value) {
        this.TransactionID = value;
    }

    /**
     * Tổng tiền thuế
     */
    public String getVATAmount() {
        // Returns the text form; callers wanting a number must parse it and handle a null or
        // non-numeric value themselves.
        return VATAmount;
    }

    public void setVATAmount(String value) {
        this.VATAmount = value;
    }

    /**
     * Thuế suất
     */
    public double getVATRate() {
        return VATRate;
    }

    /**
     * Stores the rate only; unlike TicketTemplate.setVATRate, which reruns calculateByTotal, no
     * total is recomputed here.
     */
    public void setVATRate(double value) {
        this.VATRate = value;
    }
}
