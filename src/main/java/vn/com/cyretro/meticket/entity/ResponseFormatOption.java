/*
 * Holds one option record: ids for the user option, the option, the user and the company, plus the
 * option value with its description and value type. It also carries three scope flags, an entity
 * state, an edit version, and audit fields for creation and modification. It is a plain holder
 * whose getters and setters read and write the fields directly.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class ResponseFormatOption implements Serializable {

    public String UserOptionID;
    public String OptionID;
    /**
     * Kept as a string whatever ValueType holds; nothing here converts it.
     */
    public String OptionValue;
    public String UserID;
    public int CompanyID;
    public String Description;
    public int ValueType;
    /**
     * The three flags are independent booleans; nothing here keeps them mutually exclusive or
     * consistent.
     */
    public boolean IsUserOption;
    public boolean IsGlobalOption;
    public boolean IsDefault;

    public int EntityState;
    /**
     * Stored as given; no method here increments it.
     */
    public int EditVersion;

    /**
     * The audit dates are plain strings and are never parsed.
     */
    public String CreatedDate;
    public String CreatedBy;
    public String ModifiedDate;
    public String ModifiedBy;

    public String getUserOptionID() {
        return UserOptionID;
    }

    public void setUserOptionID(String userOptionID) {
        UserOptionID = userOptionID;
    }

    public String getOptionID() {
        return OptionID;
    }

    public void setOptionID(String optionID) {
        OptionID = optionID;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getValueType() {
        return ValueType;
    }

    public void setValueType(int valueType) {
        ValueType = valueType;
    }

    /**
     * The boolean accessors drop the Is prefix, so isUserOption, isGlobalOption and isDefault read
     * IsUserOption, IsGlobalOption and IsDefault.
     */
    public boolean isUserOption() {
        return IsUserOption;
    }

    public void setUserOption(boolean userOption) {
        IsUserOption = userOption;
    }

    public boolean isGlobalOption() {
        return IsGlobalOption;
    }

    public void setGlobalOption(boolean globalOption) {
        IsGlobalOption = globalOption;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword.
     */
    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }

    public int getEditVersion() {
        return EditVersion;
    }

    public void setEditVersion(int editVersion) {
        EditVersion = editVersion;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }
}
