/*
 * Holds company registration details looked up by tax code, as eighteen lowercase string fields
 * with matching getters and setters. Every accessor only reads or assigns its own field, with no
 * trimming, validation or defaulting, so a field that was never set stays null and reading it
 * returns null. The fields are public, so code may also bypass the accessors; both routes touch
 * the same storage.
 */
package vn.com.cyretro.meticket.entity;

public class CompanyByTaxCodeEntity {
    /**
     * The full address is one string, while district, province and ward are kept separately;
     * nothing here keeps them consistent with each other.
     */
    public String address;
    public String businessResistration;
    public String businessType;
    public String companyName;
    public String companyType;
    public String district;
    public String email;
    public String fax;
    /**
     * The owner name; the three owner fields that follow hold the owner's contact details and
     * position apart from the company-level email and fax.
     */
    public String owner;
    public String ownerEmail;
    public String ownerPhoneNumber;
    public String ownerPosition;
    public String province;
    public String registedLocation;
    /**
     * A second name kept beside companyName; the two are independent, and either may be null.
     */
    public String shortName;
    /**
     * Held as a String, so leading zeros or separators in the code are kept exactly as given.
     */
    public String taxCode;
    public String ward;
    public String website;



    public String getAddress() {
        return address;
    }

    public String getBusinessResistration() {
        return businessResistration;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public String getOwnerPosition() {
        return ownerPosition;
    }

    public String getProvince() {
        return province;
    }

    public String getRegistedLocation() {
        return registedLocation;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getWard() {
        return ward;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessResistration(String businessResistration) {
        this.businessResistration = businessResistration;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    public void setOwnerPosition(String ownerPosition) {
        this.ownerPosition = ownerPosition;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegistedLocation(String registedLocation) {
        this.registedLocation = registedLocation;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Setting taxCode refreshes no other field; the object holds whatever mix of values was
     * assigned.
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
