/*
 * Holds the profile of one company, covering contact, banking, tax-office and audit values, in
 * public capitalized fields with getters and setters that simply read and assign them. Apart from
 * CompanyID, an int that defaults to 0 until set, every field is a String that starts null. No
 * method parses, validates or relates one field to another, so callers that convert dates or check
 * tax codes must do that themselves.
 */
package vn.com.cyretro.meticket.entity;

public class CompanyInfo {
    /**
     * Bank account and branch name are separate strings; nothing links the branch to the account.
     */
    public String BankAccount;
    public String BankBranchName;
    public String BusinessType;
    public String CompanyAddress;
    public String CompanyEmail;
    public String CompanyFax;
    /**
     * The only numeric field; an object that was never populated reports 0 from getCompanyID,
     * which callers cannot tell apart from a real id of 0.
     */
    public int CompanyID;
    public String CompanyName;
    public String CompanyTaxCode;
    public String CompanyTel;
    public String CompanyWebsite;
    /**
     * CreatedBy and ModifiedBy are plain text too; nothing here fills them when the object is
     * created or changed.
     */
    public String CreatedBy;
    /**
     * Creation and modification timestamps are raw text with no enforced format, so comparing them
     * as strings orders them correctly only if their format sorts lexically.
     */
    public String CreatedDate;
    public String JobPosition;
    public String ModifiedBy;
    public String ModifiedDate;
    public String SourceType;
    /**
     * TaxOffice, TaxOrganManagementCode and TaxationBureau are three independent strings; setting
     * one leaves the others as they were.
     */
    public String TaxOffice;
    public String TaxOrganManagementCode;
    public String TaxationBureau;

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public String getCompanyEmail() {
        return CompanyEmail;
    }

    public String getCompanyFax() {
        return CompanyFax;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCompanyTaxCode() {
        return CompanyTaxCode;
    }

    public String getCompanyTel() {
        return CompanyTel;
    }

    public String getCompanyWebsite() {
        return CompanyWebsite;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getJobPosition() {
        return JobPosition;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getSourceType() {
        return SourceType;
    }

    public String getTaxOffice() {
        return TaxOffice;
    }

    public String getTaxOrganManagementCode() {
        return TaxOrganManagementCode;
    }

    public String getTaxationBureau() {
        return TaxationBureau;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setBankBranchName(String bankBranchName) {
        BankBranchName = bankBranchName;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public void setCompanyEmail(String companyEmail) {
        CompanyEmail = companyEmail;
    }

    public void setCompanyFax(String companyFax) {
        CompanyFax = companyFax;
    }

    /**
     * Takes a primitive int, so null cannot be passed; clearing the id means setting it back to 0.
     */
    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCompanyTaxCode(String companyTaxCode) {
        CompanyTaxCode = companyTaxCode;
    }

    public void setCompanyTel(String companyTel) {
        CompanyTel = companyTel;
    }

    public void setCompanyWebsite(String companyWebsite) {
        CompanyWebsite = companyWebsite;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setJobPosition(String jobPosition) {
        JobPosition = jobPosition;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public void setTaxOffice(String taxOffice) {
        TaxOffice = taxOffice;
    }

    public void setTaxOrganManagementCode(String taxOrganManagementCode) {
        TaxOrganManagementCode = taxOrganManagementCode;
    }

    public void setTaxationBureau(String taxationBureau) {
        TaxationBureau = taxationBureau;
    }
}
