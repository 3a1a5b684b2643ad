/*
 * A Gson TypeToken that captures ArrayList<DashboardInvoiceStatusEntity>, so the full generic list
 * type is kept for deserialization; the callback is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.DashboardInvoiceStatusEntity;

public class DashboardInvoiceStatusTypeToken extends TypeToken<ArrayList<DashboardInvoiceStatusEntity>> {
  public final DashboardStatusCallback source;

  public DashboardInvoiceStatusTypeToken(DashboardStatusCallback source) {
    this.source = source;
  }
}
