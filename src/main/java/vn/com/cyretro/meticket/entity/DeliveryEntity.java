/*
 * Holds the header fields of a delivery record, such as contract, stock names, transport and
 * company id, as public fields with plain accessors. No method validates or converts any value.
 */
package vn.com.cyretro.meticket.entity;

public class DeliveryEntity {
    public String CompanyID;
    public String ContractCode;
    /**
     * The contract date is kept as an unparsed string, so ordering or formatting it needs parsing
     * by the caller.
     */
    public String ContractDate;
    public String ContractOwner;
    /**
     * Integer code with no named values defined here; the default 0 stays until setDeliveryType is
     * called.
     */
    public int DeliveryType;
    public String JournalMemo;
    /**
     * Each of these holds one String, not a collection, so callers read and write the whole text
     * at once.
     */
    public String ListFromStockName;
    public String ListToStockName;
    /**
     * This reference id is separate from CompanyID, and nothing here checks that either is set
     * before use.
     */
    public String RefID;
    /**
     * Transport, TransportContractCode and TransporterName are independent strings. Setting one
     * leaves the others untouched, and each is null by default.
     */
    public String Transport;
    public String TransportContractCode;
    public String TransporterName;

    public String getCompanyID() {
        return CompanyID;
    }

    public String getContractCode() {
        return ContractCode;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public String getContractOwner() {
        return ContractOwner;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public String getJournalMemo() {
        return JournalMemo;
    }

    public String getListFromStockName() {
        return ListFromStockName;
    }

    public String getListToStockName() {
        return ListToStockName;
    }

    public String getRefID() {
        return RefID;
    }

    public String getTransport() {
        return Transport;
    }

    public String getTransportContractCode() {
        return TransportContractCode;
    }

    public String getTransporterName() {
        return TransporterName;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setContractCode(String contractCode) {
        ContractCode = contractCode;
    }

    public void setContractDate(String contractDate) {
        ContractDate = contractDate;
    }

    public void setContractOwner(String contractOwner) {
        ContractOwner = contractOwner;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    public void setJournalMemo(String journalMemo) {
        JournalMemo = journalMemo;
    }

    public void setListFromStockName(String listFromStockName) {
        ListFromStockName = listFromStockName;
    }

    public void setListToStockName(String listToStockName) {
        ListToStockName = listToStockName;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public void setTransportContractCode(String transportContractCode) {
        TransportContractCode = transportContractCode;
    }

    public void setTransporterName(String transporterName) {
        TransporterName = transporterName;
    }
}
