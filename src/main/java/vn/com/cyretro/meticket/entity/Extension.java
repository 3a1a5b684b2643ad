/*
 * Describes one configurable extra field: its data type code, default value, two display texts,
 * width, sort order, subsystem and entity state, all stored as set by plain accessors.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class Extension implements Serializable {
    /**
     * Int code with no named values here; nothing checks that DefaultValue fits the type it stands
     * for.
     */
    public int DataType;
    /**
     * Kept as a string whatever DataType says, so numeric or date defaults need conversion by the
     * reader.
     */
    public String DefaultValue;
    public String DisplayEnglishText;
    public String DisplayText;
    public int EntityState;
    public String FieldName;
    public String ID;
    public int SortOrder;
    /**
     * The field and its accessors use the spelling Subsytem. Field-based serializers such as Gson
     * use the field name as the key, so renaming the field changes the key.
     */
    public String Subsytem;
    public int Width;

    public int getDataType() {
        return DataType;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public String getDisplayEnglishText() {
        return DisplayEnglishText;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public int getEntityState() {
        return EntityState;
    }

    public String getFieldName() {
        return FieldName;
    }

    public String getID() {
        return ID;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public String getSubsytem() {
        return Subsytem;
    }

    public int getWidth() {
        return Width;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public void setDisplayEnglishText(String displayEnglishText) {
        DisplayEnglishText = displayEnglishText;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    /**
     * Uses this.ID because the parameter has the same name as the field and would otherwise assign
     * to itself.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setSubsytem(String subsytem) {
        Subsytem = subsytem;
    }

    public void setWidth(int width) {
        Width = width;
    }
}
