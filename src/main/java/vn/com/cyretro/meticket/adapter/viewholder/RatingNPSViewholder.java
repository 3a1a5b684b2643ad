/*
 * Collects a 0 to 10 rating: eleven number views and a Next view all use the holder itself as
 * their click listener. onClick turns the tapped number into point and marks that view as the only
 * selected one through selectedView. Next then sends point to the listener's ratingPoint, or shows
 * a warning toast while no number has been tapped. The chosen point and the highlighted view live
 * in the holder, and bind only stores the item.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.RatingNPS;

public class RatingNPSViewholder extends BaseViewHolder implements View.OnClickListener {
    public Context context;
    public TextView tvZero;
    public TextView tvOne;
    public TextView tvTwo;
    public TextView tvThree;
    public TextView tvFour;
    public TextView tvFive;
    public TextView tvSix;
    public TextView tvSeven;
    public TextView tvEight;
    public TextView tvNine;
    public TextView tvTen;
    public ListOptionListener listener;
    public RatingNPS item;
    /**
     * Last view passed to selectedView, kept so it can be deselected when another number is
     * chosen; null until the first tap.
     */
    public View tmpView;
    /**
     * -1 means nothing has been chosen yet. Taps set it to a value from 0 through 10, and only the
     * Next branch reads it.
     */
    public int point = -1;
    public TextView tvNext;

    public RatingNPSViewholder(View view, Context context, ListOptionListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        try {
            tvZero = view.findViewById(R.id.tvZero);
            tvOne = view.findViewById(R.id.tvOne);
            tvTwo = view.findViewById(R.id.tvTwo);
            tvThree = view.findViewById(R.id.tvThree);
            tvFour = view.findViewById(R.id.tvFour);
            tvFive = view.findViewById(R.id.tvFive);
            tvSix = view.findViewById(R.id.tvSix);
            tvSeven = view.findViewById(R.id.tvSeven);
            tvEight = view.findViewById(R.id.tvEight);
            tvNine = view.findViewById(R.id.tvNine);
            tvTen = view.findViewById(R.id.tvTen);
            tvNext = view.findViewById(R.id.tvNext);
            // One listener serves all twelve views, so onClick tells them apart by view id.
            tvZero.setOnClickListener(this);
            tvOne.setOnClickListener(this);
            tvTwo.setOnClickListener(this);
            tvThree.setOnClickListener(this);
            tvFour.setOnClickListener(this);
            tvFive.setOnClickListener(this);
            tvSix.setOnClickListener(this);
            tvSeven.setOnClickListener(this);
            tvEight.setOnClickListener(this);
            tvNine.setOnClickListener(this);
            tvTen.setOnClickListener(this);
            tvNext.setOnClickListener(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Chọn View
     *
     * @param view
     */
    private void selectedView(View view) {
        try {
            // Deselecting the previous view first keeps a single number highlighted. For example,
            // tapping tvThree and then tvSeven leaves only tvSeven selected and point at 7.
            if (tmpView != null) {
                tmpView.setSelected(false);
            }
            tmpView = view;
            tmpView.setSelected(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            if (item instanceof RatingNPS) {
                // Only the item is stored; point and the highlighted view are not reset here and
                // stay as they were.
                this.item = (RatingNPS) item;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvZero:
                this.point = 0;
                selectedView(v);
                break;
            case R.id.tvOne:
                this.point = 1;
                selectedView(v);
                break;
            case R.id.tvTwo:
                this.point = 2;
                selectedView(v);
                break;
            case R.id.tvThree:
                this.point = 3;
                selectedView(v);
                break;
            case R.id.tvFour:
                this.point = 4;
                selectedView(v);
                break;
            case R.id.tvFive:
                this.point = 5;
                selectedView(v);
                break;
            case R.id.tvSix:
                this.point = 6;
                selectedView(v);
                break;
            case R.id.tvSeven:
                this.point = 7;
                selectedView(v);
                break;
            case R.id.tvEight:
                this.point = 8;
                selectedView(v);
                break;
            case R.id.tvNine:
                this.point = 9;
                selectedView(v);
                break;
            case R.id.tvTen:
                this.point = 10;
                selectedView(v);
                break;
            case R.id.tvNext:
                // Zero is a valid score, so the test is against -1 rather than zero: with point 0,
                // Next still calls ratingPoint(0).
                if (this.point > -1) {
                    if (listener != null) {
                        listener.ratingPoint(this.point);
                    }
                } else {
                    ContextCommon.showToast(context, context.getString(R.string.warning_no_rating_nps));
                }
                break;
        }
    }
}
