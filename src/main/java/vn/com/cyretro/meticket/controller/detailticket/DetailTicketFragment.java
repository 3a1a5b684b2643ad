/*
 * Shows one ticket as an image. A bitmap already on the ticket is set straight away. Otherwise the
 * ticket's HTML is loaded into an off-screen WebView, measured at screen width, drawn onto a white
 * bitmap and stored back on the ticket, so later binds reuse it. Both initView and bindData go
 * through showTicket, which shows nothing until the ticket and the view both exist. Whenever an
 * image is set, a DetailTicketActivity host is told through onTicketImageReady.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * One page of DetailTicketActivity: draws the ticket's HTML from the server into an image, which is
 * shown and kept on the ticket (imageBitmap) for printing.
 */
public class DetailTicketFragment extends BaseFragment {

    @BindView(R.id.ivImageTicket)
    public ImageView ivImageTicket;
    @BindView(R.id.ivPathTicket)
    public ImageView ivPathTicket;

    public TicketChecked ticket;

    @Override
    public int getLayout() {
        return R.layout.fragment_detail_ticket;
    }

    @Override
    public void initView(View view) {
        showTicket();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getTAG() {
        return DetailTicketFragment.class.getSimpleName();
    }

    /**
     * Stores the ticket even before the view is bound, in which case initView shows it later; once
     * the view exists, the ticket is shown at once.
     */
    public void bindData(TicketChecked ticket) {
        this.ticket = ticket;
        if (ivImageTicket != null) {
            showTicket();
        }
    }

    private void showTicket() {
        try {
            // A page bound before bindData has nothing to show yet; the later bindData call draws
            // it.
            if (ticket == null) {
                return;
            }
            // A bitmap stored by an earlier render skips the WebView, so a ticket is rendered only
            // once.
            if (ticket.imageBitmap != null) {
                ivImageTicket.setImageBitmap(ticket.imageBitmap);
                notifyImageReady();
            } else if (!MISACommon.isNullOrEmpty(ticket.imageHtml)) {
                // With neither a bitmap nor HTML the page stays empty and the activity is not
                // notified.
                renderHtml(ticket);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lays the HTML out off screen at the width of this page and draws it into a bitmap.
     */
    private void renderHtml(final TicketChecked target) {
        // The bitmap is as wide as the screen in pixels; its height comes from the laid-out
        // content.
        final int width = getResources().getDisplayMetrics().widthPixels;
        final WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is never attached to a window, where view.post would wait forever.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // A page that measures to zero height still gets a 1-pixel bitmap, since
                        // createBitmap rejects a zero size.
                        int height = Math.max(1, view.getMeasuredHeight());
                        view.layout(0, 0, width, height);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        view.draw(canvas);
                        // The image goes to target, the ticket captured when rendering began, even
                        // if this page has since been given another ticket.
                        target.imageBitmap = bitmap;
                        // The image is shown only if this page still holds that ticket and its
                        // view is bound; otherwise the stored bitmap is picked up by a later
                        // showTicket.
                        if (target == ticket && ivImageTicket != null) {
                            ivImageTicket.setImageBitmap(bitmap);
                        }
                        notifyImageReady();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                });
            }
        });
        // Gives the detached WebView a size before loading; onPageFinished lays it out again at
        // the measured height.
        webView.layout(0, 0, width, 1);
        // With a null base URL the page loads as about:blank, so relative links in the HTML do not
        // resolve.
        webView.loadDataWithBaseURL(null, target.imageHtml, "text/html", "UTF-8", null);
    }

    private void notifyImageReady() {
        // Hosts other than DetailTicketActivity get no callback.
        if (getActivity() instanceof DetailTicketActivity) {
            ((DetailTicketActivity) getActivity()).onTicketImageReady();
        }
    }
}
