/*
 * Shows a searchable two-column list of banks and reports the one the user picks to a
 * BankListener. initView sets up the grid and an empty adapter, attaches the back and search
 * listeners, then requests the bank list from MeInvoiceService with a callback that receives this
 * fragment and a progress dialog. processSearch rebuilds the adapter's contents from
 * listDataOriginal each time the search text is processed. The choose callback, search watcher and
 * back listener are separate classes that are each handed this fragment.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BankChooseCallback;
import unnamed.BankSearchTextWatcher;
import unnamed.BankListBackClickListener;
import unnamed.BankListDataCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceBankAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.BankEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class BankListFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.edSearch)
    public EditText edSearch;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    public Timer timer;
    /**
     * Unfiltered source list for processSearch; filtering only reads from it and never removes
     * entries.
     */
    public ArrayList<BankEntity> listDataOriginal;
    public InvoiceBankAdapter adapter;
    /**
     * Only set through newInstance; a fragment created with the plain constructor has no listener.
     */
    public BankListener listener;

    /**
     * Created at field initialization and given this fragment, before any view exists; it is
     * attached to edSearch in initListener.
     */
    public TextWatcher searchListener = new BankSearchTextWatcher(this);

    public View.OnClickListener backListener = new BankListBackClickListener(this);

    public interface BankListener {
        void onChoose(BankEntity bankEntity);
    }

    /**
     * Factory that stores the listener directly on the instance rather than in arguments.
     */
    public static BankListFragment newInstance(BankListener listener) {
        BankListFragment fragment = new BankListFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // Starts empty each time the view is built, so searching before the service data
            // arrives matches nothing.
            listDataOriginal = new ArrayList<>();

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rcvData.setLayoutManager(gridLayoutManager);

            adapter = new InvoiceBankAdapter(getActivity(), new BankChooseCallback(this));
            // Starts the adapter on an empty list so adapter.getData() has a list to clear and
            // fill in processSearch.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);

            // Listeners are attached before the request so the screen is interactive while data
            // loads.
            initListener();
            callServiceGetData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            edSearch.addTextChangedListener(searchListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call service lấy list ngân hàng
     */
    private void callServiceGetData() {
        try {
            CustomProgressDialog dialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // The subscription is added to compositeSubscription from BaseFragment; the callback
            // is given this fragment and the dialog just shown.
            compositeSubscription.add(MeInvoiceService.getListBank(new BankListDataCallback(this, dialog)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực hiện search ngân hàng
     */
    public final void processSearch() {
        try {
            String search = edSearch.getText().toString();
            // Empty or null search text restores every bank by refilling the adapter's current
            // list in place rather than replacing it.
            if (MISACommon.isNullOrEmpty(search)) {
                adapter.getData().clear();
                adapter.getData().addAll(listDataOriginal);
            } else {
                ArrayList<BankEntity> newList = new ArrayList<>();
                // Matching is a case-insensitive substring test against the name and code, both
                // raw and after MISACommon.stripAcents; the query itself is only lowercased.
                // Example: query "VCB" becomes "vcb" and keeps a bank whose code lowercases to
                // "vcb".
                for (BankEntity bankEntity : listDataOriginal) {
                    String name = MISACommon.getStringData(bankEntity.getBankName()).toLowerCase();
                    String nameWithoutVietnameseCharacter = MISACommon.stripAcents(name);
                    String code = MISACommon.getStringData(bankEntity.getBankCode()).toLowerCase();
                    String codeWithoutVietnameseCharacter = MISACommon.stripAcents(code);
                    if (name.contains(search.toLowerCase())
                            || nameWithoutVietnameseCharacter.contains(search.toLowerCase())
                            || code.contains(search.toLowerCase())
                            || codeWithoutVietnameseCharacter.contains(search.toLowerCase())) {
                        newList.add(bankEntity);
                    }
                }
                // A non-empty query swaps in a fresh list, so the adapter no longer shares its
                // list with the empty-query path until that path refills it.
                adapter.setData(newList);
            }
            // One refresh covers both branches.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Back presses are ignored here; leaving goes through ivBack and backListener.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bank_list;
    }

    @Override
    public String getTAG() {
        return BankListFragment.class.getSimpleName();
    }
}
