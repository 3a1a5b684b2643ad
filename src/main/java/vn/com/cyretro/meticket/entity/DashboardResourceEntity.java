/*
 * Bundles invoice-quantity figures, a money total and date texts for a dashboard resource view
 * into public fields with plain accessors. No method derives one value from another, so whoever
 * fills the object must keep figures such as used, remaining and total quantities consistent;
 * setting UsedInvoiceQuantity does not change RemainInvoiceQuantity.
 */
package vn.com.cyretro.meticket.entity;

public class DashboardResourceEntity {
    /**
     * Defaults to false until set. Its accessor is isHasSumanResource, which follows the boolean
     * getter form with the field name kept as it is.
     */
    public boolean HasSumanResource;
    /**
     * This is the only int field; the other counts are doubles, so quantities can hold fractions
     * while the year cannot.
     */
    public int CurrentYear;
    public double CurrentInvoiceQuantity;
    public double UsedInvoiceQuantity;
    public double RemainInvoiceQuantity;
    public double OpeningInvoiceQuantity;
    public double TotalInvoiceQuantity;
    public double TotalAmount;
    /**
     * The four date and time fields are kept as unparsed strings, so comparing or formatting them
     * needs parsing by the caller. Any of them may be null until set.
     */
    public String ExpiredDate;
    public String RemainTime;
    public String StartDate;
    public String CurrentDate;

    /**
     * These totals are held separately from UsedInvoiceQuantity and RemainInvoiceQuantity; nothing
     * here sums the per-period values into them.
     */
    public double TotalUsedInvoiceQuantity;
    public double TotalRemainInvoiceQuantity;



    public boolean isHasSumanResource() {
        return HasSumanResource;
    }

    public int getCurrentYear() {
        return CurrentYear;
    }

    public double getCurrentInvoiceQuantity() {
        return CurrentInvoiceQuantity;
    }

    public double getUsedInvoiceQuantity() {
        return UsedInvoiceQuantity;
    }

    public double getRemainInvoiceQuantity() {
        return RemainInvoiceQuantity;
    }

    public double getOpeningInvoiceQuantity() {
        return OpeningInvoiceQuantity;
    }

    public double getTotalInvoiceQuantity() {
        return TotalInvoiceQuantity;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public String getRemainTime() {
        return RemainTime;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    /**
     * Returns the stored total as it is, never a sum computed from other fields.
     */
    public double getTotalUsedInvoiceQuantity() {
        return TotalUsedInvoiceQuantity;
    }

    public double getTotalRemainInvoiceQuantity() {
        return TotalRemainInvoiceQuantity;
    }

    public void setHasSumanResource(boolean hasSumanResource) {
        HasSumanResource = hasSumanResource;
    }

    public void setCurrentYear(int currentYear) {
        CurrentYear = currentYear;
    }

    public void setCurrentInvoiceQuantity(double currentInvoiceQuantity) {
        CurrentInvoiceQuantity = currentInvoiceQuantity;
    }

    public void setUsedInvoiceQuantity(double usedInvoiceQuantity) {
        UsedInvoiceQuantity = usedInvoiceQuantity;
    }

    public void setRemainInvoiceQuantity(double remainInvoiceQuantity) {
        RemainInvoiceQuantity = remainInvoiceQuantity;
    }

    public void setOpeningInvoiceQuantity(double openingInvoiceQuantity) {
        OpeningInvoiceQuantity = openingInvoiceQuantity;
    }

    public void setTotalInvoiceQuantity(double totalInvoiceQuantity) {
        TotalInvoiceQuantity = totalInvoiceQuantity;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public void setRemainTime(String remainTime) {
        RemainTime = remainTime;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public void setTotalUsedInvoiceQuantity(double totalUsedInvoiceQuantity) {
        TotalUsedInvoiceQuantity = totalUsedInvoiceQuantity;
    }

    public void setTotalRemainInvoiceQuantity(double totalRemainInvoiceQuantity) {
        TotalRemainInvoiceQuantity = totalRemainInvoiceQuantity;
    }
}
