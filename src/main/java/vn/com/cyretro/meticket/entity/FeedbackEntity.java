/*
 * Collects a customer's feedback submission as sixteen public String fields with plain accessors:
 * contact details, company, tax code, rating, feedback text, screen, type and client info.
 * FeedbackWrapperEntity wraps one instance in its feedbackCust field.
 */
package vn.com.cyretro.meticket.entity;

/**
 * Feedback Entity
 */
public class FeedbackEntity {
    /**
     * Every field is a String and starts as null. No method trims, validates or fills in defaults,
     * so values are kept exactly as set.
     */
    public String CustomerCompany;
    public String CustomerDomain;
    public String CustomerEmail;
    public String CustomerFullName;
    public String CustomerJobRole;
    public String CustomerName;
    /**
     * The rating is stored as text, not a number, so no range is enforced and any string,
     * including an empty one, is accepted.
     */
    public String CustomerRating;
    /**
     * The phone number is free text with no format check.
     */
    public String CustomerTel;
    /**
     * FeedbackDetail, FeedbackScreen and FeedbackType are independent strings, and this class
     * lists no allowed screen or type values.
     */
    public String FeedbackDetail;
    public String FeedbackScreen;
    public String FeedbackType;
    public String ProjectName;
    public String SubSystem;
    /**
     * The tax code is plain text, so leading zeros are kept.
     */
    public String TaxCode;
    /**
     * UserAgentInfo and Version must be set by the caller; nothing here reads device or app
     * details on its own.
     */
    public String UserAgentInfo;
    public String Version;

    public String getCustomerCompany() {
        return CustomerCompany;
    }

    public String getCustomerDomain() {
        return CustomerDomain;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public String getCustomerFullName() {
        return CustomerFullName;
    }

    public String getCustomerJobRole() {
        return CustomerJobRole;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerRating() {
        return CustomerRating;
    }

    public String getCustomerTel() {
        return CustomerTel;
    }

    public String getFeedbackDetail() {
        return FeedbackDetail;
    }

    public String getFeedbackScreen() {
        return FeedbackScreen;
    }

    public String getFeedbackType() {
        return FeedbackType;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getSubSystem() {
        return SubSystem;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getUserAgentInfo() {
        return UserAgentInfo;
    }

    public String getVersion() {
        return Version;
    }

    public void setCustomerCompany(String customerCompany) {
        CustomerCompany = customerCompany;
    }

    public void setCustomerDomain(String customerDomain) {
        CustomerDomain = customerDomain;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public void setCustomerFullName(String customerFullName) {
        CustomerFullName = customerFullName;
    }

    public void setCustomerJobRole(String customerJobRole) {
        CustomerJobRole = customerJobRole;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Takes the rating as a string, so a numeric score must be converted before it is stored.
     */
    public void setCustomerRating(String customerRating) {
        CustomerRating = customerRating;
    }

    public void setCustomerTel(String customerTel) {
        CustomerTel = customerTel;
    }

    public void setFeedbackDetail(String feedbackDetail) {
        FeedbackDetail = feedbackDetail;
    }

    public void setFeedbackScreen(String feedbackScreen) {
        FeedbackScreen = feedbackScreen;
    }

    public void setFeedbackType(String feedbackType) {
        FeedbackType = feedbackType;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public void setSubSystem(String subSystem) {
        SubSystem = subSystem;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public void setUserAgentInfo(String userAgentInfo) {
        UserAgentInfo = userAgentInfo;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
