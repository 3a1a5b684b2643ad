/*
 * Holds one invoice line: item ids and names, quantity, prices, amounts, discount and VAT figures,
 * ordering and state flags, each behind plain accessors. No method computes a value from the
 * others, so Amount is not derived from Quantity times UnitPrice here, and whoever edits a line
 * must keep the figures consistent. The class is Serializable, and every field type is a
 * primitive, String or Double.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class EInvoiceDetail implements Serializable {
    /**
     * This is the only constant in the class and nothing inside the class reads it; the field it
     * is compared with is chosen by the code that uses it.
     */
    public static final int TYPE_DESCRIPTION = 3;
    /**
     * Each amount has an OC-suffixed twin stored separately. No method converts between the pair,
     * so both must be set.
     */
    public double Amount;
    public double AmountOC;
    public String Description;
    public double DiscountAmount;
    public double DiscountAmountOC;
    /**
     * DiscountRate and DiscountAmount are not linked here, so setting a rate leaves the amount
     * unchanged.
     */
    public double DiscountRate;
    /**
     * Int state code with no named values in this class; it defaults to 0.
     */
    public int EntityState;
    public double InWards;
    public String InventoryItemCode;
    public String InventoryItemID;
    public String InventoryItemName;
    public int InventoryItemType;
    public double OutWards;
    public String RefDetailID;
    public String RefID;
    public int SortOrder;
    public String UnitName;
    public double UnitPrice;
    public double VATAmount;
    public double VATAmountOC;
    /**
     * Boxed Double, unlike the other numbers, so it may be null. getVATRate passes null through,
     * and unboxing null into a double throws NullPointerException.
     */
    public Double VATRate;
    public double Quantity;
    public boolean IsPromotion;
    /**
     * Lower-case field whose accessor isShowDelete() shares its name, which Java allows because
     * fields and methods are separate namespaces. setShowDelete writes this field.
     */
    public boolean isShowDelete;
    public boolean IsTemp;

    public double getAmount() {
        return Amount;
    }

    public double getAmountOC() {
        return AmountOC;
    }

    public String getDescription() {
        return Description;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public double getDiscountAmountOC() {
        return DiscountAmountOC;
    }

    public double getDiscountRate() {
        return DiscountRate;
    }

    public int getEntityState() {
        return EntityState;
    }

    public double getInWards() {
        return InWards;
    }

    public String getInventoryItemCode() {
        return InventoryItemCode;
    }

    public String getInventoryItemID() {
        return InventoryItemID;
    }

    public String getInventoryItemName() {
        return InventoryItemName;
    }

    public int getInventoryItemType() {
        return InventoryItemType;
    }

    public double getOutWards() {
        return OutWards;
    }

    public double getQuantity() {
        return Quantity;
    }

    public String getRefDetailID() {
        return RefDetailID;
    }

    public String getRefID() {
        return RefID;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public String getUnitName() {
        return UnitName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public double getVATAmount() {
        return VATAmount;
    }

    public double getVATAmountOC() {
        return VATAmountOC;
    }

    public Double getVATRate() {
        return VATRate;
    }

    /**
     * These accessor names drop the Is prefix, so bean-style property names are promotion and
     * temp. Field-based serializers such as Gson use IsPromotion and IsTemp instead.
     */
    public boolean isPromotion() {
        return IsPromotion;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public boolean isTemp() {
        return IsTemp;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setAmountOC(double amountOC) {
        AmountOC = amountOC;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setDiscountAmountOC(double discountAmountOC) {
        DiscountAmountOC = discountAmountOC;
    }

    public void setDiscountRate(double discountRate) {
        DiscountRate = discountRate;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }

    public void setInWards(double inWards) {
        InWards = inWards;
    }

    public void setInventoryItemCode(String inventoryItemCode) {
        InventoryItemCode = inventoryItemCode;
    }

    public void setInventoryItemID(String inventoryItemID) {
        InventoryItemID = inventoryItemID;
    }

    public void setInventoryItemName(String inventoryItemName) {
        InventoryItemName = inventoryItemName;
    }

    public void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    public void setOutWards(double outWards) {
        OutWards = outWards;
    }

    public void setPromotion(boolean promotion) {
        IsPromotion = promotion;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public void setRefDetailID(String refDetailID) {
        RefDetailID = refDetailID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setTemp(boolean temp) {
        IsTemp = temp;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setVATAmount(double VATAmount) {
        this.VATAmount = VATAmount;
    }

    public void setVATAmountOC(double VATAmountOC) {
        this.VATAmountOC = VATAmountOC;
    }

    /**
     * Accepts null, which clears the rate rather than setting it to zero.
     */
    public void setVATRate(Double VATRate) {
        this.VATRate = VATRate;
    }
}
