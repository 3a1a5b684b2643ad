/*
 * Converts one or more invoices into paper documents. initView fills the converter name from the
 * cached user profile and sets today's date. It then removes invoices that cannot be converted and
 * shows how many were dropped. Done checks the name and calls callServiceConvertInvoice, which
 * sends the refIDs, name and date to MeInvoiceService and receives the result through
 * ConvertInvoiceCallback. The tag on edDate holds the selected date as a timestamp string.
 * chooseDate seeds the picker from it and the service call reformats it, so it must hold a
 * parseable value before either runs.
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
import java.util.Date;

import unnamed.ConvertInvoiceCallback;
import unnamed.InvoiceConvertChooseDateListener;
import unnamed.InvoiceConvertDateSetListener;
import unnamed.InvoiceConvertDoneListener;
import unnamed.InvoiceConvertDownloadListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceConvertFragment extends BaseFragment {
    /**
     * These view fields are public and are assigned by InvoiceConvertFragment_ViewBinding. They
     * become null after unbind.
     */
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
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    /**
     * Chooses what the back button does: pop this fragment when true, finish the activity when
     * false. In multiple mode with more than one invoice it also makes the service call join the
     * refIDs.
     */
    public boolean isSingle;
    /**
     * Holds the same list reference passed to newInstance, so the in-place filtering in initView
     * also changes the caller's list.
     */
    public ArrayList<InvoiceEntity> listDataOriginal;
    /**
     * Shared by callServiceConvertInvoice and saveFile. Each call overwrites the reference with a
     * newly shown dialog.
     */
    public CustomProgressDialog progressDialog;
    public byte[] data;

    /**
     * xử lý sự kiện click vào nút chọn ngày
     */
    public CustomEditText.ClickListener chooseDateListener = new InvoiceConvertChooseDateListener(
            this);
    /**
     * xử lý sự kiện click vào button tải về
     */
    public View.OnClickListener downloadListener = new InvoiceConvertDownloadListener(this);
    /**
     * Passed to the DatePickerDialog built in chooseDate as its date-set callback.
     */
    public DatePickerDialog.OnDateSetListener chooseDateDone = new InvoiceConvertDateSetListener(this);

    /**
     * gọi service chuyển đổi hoá đơn
     */
    private void callServiceConvertInvoice() {
        try {
            // The dialog is shown first so the catch below can dismiss it if any later step
            // throws.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            progressDialog.setDoneListener(new InvoiceConvertDoneListener(this));
            // The tag is parsed and rewritten in dd/MM/yyyy, the format the service receives. The
            // visible text of edDate is not used here.
            String date = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString((String) edDate.getTag())
                    .toDate(), "dd/MM/yyyy");
            // This requires at least one invoice. If initView filtered them all out, get(0) throws
            // IndexOutOfBoundsException, and the catch dismisses the dialog and reports the error.
            String refID = listDataOriginal.get(0).getRefID();
            // In multiple mode each refID is followed by ';'. For example, refIDs A and B become
            // "A;B;". A single invoice is sent as its bare refID with no separator.
            if (!isSingle && listDataOriginal.size() > 1) {
                StringBuilder builderRefID = new StringBuilder();
                //nối refID
                for (InvoiceEntity entity : listDataOriginal) {
                    builderRefID.append(entity.getRefID()).append(";");
                }
                refID = builderRefID.toString();
            }
            // The subscription is kept in compositeSubscription, inherited from BaseFragment. The
            // callback is constructed with this fragment.
            compositeSubscription.add(MeInvoiceService.convertInvoice(refID, edCustomer.getContent(),
                    date, new ConvertInvoiceCallback(this)));
        } catch (Exception e) {
            // The null check covers an exception thrown by showProgressDialog itself, before
            // progressDialog was assigned.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo lựa chọn ngày
     */
    public final void chooseDate() {
        try {
            ContextCommon.hideKeyBoard(getActivity());
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the date held in the tag, not on the displayed text.
            calendar.setTime(DateTimeUtils.getDateFromString((String) edDate.getTag()).toDate());

            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed on
            // unchanged.
            DatePickerDialog dateDialog = new DatePickerDialog(getActivity(),
                    DatePickerDialog.THEME_HOLO_LIGHT, chooseDateDone, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dateDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTAG() {
        return null;
    }

    private void initListener() {
        try {
            edDate.setOnClickListener(chooseDateListener);
            ivDownload.setOnClickListener(downloadListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_convert;
    }

    @Override
    public void initView(View view) {
        try {
            tvTitle.setText(getString(R.string.convert_into_paper_documents));
            edCustomer.getEdContent().setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The cached profile is a JSON string. If it is missing or empty, the name field stays
            // blank and Done will reject it until the user types a name.
            String userInfoStr = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfo = null;
            if (!MISACommon.isNullOrEmpty(userInfoStr)) {
                userInfo = MISACommon.convertJsonToObject(userInfoStr, UserInfoEntity.class);
            }
            if (userInfo != null) {
                edCustomer.setContent(MISACommon.getStringData(userInfo.getFullName()));
            }
            //gắn ngày hiện tại
            Calendar calendarCurrent = Calendar.getInstance();
            Date currentDate = calendarCurrent.getTime();
            // The user sees dd/MM/yyyy, while the tag keeps a full timestamp with zone offset for
            // later parsing.
            edDate.setContent(DateTimeUtils.convertDateToString(currentDate, "dd/MM/yyyy"));
            edDate.setTag(DateTimeUtils.convertDateToString(currentDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            int count = 0;
            // The loop runs backwards so that remove(i) only shifts elements already visited. A
            // forward loop would skip the element after each removal.
            for (int i = listDataOriginal.size() - 1; i >= 0; i--) {
                InvoiceEntity entity1 = listDataOriginal.get(i);
                // An invoice whose publish status is 0, 1 or 2 is dropped. The continue stops the
                // second check from running on index i, which may now hold a different element or
                // lie past the end.
                if (entity1.getPublishStatus() == 0
                        || entity1.getPublishStatus() == 1
                        || entity1.getPublishStatus() == 2
                ) {
                    listDataOriginal.remove(i);
                    count += 1;
                    continue;
                }
                //invoice type
                if (entity1.getEInvoiceStatus() == 2) {
                    listDataOriginal.remove(i);
                    count += 1;
                }
            }
            //thông báo số hoá đơn bị loại khỏi danh sách chuyển đổi
            if (count > 0) {
                rlWarning.setVisibility(View.VISIBLE);
            } else {
                rlWarning.setVisibility(View.GONE);
            }
            // The text is set even when count is 0, but the banner then stays hidden.
            String warningStr = getString(R.string.convert_invoice_warning, count);
            tvWarning.setText(warningStr);
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Left empty. Leaving this screen goes through the ivBack case in onViewClicked.
     */
    @Override
    public void onBackPressed() {
    }

    public static InvoiceConvertFragment newInstance(ArrayList<InvoiceEntity> listInvoice, boolean isSingle) {
        InvoiceConvertFragment fragment = new InvoiceConvertFragment();
        fragment.listDataOriginal = listInvoice;
        fragment.isSingle = isSingle;
        return fragment;
    }

    /**
     * Lưu file vào thư mục Download
     *
     * @param data    dữ liệu file
     * @param refID   tên file lưu
     */
    public final void saveFile(byte[] data, String refID) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // The file is written to Download/<refID> under the external storage root, with refID
            // used verbatim as the file name.
            File savePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + refID);

            // An existing file with the same name is deleted and recreated, so its old content is
            // replaced.
            if (!savePath.exists()) {
                savePath.createNewFile();
            } else {
                savePath.delete();
                savePath.createNewFile();
            }
            FileOutputStream fos;
            fos = new FileOutputStream(savePath);
            fos.write(data);
            fos.close();
            // The done status is shown only after the bytes are written and the stream is closed.
            progressDialog.showDoneStatus();
        } catch (Exception e) {
            progressDialog.dismiss();
            MISACommon.handleException(e);
        }
    }

    /**
     * edDate is listed here but has no case, so its clicks fall through to default and do nothing
     * in this method.
     */
    @OnClick({R.id.edDate, R.id.ivBack, R.id.tvDone, R.id.ivDone, R.id.ivCancel})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivBack:
                    MISACommon.disableView(view);
                    // A single invoice opened on top of another screen pops back to it. Multiple
                    // mode closes the whole ConvertInvoiceActivity.
                    if (isSingle) {
                        getFragmentManager().popBackStack();
                    } else //multiple
                        getActivity().finish();
                    break;
                case R.id.ivCancel:
                    MISACommon.disableView(view);
                    // Only the warning banner is hidden. The excluded invoices stay out of the
                    // list.
                    rlWarning.setVisibility(View.GONE);
                    break;
                case R.id.tvDone:
                case R.id.ivDone:
                    //check validate
                    if (MISACommon.isNullOrEmpty(edCustomer.getContent())) {
                        ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.transfer_person)));
                        return;
                    }
                    //gọi servce convert
                    if (isSingle) {
                        //single
                        callServiceConvertInvoice();
                    } else {
                        //multiple
                        callServiceConvertInvoice();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
