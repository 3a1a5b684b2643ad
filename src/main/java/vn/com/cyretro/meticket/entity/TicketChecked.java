/*
 * Models one ticket row. Its fields carry raw server values, mostly strings, and its methods turn
 * some of them into display text. Date strings are parsed with DateTimeUtils and reformatted as
 * day/month/year or hour:minute, and any exception produces an empty string. The parsed
 * CheckedDate and the map built from CustomData are cached in fields, so once a cache is filled,
 * later changes to the source string are ignored. Constructors that take no price argument set the
 * price to 50000.0.
 */
package vn.com.cyretro.meticket.entity;

import android.graphics.Bitmap;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import vn.com.cyretro.meticket.common.DateTimeUtils;

public class TicketChecked {
    public double Amount;
    public String AccountObjectAddress;
    public String AccountObjectCode;
    public String AccountObjectID;
    public String AccountObjectName;
    public String AccountObjectTaxCode;
    public String AmountInWords;
    public double AmountWithoutVAT;
    public String CheckedBy;
    public String CheckedDate;
    /**
     * Cache for the parsed CheckedDate. A non-null value here, even one set directly, is used as
     * is, with no parsing.
     */
    public Date CheckedDateFormat;
    public int CompanyID;
    public int ConvertToPaperTimes;
    public String CreatedBy;
    public String CreatedDate;
    public String CustomData;
    public String CustomField1;
    public String CustomField10;
    public String CustomField2;
    public String CustomField3;
    public String CustomField4;
    public String CustomField5;
    public String CustomField6;
    public String CustomField7;
    public String CustomField8;
    public String CustomField9;
    public String DepatureDate;
    public String DepatureTime;
    public String Destination;
    public String From;
    public String InvDate;
    public String InvNo;
    public String InvSeries;
    public String InvTemplateNo;
    public String InvoiceName;
    public String IssueBy;
    public String ModifiedBy;
    public String ModifiedDate;
    public double VATAmount;
    public double VATRate;
    public String VehicleNo;
    public int NumberOfPrints;
    public String OrgInvDate;
    public String OrgInvNo;
    public String OrgInvSeries;
    public String OrgInvTemplateNo;
    public String OrgRefID;
    public String Period;
    public int PublishStatus;
    public int Quantity;
    public String code;
    public Date date;
    public String ReceiverEmail;
    public String ReceiverMobile;
    public String ReceiverName;
    public String RefID;
    public String Route;
    public String RouteID;
    public String TemplateRouteID;
    public String Seat;
    public int SendStatus;
    public int TemplateType;
    public int DeclarationType;
    public String TicketName;
    public String TicketNote;
    public int TicketStatus;
    public int TicketType;
    public String TicketTemplateID;
    public String TransactionID;
    public double price;
    public boolean IsChecked;
    public Bitmap imageBitmap;
    public Bitmap imagePrint;
    public String imageHtml;
    public boolean IsDefault = false;
    public OtherInfoTicket OtherInfoData;
    public String extensionDisplayFilter = null;
    public LinkedTreeMap<String, String> lstCustomData = null;

    public TicketChecked() {
    }

    /**
     * Parses CheckedDate once, trying the format without and then with milliseconds.
     */
    private void initCheckedDateFormat() {
        try {
            // Skips parsing when a date is already cached, so at most one successful parse happens
            // per object.
            if (this.CheckedDateFormat == null) {
                this.CheckedDateFormat = DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", this.CheckedDate);
            }
            // Reached with a null only when the first pattern gave nothing. It retries with
            // milliseconds, so a string with a fractional-seconds part can still be read.
            if (this.CheckedDateFormat == null) {
                this.CheckedDateFormat = DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", this.CheckedDate);
            }
        } catch (Exception e) {
            // Both attempts share one try block, so an exception from the first skips the second
            // and leaves the field unchanged.
            e.printStackTrace();
        }
    }

    public String getCheckedDateFormat() {
        try {
            initCheckedDateFormat();
            // Formats the cached date as day/month/year. If parsing left the field null, the
            // result depends on convertDateToString, and any exception becomes an empty string.
            return DateTimeUtils.convertDateToString(this.CheckedDateFormat, "dd/MM/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getCheckedTimeFormat() {
        try {
            initCheckedDateFormat();
            // Uses the same cached date as getCheckedDateFormat, shown as a 24-hour hour and
            // minute, so both getters rely on one parse.
            return DateTimeUtils.convertDateToString(this.CheckedDateFormat, "HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getCode() {
        return this.code;
    }

    public Date getDate() {
        return this.date;
    }

    public String getDepartureDateFormat() {
        try {
            // Parses DepatureDate again on every call and caches nothing. Unlike CheckedDate, it
            // has no fallback pattern with milliseconds.
            return DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", this.DepatureDate), "dd/MM/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getInvDateFormat() {
        try {
            // Uses the same single-pattern parse as getDepartureDateFormat, applied to InvDate.
            return DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", this.InvDate), "dd/MM/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getInvSeries() {
        return this.InvSeries;
    }

    public String getInvTemplateNo() {
        return this.InvTemplateNo;
    }

    public LinkedTreeMap<String, String> getListCustomData() {
        // Parses only when no map is cached and CustomData has text. The JSON must be an object,
        // so {"Seat":"A1"} gives one entry from Seat to A1.
        if (this.lstCustomData == null && this.CustomData != null && !this.CustomData.isEmpty()) {
            try {
                this.lstCustomData = (LinkedTreeMap) new GsonBuilder().create().fromJson(this.CustomData, new TypeToken<LinkedTreeMap<String, String>>() {
                }.getType());
            } catch (Exception e) {
                // A parse error is printed and leaves the cache null, so the check below falls
                // back to an empty map.
                e.printStackTrace();
            }
        }
        // Guarantees a non-null result. The empty map is cached too, so later calls ignore a
        // CustomData filled in afterwards, and entries added to the returned map persist.
        if (this.lstCustomData == null) {
            this.lstCustomData = new LinkedTreeMap<>();
        }
        return this.lstCustomData;
    }

    public double getPrice() {
        return this.price;
    }

    public int getQuantity() {
        return this.Quantity;
    }

    public String getTicketName() {
        return this.TicketName;
    }

    public boolean isChecked() {
        return this.IsChecked;
    }

    public boolean isNote() {
        // True only for a non-null, non-empty note, so a note made only of spaces still counts.
        return (this.TicketNote == null || this.TicketNote.isEmpty()) ? false : true;
    }

    public boolean isPrint() {
        // A print count of zero or below reads as not printed.
        return this.NumberOfPrints > 0;
    }

    public void setChecked(boolean checked) {
        this.IsChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setInvSeries(String invSeries) {
        this.InvSeries = invSeries;
    }

    public void setInvTemplateNo(String invTemplateNo) {
        this.InvTemplateNo = invTemplateNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public void setTicketName(String ticketName) {
        this.TicketName = ticketName;
    }

    /**
     * The only constructor that sets IsChecked; the others leave it false.
     */
    public TicketChecked(String ticketName, String code, Date date, double price, boolean checked) {
        this.TicketName = ticketName;
        this.code = code;
        this.date = date;
        this.price = price;
        this.IsChecked = checked;
    }

    public TicketChecked(String ticketName, String code, Date date, double price) {
        this.TicketName = ticketName;
        this.code = code;
        this.date = date;
        this.price = price;
    }

    public TicketChecked(String ticketName) {
        this.TicketName = ticketName;
        // Default price when none is given; the four-argument constructor below uses the same
        // value.
        this.price = 50000.0d;
    }

    public TicketChecked(String ticketName, int ticketType, int templateType, int declarationType) {
        this.TicketName = ticketName;
        this.TicketType = ticketType;
        this.TemplateType = templateType;
        this.DeclarationType = declarationType;
        this.price = 50000.0d;
    }
}
