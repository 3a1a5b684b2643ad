/*
 * Lets the user pick an invoice template by swiping pages or by searching, then hands the chosen
 * one back. newInstance stores the result listener. initView saves and overrides the window's soft
 * input mode, which onDestroyView restores, and then requests the template list. A non-empty
 * response fills a ViewPager with one image page per template, in list order, and a search list
 * over the same data. The page listener keeps the counter and name in step with the current page.
 * Done passes the current page's template to the listener and pops the screen; an empty list or an
 * error pops it at once.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.InvoiceTemplateSearchSelectListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SearchTemplateAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.ViewPagerBaseAdapter;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.M_Alert;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.SearchView;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;
import vn.com.cyretro.meticket.service.SimpleCallback;

public class InvoiceTemplateFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTemplateName)
    public TextView tvTemplateName;
    @BindView(R.id.vpTemplate)
    public ViewPager vpTemplate;
    @BindView(R.id.tvTemplateCount)
    public TextView tvTemplateCount;
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.lnTemplateHelp)
    public LinearLayout lnTemplateHelp;
    @BindView(R.id.ivIconHelp)
    public ImageView ivIconHelp;
    @BindView(R.id.tvUnderstand)
    public TextView tvUnderstand;
    @BindView(R.id.viewSearch)
    public SearchView viewSearch;
    @BindView(R.id.lnSearchTemplate)
    public LinearLayout lnSearchTemplate;
    @BindView(R.id.rcvSearch)
    public RecyclerView rcvSearch;

    /**
     * May be null, in which case Done only closes the screen.
     */
    public ChooseTemplateListener listener;
    public CustomProgressDialog progressDialog;
    /**
     * Stays null until the template request returns data. Pager positions index it one to one,
     * because pages are built in list order.
     */
    public ArrayList<InvoiceTemplateEntity> listTemplate;
    public SearchTemplateAdapter searchAdapter;
    /**
     * Holds the window mode saved in setInputMode, which onDestroyView writes back.
     */
    public int originSoftInputMode;

    /**
     * Holds one InvoiceTemplateImageFragment per template, built in processListTemplate.
     */
    public ViewPagerBaseAdapter adapter;

    public View.OnClickListener backListener = v -> {
        MISACommon.disableView(v);
        onBackPressed();
    };
    /**
     * Hides the help panel for this visit. The cache flag that stops it coming back is set in
     * checkDisplayHelp.
     */
    public View.OnClickListener understandListener = v -> {
        MISACommon.disableView(v);
        lnTemplateHelp.setVisibility(View.GONE);
    };
    public View.OnClickListener doneListener = v -> {
        try {
            MISACommon.disableView(v);
            // The current pager index is also the list index, so the visible page is the one
            // returned.
            InvoiceTemplateEntity templateEntity = listTemplate.get(vpTemplate.getCurrentItem());
            if (listener != null)
                listener.onDone(templateEntity);
            // The listener runs before the pop, while this fragment is still on the stack.
            onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onPageSelected(int position) {
            try {
                //thong tin
                InvoiceTemplateEntity templateEntity = listTemplate.get(position);
                // Position is zero based, so the first of five templates shows "1/5".
                tvTemplateCount.setText(String.format("%d/%d", position + 1, listTemplate.size()));
                // getStringData is applied to both parts before they are joined as "name -
                // series".
                tvTemplateName.setText(String.format("%s - %s", MISACommon.getStringData(templateEntity.getReportName()), MISACommon.getStringData(templateEntity.getInvSeries())));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public Animation right;
    public Animation left;

    /**
     * Only the listener is set here; the template list is fetched when the view is built.
     */
    public static InvoiceTemplateFragment newInstance(ChooseTemplateListener listener) {
        InvoiceTemplateFragment invoiceTemplateFragment = new InvoiceTemplateFragment();
        invoiceTemplateFragment.listener = listener;
        return invoiceTemplateFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_template;
    }

    @Override
    public String getTAG() {
        return InvoiceTemplateFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // The current input mode must be saved before it is replaced, or onDestroyView would
            // restore the wrong value.
            setInputMode();
            callServiceGetListTemplate();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // region listener
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            tvDone.setOnClickListener(doneListener);
            tvUnderstand.setOnClickListener(understandListener);
            // An empty query hides the result list, and any other text shows it. The filter still
            // runs each time, once searchAdapter exists.
            viewSearch.setTextChangeListener(text -> {
                if (MISACommon.isNullOrEmpty(text)) {
                    rcvSearch.setVisibility(View.GONE);
                } else {
                    rcvSearch.setVisibility(View.VISIBLE);
                }

                // searchAdapter exists only after templates load, so typing earlier changes only
                // visibility.
                if (searchAdapter != null) {
                    searchAdapter.getFilter().filter(text);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // endregion
    @OnClick(R.id.ivSearch)
    public void onClick(View view) {
        MISACommon.disableView(view);
        // Only ivSearch is bound to this handler by the binding class, so the switch has a single
        // case.
        switch (view.getId()) {

            case R.id.ivSearch:
                showViewSearch();
                break;
        }
    }

    // region api
    private void callServiceGetListTemplate() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getListInvoiceTemplate(new SimpleCallback<ArrayList<InvoiceTemplateEntity>>() {
                @Override
                protected void onResultSuccess(@Nullable ArrayList<InvoiceTemplateEntity> data) {
                    try {
                        // With no templates there is no page to show and no first item for
                        // processListTemplate to read, so the screen closes instead.
                        if (data == null || data.size() < 1) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            onBackPressed();
                            return;
                        }
                        // The response list is kept as is. The pager, the page listener, Done and
                        // the search adapter all read this one list.
                        listTemplate = data;
                        processListTemplate();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onResultError(String errorCode, String errorMessage) {
                    try {
                        // The dialog is closed first, then the warning is shown, and the screen
                        // pops so the user returns to the previous page.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        M_Alert.showWarningTopFull(getActivity(), errorMessage);
                        onBackPressed();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // If the request cannot start, no callback runs, so the dialog is dismissed here.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
    // endregion

    // region xử lý hiển thị
    @SuppressLint("DefaultLocale")
    public final void processListTemplate() {
        try {

            ArrayList<BaseFragment> listFragment = new ArrayList<>();
            // The pager opens on the first page, and the page listener is added after the adapter,
            // so the first page's counter and name are set here and not by onPageSelected.
            tvTemplateCount.setText(String.format("%d/%d", 1, listTemplate.size()));
            for (InvoiceTemplateEntity item : listTemplate) {
                Calendar calendar = Calendar.getInstance();
                if (!MISACommon.isNullOrEmpty(item.getModifiedDate()))
                    calendar.setTime(DateTimeUtils.getDateFromString(item.getModifiedDate()).toDate());
                InvoiceTemplateImageFragment fragment = InvoiceTemplateImageFragment.newInstance(item);
                listFragment.add(fragment);
            }
            // The pager gets getChildFragmentManager(), so its pages belong to this fragment.
            adapter = new ViewPagerBaseAdapter(getChildFragmentManager(), listFragment);
            vpTemplate.setAdapter(adapter);
            // Keeps up to three pages on each side alive. Each page requests its image in
            // initView, so revisiting a nearby page does not request it again.
            vpTemplate.setOffscreenPageLimit(3);
            vpTemplate.addOnPageChangeListener(onPageChangeListener);
            InvoiceTemplateEntity templateEntity = listTemplate.get(0);
            tvTemplateName.setText(String.format("%s - %s", MISACommon.getStringData(templateEntity.getReportName()), MISACommon.getStringData(templateEntity.getInvSeries())));
            // The search adapter gets the same list, and its selection listener is built with this
            // fragment.
            searchAdapter = new SearchTemplateAdapter(getContext(), listTemplate, new InvoiceTemplateSearchSelectListener(this));
            searchAdapter.addAll(listTemplate);
            rcvSearch.setHasFixedSize(true);
            rcvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSearch.setAdapter(searchAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the search panel with the result list hidden. The text listener shows the results once
     * a query is typed.
     */
    private void showViewSearch() {
        try {
            lnSearchTemplate.setVisibility(View.VISIBLE);
            viewSearch.focusSearch();
            rcvSearch.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        try {
            // The mode is restored before super.onDestroyView, while getActivity() is still used
            // to reach the window.
            getActivity().getWindow().setSoftInputMode(originSoftInputMode);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroyView();
    }

    //region setting hien thi khi bao ban phim

    private void setInputMode() {
        try {
            originSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
            // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the
            // keyboard opens over the search field.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //endregion

    /**
     * hiển thị help cho mẫu hóa đơn (chỉ lần đầu)
     */
    public final void checkDisplayHelp() {
        try {
            // The flag defaults to true, so the first call shows the panel and stores false. Every
            // later call, even in a new visit, skips it.
            if (MISACache.getInstance().getBoolean("INVOICE_TEMPLATE_HELP", true)) {
                lnTemplateHelp.setVisibility(View.VISIBLE);
                MISACache.getInstance().putBoolean("INVOICE_TEMPLATE_HELP", false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the template shown on the pager's current page when Done is tapped.
     */
    public interface ChooseTemplateListener {
        void onDone(InvoiceTemplateEntity templateEntity);
    }
}
