/*
 * Builds a sample ticket image for a test print and sends it down the same print path as real
 * tickets. On creation, one TicketChecked is put in tickets and its bitmap is drawn on a
 * computation thread from the saved print setting and cached company info. Back on the main thread
 * the bitmap is stored on the ticket and handed to TicketBitmapListener. The print button prints
 * nothing until isReadyPrint is true. Printing connects through printerBusiness with a
 * PrinterConnectListener and falls back to PrintErrorDialog when the connect call throws.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PrintRetryListener;
import unnamed.PrinterConnectListener;
import unnamed.TicketBitmapListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.PrintSetting;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.printerlib.enums.PrinterType;

/**
 * Test print from the printer setting screen: draws a sample ticket (company, printer, paper
 * width, time) as an image the width of the paper, shows it like a ticket in DetailTicketActivity
 * and prints it on the chosen printer.
 */
public class TestPrintTicketActivity extends BaseActivity {

    /**
     * Printable width in dots of 58 mm and 80 mm paper.
     */
    public static final int WIDTH_K58 = 384;
    public static final int WIDTH_K80 = 576;

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.csToolbar)
    public ConstraintLayout csToolbar;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvPrintTicket)
    public TextView tvPrintTicket;
    @BindView(R.id.lnAction)
    public LinearLayout lnAction;
    @BindView(R.id.vpData)
    public ViewPager vpData;
    @BindView(R.id.ivNextLeft)
    public ImageView ivNextLeft;
    @BindView(R.id.ivNextRight)
    public ImageView ivNextRight;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.tvTitleDetail)
    public AppCompatTextView tvTitleDetail;

    public CustomProgressDialog progressDialog;
    /**
     * Holds exactly one ticket once createTestTicket runs; the same list goes to the pager adapter
     * and to the print and retry listeners.
     */
    public ArrayList<TicketChecked> tickets = new ArrayList<>();
    /**
     * The sample ticket on screen; its imageBitmap is what gets printed.
     */
    public TicketChecked currentTicket;
    /**
     * Set once the sample image is drawn; printing is refused before that.
     */
    public boolean isReadyPrint = false;

    public static void startNewActivity(Context context) {
        context.startActivity(new Intent(context, TestPrintTicketActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_ticket;
    }

    @Override
    public void initView() {
        // Binding must come before any of the view fields below are used.
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this);
        ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
        // Sizes the status bar spacer to the real status bar height, since setFullStatusBar lets
        // the screen draw under it.
        lp.height = MISACommon.getHeightStatusBar(this);

        tvTitleDetail.setText(R.string.test_print_title);
        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            finish();
        });
        tvPrintTicket.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Taps before the sample image is ready do nothing.
            if (isReadyPrint) {
                printingTicket(tickets);
            }
        });
        // isReadyPrint is still false here, so the print button starts disabled at half opacity.
        setViewAction();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated() {
        // The sample is drawn only once the views exist, so its result can be shown on them.
        createTestTicket();
    }

    /**
     * Draws the sample ticket off the UI thread; TicketBitmapListener then shows it and allows
     * printing.
     */
    private void createTestTicket() {
        try {
            // Dismissed in the catch below only if setting up the work throws; otherwise closing
            // it is left to the result path.
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            final TicketBitmapListener listener = new TicketBitmapListener(this);
            final TicketChecked ticket = new TicketChecked();
            // Clearing first keeps tickets at a single entry if the sample is created again.
            tickets.clear();
            tickets.add(ticket);
            // Drawing the text layouts runs on Schedulers.computation(), and the result is
            // delivered on the main thread so the listener can touch views.
            compositeSubscription.add(Observable.fromCallable(this::createTestTicketBitmap)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        // The bitmap is stored on the ticket before the listener runs, so anything
                        // the listener triggers already sees the image.
                        ticket.imageBitmap = bitmap;
                        listener.onResponse(bitmap);
                    }, listener::onError));
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The sample ticket as black text on white, as wide as the paper of the print setting.
     */
    public Bitmap createTestTicketBitmap() {
        PrintSetting printSetting = MEInvoiceApplication.getInstance().getPrintSetting();
        // Any printer type other than K80, including an unset one, draws at the 58 mm width.
        boolean isK80 = printSetting.getPrinterType() == PrinterType.K80.codeInt;
        int width = isK80 ? WIDTH_K80 : WIDTH_K58;
        int padding = 8;
        // Text runs inside an 8-dot margin on each side: 576 - 16 = 560 dots for K80, and 384 - 16
        // = 368 for K58.
        int textWidth = width - 2 * padding;

        String companyName = "";
        String taxCode = "";
        // Company name and tax code come from cached JSON; if the cache is empty or parses to
        // null, both stay empty and their lines are left out.
        String companyCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(companyCache)) {
            CompanyInfo companyInfo = MISACommon.convertJsonToObject(companyCache, CompanyInfo.class);
            if (companyInfo != null) {
                companyName = MISACommon.getStringData(companyInfo.getCompanyName());
                taxCode = MISACommon.getStringData(companyInfo.getCompanyTaxCode());
            }
        }
        // With no printer chosen, the printer line shows an empty name.
        String printerName = printSetting.getPrinter() != null ? MISACommon.getStringData(printSetting.getPrinter().getPrinterName()) : "";
        // The time is taken from the device clock when drawing, day first, in the default locale.
        String time = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

        TextPaint normal = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        normal.setColor(Color.BLACK);
        // Text sizes are in bitmap pixels, so wider paper also gets larger text: 26 and 36 on K80,
        // 22 and 30 on K58.
        normal.setTextSize(isK80 ? 26 : 22);
        // Copied paints keep the colour, size and anti-aliasing; bold adds a bold typeface, and
        // title is bold at a larger size.
        TextPaint bold = new TextPaint(normal);
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        TextPaint title = new TextPaint(bold);
        title.setTextSize(isK80 ? 36 : 30);

        List<StaticLayout> lines = new ArrayList<>();
        if (!companyName.isEmpty()) {
            lines.add(textLayout(companyName, bold, textWidth, Layout.Alignment.ALIGN_CENTER));
        }
        if (!taxCode.isEmpty()) {
            lines.add(textLayout(getString(R.string.test_print_tax_code, taxCode), normal, textWidth, Layout.Alignment.ALIGN_CENTER));
        }
        // The dashes form a block of their own, and StaticLayout wraps them if they are wider than
        // textWidth.
        lines.add(textLayout("--------------------------------", normal, textWidth, Layout.Alignment.ALIGN_CENTER));
        lines.add(textLayout(getString(R.string.test_print_title), title, textWidth, Layout.Alignment.ALIGN_CENTER));
        lines.add(textLayout(getString(R.string.test_print_printer, printerName), normal, textWidth, Layout.Alignment.ALIGN_NORMAL));
        lines.add(textLayout(getString(R.string.test_print_paper, isK80 ? PrinterType.K80.name() : PrinterType.K58.name()), normal, textWidth, Layout.Alignment.ALIGN_NORMAL));
        lines.add(textLayout(getString(R.string.test_print_time, time), normal, textWidth, Layout.Alignment.ALIGN_NORMAL));
        lines.add(textLayout("--------------------------------", normal, textWidth, Layout.Alignment.ALIGN_CENTER));
        lines.add(textLayout(getString(R.string.test_print_message), normal, textWidth, Layout.Alignment.ALIGN_CENTER));

        // Height is the top and bottom margin plus each block's height and an 8-dot gap after it;
        // for example, nine blocks of 30 dots give 16 + 9 × 38 = 358.
        int height = 2 * padding;
        for (StaticLayout line : lines) {
            height += line.getHeight() + padding;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Starting at the padding puts each block inside the margins, and StaticLayout aligns its
        // text within textWidth from there.
        canvas.translate(padding, padding);
        for (StaticLayout line : lines) {
            line.draw(canvas);
            // Moves down by the same height and gap counted above, so the last gap plus the bottom
            // margin, 16 dots, stay blank.
            canvas.translate(0, line.getHeight() + padding);
        }
        return bitmap;
    }

    private StaticLayout textLayout(String text, TextPaint paint, int width, Layout.Alignment alignment) {
        // A spacing multiplier of 1, no added spacing and no font padding, so each block is only
        // as tall as its text lines.
        return new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
    }

    /**
     * A single page with the sample ticket.
     */
    public void initViewPager() {
        try {
            // The pager gets the same one-ticket list, so it has a single page for the sample.
            vpData.setAdapter(new DetailTicketAdapter(getSupportFragmentManager(), tickets));
            // currentTicket is null if this runs before createTestTicket has filled the list.
            currentTicket = tickets.isEmpty() ? null : tickets.get(0);
            ivNextLeft.setVisibility(View.INVISIBLE);
            ivNextRight.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only printing is offered here: the sample has no note and nothing to share.
     */
    public void setViewAction() {
        try {
            ivShare.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            lnAction.setVisibility(View.VISIBLE);
            // Reflects isReadyPrint at the time of the call, so the button is enabled only if this
            // runs again after the image is ready.
            tvPrintTicket.setEnabled(isReadyPrint);
            tvPrintTicket.setAlpha(isReadyPrint ? 1f : 0.5f);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Connects to the chosen printer; PrinterConnectListener prints the current ticket's image.
     */
    public void printingTicket(List list) {
        try {
            // A new progress dialog is shown for each print; showPrintError dismisses it on
            // failure.
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            // The print itself is left to PrinterConnectListener, which gets this activity and the
            // list.
            MEInvoiceApplication.printerBusiness.connect(new PrinterConnectListener(this, list));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // A connect call that throws goes straight to the retry dialog with the same list.
            showPrintError(list);
        }
    }

    public void showPrintError(List list) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The retry listener is given this activity and the same list that failed.
            PrintErrorDialog.newInstance(new PrintRetryListener(this, list)).show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This screen is opened from the printer setting screen, so going back to it is the setting.
     */
    public void startSettingPrint() {
        finish();
    }
}
