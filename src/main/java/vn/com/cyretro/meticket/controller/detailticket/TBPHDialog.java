package vn.com.cyretro.meticket.controller.detailticket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * dialog show thông báo phát hành
 */
public class TBPHDialog extends BaseDialogFragment {

    @BindView(R.id.tvClose)
    public AppCompatTextView tvClose;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvDescription)
    public AppCompatTextView tvDescription;

    public ArrayList<TicketChecked> ticketFails = null;
    public IOnClose listener = null;
    public HashMap<String, String> hashSetTicketShow = new HashMap<>();

    /**
     * set width dialog
     *
     * @return width dialog
     */
    @Override
    public int getDialogWidth() {
        //custom width
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    /**
     * get tag dialog
     *
     * @return tag
     */
    @Override
    public String getTAG() {
        return TBPHDialog.class.getSimpleName();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * khởi tạo view
     */
    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(TBPHDialog.this, view);

            // The dialog can only be closed through tvClose, which is the only path that reaches
            // listener.onClose().
            setCancelable(false);

            tvClose.setOnClickListener(view1 -> {
                // The dialog is dismissed before the callback runs, and dismissAllowingStateLoss
                // works even after the host has saved its state.
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onClose();
            });

            String strDes = "";
            // On a null or empty list, strDes stays "" and the dialog shows an empty description.
            if (ticketFails != null && !ticketFails.isEmpty()) {
                //nếu chỉ có duy nhất 1 tờ khai chưa phát hành
                if (ticketFails.size() == 1) {
                    TicketChecked ticketChecked = ticketFails.get(0);
                    if (ticketChecked != null) {
                        // If the single ticket is null, strDes stays "".
                        strDes = getString(R.string.warning_template_not_announce,
                                ticketChecked.InvTemplateNo, ticketChecked.InvSeries);
                    }
                } else {//có nhiều tờ khai chưa phát hành
                    //lấy lên ds các tờ khai lỗi khác nhau
                    for (TicketChecked ticketChecked : ticketFails) {
                        if (ticketChecked != null) {
                            // Keyed by TicketTemplateID, so tickets sharing a template collapse
                            // into one entry and a later ticket overwrites the label of an earlier
                            // one.
                            hashSetTicketShow.put(ticketChecked.TicketTemplateID, ticketChecked.InvTemplateNo + " - " + ticketChecked.InvSeries);
                        }
                    }

                    // Every ticket in ticketFails is non-null here, so the map has at least one
                    // entry and the first next() call has something to return.
                    Iterator iterator = hashSetTicketShow.entrySet().iterator();

                    //nếu chỉ có duy nhất 1 loại tờ khai chưa phát hành
                    if (hashSetTicketShow.size() == 1) {
                        // One distinct template but several tickets, e.g. three tickets all on one
                        // template give that template's label with a count of 3.
                        strDes = getString(R.string.warning_one_template_not_announce, ((Map.Entry) iterator.next()).getValue(), ticketFails.size());
                    } else {
                        //có từ 2 loại tờ khai chưa phát hành trở lên: hiển thị 2 loại đầu
                        String ticketShow = ((Map.Entry) iterator.next()).getValue() + ", " + ((Map.Entry) iterator.next()).getValue();
                        // Only the first two labels are shown, in HashMap iteration order, which
                        // is not the order of ticketFails; a third or later template adds ",..."
                        // instead.
                        ticketShow = hashSetTicketShow.size() > 2 ? ticketShow + ",..." : ticketShow;

                        //hiển thị ds tờ khai
                        strDes = getString(R.string.warning_multi_template_not_announce, ticketShow, ticketFails.size());
                    }
                }
            }

            //set text
            tvTitle.setVisibility(View.GONE);
            tvDescription.setText(strDes);

        } catch (Exception e) {
            // Any exception here, including a missing bound view, is passed to handleException,
            // and the dialog stays open with whatever text was already set.
            MISACommon.handleException(e);
        }
    }

    /**
     * after view created
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * set lấy layout
     *
     * @return layout dialog
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_resource_not_buy;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * set Callback action on dialog
     */
    public TBPHDialog setListener(IOnClose listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The list is stored as passed and read only in initView, so this must be called before the
     * dialog shows.
     */
    public TBPHDialog setTickets(ArrayList<TicketChecked> ticketFails) {
        this.ticketFails = ticketFails;
        return this;
    }

    public interface IOnClose {
        public void onClose();
    }
}
