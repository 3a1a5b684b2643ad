/*
 * Models one e-invoice as a Serializable, Cloneable bean: a few list-display fields (type,
 * company, amount text, invoice number text, time, selection and check flags) sit beside the full
 * set of invoice record fields, the receiver flags and the invoice's detail lines. Most methods
 * only read or write one field. The few with logic move buyer data between the invoice and a
 * CustomerEntity in either direction, test whether an invoice carries a real number, and make a
 * shallow copy. ExchangeRate starts at 1 under either constructor; every other field starts at
 * Java's default.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;

public class InvoiceEntity implements Serializable, Cloneable {
    //hóa đơn dạng danh sách
    public int type;
    public String company;
    public String amount;
    public String invoiceNo;
    public String time;
    public boolean isSelected;

    /**
     * A flag separate from isSelected, changed only through setCheckRecord or a direct write; it
     * starts false.
     */
    public boolean checkRecord;

    /**
     * The record fields from here on can be filled by direct assignment or through the setters
     * alike, since each setter only stores the value it is given.
     */
    public String AccountObjectAddress;
    public String AccountObjectBankAccount;
    public String AccountObjectBankName;
    public String AccountObjectID;
    public String AccountObjectName;
    public String AccountObjectTaxCode;
    /**
     * AttachFileNameOld is a separate field from AttachFileName; no method here moves the current
     * name into it.
     */
    public String AttachFileName;
    public String AttachFileNameOld;
    public String AttachFilePath;
    public String ChangeReason;
    /**
     * An int, unlike most IDs here which are Strings, so an absent value reads as 0 rather than
     * null.
     */
    public int CompanyID;
    public String CompanyName;
    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    public String CompanyNameJSON;
    public String CompanyTaxCode;
    public String ContactName;
    public String ContractCode;
    public String ContractDate;
    public String ContractNo;
    public String ContractOwner;
    public String ConvertTimes;
    public String CreatedBy;
    /**
     * Dates in this class are Strings, stored and returned without parsing, so their format is
     * whatever the writer supplies.
     */
    public String CreatedDate;
    public String CurrencyCode;
    public String CurrencyID;
    public String CustomData;
    public String DeletedDate;
    public String DeletedReason;
    /**
     * DeliveryType and the other int status and type codes below are stored as given, with no
     * constants or range checks in this class, so an unset code reads as 0.
     */
    public int DeliveryType;
    public int EInvoiceStatus;
    public int EditVersion;
    public int EntityState;
    /**
     * The initializer runs before either constructor's body, so both constructors yield 1 until
     * setExchangeRate stores another value; the setter accepts 0 or negatives without complaint.
     */
    public double ExchangeRate = 1;
    public String InvDate;
    public String InvDateComputer;
    /**
     * Read by haveInvNo, which treats an InvNo containing the text "Chưa cấp số" as having no
     * number.
     */
    public String InvNo;
    public String InvSeries;
    public String InvTemplateNo;
    public String InvTemplateNoSeries;
    public String InvTypeCode;
    /**
     * IsDelete is an int while IsInvoiceDeleted is a boolean; the class keeps the two apart and
     * never derives one from the other.
     */
    public int IsDelete;
    public boolean IsInvoiceDeleted;
    public boolean IsInvoiceReceipted;
    public String JournalMemo;
    /**
     * The list reference is stored and returned as is, so a caller adding to the returned list
     * changes this invoice's list; clone shares the same list with the copy.
     */
    public ArrayList<EInvoiceDetail> ListEinvoiceDetail;
    public String ListFromStockName;
    public String ListToStockName;
    public String ModifiedBy;
    public String ModifiedDate;
    public String OrderDate;
    public String OrderNo;
    /**
     * The Org* fields are plain Strings filled only by their setters or direct writes;
     * TypeChangeInvoice is not checked against them.
     */
    public String OrgInvDate;
    public String OrgInvNo;
    public String OrgInvSeries;
    public String OrgInvTemplateNo;
    public String OrgRefID;
    public String OrgTransactionID;
    public String PaymentExpirationDate;
    public String PaymentMethod;
    public int PaymentRule;
    public int PaymentStatus;
    public int PublishStatus;
    public String ReceiverEmail;
    public String ReceiverMobile;
    public String ReceiverName;
    public String RefDate;
    public String RefID;
    public int RefType;
    public int SendInvoiceStatus;
    /**
     * SentTimes and ConvertTimes are Strings, not counters, so nothing here increments them.
     */
    public String SentTimes;
    /**
     * Totals are stored as given; nothing here adds sale, discount and VAT amounts or applies
     * ExchangeRate to the OC figures.
     */
    public double TotalAmount;
    public double TotalAmountOC;
    public double TotalAmountWithVAT;
    public double TotalDiscountAmount;
    public double TotalDiscountAmountOC;
    public double TotalSaleAmount;
    public double TotalSaleAmountOC;
    public double TotalVATAmount;
    public double TotalVATAmountOC;
    public String TransactionID;
    public String Transport;
    public String TransportContractCode;
    public String TransporterName;
    public int TypeChangeInvoice;
    /**
     * Boxed Double, so an unset rate is null, not 0; unboxing it without a check throws
     * NullPointerException.
     */
    public Double VATRate;

    /**
     * Both flags start false and change only through their setters or direct writes; no method
     * here computes them from ReceiverEmail or ReceiverMobile.
     */
    public boolean isNotEmptyReceiver;
    public boolean isNotEmptyListEmail;
    /**
     * Set when the receiver e-mails were edited on the publish screen.
     */
    public boolean isEditTemplate;

    /**
     * Relies on Object.clone, which copies each field value into a new object: primitives are
     * duplicated, while ListEinvoiceDetail and every String are shared by reference. Because the
     * class implements Cloneable, super.clone does not throw here, yet callers must still catch
     * CloneNotSupportedException and cast the Object result to InvoiceEntity.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fills only the five display fields; record fields keep their defaults (ExchangeRate 1, other
     * numbers 0, booleans false, references null).
     */
    public InvoiceEntity(int type, String company, String amount, String invoiceNo, String time) {
        this.type = type;
        this.company = company;
        this.amount = amount;
        this.invoiceNo = invoiceNo;
        this.time = time;
    }

    /**
     * Builds a new CustomerEntity from nine invoice fields: contact name, account object ID, tax
     * code, name, address, bank account and bank name, with ReceiverEmail and ReceiverMobile
     * passed to setInvoiceReceiverEmail and setInvoiceReceiverMobile. ReceiverName is not copied,
     * and this invoice is left unchanged. Each call returns a fresh object, so edits to it do not
     * reach this invoice.
     */
    public CustomerEntity genCustomerByInvoice() {
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setContactName(getContactName());
        customerEntity.setAccountObjectID(getAccountObjectID());
        customerEntity.setAccountObjectTaxCode(getAccountObjectTaxCode());
        customerEntity.setAccountObjectName(getAccountObjectName());
        customerEntity.setAccountObjectAddress(getAccountObjectAddress());
        customerEntity.setInvoiceReceiverEmail(getReceiverEmail());
        customerEntity.setInvoiceReceiverMobile(getReceiverMobile());
        customerEntity.setAccountObjectBankAccount(getAccountObjectBankAccount());
        customerEntity.setAccountObjectBankName(getAccountObjectBankName());
        return customerEntity;
    }


    public boolean isNotEmptyReceiver() {
        return isNotEmptyReceiver;
    }

    public void setNotEmptyReceiver(boolean notEmptyReceiver) {
        isNotEmptyReceiver = notEmptyReceiver;
    }

    public boolean isNotEmptyListEmail() {
        return isNotEmptyListEmail;
    }

    public void setNotEmptyListEmail(boolean notEmptyListEmail) {
        isNotEmptyListEmail = notEmptyListEmail;
    }

    public boolean isEditTemplate() {
        return isEditTemplate;
    }

    public void setEditTemplate(boolean editTemplate) {
        isEditTemplate = editTemplate;
    }

    /**
     * Checks the invoice passed in, not this one, so any instance can test another. The result
     * starts true and becomes false when MISACommon.isNullOrEmpty flags InvNo, or when InvNo
     * contains the text "Chưa cấp số" anywhere. An InvNo of exactly "Chưa cấp số" therefore yields
     * false on either path: if the helper does not flag it, the contains test matches.
     */
    public boolean haveInvNo(InvoiceEntity invoice) {
        boolean kq = true;
        try {
            boolean rs1 = MISACommon.isNullOrEmpty(invoice.getInvNo());
            // The !rs1 guard means contains runs only when the helper did not flag InvNo, so a
            // value the helper flagged is never searched.
            boolean rs2 = !rs1 && invoice.getInvNo().contains("Chưa cấp số");
            // A non-short-circuit | is used, but both operands are already computed booleans, so
            // it gives the same result as ||.
            if (rs1 | rs2) {
                kq = false;
            }
        } catch (Exception e) {
            // Exceptions from the checks go to MISACommon.handleException instead of propagating,
            // and kq is returned as it stands.
            MISACommon.handleException(e);
        }
        return kq;
    }

    public String getAccountObjectID() {
        return AccountObjectID;
    }

    public void setAccountObjectID(String accountObjectID) {
        AccountObjectID = accountObjectID;
    }

    public String getAccountObjectTaxCode() {
        return AccountObjectTaxCode;
    }

    public void setAccountObjectTaxCode(String accountObjectTaxCode) {
        AccountObjectTaxCode = accountObjectTaxCode;
    }

    /**
     * Copies the customer's buyer name into both ContactName and ReceiverName, and its
     * invoice-receiver email and mobile into ReceiverEmail and ReceiverMobile; the account object
     * fields (ID, name, tax code, address, bank) are left as they were. A null customer throws
     * NullPointerException at the first call.
     */
    public void setCustomerInfo(CustomerEntity customer) {
        int accountObjectType = customer.getAccountObjectType();
        // Type 0 and every other type take the same four assignments, so the outcome does not
        // depend on accountObjectType.
        if (accountObjectType == 0) {
            setContactName(customer.getBuyerName());
            setReceiverName(customer.getBuyerName());
            setReceiverEmail(customer.getInvoiceReceiverEmail());
            setReceiverMobile(customer.getInvoiceReceiverMobile());
        } else {
            setContactName(customer.getBuyerName());
            setReceiverName(customer.getBuyerName());
            setReceiverEmail(customer.getInvoiceReceiverEmail());
            setReceiverMobile(customer.getInvoiceReceiverMobile());
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheckRecord() {
        return checkRecord;
    }

    public void setCheckRecord(boolean checkRecord) {
        this.checkRecord = checkRecord;
    }

    /**
     * Used when fields are filled afterwards by setters or direct writes; all start at defaults
     * except ExchangeRate, which is 1.
     */
    public InvoiceEntity() {
    }

    public String getAccountObjectAddress() {
        return AccountObjectAddress;
    }

    public void setAccountObjectAddress(String AccountObjectAddress) {
        this.AccountObjectAddress = AccountObjectAddress;
    }

    public String getAccountObjectBankAccount() {
        return AccountObjectBankAccount;
    }

    public void setAccountObjectBankAccount(String AccountObjectBankAccount) {
        this.AccountObjectBankAccount = AccountObjectBankAccount;
    }

    public String getAccountObjectBankName() {
        return AccountObjectBankName;
    }

    public void setAccountObjectBankName(String AccountObjectBankName) {
        this.AccountObjectBankName = AccountObjectBankName;
    }

    public String getAccountObjectName() {
        return AccountObjectName;
    }

    public void setAccountObjectName(String AccountObjectName) {
        this.AccountObjectName = AccountObjectName;
    }

    public String getAttachFileName() {
        return AttachFileName;
    }

    public void setAttachFileName(String AttachFileName) {
        this.AttachFileName = AttachFileName;
    }

    public String getAttachFileNameOld() {
        return AttachFileNameOld;
    }

    public void setAttachFileNameOld(String AttachFileNameOld) {
        this.AttachFileNameOld = AttachFileNameOld;
    }

    public String getAttachFilePath() {
        return AttachFilePath;
    }

    public void setAttachFilePath(String AttachFilePath) {
        this.AttachFilePath = AttachFilePath;
    }

    public String getChangeReason() {
        return ChangeReason;
    }

    public void setChangeReason(String ChangeReason) {
        this.ChangeReason = ChangeReason;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyNameJSON() {
        return CompanyNameJSON;
    }

    public void setCompanyNameJSON(String CompanyNameJSON) {
        this.CompanyNameJSON = CompanyNameJSON;
    }

    public String getCompanyTaxCode() {
        return CompanyTaxCode;
    }

    public void setCompanyTaxCode(String CompanyTaxCode) {
        this.CompanyTaxCode = CompanyTaxCode;
    }

    public String getContactName() {
        return ContactName;
    }

    /**
     * setCustomerInfo writes this and ReceiverName from the same buyer name, so the two are equal
     * right after that call.
     */
    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getContractCode() {
        return ContractCode;
    }

    public void setContractCode(String ContractCode) {
        this.ContractCode = ContractCode;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public void setContractDate(String ContractDate) {
        this.ContractDate = ContractDate;
    }

    public String getContractNo() {
        return ContractNo;
    }

    public void setContractNo(String ContractNo) {
        this.ContractNo = ContractNo;
    }

    public String getContractOwner() {
        return ContractOwner;
    }

    public void setContractOwner(String ContractOwner) {
        this.ContractOwner = ContractOwner;
    }

    public String getConvertTimes() {
        return ConvertTimes;
    }

    public void setConvertTimes(String ConvertTimes) {
        this.ConvertTimes = ConvertTimes;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    /**
     * CurrencyCode and CurrencyID are independent Strings; setting one leaves the other untouched.
     */
    public void setCurrencyID(String CurrencyID) {
        this.CurrencyID = CurrencyID;
    }

    public String getCustomData() {
        return CustomData;
    }

    public void setCustomData(String CustomData) {
        this.CustomData = CustomData;
    }

    public String getDeletedDate() {
        return DeletedDate;
    }

    public void setDeletedDate(String DeletedDate) {
        this.DeletedDate = DeletedDate;
    }

    public String getDeletedReason() {
        return DeletedReason;
    }

    public void setDeletedReason(String DeletedReason) {
        this.DeletedReason = DeletedReason;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int DeliveryType) {
        this.DeliveryType = DeliveryType;
    }

    public int getEInvoiceStatus() {
        return EInvoiceStatus;
    }

    public void setEInvoiceStatus(int EInvoiceStatus) {
        this.EInvoiceStatus = EInvoiceStatus;
    }

    public int getEditVersion() {
        return EditVersion;
    }

    public void setEditVersion(int EditVersion) {
        this.EditVersion = EditVersion;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int EntityState) {
        this.EntityState = EntityState;
    }

    public double getExchangeRate() {
        return ExchangeRate;
    }

    public void setExchangeRate(double ExchangeRate) {
        this.ExchangeRate = ExchangeRate;
    }

    public String getInvDate() {
        return InvDate;
    }

    public void setInvDate(String InvDate) {
        this.InvDate = InvDate;
    }

    public String getInvDateComputer() {
        return InvDateComputer;
    }

    public void setInvDateComputer(String InvDateComputer) {
        this.InvDateComputer = InvDateComputer;
    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String InvNo) {
        this.InvNo = InvNo;
    }

    public String getInvSeries() {
        return InvSeries;
    }

    public void setInvSeries(String InvSeries) {
        this.InvSeries = InvSeries;
    }

    public String getInvTemplateNo() {
        return InvTemplateNo;
    }

    public void setInvTemplateNo(String InvTemplateNo) {
        this.InvTemplateNo = InvTemplateNo;
    }

    public String getInvTemplateNoSeries() {
        return InvTemplateNoSeries;
    }

    public void setInvTemplateNoSeries(String InvTemplateNoSeries) {
        this.InvTemplateNoSeries = InvTemplateNoSeries;
    }

    public String getInvTypeCode() {
        return InvTypeCode;
    }

    public void setInvTypeCode(String InvTypeCode) {
        this.InvTypeCode = InvTypeCode;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    /**
     * The getter and setter names drop the Is prefix of the IsInvoiceDeleted field, as is usual
     * for boolean accessors.
     */
    public boolean isInvoiceDeleted() {
        return IsInvoiceDeleted;
    }

    public void setInvoiceDeleted(boolean IsInvoiceDeleted) {
        this.IsInvoiceDeleted = IsInvoiceDeleted;
    }

    public boolean isInvoiceReceipted() {
        return IsInvoiceReceipted;
    }

    public void setInvoiceReceipted(boolean IsInvoiceReceipted) {
        this.IsInvoiceReceipted = IsInvoiceReceipted;
    }

    public String getJournalMemo() {
        return JournalMemo;
    }

    public void setJournalMemo(String JournalMemo) {
        this.JournalMemo = JournalMemo;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public ArrayList<EInvoiceDetail> getListEinvoiceDetail() {
        return ListEinvoiceDetail;
    }

    /**
     * Stores the caller's list without copying, so later changes made through either reference are
     * seen by both.
     */
    public void setListEinvoiceDetail(ArrayList<EInvoiceDetail> ListEinvoiceDetail) {
        this.ListEinvoiceDetail = ListEinvoiceDetail;
    }

    public String getListFromStockName() {
        return ListFromStockName;
    }

    public void setListFromStockName(String ListFromStockName) {
        this.ListFromStockName = ListFromStockName;
    }

    public String getListToStockName() {
        return ListToStockName;
    }

    public void setListToStockName(String ListToStockName) {
        this.ListToStockName = ListToStockName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getOrgInvDate() {
        return OrgInvDate;
    }

    public void setOrgInvDate(String OrgInvDate) {
        this.OrgInvDate = OrgInvDate;
    }

    public String getOrgInvNo() {
        return OrgInvNo;
    }

    public void setOrgInvNo(String OrgInvNo) {
        this.OrgInvNo = OrgInvNo;
    }

    public String getOrgInvSeries() {
        return OrgInvSeries;
    }

    public void setOrgInvSeries(String OrgInvSeries) {
        this.OrgInvSeries = OrgInvSeries;
    }

    public String getOrgInvTemplateNo() {
        return OrgInvTemplateNo;
    }

    public void setOrgInvTemplateNo(String OrgInvTemplateNo) {
        this.OrgInvTemplateNo = OrgInvTemplateNo;
    }

    public String getOrgRefID() {
        return OrgRefID;
    }

    public void setOrgRefID(String OrgRefID) {
        this.OrgRefID = OrgRefID;
    }

    public String getOrgTransactionID() {
        return OrgTransactionID;
    }

    public void setOrgTransactionID(String OrgTransactionID) {
        this.OrgTransactionID = OrgTransactionID;
    }

    public String getPaymentExpirationDate() {
        return PaymentExpirationDate;
    }

    public void setPaymentExpirationDate(String PaymentExpirationDate) {
        this.PaymentExpirationDate = PaymentExpirationDate;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public int getPaymentRule() {
        return PaymentRule;
    }

    public void setPaymentRule(int PaymentRule) {
        this.PaymentRule = PaymentRule;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public int getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(int PublishStatus) {
        this.PublishStatus = PublishStatus;
    }

    public String getReceiverEmail() {
        return ReceiverEmail;
    }

    /**
     * Also written by setCustomerInfo; genCustomerByInvoice reads it back through the getter.
     */
    public void setReceiverEmail(String ReceiverEmail) {
        this.ReceiverEmail = ReceiverEmail;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String ReceiverMobile) {
        this.ReceiverMobile = ReceiverMobile;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    /**
     * Written by setCustomerInfo with the buyer name, but genCustomerByInvoice does not carry it
     * back to a customer.
     */
    public void setReceiverName(String ReceiverName) {
        this.ReceiverName = ReceiverName;
    }

    public String getRefDate() {
        return RefDate;
    }

    public void setRefDate(String RefDate) {
        this.RefDate = RefDate;
    }

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String RefID) {
        this.RefID = RefID;
    }

    public int getRefType() {
        return RefType;
    }

    public void setRefType(int RefType) {
        this.RefType = RefType;
    }

    public int getSendInvoiceStatus() {
        return SendInvoiceStatus;
    }

    public void setSendInvoiceStatus(int SendInvoiceStatus) {
        this.SendInvoiceStatus = SendInvoiceStatus;
    }

    public String getSentTimes() {
        return SentTimes;
    }

    public void setSentTimes(String SentTimes) {
        this.SentTimes = SentTimes;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    /**
     * Stores the value only; TotalAmountWithVAT and the other totals are not recomputed.
     */
    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public double getTotalAmountOC() {
        return TotalAmountOC;
    }

    public void setTotalAmountOC(double TotalAmountOC) {
        this.TotalAmountOC = TotalAmountOC;
    }

    /**
     * Returns the total exactly as stored; it equals TotalAmount plus TotalVATAmount only if a
     * caller stored it that way.
     */
    public double getTotalAmountWithVAT() {
        return TotalAmountWithVAT;
    }

    public void setTotalAmountWithVAT(double TotalAmountWithVAT) {
        this.TotalAmountWithVAT = TotalAmountWithVAT;
    }

    public double getTotalDiscountAmount() {
        return TotalDiscountAmount;
    }

    public void setTotalDiscountAmount(double TotalDiscountAmount) {
        this.TotalDiscountAmount = TotalDiscountAmount;
    }

    public double getTotalDiscountAmountOC() {
        return TotalDiscountAmountOC;
    }

    public void setTotalDiscountAmountOC(double TotalDiscountAmountOC) {
        this.TotalDiscountAmountOC = TotalDiscountAmountOC;
    }

    public double getTotalSaleAmount() {
        return TotalSaleAmount;
    }

    public void setTotalSaleAmount(double TotalSaleAmount) {
        this.TotalSaleAmount = TotalSaleAmount;
    }

    public double getTotalSaleAmountOC() {
        return TotalSaleAmountOC;
    }

    public void setTotalSaleAmountOC(double TotalSaleAmountOC) {
        this.TotalSaleAmountOC = TotalSaleAmountOC;
    }

    public double getTotalVATAmount() {
        return TotalVATAmount;
    }

    public void setTotalVATAmount(double TotalVATAmount) {
        this.TotalVATAmount = TotalVATAmount;
    }

    public double getTotalVATAmountOC() {
        return TotalVATAmountOC;
    }

    public void setTotalVATAmountOC(double TotalVATAmountOC) {
        this.TotalVATAmountOC = TotalVATAmountOC;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String TransactionID) {
        this.TransactionID = TransactionID;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String Transport) {
        this.Transport = Transport;
    }

    public String getTransportContractCode() {
        return TransportContractCode;
    }

    public void setTransportContractCode(String TransportContractCode) {
        this.TransportContractCode = TransportContractCode;
    }

    public String getTransporterName() {
        return TransporterName;
    }

    public void setTransporterName(String TransporterName) {
        this.TransporterName = TransporterName;
    }

    public int getTypeChangeInvoice() {
        return TypeChangeInvoice;
    }

    public void setTypeChangeInvoice(int TypeChangeInvoice) {
        this.TypeChangeInvoice = TypeChangeInvoice;
    }

    public Double getVATRate() {
        return VATRate;
    }

    /**
     * Accepts null, which clears the rate.
     */
    public void setVATRate(Double VATRate) {
        this.VATRate = VATRate;
    }

}
