/*
 * Builds a pick-one list screen. initView sets the back icon's click handler, gives the
 * RecyclerView a vertical LinearLayoutManager, and fills a SelectItemAdapter with the items
 * FeedbackType builds for this activity. When a row is tapped, the adapter calls
 * feedbackTypeListener, which starts the form activity. Exceptions during setup or in the tap
 * handler go to MISACommon.handleException instead of leaving the fragment.
 */
package vn.com.cyretro.meticket.controller.more;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.FeedbackCloseClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;
import vn.com.cyretro.meticket.enums.FeedbackType;

/**
 * Feedback screen of the "more" tab (MoreInfoActivity, SCREEN_FEEDBACK): lists the feedback types
 * (change, new, error); picking one opens FormFeedBackActivity for that type.
 */
public class FeedbackFragmentV2 extends BaseFragment {
    public RecyclerView rcvData;
    public SelectItemAdapter adapter;

    /**
     * The type of the picked row goes to the form as KEY_TYPE.
     */
    public SelectItemAdapter.ISelectItem feedbackTypeListener = selectItem -> {
        try {
            // A failure to build or start the intent is caught below, so a bad tap leaves the list
            // on screen.
            Intent intent = new Intent(getActivity(), FormFeedBackActivity.class);
            intent.putExtra(FormFeedBackActivity.KEY_TYPE, selectItem.getType());
            startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_feedback_v2;
    }

    @Override
    public void initView(View view) {
        try {
            view.findViewById(R.id.ivBack).setOnClickListener(new FeedbackCloseClickListener(this));
            rcvData = view.findViewById(R.id.rcvData);
            // A RecyclerView with no layout manager lays out no rows; this one stacks them
            // vertically by default.
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            // feedbackTypeListener is a field initializer, so it is already set when initView
            // passes it to the adapter.
            adapter = new SelectItemAdapter(getActivity(), feedbackTypeListener);
            // The rows come from FeedbackType for the current activity, so the list is the same on
            // every open.
            adapter.setData(FeedbackType.getListSelectItemFromType(getActivity()));
            rcvData.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // empty implement - the activity handles back
    }

    @Override
    public String getTAG() {
        return FeedbackFragmentV2.class.getSimpleName();
    }
}
