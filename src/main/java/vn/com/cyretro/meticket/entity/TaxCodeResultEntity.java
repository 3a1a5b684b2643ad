package vn.com.cyretro.meticket.entity;

/**
 * Answer of the company lookup by tax code (GET suggest on the tax-code service): success, and the
 * company registered under the code.
 */
public class TaxCodeResultEntity {
    public boolean success;
    /**
     * Read data only when success is true.
     */
    public CompanyByTaxCodeEntity data;

    public boolean isSuccess() {
        return success;
    }

    public CompanyByTaxCodeEntity getData() {
        return data;
    }
}
