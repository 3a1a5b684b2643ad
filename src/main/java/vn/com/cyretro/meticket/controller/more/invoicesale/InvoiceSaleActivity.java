/*
 * Lists used invoices in a paged RecyclerView, loading them through
 * MeInvoiceService.getListUsedInvoice with a ParamReport that defaults to the current month and
 * carries the search keyword. The shared state is keyword and paramFilter, the last applied
 * filter. The clear button and the FilterListener callbacks from the filter dialog rebuild a
 * ParamReport from this state and call loadListUsedInvoice. That method converts template names to
 * the request form and pages the request with page and LENGTH. Results arrive in
 * UsedInvoiceListCallback, and tapping an item opens ViewInvoiceActivity with the invoice as JSON.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.InvoiceSaleRefreshListener;
import unnamed.InvoiceSaleScrollListener;
import unnamed.InvoiceSaleSearchEditorListener;
import unnamed.InvoiceSaleSearchWatcher;
import unnamed.StringListTypeToken;
import unnamed.UsedInvoiceListCallback;

import vn.com.cyretro.meticket.Interface.FilterListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceUsedAdapter;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ParamReport;
import vn.com.cyretro.meticket.entity.RequestUsedInvoice;
import vn.com.cyretro.meticket.entity.UsedInvoice;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSaleActivity extends BaseActivity implements InvoiceUsedAdapter.ItemListener, FilterListener {
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    public InvoiceUsedAdapter adapterSale;
    /**
     * Current search text; it starts empty and is copied into every ParamReport built here, both
     * the month default and an applied filter.
     */
    public String keyword = "";
    public TextWatcher searchWatcher = new InvoiceSaleSearchWatcher(this);
    public TextView.OnEditorActionListener searchListener = new InvoiceSaleSearchEditorListener(this);
    public boolean canLoadMoreSale;
    /**
     * Last ParamReport passed to applyFilter, or null after removeFilter; the clear button re-runs
     * it when it is set.
     */
    public ParamReport paramFilter;

    /**
     * Page size passed as the first RequestUsedInvoice argument; together with page it also sets
     * the offset.
     */
    public int LENGTH =20;
    /**
     * Zero-based page index; applyFilter and removeFilter reset it to 0 so every new query starts
     * at offset 0.
     */
    public int page = 0;

    /**
     * Wraps the filter as a Gson JSON string together with paging, where skip = page * LENGTH, so
     * page 2 with LENGTH 20 gives skip 40.
     */
    private RequestUsedInvoice buildRequest(ParamReport param) {
        int skip = page * LENGTH;

        Gson gson = new Gson();
        String json = gson.toJson(param);
        RequestUsedInvoice request = new RequestUsedInvoice(LENGTH,skip,json);
        return request;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_invoice_sale;
    }

    @Override
    public void initView() {
        // Binding must come first because the init helpers below use the bound views.
        ButterKnife.bind(this);
        initRecyclerView();
        initSwipeRefresh();
        initListener();


    }

    /**
     * Builds the default filter: first to last day of the current month as yyyy-MM-dd, type
     * getMonthOfYear() + 1, the given keyword, and empty template and user lists. If anything
     * throws, it passes the error to handleException and returns null.
     */
    public final ParamReport genRequest(String keyword) {
        try {
            Date startDate = MISACommon.getStartDateOfCurrentMonth();
            Date endDate = MISACommon.getEndDateOfCurrentMonth();
            int type = MISACommon.getMonthOfYear() + 1;
            ParamReport param  = new ParamReport.ParamReportBuilder().setFromDate(DateTimeUtils.convertDateToString(startDate, "yyyy-MM-dd"))
                    .setToDate(DateTimeUtils.convertDateToString(endDate, "yyyy-MM-dd"))
                    .setType(type)
                    .setSearchKey(keyword).setListInvTemplate(new ArrayList<>()).setListUserFilter(new ArrayList<>()).create();
            return param;

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    private void initListener() {
        try {

            edSearch.setOnEditorActionListener(searchListener);
            edSearch.addTextChangedListener(searchWatcher);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvData.setLayoutManager(layoutManager);
        adapterSale = new InvoiceUsedAdapter(this, this);
        adapterSale.setSale(true);
        rcvData.setAdapter(adapterSale);

        rcvData.addOnScrollListener(new InvoiceSaleScrollListener(this, layoutManager));
    }

    private void initSwipeRefresh() {
        try {
            // Starts in the refreshing state so the spinner shows before the first result arrives.
            swipeRefresh.setRefreshing(true);
            swipeRefresh.setOnRefreshListener(new InvoiceSaleRefreshListener(this));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the filter that InvoiceSaleFilterFragment saves under the same key, so the next
        // visit starts from the month default and not from the last filter.
        misaCache.clear("INVOICE_FILTER_CACHE_USED");
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The first load uses the month default with the current keyword, which is empty at start.
        // If genRequest returned null, loadListUsedInvoice throws inside its try and the error
        // goes to handleException.
        ParamReport param = genRequest(keyword);
        loadListUsedInvoice(param);
    }


    /**
     * Rewrites the template names in param into the request form, then sends the request for the
     * current page. The list goes through Gson and back with StringListTypeToken so that it is
     * handled as a List<String>.
     */
    public final void loadListUsedInvoice(ParamReport param) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(param.getListInvTemplate());
            List<String> listInvTemplate = MISACommon.convertJsonToList(json, new StringListTypeToken(this).getType());

            if (listInvTemplate!=null && listInvTemplate.size()>0){
                for (int i = 0; i < listInvTemplate.size(); i++) {
                    if (!MISACommon.isNullOrEmpty(listInvTemplate.get(i))){
                        // Display form " - " becomes the request form ","; for example "A - B"
                        // turns into "A,B". The filter fragment does the reverse when it reads its
                        // cache.
                        String temp = (listInvTemplate.get(i)).replaceAll(" - ",",");
                        listInvTemplate.set(i, temp);
                    }
                }
            }
            // param is changed in place, so a stored paramFilter holds the comma form afterwards;
            // running it again leaves those entries as they are.
            param.setListInvTemplate(listInvTemplate);
            // The subscription joins compositeSubscription, and the results come back through
            // UsedInvoiceListCallback.
            compositeSubscription.add(MeInvoiceService.getListUsedInvoice(buildRequest(param), new UsedInvoiceListCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivClear,R.id.lnFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.lnFilter:
                 try {
                    // The dialog gets the shared subscription set and this activity as its
                    // FilterListener, so applyFilter and removeFilter below receive the user's
                    // choice.
                    UsedInvoiceFilterBottomDialog showTypeDialog = UsedInvoiceFilterBottomDialog.newInstance(compositeSubscription, this);
                    showTypeDialog.show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                edSearch.setText(null);
                keyword = ""; // reset keyword search
                // Re-runs the last applied filter without a keyword. If no filter is applied, the
                // current-month default is loaded instead.
                if (paramFilter != null) {
                    applyFilter(paramFilter);
                } else {
                    removeFilter();
                }
                break;
        }
    }

    @Override
    public void onSelect(UsedInvoice usedInvoice) {
        try {
            // The invoice is passed as Gson JSON under the EXTRA_PASS_TRANSACETIONID key, so the
            // receiving screen must read that exact key.
            Intent intent = new Intent(this, ViewInvoiceActivity.class);
            Gson gson = new Gson();
            String json = gson.toJson(usedInvoice);
            intent.putExtra("EXTRA_PASS_TRANSACETIONID",json);
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void viewInvoice(InvoiceEntity invoice, String path) {
        addFragment(InvoicePreviewFragment.newInstance(invoice, path));
    }

    /**
     * Adds the fragment over frmContainer, tagged with its simple class name and put on the back
     * stack so Back removes it. commitAllowingStateLoss lets the commit go through even after
     * state was saved, but then the transaction is not kept in that saved state.
     * InvoiceSaleFilterFragment.chooseTime shows its picker through this method.
     */
    public void addFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onChoose(UsedInvoice usedInvoice) {

    }

    @Override
    public void removeFilter() {
        // refresh list
        page =0;
        paramFilter = null;
        ParamReport param = genRequest(keyword);
        loadListUsedInvoice(param);
    }

    @Override
    public void applyFilter(ParamReport data) {
        page = 0;
        // The keyword typed on this screen replaces whatever search key the filter carried.
        data.setSearchKey(keyword);
        paramFilter = data;
        loadListUsedInvoice(data);

    }

    @Override
    public void onViewCreated() {
    }
}
