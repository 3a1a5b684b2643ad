/*
 * Gson TypeToken subclass that captures the generic type List<CustomerEntity>, so JSON can be
 * parsed into a typed customer list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.CustomerEntity;

public class CustomerListTypeToken extends TypeToken<List<CustomerEntity>> {
    public final AccountObjectListCallback callback;

    public CustomerListTypeToken(AccountObjectListCallback accountObjectListCallback) {
        this.callback = accountObjectListCallback;
    }
}
