/*
 * Carries the ticket list as JSON in the launch intent and parses it back in initData. It then
 * requests every ticket image in one call and lays the tickets out in the pager once the images
 * arrive. Printing goes through printingTicket, which records the list as the current job. The
 * success, error and no-printer handlers each compare the list they get with that job by reference
 * and clear it, so only the first result for the current job acts. The progress dialog field is
 * shared by the image load and each print job, and notes edited elsewhere are written back into
 * the same list through EventBus.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.content.Context;
import android.content.Intent;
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.DetailTicketConnectCallback;
import unnamed.DetailTicketPresenter;
import unnamed.PrintErrorRetryCallback;
import unnamed.TicketImagesCallback;
import unnamed.TicketListTypeToken;
import unnamed.UpdatePrintTimeCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseMVPActivity;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.FirebaseConstant;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothSetupActivity;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.PrintSettingActivity;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.event.EventChangeNoteTicket;
import vn.com.cyretro.meticket.event.EventUpdatePrints;
import vn.com.cyretro.meticket.service.MeInvoiceService;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

/**
 * Shows issued tickets one page each, as images the server renders, and prints them. Opened right
 * after publishing (isPublish true: the tickets are printed as soon as their images are ready) or
 * to view a ticket again.
 */
public class DetailTicketActivity extends BaseMVPActivity<DetailTicketPresenter> implements IDetailTicketContract.View {

    public static final String KEY_IS_PUBLISH = "KEY_IS_PUBLISH";
    public static final String KEY_LIST_TICKET = "KEY_LIST_TICKET";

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

    /**
     * Replaced by initData only when parsing gives a non-null list; otherwise it stays empty, so
     * the loops and the pager see zero tickets.
     */
    public ArrayList<TicketChecked> tickets = new ArrayList<>();
    public boolean isPublish = false;
    /**
     * Shared by the image load and the print jobs; each new dialog replaces the reference, so only
     * the latest one can be dismissed here.
     */
    public CustomProgressDialog progressDialog;
    /**
     * List of the print job under way, so that one job reports its result once.
     */
    public List<TicketChecked> printingTickets;
    /**
     * Keeps the automatic print after publishing to at most once, even though onTicketImageReady
     * runs again for each page.
     */
    public boolean isPrintedAfterPublish = false;

    /**
     * The list travels as a JSON string, not as parcelable extras, so initData must read it back
     * with the matching list type.
     */
    public static void startNewActivity(Context context, boolean isPublish, ArrayList<TicketChecked> tickets) {
        Intent intent = new Intent(context, DetailTicketActivity.class);
        intent.putExtra(KEY_IS_PUBLISH, isPublish);
        intent.putExtra(KEY_LIST_TICKET, MISACommon.convertObjectToJson(tickets));
        context.startActivity(intent);
    }

    @Override
    public DetailTicketPresenter createPresenter() {
        return new DetailTicketPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_ticket;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this);
        // The spacer is sized to the status bar height, so the toolbar stays clear of the
        // full-screen status bar set just above.
        ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
        lp.height = MISACommon.getHeightStatusBar(this);
        // Unregistered by the base in onDestroy; a note saved in NoteTicketActivity comes back here.
        EventBus.getDefault().register(this);

        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            finish();
        });
        // No bounds check is needed: ViewPager clamps setCurrentItem to its page range, and
        // setViewNext hides each arrow at its end.
        ivNextLeft.setOnClickListener(v -> vpData.setCurrentItem(vpData.getCurrentItem() - 1));
        ivNextRight.setOnClickListener(v -> vpData.setCurrentItem(vpData.getCurrentItem() + 1));
        tvPrintTicket.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Reprints the whole list, not only the page shown.
            printingTicket(tickets);
            FirebaseAnalyticsCommon.logKeyEventFirebase(this, FirebaseConstant.Action_Print_Ticket_Again);
        });
        ivShare.setOnClickListener(v -> {
            MISACommon.disableView(v);
            shareTicket(getCurrentTicket());
            FirebaseAnalyticsCommon.logKeyEventFirebase(this, FirebaseConstant.Action_Share_Ticket);
        });
        tvNote.setOnClickListener(v -> {
            MISACommon.disableView(v);
            TicketChecked ticket = getCurrentTicket();
            if (ticket != null) {
                NoteTicketActivity.startNewActivity(this, ticket.RefID, ticket.TicketNote);
            }
        });
        // Arrow visibility follows the page whether it changed by a swipe or by the arrow buttons.
        vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setViewNext();
            }
        });
    }

    @Override
    public void initData() {
        try {
            isPublish = getIntent().getBooleanExtra(KEY_IS_PUBLISH, false);
            // A parse failure is caught below and leaves tickets as the empty list.
            ArrayList<TicketChecked> list = MISACommon.convertJsonToList(getIntent().getStringExtra(KEY_LIST_TICKET), new TicketListTypeToken(this).getType());
            if (list != null) {
                tickets = list;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewCreated() {
        callServiceGetImages();
    }

    @Override
    public void onLoading(boolean isLoading) {
    }

    /**
     * Asks the server for the ticket images; TicketImagesCallback stores them on the tickets and
     * calls showDetailTicket.
     */
    private void callServiceGetImages() {
        try {
            // Builds one comma-separated id string; for example, ids A, B and C give "A,B,C",
            // because the comma goes before every id except the first.
            StringBuilder ids = new StringBuilder();
            for (TicketChecked ticket : tickets) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(ticket.TransactionID);
            }
            // Stored in the shared field so that showDetailTicket can dismiss it when the images
            // arrive.
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            compositeSubscription.add(MeInvoiceService.previewTicketHtml(ids.toString(), new TicketImagesCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The dialog may not exist if the failure came before it was shown.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * One page per ticket. Every page is kept alive so each ticket gets its printable image.
     */
    public void showDetailTicket() {
        try {
            progressDialog.dismiss();
            // With 3 tickets the limit is 3, so every page stays attached; Math.max keeps it at 1
            // for an empty list, the smallest limit ViewPager uses.
            vpData.setOffscreenPageLimit(Math.max(1, tickets.size()));
            vpData.setPageTransformer(false, new CustPagerTransformer(this));
            vpData.setAdapter(new DetailTicketAdapter(getSupportFragmentManager(), tickets));
            // Called directly because ViewPager does not fire onPageSelected for the first page
            // when the adapter is set.
            setViewNext();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Called by each page once its ticket image is drawn; right after publishing, the tickets are
     * printed when all of them are ready.
     */
    public void onTicketImageReady() {
        // Viewing an existing ticket never prints automatically; after publishing, only the first
        // call that finds every image ready prints.
        if (!isPublish || isPrintedAfterPublish) {
            return;
        }
        // A ticket without its bitmap means its page has not finished, and a later call checks
        // again. With an empty list the loop passes, and printing starts with no tickets.
        for (TicketChecked ticket : tickets) {
            if (ticket.imageBitmap == null) {
                return;
            }
        }
        isPrintedAfterPublish = true;
        printingTicket(tickets);
        FirebaseAnalyticsCommon.logKeyEventFirebase(this, FirebaseConstant.Action_Print_Ticket);
    }

    @Subscribe
    public void onEvent(EventChangeNoteTicket eventChangeNoteTicket) {
        // Matches by RefID and updates every ticket that shares it, so the next note edit opens
        // with the saved text; the event's RefID must be non-null.
        for (TicketChecked ticket : tickets) {
            if (eventChangeNoteTicket.RefID.equals(ticket.RefID)) {
                ticket.TicketNote = eventChangeNoteTicket.note;
            }
        }
    }

    private void setViewNext() {
        int position = vpData.getCurrentItem();
        ivNextLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // For 3 tickets, page 0 shows only the right arrow and page 2 only the left; with one
        // ticket both stay hidden. INVISIBLE keeps their space in the layout.
        ivNextRight.setVisibility(position < tickets.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private TicketChecked getCurrentTicket() {
        int position = vpData.getCurrentItem();
        // Null while the pager has no pages, for example before the images arrive; the share and
        // note actions then do nothing.
        return position >= 0 && position < tickets.size() ? tickets.get(position) : null;
    }

    /**
     * Shares the ticket shown as text: its name, numbers, amount and the code to look it up.
     */
    private void shareTicket(TicketChecked ticket) {
        try {
            if (ticket == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, ticket.TicketName);
            // The arguments must stay in the order of the string resource's placeholders; the
            // amount is formatted as a price first.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.template_share_ticket, ticket.TicketName, ticket.InvTemplateNo,
                    ticket.InvSeries, ticket.InvNo, MISACommon.getFormatUnitPrice(ticket.Amount), ticket.TransactionID));
            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Connects to the chosen printer and prints the images of the given tickets.
     */
    public void printingTicket(List<TicketChecked> list) {
        try {
            // Set before connecting so the callbacks can tell this job from an earlier one; a new
            // call replaces the job, and late results of the old one are then ignored.
            printingTickets = list;
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            MEInvoiceApplication.printerBusiness.connect(new DetailTicketConnectCallback(this, list));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // printingTickets already equals list here, so the error dialog is shown.
            showPrintError(list);
        }
    }

    /**
     * The server counts the prints and the issued list is told to add one to each ticket.
     */
    public void onPrintSuccess(List<TicketChecked> list) {
        // A reference comparison, not equals: only the exact list object passed to printingTicket
        // counts. A second result for the same job finds the field null and is dropped.
        if (printingTickets != list) {
            return;
        }
        printingTickets = null;
        try {
            progressDialog.dismiss();
            ArrayList<String> ids = new ArrayList<>();
            for (TicketChecked ticket : list) {
                ids.add(ticket.TransactionID);
            }
            // One update call carries every printed TransactionID, and the event is posted without
            // waiting for the server's reply.
            compositeSubscription.add(MeInvoiceService.updatePrintTime(ids, new UpdatePrintTimeCallback(this)));
            EventBus.getDefault().post(new EventUpdatePrints(list));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void showPrintError(List<TicketChecked> list) {
        if (printingTickets != list) {
            return;
        }
        printingTickets = null;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The retry callback keeps the same list, so a retry prints the same tickets.
            PrintErrorDialog.newInstance(new PrintErrorRetryCallback(this, list)).show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * No printer is chosen. Right after publishing, the warning tells that the tickets are issued
     * but not printed (printer setup or print again); otherwise the user is offered to connect one.
     */
    public void showNotConnectedPrint(List<TicketChecked> list) {
        if (printingTickets != list) {
            return;
        }
        printingTickets = null;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isPublish) {
                // As in showPrintError, the retry callback gets the same list.
                WarningNotPrinterPublishDialog.newInstance(new PrintErrorRetryCallback(this, list)).show(getSupportFragmentManager());
            } else {
                NotConnectedPrintDialog.newInstance(this::startSettingPrint).show(getSupportFragmentManager());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Printer setup, as from the "more" tab.
     */
    public void startSettingPrint() {
        try {
            Intent intent;
            // Devices that the SunMi driver recognises get the print settings screen; all others
            // get the Bluetooth printer setup.
            if (SunMiPrintDriver.isSunMiDevice(MEInvoiceApplication.getInstance())) {
                intent = new Intent(this, PrintSettingActivity.class);
            } else {
                intent = new Intent(this, BluetoothSetupActivity.class);
            }
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
