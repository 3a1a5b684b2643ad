/*
 * Describes an invoice template as a Serializable record and classifies it by its
 * EInvoiceInvTypeCode. The three static checks read that code through getEinvoiceInvTypeCode, pass
 * it through MISACommon.getStringData, and compare it without regard to case against the type-code
 * constants. Each returns false for a null template, and also returns false after handing any
 * exception to MISACommon.handleException. The image-link constant is a format string with three
 * %s placeholders, for the IP template ID, the template type and the modified date in that order.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

import vn.com.cyretro.meticket.common.MISACommon;

public class InvoiceTemplateEntity implements Serializable {
    public int BusinessAreas;
    public int CompanyID;
    public int CopyNumber;
    public String CreatedBy;
    public String CreatedDate;
    /**
     * Type code that isSaleInvoice, isStockInvoice and isStockPrivateInvoice compare against; it
     * is separate from InvTypeCode, which none of those checks read.
     */
    public String EInvoiceInvTypeCode;
    public String EinvoiceTemplateID;
    public String FileNameImage;
    public String IPTemplateID;
    public int InvMethod;
    public String InvSeries;
    public String InvTemplateNo;
    public String InvTypeCode;
    public int InvTypeID;
    /**
     * Exposed through isDeleted and setDeleted rather than accessor names that repeat the Is
     * prefix.
     */
    public boolean IsDeleted;
    public String MISAReportID;
    public String ModifiedBy;
    public String ModifiedDate;
    public int PublicStatus;
    public String ReportFileName;
    public String ReportName;
    public String SellerLegalName;
    public String SignedDate;
    public String TemplateSortOrder;
    public int TemplateType;
    /**
     * Exposed through isUseOtherReportTemplate and setUseOtherReportTemplate.
     */
    public boolean IsUseOtherReportTemplate;
    /**
     * Kept alongside EinvoiceTemplateID; this class only stores it and never compares the two.
     */
    public String UsedEInvoiceTemplateID;
    /**
     * Link tải hình ảnh
     */
    public static final String LINK_IMAGE = "https://testapp.einvoice.example" + "/api/v2/Handler/ImageHandler.ashx?" + "IPTemplateID=%s&templateType=%s&modifiedDate=%s";

    /**
     * Codes matched case-insensitively by the static checks. STOCK_PRIVATE_TYPE_CODE counts for
     * both isStockInvoice and isStockPrivateInvoice, while STOCK_AGENCY_TYPE_CODE counts only for
     * isStockInvoice.
     */
    public final static String SALE_TYPE_CODE = "02GTTT";
    public final static String STOCK_PRIVATE_TYPE_CODE = "03XKNB";
    public final static String STOCK_AGENCY_TYPE_CODE = "04HGDL";

    /**
     * Kiểm tra hóa đơn có phải hóa đơn bán hàng hay không<br/>
     * - Nếu có -> return true<br/>
     * - Nếu không -> return false<br/>
     *
     * @param entity
     * @return
     */
    public static boolean isSaleInvoice(InvoiceTemplateEntity entity) {
        // Starts false so both the null-template early return and the exception path report a
        // non-sale template.
        boolean isSaleInvoice = false;
        try {
            if (entity == null) return isSaleInvoice;

            String code = MISACommon.getStringData(entity.getEinvoiceInvTypeCode());

            // Case is ignored, so a stored code of 02gttt also counts as a sale template; a code
            // that differs in any character other than case gives false.
            isSaleInvoice = code.equalsIgnoreCase(InvoiceTemplateEntity.SALE_TYPE_CODE);

        } catch (Exception e) {
            // Exceptions are delegated to the shared handler instead of propagating, so callers
            // get a boolean back in every case.
            MISACommon.handleException(e);
        }
        return isSaleInvoice;
    }

    /**
     * Kiểm tra hóa đơn có phải là hóa đơn xuất kho của 1 trong 2 loại <br/>
     * - Xuất kho của riêng<br/>
     * - Xuất kho đại lý
     *
     * @param entity object = hóa đơn mẫu
     * @return type = boolean <br/>
     * - Có trả về true <br/>
     * - Không trả về false
     */
    public static boolean isStockInvoice(InvoiceTemplateEntity entity) {
        // Starts false for the same reason as in isSaleInvoice: a null template or a caught
        // exception leaves it unchanged.
        boolean isStockInvoice = false;
        try {
            if (entity == null) return isStockInvoice;

            String code = MISACommon.getStringData(entity.getEinvoiceInvTypeCode());

            // True when the code is either stock code; for example 03xknb and 04HGDL both give
            // true, while 02GTTT gives false.
            isStockInvoice = code.equalsIgnoreCase(InvoiceTemplateEntity.STOCK_PRIVATE_TYPE_CODE) || code.equalsIgnoreCase(InvoiceTemplateEntity.STOCK_AGENCY_TYPE_CODE);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isStockInvoice;
    }

    /**
     * Kiểm tra hóa đơn có phải là hóa đơn xuất kho của riêng hay không<br/>
     * - Nếu có => Trả về true <br/>
     * - Nếu không => Trả về false <br/>
     *
     * @param entity object = hóa đơn mẫu
     * @return boolean
     */
    public static boolean isStockPrivateInvoice(InvoiceTemplateEntity entity) {
        // Defaults to false so a null template or an exception yields false.
        boolean isStockPrivateInvoice = false;

        try {

            if (entity == null) return isStockPrivateInvoice;

            String code = MISACommon.getStringData(entity.getEinvoiceInvTypeCode());

            // Only the private stock code matches here, so an agency stock template gives true
            // from isStockInvoice but false from this method.
            isStockPrivateInvoice = code.equalsIgnoreCase(InvoiceTemplateEntity.STOCK_PRIVATE_TYPE_CODE);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return isStockPrivateInvoice;
    }

    public int getBusinessAreas() {
        return BusinessAreas;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public int getCopyNumber() {
        return CopyNumber;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    /**
     * The getter spells Einvoice with a lower-case i while the field it returns is
     * EInvoiceInvTypeCode; the static checks go through this getter.
     */
    public String getEinvoiceInvTypeCode() {
        return EInvoiceInvTypeCode;
    }

    /**
     * Returns EinvoiceTemplateID, which is a different field from UsedEInvoiceTemplateID.
     */
    public String getEinvoiceTemplateID() {
        return EinvoiceTemplateID;
    }

    public String getFileNameImage() {
        return FileNameImage;
    }

    public String getIPTemplateID() {
        return IPTemplateID;
    }

    public int getInvMethod() {
        return InvMethod;
    }

    public String getInvSeries() {
        return InvSeries;
    }

    public String getInvTemplateNo() {
        return InvTemplateNo;
    }

    public String getInvTypeCode() {
        return InvTypeCode;
    }

    public int getInvTypeID() {
        return InvTypeID;
    }

    public String getMISAReportID() {
        return MISAReportID;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    /**
     * Public status kept as a plain int; no value of it is interpreted anywhere in this class.
     */
    public int getPublicStatus() {
        return PublicStatus;
    }

    public String getReportFileName() {
        return ReportFileName;
    }

    public String getReportName() {
        return ReportName;
    }

    public String getSellerLegalName() {
        return SellerLegalName;
    }

    public String getSignedDate() {
        return SignedDate;
    }

    public String getTemplateSortOrder() {
        return TemplateSortOrder;
    }

    public int getTemplateType() {
        return TemplateType;
    }

    public String getUsedEInvoiceTemplateID() {
        return UsedEInvoiceTemplateID;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isUseOtherReportTemplate() {
        return IsUseOtherReportTemplate;
    }

    public void setBusinessAreas(int businessAreas) {
        BusinessAreas = businessAreas;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setCopyNumber(int copyNumber) {
        CopyNumber = copyNumber;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    /**
     * Writes the field the static type checks read, so changing it changes what isSaleInvoice,
     * isStockInvoice and isStockPrivateInvoice return for this template.
     */
    public void setEinvoiceInvTypeCode(String einvoiceInvTypeCode) {
        EInvoiceInvTypeCode = einvoiceInvTypeCode;
    }

    public void setEinvoiceTemplateID(String einvoiceTemplateID) {
        EinvoiceTemplateID = einvoiceTemplateID;
    }

    public void setFileNameImage(String fileNameImage) {
        FileNameImage = fileNameImage;
    }

    public void setIPTemplateID(String IPTemplateID) {
        this.IPTemplateID = IPTemplateID;
    }

    public void setInvMethod(int invMethod) {
        InvMethod = invMethod;
    }

    public void setInvSeries(String invSeries) {
        InvSeries = invSeries;
    }

    public void setInvTemplateNo(String invTemplateNo) {
        InvTemplateNo = invTemplateNo;
    }

    public void setInvTypeCode(String invTypeCode) {
        InvTypeCode = invTypeCode;
    }

    public void setInvTypeID(int invTypeID) {
        InvTypeID = invTypeID;
    }

    public void setMISAReportID(String MISAReportID) {
        this.MISAReportID = MISAReportID;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setPublicStatus(int publicStatus) {
        PublicStatus = publicStatus;
    }

    public void setReportFileName(String reportFileName) {
        ReportFileName = reportFileName;
    }

    public void setReportName(String reportName) {
        ReportName = reportName;
    }

    public void setSellerLegalName(String sellerLegalName) {
        SellerLegalName = sellerLegalName;
    }

    public void setSignedDate(String signedDate) {
        SignedDate = signedDate;
    }

    public void setTemplateSortOrder(String templateSortOrder) {
        TemplateSortOrder = templateSortOrder;
    }

    public void setTemplateType(int templateType) {
        TemplateType = templateType;
    }

    public void setUseOtherReportTemplate(boolean useOtherReportTemplate) {
        IsUseOtherReportTemplate = useOtherReportTemplate;
    }

    public void setUsedEInvoiceTemplateID(String usedEInvoiceTemplateID) {
        UsedEInvoiceTemplateID = usedEInvoiceTemplateID;
    }
}
