/*
 * Hosts the ticket conversion screen in a bare container layout. startNewActivity turns the chosen
 * TicketChecked list into JSON in the LIST_TICKET extra. initView parses that JSON back through a
 * type token into a list and shows TicketConvertFragment in frmContainer.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.TicketCheckedListTypeToken;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class ConvertTicketActivity extends BaseActivity {
    public static final String LIST_TICKET = "LIST_TICKET";

    public static void startNewActivity(Context context, ArrayList<TicketChecked> listChecked) {
        Intent intent = new Intent(context, ConvertTicketActivity.class);
        // The list travels as a JSON string, so TicketChecked must round-trip through MISACommon's
        // JSON conversion.
        intent.putExtra(LIST_TICKET, MISACommon.convertObjectToJson(listChecked));
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void initView() {
        try {
            // A type token keeps the list's element type, which the JSON parser needs to build a
            // typed list.
            Type ticketChecked = new TicketCheckedListTypeToken(this).getType();
            replaceFragment(TicketConvertFragment.newInstance(MISACommon.convertJsonToList(getIntent().getStringExtra(LIST_TICKET), ticketChecked), false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initData() {

    }

    public void addFragment(BaseFragment baseFragment) {
        try {
            // Adds on top of the current fragment and records a back-stack entry, so Back returns
            // to the previous one.
            getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, baseFragment, baseFragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void replaceFragment(BaseFragment baseFragment) {
        try {
            // Replaces without a back-stack entry; commitAllowingStateLoss lets the commit run
            // after state is saved, at the risk of that change being lost.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, baseFragment, baseFragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
