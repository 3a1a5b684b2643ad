/*
 * Holds one customer record: identity, contact, buyer, invoice-receiver and bank details, audit
 * values and two int codes, in public fields with plain getters and setters. It can also act as a
 * header entry, because the three-argument constructor fills only isHeader, companyName and
 * taxCode and leaves everything else at Java defaults. No method validates or links fields, so the
 * type code, names and tax codes stay exactly as assigned.
 */
package vn.com.cyretro.meticket.entity;

public class CustomerEntity {
    /**
     * These are the values expected in AccountObjectType. A new object already holds 0 there, so
     * it reads as TYPE_ORGANIZATION until a setter or a direct field write changes it.
     */
    public static final int TYPE_ORGANIZATION = 0;
    /**
     * Nothing restricts AccountObjectType to these two constants; setAccountObjectType accepts any
     * int.
     */
    public static final int TYPE_PERSONAL = 1;
    /**
     * The AccountObject fields describe the customer itself. The Buyer, Contact and
     * InvoiceReceiver groups below are separate sets of names, emails and phones that may differ
     * from these.
     */
    public String AccountObjectAddress;
    public String AccountObjectBankAccount;
    public String AccountObjectBankBranchName;
    public String AccountObjectBankName;
    public String AccountObjectCode;
    public String AccountObjectEmail;
    public String AccountObjectFax;
    /**
     * The identifier is a String, unlike CompanyID, which is an int.
     */
    public String AccountObjectID;
    public String AccountObjectName;
    public String AccountObjectTaxCode;
    public String AccountObjectTel;
    /**
     * Compare it with TYPE_ORGANIZATION or TYPE_PERSONAL; any other stored value matches neither.
     */
    public int AccountObjectType;
    public String AccountObjectWebsite;
    public String BuyerEmail;
    public String BuyerMobile;
    public String BuyerName;
    /**
     * A primitive int, so an entity where it was never set reports 0.
     */
    public int CompanyID;
    public String ContactEmail;
    public String ContactMobile;
    public String ContactName;
    /**
     * Số điện thoại khác
     */
    public String ContactOtherMobile;
    public String ContactPrefix;
    public String ContactTitle;
    public String CreatedBy;
    public String CreatedDate;
    public String Description;
    /**
     * Its accessors are getEditversion and setEditversion, whose lowercase v differs from the
     * field's own casing.
     */
    public int EditVersion;
    /**
     * An int code with no named constants here; a new object holds 0.
     */
    public int EntityState;
    public String IdentificationNumber;
    /**
     * Defaults to false, so a newly built entity reads as active until setInactive(true) is
     * called.
     */
    public boolean Inactive;
    public String InvoiceReceiverAddress;
    public String InvoiceReceiverEmail;
    /**
     * InvoiceReceiver values are set independently of the Buyer and Contact values, so
     * InvoiceReceiverEmail can be null while BuyerEmail is filled.
     */
    public String InvoiceReceiverMobile;
    public String InvoiceReceiverName;
    public String IssueBy;
    /**
     * Kept as text with no enforced date format, like CreatedDate and ModifiedDate.
     */
    public String IssueDate;
    public String ModifiedBy;
    public String ModifiedDate;
    /**
     * A separate string from AccountObjectAddress and InvoiceReceiverAddress.
     */
    public String ShippingAddress;
    /**
     * Lowercase companyName and taxCode are separate from AccountObjectName and
     * AccountObjectTaxCode. The three-argument constructor sets only these, so a header entry
     * leaves the AccountObject fields null.
     */
    public String companyName;
    public String taxCode;
    /**
     * The field and its reader share the name isHeader, which Java allows because fields and
     * methods live in separate namespaces; the setter is named setHeader.
     */
    public boolean isHeader;

    public String getAccountObjectAddress() {
        return AccountObjectAddress;
    }

    public String getAccountObjectBankAccount() {
        return AccountObjectBankAccount;
    }

    public String getAccountObjectBankBranchName() {
        return AccountObjectBankBranchName;
    }

    public String getAccountObjectBankName() {
        return AccountObjectBankName;
    }

    public String getAccountObjectCode() {
        return AccountObjectCode;
    }

    public String getAccountObjectEmail() {
        return AccountObjectEmail;
    }

    public String getAccountObjectFax() {
        return AccountObjectFax;
    }

    public String getAccountObjectID() {
        return AccountObjectID;
    }

    public String getAccountObjectName() {
        return AccountObjectName;
    }

    public String getAccountObjectTaxCode() {
        return AccountObjectTaxCode;
    }

    public String getAccountObjectTel() {
        return AccountObjectTel;
    }

    public int getAccountObjectType() {
        return AccountObjectType;
    }

    public String getAccountObjectWebsite() {
        return AccountObjectWebsite;
    }

    public String getBuyerEmail() {
        return BuyerEmail;
    }

    public String getBuyerMobile() {
        return BuyerMobile;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactOtherMobile() {
        return ContactOtherMobile;
    }

    public String getContactPrefix() {
        return ContactPrefix;
    }

    public String getContactTitle() {
        return ContactTitle;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Reads EditVersion despite the lowercase v in the method name.
     */
    public int getEditversion() {
        return EditVersion;
    }

    public int getEntityState() {
        return EntityState;
    }

    public String getIdentificationNumber() {
        return IdentificationNumber;
    }

    public String getInvoiceReceiverAddress() {
        return InvoiceReceiverAddress;
    }

    public String getInvoiceReceiverEmail() {
        return InvoiceReceiverEmail;
    }

    public String getInvoiceReceiverMobile() {
        return InvoiceReceiverMobile;
    }

    public String getInvoiceReceiverName() {
        return InvoiceReceiverName;
    }

    public String getIssueBy() {
        return IssueBy;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Has the same name as the field it returns; setHeader is the matching writer.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setAccountObjectAddress(String accountObjectAddress) {
        AccountObjectAddress = accountObjectAddress;
    }

    public void setAccountObjectBankAccount(String accountObjectBankAccount) {
        AccountObjectBankAccount = accountObjectBankAccount;
    }

    public void setAccountObjectBankBranchName(String accountObjectBankBranchName) {
        AccountObjectBankBranchName = accountObjectBankBranchName;
    }

    public void setAccountObjectBankName(String accountObjectBankName) {
        AccountObjectBankName = accountObjectBankName;
    }

    public void setAccountObjectCode(String accountObjectCode) {
        AccountObjectCode = accountObjectCode;
    }

    public void setAccountObjectEmail(String accountObjectEmail) {
        AccountObjectEmail = accountObjectEmail;
    }

    public void setAccountObjectFax(String accountObjectFax) {
        AccountObjectFax = accountObjectFax;
    }

    public void setAccountObjectID(String accountObjectID) {
        AccountObjectID = accountObjectID;
    }

    public void setAccountObjectName(String accountObjectName) {
        AccountObjectName = accountObjectName;
    }

    public void setAccountObjectTaxCode(String accountObjectTaxCode) {
        AccountObjectTaxCode = accountObjectTaxCode;
    }

    public void setAccountObjectTel(String accountObjectTel) {
        AccountObjectTel = accountObjectTel;
    }

    public void setAccountObjectType(int accountObjectType) {
        AccountObjectType = accountObjectType;
    }

    public void setAccountObjectWebsite(String accountObjectWebsite) {
        AccountObjectWebsite = accountObjectWebsite;
    }

    public void setBuyerEmail(String buyerEmail) {
        BuyerEmail = buyerEmail;
    }

    public void setBuyerMobile(String buyerMobile) {
        BuyerMobile = buyerMobile;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactOtherMobile(String contactOtherMobile) {
        ContactOtherMobile = contactOtherMobile;
    }

    public void setContactPrefix(String contactPrefix) {
        ContactPrefix = contactPrefix;
    }

    public void setContactTitle(String contactTitle) {
        ContactTitle = contactTitle;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Accepts any int; nothing here increments the version when other fields change.
     */
    public void setEditversion(int editversion) {
        EditVersion = editversion;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }

    /**
     * Writes isHeader; the parameter drops the is prefix, so no this qualifier is needed.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIdentificationNumber(String identificationNumber) {
        IdentificationNumber = identificationNumber;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    public void setInvoiceReceiverAddress(String invoiceReceiverAddress) {
        InvoiceReceiverAddress = invoiceReceiverAddress;
    }

    public void setInvoiceReceiverEmail(String invoiceReceiverEmail) {
        InvoiceReceiverEmail = invoiceReceiverEmail;
    }

    public void setInvoiceReceiverMobile(String invoiceReceiverMobile) {
        InvoiceReceiverMobile = invoiceReceiverMobile;
    }

    public void setInvoiceReceiverName(String invoiceReceiverName) {
        InvoiceReceiverName = invoiceReceiverName;
    }

    public void setIssueBy(String issueBy) {
        IssueBy = issueBy;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }


    /**
     * Leaves every String null, every int 0 and both booleans false, so AccountObjectType starts
     * at TYPE_ORGANIZATION and the entity is not a header.
     */
    public CustomerEntity() {
    }

    /**
     * Builds an entry that carries only a header flag, a company name and a tax code. For example,
     * new CustomerEntity(true, name, code) gives isHeader() true, getCompanyName() name and
     * getTaxCode() code, but null from getAccountObjectName().
     */
    public CustomerEntity(boolean isHeader, String companyName, String taxCode) {
        this.isHeader = isHeader;
        this.companyName = companyName;
        this.taxCode = taxCode;
    }

}
