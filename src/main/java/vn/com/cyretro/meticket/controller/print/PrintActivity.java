package vn.com.cyretro.meticket.controller.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.PrintBitmapClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Prints the content of lnView as an image on the Sunmi inner printer (PrintBitmapClickListener).
 */
public class PrintActivity extends BaseActivity {
    /**
     * Printable width in dots of the Sunmi 58 mm inner printer.
     */
    public static final int PRINT_WIDTH = 384;

    /**
     * Set by ButterKnife.bind in initView and null before it, as is lnView.
     */
    @BindView(R.id.btnPrint)
    public Button btnPrint;
    @BindView(R.id.lnView)
    public LinearLayout lnView;

    /**
     * Passed to SunmiPrintHelper.printBitmap: 1 puts the image on a line of its own.
     */
    public int myorientation;
    public Bitmap bitmap;

    @Override
    public int getLayout() {
        return R.layout.activity_print;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Binding has to come first, or btnPrint is still null here.
        btnPrint.setOnClickListener(new PrintBitmapClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated() {
    }

    /**
     * Draws the view as it is laid out on screen onto a white bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out, because createBitmap throws IllegalArgumentException
        // for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so that transparent parts of the view come out white in the
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the image to the paper width, keeping its proportions.
     */
    public Bitmap scaleImage(Bitmap bitmap) {
        try {
            // The float division keeps the ratio from truncating to 0, and max(1, …) keeps a very
            // wide image at least one pixel high. Example: 720 x 1280 gives 1280 * 384 / 720 =
            // 682.7, rounded to 683, so the result is 384 x 683.
            int height = Math.max(1, Math.round(bitmap.getHeight() * (PRINT_WIDTH / (float) bitmap.getWidth())));
            return Bitmap.createScaledBitmap(bitmap, PRINT_WIDTH, height, true);
        } catch (Exception e) {
            // On any failure the caller still gets a bitmap, the original one unscaled.
            MISACommon.handleException(e);
        }
        return bitmap;
    }
}
