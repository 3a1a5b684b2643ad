/*
 * Holds one inventory item row, combining list-screen state (header flag, display name and amount
 * text, selection, cursor, text format, quantity, select-all) with the item's record fields such
 * as code, name, unit, prices, rates and audit dates. Every field is public and each getter or
 * setter only reads or writes its own field, so no value is checked, derived or kept in step with
 * another. The displayed amount string and the numeric TotalAmount, for example, are separate
 * values.
 */
package vn.com.cyretro.meticket.entity;

public class InventoryItemEntity {
    /**
     * Rows built with the three-argument constructor can set this to true to mark a header row
     * rather than an item; the no-argument constructor leaves it false.
     */
    public boolean isHeader;
    public String name;
    public String amount;
    public boolean isSelected;
    /**
     * An int with no range check; it starts at 0 and changes only through the setter or a direct
     * write.
     */
    public int selectionCursor;
    public String textFormat;
    /**
     * Quantity is a double, so fractional amounts fit; nothing here multiplies it by UnitPrice or
     * updates TotalAmount.
     */
    public double quantity;
    public boolean isSelectedAll;

    /**
     * The PascalCase fields from here down have no link to the row-state fields above; CompanyID
     * is a String here, unlike the int CompanyID on InvoiceEntity.
     */
    public String CompanyID;
    public String CreatedDate;
    public String Description;
    public double DiscountRate;
    public int EditVersion;
    public int EntityState;
    /**
     * Dates here are plain Strings, so no format is parsed or checked in this class.
     */
    public String ExpiredDate;
    public boolean Inactive;
    public String InventoryItemCode;
    public String InventoryItemID;
    public String InventoryItemName;
    public String ModifiedBy;
    public String ModifiedDate;
    public String Source;
    public double TotalAmount;
    public String UnitName;
    public double UnitPrice;
    /**
     * Boxed Double, so an unset rate stays null rather than 0; reading it into a double without a
     * null check throws NullPointerException.
     */
    public Double VATTaxRate;

    /**
     * Sets only the three display fields; every other field keeps its default (false, 0, 0.0 or
     * null).
     */
    public InventoryItemEntity(boolean isHeader, String name, String amount) {
        this.isHeader = isHeader;
        this.name = name;
        this.amount = amount;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Leaves every field at its default, so isHeader is false and all Strings, including name and
     * amount, are null until set.
     */
    public InventoryItemEntity() {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getSelectionCursor() {
        return selectionCursor;
    }

    public void setSelectionCursor(int selectionCursor) {
        this.selectionCursor = selectionCursor;
    }

    public String getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(String textFormat) {
        this.textFormat = textFormat;
    }


    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(double discountRate) {
        DiscountRate = discountRate;
    }

    public int getEditVersion() {
        return EditVersion;
    }

    public void setEditVersion(int editVersion) {
        EditVersion = editVersion;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    public String getInventoryItemCode() {
        return InventoryItemCode;
    }

    public void setInventoryItemCode(String inventoryItemCode) {
        InventoryItemCode = inventoryItemCode;
    }

    public String getInventoryItemID() {
        return InventoryItemID;
    }

    public void setInventoryItemID(String inventoryItemID) {
        InventoryItemID = inventoryItemID;
    }

    public String getInventoryItemName() {
        return InventoryItemName;
    }

    public void setInventoryItemName(String inventoryItemName) {
        InventoryItemName = inventoryItemName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public Double getVATTaxRate() {
        return VATTaxRate;
    }

    public void setVATTaxRate(Double VATTaxRate) {
        this.VATTaxRate = VATTaxRate;
    }

}
