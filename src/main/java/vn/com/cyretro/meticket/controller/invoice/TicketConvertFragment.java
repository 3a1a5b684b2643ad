/*
 * Converts one or more tickets to paper form and can save the returned document to the Download
 * folder. initView fills the transfer-person name from cached user info and sets the date to
 * today, showing it as day/month/year. The full timestamp goes in edDate's tag, which chooseDate
 * and callServiceConvertInvoice both read. A Done tap checks that a name is present, builds one
 * transaction id or a semicolon-joined list, and adds the convertTicketToPaper request to
 * compositeSubscription. saveFile writes a byte array to external storage.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.app.DatePickerDialog;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.TicketConvertDateClickListener;
import unnamed.TicketDownloadClickListener;
import unnamed.ConvertTicketCallback;
import unnamed.TicketDateSetListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketConvertFragment extends BaseFragment {

    @BindView(R.id.ivWarning)
    public ImageView ivWarning;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.ivCancel)
    public ImageView ivCancel;
    @BindView(R.id.rlWarning)
    public RelativeLayout rlWarning;
    @BindView(R.id.edCustomer)
    public CustomEditText edCustomer;
    @BindView(R.id.edDate)
    public CustomEditText edDate;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivDownload)
    public ImageView ivDownload;
    @BindView(R.id.ivDone)
    public ImageView ivDone;
    @BindView(R.id.lnConvert)
    public LinearLayout lnConvert;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    /**
     * These listener objects are created with this fragment at construction, before any view is
     * bound; initListener attaches the first two.
     */
    public CustomEditText.ClickListener chooseDateListener = new TicketConvertDateClickListener(this);
    public View.OnClickListener downloadListener = new TicketDownloadClickListener(this);
    public CustomProgressDialog progressDialog;
    public byte[] data;
    /**
     * Passed to every DatePickerDialog that chooseDate opens.
     */
    public DatePickerDialog.OnDateSetListener chooseDateDone = new TicketDateSetListener(this);
    /**
     * The TransactionID of the first element is read unconditionally, so the list must be
     * non-empty.
     */
    public ArrayList<TicketChecked> listDataOriginal;
    /**
     * Decides whether Back pops the fragment stack or finishes the activity, and whether
     * transaction ids are joined.
     */
    public boolean isSingle;

    public static TicketConvertFragment newInstance(ArrayList<TicketChecked> listTicket, boolean isSingle) {
        TicketConvertFragment fragment = new TicketConvertFragment();
        fragment.listDataOriginal = listTicket;
        fragment.isSingle = isSingle;
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_convert;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        try {
            MISACommon.setFullStatusBar(getActivity());
            viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(getActivity());
            tvTitle.setText(getString(R.string.ticket_convert_paper));
            // Makes the keyboard action on the name field a Done action.
            edCustomer.getEdContent().setImeOptions(EditorInfo.IME_ACTION_DONE);
            // If the cache has no user info, the name stays blank and Done is blocked until one is
            // typed.
            String userInfo = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfoEntity = null;
            if (!MISACommon.isNullOrEmpty(userInfo))
                userInfoEntity = MISACommon.convertJsonToObject(userInfo, UserInfoEntity.class);
            if (userInfoEntity != null) {
                edCustomer.setContent(MISACommon.getStringData(userInfoEntity.getFullName()));
            }
            Calendar calendar = Calendar.getInstance();
            edDate.setContent(DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy"));
            // The tag keeps time and zone offset in a fixed pattern; the other methods read the
            // date from this tag, not from the displayed text.
            edDate.setTag(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {

    }

    private void initListener() {
        try {
            edDate.setOnClickListener(chooseDateListener);
            ivDownload.setOnClickListener(downloadListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Show calendar to choose date
     */
    public final void chooseDate() {
        try {
            ContextCommon.hideKeyBoard(getActivity());
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the date stored in the tag. Calendar.MONTH is zero-based, as
            // DatePickerDialog expects.
            calendar.setTime(DateTimeUtils.getDateFromString((String) edDate.getTag()).toDate());
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, chooseDateDone,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
            dpd.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivCancel, R.id.ivDone, R.id.tvDone, R.id.edDate})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivBack:
                    MISACommon.disableView(view);
                    // When isSingle is true the fragment is popped from the stack; otherwise the
                    // whole host activity is closed.
                    if (isSingle) {
                        getFragmentManager().popBackStack();
                    } else {
                        getActivity().finish();
                    }
                    break;
                case R.id.ivDone:
                case R.id.tvDone:
                    // A blank transfer person blocks the request and shows a validation toast
                    // instead.
                    if (MISACommon.isNullOrEmpty(edCustomer.getContent())) {
                        ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.transfer_person)));
                        return;
                    }
                    if (isSingle) {
                        callServiceConvertInvoice();
                    } else {
                        callServiceConvertInvoice();
                    }
                    // The analytics event is logged once the request has been started.
                    FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Convert_Ticket");
                    break;
                case R.id.ivCancel:
                    MISACommon.disableView(view);
                    rlWarning.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceConvertInvoice() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // The user can dismiss the progress dialog while the request is running.
            progressDialog.setCancelable(true);
            String customerName = edCustomer.getContent();
            String date = (String) edDate.getTag();
            // The tag is parsed and re-formatted in the same pattern before it is sent.
            date = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(date).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            String transactionId = listDataOriginal.get(0).TransactionID;
            // Example: for tickets T1 and T2 with isSingle false, the id becomes "T1;T2;" with a
            // trailing semicolon; a single ticket sends just "T1".
            if (!isSingle && listDataOriginal.size() > 1) {
                StringBuilder idList = new StringBuilder();
                for (TicketChecked item : listDataOriginal) {
                    idList.append(item.TransactionID).append(";");
                }
                transactionId = idList.toString();
            }
            // The request is added to the subscription set held by BaseFragment.
            compositeSubscription.add(MeInvoiceService.convertTicketToPaper(transactionId, customerName, date,
                    new ConvertTicketCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes the bytes to Download/<name> under external storage. An existing file of that name is
     * deleted and recreated, so its contents are replaced. name is appended to the path as given.
     */
    public void saveFile(byte[] encodedString, String name) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // Write the file into the Download folder, replacing an existing one
            File destFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + name);

            if (!destFile.exists())
                destFile.createNewFile();
            else {
                destFile.delete();
                destFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(destFile);
            fos.write(encodedString);
            fos.close();
            // The progress dialog switches to its done state only after the stream has been
            // written and closed.
            progressDialog.showDoneStatus();

        } catch (Exception e) {
            // On any failure the progress dialog opened at the start of this method is dismissed.
            progressDialog.dismiss();
            MISACommon.handleException(e);
        }
    }
}
