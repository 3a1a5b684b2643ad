/*
 * Turns the server's reply to the auth-method lookup into the list shown by the choose-auth
 * screen's adapter. On a successful reply with data, the JSON is parsed into AnOtherWay and
 * entries are built in a fixed order: email, phone, then authenticator. Anything thrown along the
 * way, such as malformed JSON or a failed cast, is passed to MISACommon.handleException.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.ChooseAuthMethodActivity;
import vn.com.cyretro.meticket.entity.AnOtherWay;
import vn.com.cyretro.meticket.entity.AuthMethod;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.User;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Xử lý response của API
 */
public class AuthMethodResponseHandler extends MeInvoiceService.OnResponse {
    public final ChooseAuthMethodActivity chooseAuthActivity;

    public AuthMethodResponseHandler(ChooseAuthMethodActivity chooseAuthMethodActivity) {
        this.chooseAuthActivity = chooseAuthMethodActivity;
    }

    @Override
    public void onError(Throwable ex) {
    }

    @Override
    public <T> void onResponse(T t) {

        try {
            ResultEntityBase resultEntityBase = (ResultEntityBase) t;
            // A failed reply or null data leaves the adapter's current list untouched.
            if (resultEntityBase.isSuccess() && resultEntityBase.getData() != null) {
                AnOtherWay response = new Gson().fromJson(resultEntityBase.getData(), AnOtherWay.class); //Lấy thông tin từ API trả về
                List<AuthMethod> authMethods = new ArrayList<>();
                User userEntity = response.getUser();
                // Email and phone entries are added only when non-empty, so a user with only an
                // email yields a single Email entry.
                if (userEntity != null) {
                    String email = userEntity.getEmail();
                    if (!MISACommon.isNullOrEmpty(email))
                        authMethods.add(new AuthMethod(CommonEnum.AuthMethodEnum.Email.getValue(), email));
                    String phone = userEntity.getPhoneNumber();
                    if (!MISACommon.isNullOrEmpty(phone))
                        authMethods.add(new AuthMethod(CommonEnum.AuthMethodEnum.PhoneNumber.getValue(), phone));
                }
                // The authenticator entry is labelled with the login user name, else the user's
                // phone, else an empty string, so it is still listed when neither is known.
                if ((response.isHasAuthenticator())) {
                    if (!MISACommon.isNullOrEmpty(chooseAuthActivity.loginObject.getUserName()))
                        authMethods.add(new AuthMethod(CommonEnum.AuthMethodEnum.HasAuthenticator.getValue(), chooseAuthActivity.loginObject.getUserName()));
                    else if (userEntity != null && !MISACommon.isNullOrEmpty(userEntity.getPhoneNumber())) {
                        authMethods.add(new AuthMethod(CommonEnum.AuthMethodEnum.HasAuthenticator.getValue(), userEntity.getPhoneNumber()));
                    } else
                        authMethods.add(new AuthMethod(CommonEnum.AuthMethodEnum.HasAuthenticator.getValue(), ""));
                }
                // The whole list is replaced and the adapter is told to redraw.
                chooseAuthActivity.adapter.setData(authMethods);
                chooseAuthActivity.adapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
