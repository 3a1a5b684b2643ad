/*
 * A Gson TypeToken that captures ArrayList<DashBoardReportEntity>, so a JSON array converts to
 * that list; it holds the DashBoardReportResponse that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.DashBoardReportEntity;

public class DashBoardReportListType extends TypeToken<ArrayList<DashBoardReportEntity>> {
    public final DashBoardReportResponse owner;

    public DashBoardReportListType(DashBoardReportResponse owner) {
        this.owner = owner;
    }
}
