package vn.com.cyretro.meticket.entity;

import android.content.Context;

import java.util.ArrayList;

import unnamed.TemplateConfigFieldListType;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.enums.TemplateTicketFieldNameEnum;

/**
 * Vế entity mẫu vé
 */
public class TicketTemplate {
    //region Variable
    public String TicketTemplateID;
    /**
     * Fields below are public and their names match the JSON keys used when the template is
     * loaded.
     */
    public int CompanyID;
    public String TemplateName;
    public int TemplateType;
    public int SortOrder;
    public String InvTemplateNo;
    public String InvSeries;
    public byte[] TemplateContent;
    public String RouteID;
    public String CustomData;
    public String CreatedDate;
    public String CreatedBy;
    public boolean Inactive;
    public String ModifiedDate;
    public String ModifiedBy;
    public int DeclarationType;
    public int TicketType;
    public int PublishedStatus;
    public boolean IsCustomTemplate;
    public String Period;
    public int TemplateVersion;
    public boolean IsPublishedTicket;
    public String DefaultTemplateID;
    public Double AmountWithoutVAT;
    public Double VATAmount;
    public CustomerEntity customerEntity;
    public int Quantity; //số lượng tạo trong 1 lần
    /**
     * Zero means "not yet resolved": getPrice() parses the TicketPrice field only while this is
     * still 0, so a real zero price is re-parsed on every call.
     */
    public double price = 0;
    public boolean isDraft = false; // Cờ đánh dấu bản nháp, khi đó giá hiển thị lấy từ Amount

    //endregion

    //region variable for show ui cache purpose
    public Double VATRate = null; // Giá trị tạm tính tự động tính toán
    public ArrayList<TemplateConfigField> lstOtherInfo; // Danh sách OtherInfo
    public String OtherInfo; // Trường OtherInfo trong các trường thông tin mẫu vé
    /**
     * Null until first read; getAmount() then seeds it from getPrice() without recalculating the
     * VAT split.
     */
    public Double Amount = null;


    //Các biến bên dưới để cache, chỉ gọi hàm tương ứng để lấy, sau khi gọi nên gọi đúng hàm tương ứng
    public ArrayList<TemplateConfigField> lstCustomField = null; //Danh sách custom field của mẫu vé. Khi cần gọi hàm getListCustomField() để lấy. null ban đầu chưa xử lý
    public Boolean hasCustomerField = null; //Cờ xác định mẫu vé có trường tên khách hàng hay k. Khi cần gọi hàm hasCustomerField() để ktra. null ban đầu chưa xử lý,true là có, false là k có
    public Boolean hasCustomerAddressField = null; // Mẫu vé có trường địa chỉ k
    public Boolean hasPeriodField = null;
    /**
     * Cached by getPeriodField(); a template without a Period field stays null and is looked up
     * again on each call.
     */
    public TemplateConfigField periodField = null;

    public Boolean hasRequiredInfo = null; //Cờ xác định vé có cần nhập thông tin hay không. Khi cần gọi hàm hasRequiredInfo() để ktra. null ban đầu chưa xử lý,true là có, false là k có
    //endregion

    //region method
    public TemplateConfigField getConfigFieldByType(TemplateTicketFieldNameEnum tempFieldName) {
        // Lookup is a linear scan by name, case-insensitive, returning the first match; null when
        // OtherInfo is missing, empty or fails to parse.
        if (getListOtherInfo() != null && getListOtherInfo().size() > 0) {
            for (TemplateConfigField templateConfigField : getListOtherInfo()) {
                if (templateConfigField.FieldName.equalsIgnoreCase(tempFieldName.name())) {
                    return templateConfigField;
                }
            }
        }
        return null;
    }

    /**
     * Builds the list once and caches it, even when empty, so extensions loaded after the first
     * call are never picked up until lstCustomField is reset to null.
     */
    public ArrayList<TemplateConfigField> getListCustomField() {
        if (lstCustomField == null) {
            lstCustomField = new ArrayList<>();
            if (getListOtherInfo() != null && getListOtherInfo().size() > 0) {
                // With no extensions loaded, no custom field qualifies, because each one must
                // match an extension to get its data type and default value.
                if (MEInvoiceApplication.lstExtension.size() > 0) {
                    for (TemplateConfigField templateConfigField : getListOtherInfo()) {
                        // chỉ lấy fieldname bắt đầu bằng CustomField
                        if (templateConfigField.FieldName.startsWith("CustomField")) {
                            for (Extension extension : MEInvoiceApplication.lstExtension) {
                                if (extension.getFieldName().equalsIgnoreCase(templateConfigField.FieldName)) {
                                    // Mutates the shared TemplateConfigField from lstOtherInfo in
                                    // place, so other getters see the extension's data type and
                                    // default value too.
                                    templateConfigField.DataType = extension.getDataType();
                                    templateConfigField.CustomConfigValue = extension.getDefaultValue();
                                    //Thêm vào đầu danh sách
                                    lstCustomField.add(0, templateConfigField);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return lstCustomField;
    }

    /**
     * getter của otherInfo
     *
     * @return List<TemplateConfigField>
     */
    public ArrayList<TemplateConfigField> getListOtherInfo() {
        // A parse failure leaves lstOtherInfo null, so parsing is retried on every later call.
        if (lstOtherInfo == null) {
            try {
                lstOtherInfo = MISACommon.convertJsonToList(OtherInfo, new TemplateConfigFieldListType(this).getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return lstOtherInfo;
    }

    public TemplateConfigField getPeriodField() {
        if (periodField == null) {
            periodField = getConfigFieldByType(TemplateTicketFieldNameEnum.Period);
        }
        return periodField;
    }

    public double getPrice() {
        // Only TemplateType 0 reads the price from the template; other types keep whatever was
        // assigned directly.
        if (TemplateType == 0 && (price == 0)) {
            TemplateConfigField priceField = getConfigFieldByType(TemplateTicketFieldNameEnum.TicketPrice);
            if (priceField != null) {
                try {
                    // A non-numeric or null value leaves price at 0 (null also raises
                    // NumberFormatException in Double.parseDouble).
                    price = Double.parseDouble(priceField.CustomConfigValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return price;
    }

    public String getPriceDisplay(Context context) {
        // TemplateType 1 shows a placeholder unless it is a draft; drafts always show Amount,
        // never the template price.
        if (TemplateType == 1 && !isDraft) {
            return "----------";
        } else if (isDraft) {
            return context.getString(R.string.template_vnd_no_space, MISACommon.getFormatUnitPrice(getAmount()));
        } else {
            return context.getString(R.string.template_vnd_no_space, MISACommon.getFormatUnitPrice(getPrice()));
        }
    }

    public String getRouteName(Context context) {
        // Only TicketType 2 with a RouteID shows the Route field's value; everything else gets the
        // "no route" text.
        if (TicketType == 2 && RouteID != null && !RouteID.isEmpty()) {
            TemplateConfigField routeField = getConfigFieldByType(TemplateTicketFieldNameEnum.Route);
            if (routeField != null) {
                return routeField.CustomConfigValue;
            }
        }
        return context.getString(R.string.ticket_template_no_route);
    }

    public double getAmountWithoutVAT() {
        // Null means "not yet resolved"; once any value (including the 0.0 fallback) is stored,
        // the template field is not read again.
        if (AmountWithoutVAT == null) {
            TemplateConfigField amountWithoutVATField = getConfigFieldByType(TemplateTicketFieldNameEnum.TicketPriceBeforeVAT);
            if (amountWithoutVATField != null && !MISACommon.isNullOrEmpty(amountWithoutVATField.CustomConfigValue)) {
                try {
                    AmountWithoutVAT = Double.parseDouble(amountWithoutVATField.CustomConfigValue);
                    return AmountWithoutVAT;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (AmountWithoutVAT == null) {
            // Missing, empty or unparsable values settle at 0.0 and are cached, so the field is
            // not re-read.
            AmountWithoutVAT = 0.0;
        }
        return AmountWithoutVAT;
    }

    public double getVATAmount() {
        // Same caching rule as getAmountWithoutVAT: the template field is read only while
        // VATAmount is null.
        if (VATAmount == null) {
            TemplateConfigField vatAmountField = getConfigFieldByType(TemplateTicketFieldNameEnum.VatPrice);
            if (vatAmountField != null && !MISACommon.isNullOrEmpty(vatAmountField.CustomConfigValue)) {
                try {
                    VATAmount = Double.parseDouble(vatAmountField.CustomConfigValue);
                    return VATAmount;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (VATAmount == null) {
            VATAmount = 0.0;
        }
        return VATAmount;
    }

    public double getVATRate() {
        if (VATRate == null) {
            TemplateConfigField vatRateField = getConfigFieldByType(TemplateTicketFieldNameEnum.VatRate);
            if (vatRateField != null) {
                try {
                    // A VatRate field that exists but has no value defaults to 10, whereas a
                    // missing field gives 0.
                    if (vatRateField.CustomConfigValue != null && !vatRateField.CustomConfigValue.isEmpty()) {
                        VATRate = Double.parseDouble(vatRateField.CustomConfigValue);
                    } else {
                        VATRate = 10d;

                    }
                    return VATRate;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the field is absent or not numeric; the rate then stays 0 for later calls.
        if (VATRate == null) {
            VATRate = 0.0;
        }
        return VATRate;
    }

    public boolean hasCustomerAddressField() {
        if (hasCustomerAddressField == null) {
            TemplateConfigField addressField = getConfigFieldByType(TemplateTicketFieldNameEnum.AccountObjectAddress);
            hasCustomerAddressField = addressField != null;
        }
        return hasCustomerAddressField;
    }

    public boolean hasCustomerField() {
        if (hasCustomerField == null) {
            TemplateConfigField customerField = getConfigFieldByType(TemplateTicketFieldNameEnum.ContactName);
            hasCustomerField = customerField != null;
        }
        return hasCustomerField;
    }

    public boolean hasPeriodField() {
        if (hasPeriodField == null) {
            hasPeriodField = getPeriodField() != null;
        }
        return hasPeriodField;
    }

    public boolean hasRequiredInfo() {
        if (hasRequiredInfo == null) {
            // Extra input is needed for TemplateType 1, TicketType 2, a Period field, or any
            // custom field; computed once and cached.
            hasRequiredInfo = TemplateType == 1 || TicketType == 2 || hasPeriodField() || !getListCustomField().isEmpty();
        }
        return hasRequiredInfo;
    }

    public boolean hasVatRate() {
        // Not cached, so each call scans OtherInfo again.
        return getConfigFieldByType(TemplateTicketFieldNameEnum.VatRate) != null;
    }

    /**
     * The first read takes the price as the total without splitting VAT; the VAT fields keep
     * whatever they already held.
     */
    public double getAmount() {
        if (Amount == null) {
            setAmount(getPrice(), false);
        }
        return Amount;
    }

    public void setAmount(double amount) {
        // A user-entered total triggers calculateByTotal(false), using the VAT rate when the
        // template has one.
        setAmount(amount, true);
    }

    public void setAmountWithoutVAT(Double amountWithoutVAT) {
        AmountWithoutVAT = amountWithoutVAT;
    }

    public void setVATAmount(Double VATAmount, boolean updateAmountAndAmountWithoutVAT) {
        this.VATAmount = VATAmount;
        if (updateAmountAndAmountWithoutVAT) {
            // The passed ignore flag forces the manual split: net = total - VAT, e.g. 110000 -
            // 10000 = 100000.
            calculateByTotal(true);
        }
    }

    public void setVATRate(Double VATRate) {
        this.VATRate = VATRate;
        calculateByTotal();
    }

    public void calculateByTotal() {
        calculateByTotal(false);
    }

    public void calculateByTotal(boolean ignoreVATRate) {
        // Without a VatRate field, VAT cannot be derived, so the manually entered VATAmount is
        // subtracted from the total.
        if (!hasVatRate() || ignoreVATRate) {//Nếu mẫu không có VatRate thì phải nhập tay VatAmount
            AmountWithoutVAT = getAmount() - getVATAmount();//Đơn giá = Tổng tiền - VatAmout sau khi sửa
        } else {//Trường hợp hợp lệ thì sẽ tính bằng VatRate như bình thường
            // Splits a VAT-inclusive total: 110000 at 10% gives net 110000 / 1.1 = 100000 and VAT
            // 10000.
            AmountWithoutVAT = getAmount() / (1 + (getVATRate() / 100));
            VATAmount = getAmount() - AmountWithoutVAT;
        }
    }

    public void setAmount(double amount, boolean ignoreVATRate) {
        Amount = amount;
        // With false only Amount is stored, so the net and VAT fields may disagree with it until
        // calculateByTotal runs.
        if(ignoreVATRate) {
            calculateByTotal();
        }
    }
    //endregion
}
