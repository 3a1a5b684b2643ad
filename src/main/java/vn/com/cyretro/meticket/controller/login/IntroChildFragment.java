/*
 * Shows one intro page as two stacked images chosen by the page number passed to newInstance.
 * initView binds the two image views. For pages 0 to 2 it sets both drawables and moves the second
 * image to a top corner; any other page number leaves the layout as inflated.
 */
package vn.com.cyretro.meticket.controller.login;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class IntroChildFragment extends BaseFragment {
    @BindView(R.id.ivIntro)
    public AppCompatImageView ivIntro;
    @BindView(R.id.ivIntro2)
    public AppCompatImageView ivIntro2;
    public int page;
    public String title;

    /**
     * Sets the fields directly on a new instance. page decides the images in initView, and title
     * is stored alongside it.
     */
    public static IntroChildFragment newInstance(int page, String title) {
        IntroChildFragment fragment = new IntroChildFragment();
        fragment.page = page;
        fragment.title = title;
        return fragment;
    }


    @Override
    public String getTAG() {
        return IntroChildFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Page 1 puts the second image in the top end corner and pages 0 and 2 put it in the
            // top start corner, so its side alternates while swiping.
            switch (page) {
                case 0:
                    ivIntro.setImageResource(R.drawable.ic_intro_1_1);
                    ivIntro2.setImageResource(R.drawable.ic_intro_1_2);
                    // The cast needs ivIntro2's parent to be a FrameLayout. Otherwise a
                    // ClassCastException is caught below, after both images have already been set,
                    // and the gravity stays as laid out.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivIntro2.getLayoutParams();
                    layoutParams.gravity = Gravity.START | Gravity.TOP;
                    ivIntro2.setLayoutParams(layoutParams);
                    break;
                case 1:
                    ivIntro.setImageResource(R.drawable.ic_intro_2_1);
                    ivIntro2.setImageResource(R.drawable.ic_intro_2_2);
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ivIntro2.getLayoutParams();
                    layoutParams2.gravity = Gravity.END | Gravity.TOP;
                    ivIntro2.setLayoutParams(layoutParams2);
                    break;
                case 2:
                    ivIntro.setImageResource(R.drawable.ic_intro_3_1);
                    ivIntro2.setImageResource(R.drawable.ic_intro_3_2);
                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) ivIntro2.getLayoutParams();
                    layoutParams3.gravity = Gravity.START | Gravity.TOP;
                    ivIntro2.setLayoutParams(layoutParams3);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_intro_child;
    }

    @Override
    public void onBackPressed() {

    }
}
