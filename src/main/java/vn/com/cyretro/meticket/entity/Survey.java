/*
 * Holds one survey record as a flat set of text fields, each with a public getter and setter.
 * Every field is a String, including the counts, flags and dates, so nothing is parsed or checked
 * on the way in or out, and each starts as null. The class is Serializable, and because all its
 * fields are Strings, an instance can be written with standard Java serialization as it stands.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class Survey implements Serializable {
    public String ApplicationCode;
    public String ApplicationID;
    public String ApplicationURL;
    public String ApplyType;
    public String CancelCount;
    /**
     * A count kept as text. Callers must parse it before doing arithmetic, and a null or
     * non-numeric value will not parse.
     */
    public String CompanyApply;
    /**
     * A flag kept as text rather than a boolean, so test it by string comparison after a null
     * check.
     */
    public String Confirmed;
    public String CreatedBy;
    /**
     * A creation time held as an unparsed string, as are ModifiedDate, StartDate and ExpiredDate.
     * Sorting them as strings matches time order only when every value uses the same fixed-width
     * format.
     */
    public String CreatedDate;
    public String Description;
    public String DeviceType;
    public String EditMode;
    public String Email;
    public String ExpiredDate;
    public String FullName;
    /**
     * A text flag like Confirmed. A null here means it was never set, which is not the same as an
     * explicit false value.
     */
    public String Inactive;
    /**
     * Another flag held as text, read and written only through the plain accessors below.
     */
    public String IsFinishServey;
    public String ModifiedBy;
    public String ModifiedDate;
    public String PhoneNumber;
    public String ServeyCustomID;
    public String ServeyID;
    public String ServeyName;
    public String StartDate;
    public String TableSchema;
    /**
     * Held as plain text in a Serializable object, so it is part of any serialized copy of the
     * record.
     */
    public String Token;
    public String UserID;
    public String UserName;

    /**
     * Each getter returns its field exactly as stored and substitutes no default, so any of them
     * may return null.
     */
    public String getApplicationCode() {
        return this.ApplicationCode;
    }

    public String getApplicationID() {
        return this.ApplicationID;
    }

    public String getApplicationURL() {
        return this.ApplicationURL;
    }

    public String getApplyType() {
        return this.ApplyType;
    }

    public String getCancelCount() {
        return this.CancelCount;
    }

    public String getCompanyApply() {
        return this.CompanyApply;
    }

    public String getConfirmed() {
        return this.Confirmed;
    }

    public String getCreatedBy() {
        return this.CreatedBy;
    }

    public String getCreatedDate() {
        return this.CreatedDate;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getDeviceType() {
        return this.DeviceType;
    }

    public String getEditMode() {
        return this.EditMode;
    }

    public String getEmail() {
        return this.Email;
    }

    public String getExpiredDate() {
        return this.ExpiredDate;
    }

    public String getFullName() {
        return this.FullName;
    }

    public String getInactive() {
        return this.Inactive;
    }

    /**
     * Returns the flag text unchanged; callers decide which strings count as finished.
     */
    public String getIsFinishServey() {
        return this.IsFinishServey;
    }

    public String getModifiedBy() {
        return this.ModifiedBy;
    }

    public String getModifiedDate() {
        return this.ModifiedDate;
    }

    public String getPhoneNumber() {
        return this.PhoneNumber;
    }

    public String getServeyCustomID() {
        return this.ServeyCustomID;
    }

    public String getServeyID() {
        return this.ServeyID;
    }

    public String getServeyName() {
        return this.ServeyName;
    }

    public String getStartDate() {
        return this.StartDate;
    }

    public String getTableSchema() {
        return this.TableSchema;
    }

    public String getToken() {
        return this.Token;
    }

    public String getUserID() {
        return this.UserID;
    }

    public String getUserName() {
        return this.UserName;
    }

    /**
     * Each setter assigns its argument directly, without trimming or validation, so passing null
     * clears the field.
     */
    public void setApplicationCode(String applicationCode) {
        this.ApplicationCode = applicationCode;
    }

    public void setApplicationID(String applicationID) {
        this.ApplicationID = applicationID;
    }

    public void setApplicationURL(String applicationURL) {
        this.ApplicationURL = applicationURL;
    }

    public void setApplyType(String applyType) {
        this.ApplyType = applyType;
    }

    /**
     * Accepts any text, numeric or not; any parsing happens only where the count is used.
     */
    public void setCancelCount(String cancelCount) {
        this.CancelCount = cancelCount;
    }

    public void setCompanyApply(String companyApply) {
        this.CompanyApply = companyApply;
    }

    public void setConfirmed(String confirmed) {
        this.Confirmed = confirmed;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public void setEditMode(String editMode) {
        this.EditMode = editMode;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setExpiredDate(String expiredDate) {
        this.ExpiredDate = expiredDate;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public void setInactive(String inactive) {
        this.Inactive = inactive;
    }

    public void setIsFinishServey(String isFinishServey) {
        this.IsFinishServey = isFinishServey;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.PhoneNumber = phoneNumber;
    }

    public void setServeyCustomID(String serveyCustomID) {
        this.ServeyCustomID = serveyCustomID;
    }

    public void setServeyID(String serveyID) {
        this.ServeyID = serveyID;
    }

    public void setServeyName(String serveyName) {
        this.ServeyName = serveyName;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public void setTableSchema(String tableSchema) {
        this.TableSchema = tableSchema;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }
}
