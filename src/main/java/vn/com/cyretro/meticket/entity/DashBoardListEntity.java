/*
 * Describes one entry of a dashboard list: an int type code, optional data lists and a resource
 * object, and a loading flag. The constructor fixes the type and marks the entry as loading, while
 * every data field starts null. Reading a list before its setter runs therefore yields null.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;

public class DashBoardListEntity {
    /**
     * Type codes run from 0 to 4. setType and the constructor accept any int, so a value outside
     * this range matches none of them.
     */
    public static final int TYPE_STATUS_OVERVIEW = 0;
    public static final int TYPE_PUBLIC_STATUS = 1;
    public static final int TYPE_INVOICE_REPORT = 2;
    public static final int TYPE_INVOICE_STATUS = 3;
    public static final int TYPE_INVOICE_USED = 4;
    public int type;
    public DashboardResourceEntity resourceEntity;
    /**
     * There are three list fields for five type codes; nothing here ties a list to a particular
     * type, and several lists may be set at once.
     */
    public ArrayList<DashboardPublishStatusEntity> dataPublicStatus;
    public ArrayList<DashBoardReportEntity> dataReport;
    public ArrayList<DashboardInvoiceStatusEntity> dataStatus;
    public boolean loading;

    public DashBoardListEntity(int type) {
        this.type = type;
        this.loading = true;
    }

    public ArrayList<DashboardPublishStatusEntity> getDataPublicStatus() {
        return dataPublicStatus;
    }

    public ArrayList<DashBoardReportEntity> getDataReport() {
        return dataReport;
    }

    public ArrayList<DashboardInvoiceStatusEntity> getDataStatus() {
        return dataStatus;
    }

    public DashboardResourceEntity getResourceEntity() {
        return resourceEntity;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setDataPublicStatus(ArrayList<DashboardPublishStatusEntity> dataPublicStatus) {
        this.dataPublicStatus = dataPublicStatus;
    }

    public void setDataReport(ArrayList<DashBoardReportEntity> dataReport) {
        this.dataReport = dataReport;
    }

    public void setDataStatus(ArrayList<DashboardInvoiceStatusEntity> dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setResourceEntity(DashboardResourceEntity resourceEntity) {
        this.resourceEntity = resourceEntity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
