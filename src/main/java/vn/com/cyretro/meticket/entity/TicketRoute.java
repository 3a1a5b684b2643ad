/*
 * Describes one route. Departure times and vehicle numbers are each stored as one
 * semicolon-separated string and split into lists on demand.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;
import java.util.Arrays;

public class TicketRoute {
    public int CompanyID;
    public String CreatedBy;
    public String CreatedDate;
    public String DepartureTime;
    public String Destination;
    public String From;
    public boolean Inactive;
    public boolean IsIncurred;
    public String ModifiedBy;
    public String ModifiedDate;
    public String RouteID;
    public String RouteName;
    public String VehicleNo;

    public ArrayList<String> getListDepartureTime() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Each call builds a new list, which is empty for a null or empty field. String.split
        // drops trailing empty parts, so "A;B;" gives [A, B], while "A;;B" keeps an empty entry in
        // the middle.
        if (!(this.DepartureTime == null || this.DepartureTime.isEmpty())) {
            arrayList.addAll(Arrays.asList(this.DepartureTime.split(";")));
        }
        return arrayList;
    }

    public ArrayList<String> getListVehicleNo() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Applies the same splitting rule as getListDepartureTime to VehicleNo.
        if (!(this.VehicleNo == null || this.VehicleNo.isEmpty())) {
            arrayList.addAll(Arrays.asList(this.VehicleNo.split(";")));
        }
        return arrayList;
    }
}
