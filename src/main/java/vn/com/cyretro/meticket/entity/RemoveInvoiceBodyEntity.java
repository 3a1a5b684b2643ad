package vn.com.cyretro.meticket.entity;

/**
 * Body of SAInvoice/RemoveInvoice: the invoice as JSON, plus an optional attachment sent inline as
 * Base64.
 */
public class RemoveInvoiceBodyEntity {
    public String data;
    public String fileName;
    /**
     * Base64 text of the attachment; it stays null, like fileName, unless a setter is called.
     */
    public String fileContent;

    public void setData(String data) {
        this.data = data;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
