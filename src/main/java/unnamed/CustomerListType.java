/*
 * A Gson TypeToken that captures List<CustomerEntity> for JSON conversion and keeps its
 * CustomerListHost owner.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.CustomerEntity;

public class CustomerListType extends TypeToken<List<CustomerEntity>> {
    public final CustomerListHost owner;

    public CustomerListType(CustomerListHost owner) {
        this.owner = owner;
    }
}
