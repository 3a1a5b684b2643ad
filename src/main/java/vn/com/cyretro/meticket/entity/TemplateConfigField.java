/*
 * Holds one template field's display settings. The constructor sets DataType to -1, so it reads -1
 * rather than 0 until assigned.
 */
package vn.com.cyretro.meticket.entity;

public class TemplateConfigField {
    public int Config;
    public int DataType;
    public String CustomConfigValue;
    public String FieldName;
    public boolean IsShow;
    public String Lable;
    public String LableEn;

    public TemplateConfigField() {
        this.DataType = -1;
    }
}
