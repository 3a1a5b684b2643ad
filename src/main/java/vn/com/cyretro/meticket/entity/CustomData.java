/*
 * Serializable holder for five optional string values, CustomField3 through CustomField7, each
 * read and written through its public field or its getter and setter. No method checks or converts
 * a value, so unset fields stay null.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class CustomData implements Serializable {
    /**
     * Numbering starts at 3; the class has no fields 1 or 2.
     */
    public String CustomField3;
    public String CustomField4;
    public String CustomField5;
    public String CustomField6;
    public String CustomField7;

    public String getCustomField3() {
        return CustomField3;
    }

    public String getCustomField4() {
        return CustomField4;
    }

    public String getCustomField5() {
        return CustomField5;
    }

    public String getCustomField6() {
        return CustomField6;
    }

    public String getCustomField7() {
        return CustomField7;
    }

    public void setCustomField3(String customField3) {
        CustomField3 = customField3;
    }

    public void setCustomField4(String customField4) {
        CustomField4 = customField4;
    }

    public void setCustomField5(String customField5) {
        CustomField5 = customField5;
    }

    public void setCustomField6(String customField6) {
        CustomField6 = customField6;
    }

    public void setCustomField7(String customField7) {
        CustomField7 = customField7;
    }
}
