/*
 * Drives a QR ticket-scanning screen. Once initView's scan-ticket permission check passes,
 * initScanQRCode opens the camera either at once or when the SurfaceHolder reports its surface,
 * and the decode handler reports each hit back through resultSuccess. A decoded text is split on
 * "sc=", its second part is sent to the ticket detail service, and the reply is shown in a dialog
 * whose callback is built with that ticket. The camera is closed on pause, when the fragment turns
 * invisible, and before each lookup. onResume and setUserVisibleHint reopen it and restart the
 * 30-second countdown, with mHasSurface, the static handler and lastTransactionID shared across
 * these paths.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.zxing.Result;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.CameraCountDownTimer;
import unnamed.ScanDelayObserver;
import unnamed.DetailTicketCallback;
import unnamed.DialogCheckedTicketCallback;
import unnamed.CheckedTicketCallback;
import unnamed.QrCodePresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseMVPFragment;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedActivity;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterActivity;
import vn.com.cyretro.meticket.controller.qrcode.camera.CameraManager;
import vn.com.cyretro.meticket.controller.qrcode.decode.CaptureActivityHandler;
import vn.com.cyretro.meticket.controller.qrcode.decode.DecodeManager;
import vn.com.cyretro.meticket.controller.qrcode.view.QrCodeFinderView;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class QrCodeFragment extends BaseMVPFragment<QrCodePresenter>
        implements IQrCodeContract.View, SurfaceHolder.Callback, CaptureActivityHandler.IListenerQRScan {
    /**
     * Used here only to show the "could not read" message, with restartPreview passed as the
     * follow-up action.
     */
    public final DecodeManager mDecodeManager = new DecodeManager();
    public final String LOGTAG = "QRScannerQRCodeActivity";
    @BindView(R.id.mSurfaceView)
    public SurfaceView mSurfaceView;
    @BindView(R.id.mQrCodeFinderView)
    public QrCodeFinderView mQrCodeFinderView;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivHistory)
    public ImageView ivHistory;
    @BindView(R.id.ivFlash)
    public ImageView ivFlash;
    @BindView(R.id.tvFlash)
    public TextView tvFlash;
    @BindView(R.id.lnFlash)
    public LinearLayout lnFlash;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.lnEnterCode)
    public LinearLayout lnEnterCode;
    @BindView(R.id.ivCamera)
    public ImageView ivCamera;
    @BindView(R.id.tvRequiredCamera)
    public TextView tvRequiredCamera;
    @BindView(R.id.lnRequestCamera)
    public View lnRequestCamera;
    @BindView(R.id.lnNoPermission)
    public View lnNoPermission;
    @BindView(R.id.clHasPermission)
    public View clHasPermission;
    @BindView(R.id.tvContinue)
    public TextView tvContinue;
    @BindView(R.id.ivCameraSetting)
    public ImageView ivCameraSetting;
    @BindView(R.id.tvRequiredCameraSetting)
    public TextView tvRequiredCameraSetting;
    @BindView(R.id.tvOpenSetting)
    public TextView tvOpenSetting;
    @BindView(R.id.lnSetting)
    public View lnSetting;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether the camera can open now
     * or must wait for the surface callback.
     */
    public boolean mHasSurface;
    /**
     * Flipped by the flash button and reset to off on every new scan result, since the camera is
     * closed then.
     */
    public boolean isFlash;
    /**
     * Parsed from the cached "COMPANY_INFO_CACHE" JSON in initView; stays null when that cache is
     * empty, and the detail request then sends a null company id.
     */
    public CompanyInfo companyInfo = null;
    /**
     * Built once in initCountdonwTime with 30000 ms total and 1000 ms ticks; later code only
     * cancels and restarts it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Result of the scan-ticket permission check, separate from the camera runtime permission;
     * while false, initScanQRCode and initCountdonwTime return at once.
     */
    public boolean isHasPermission = false;
    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    public int REQUEST_CAMERA = 100;
    public int timeScan = 0;
    /**
     * Static, so one handler is shared by every instance; closeCamera stops it and sets it to null
     * so the next initCamera builds a new one.
     */
    public static CaptureActivityHandler mCaptureActivityHandler;
    /**
     * Last decoded text; a second hit with the same text only restarts the preview, so a code left
     * in view is not looked up twice in a row.
     */
    public String lastTransactionID = "";
    /**
     * The pending 5-second delay from initScanQRCode; the old one is disposed before a new one is
     * made, so at most one is pending.
     */
    public Disposable disposable = null;
    /**
     * Kept so surfaceCreated and onResume do not open the camera while the ticket dialog is
     * visible.
     */
    public DialogScanQRCode dialogScanQRCode = null;
    /**
     * Set by callServiceGetDetailTicket; callServiceCheckedTicket shows it again only if that
     * lookup already created it.
     */
    public CustomProgressDialog progressDialog = null;
    public DialogRequestPermission dialogRequestPermission;


    /**
     * Sends the ticket's TransactionID, or an empty string for a null ticket, to the check service
     * and adds the subscription to compositeSubscription; if building the call throws, the
     * exception is handled and the dialog dismissed.
     */
    public final void callServiceCheckedTicket(TicketChecked ticketChecked) {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
            compositeSubscription.add(MeInvoiceService.checkedTicket(ticketChecked == null ? "" : ticketChecked.TransactionID
                    , new CheckedTicketCallback(this)));

        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    private void callServiceGetDetailTicket(String transactionID) {
        try {
            // The dialog is created before the request, so the callback and
            // callServiceCheckedTicket find it already set.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // Without cached company info the company id is null; otherwise the id is turned into
            // a string with + "".
            compositeSubscription.add(MeInvoiceService.getDetailTicket(
                    companyInfo == null ? null : companyInfo.getCompanyID() + "",
                    transactionID, new DetailTicketCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // resultSuccess has already closed the camera before calling here, so a failed request
            // must restart scanning itself.
            progressDialog.dismiss();
            initScanQRCode();
        }
    }


    /**
     * kiem tra may co hardware camera khong
     */
    private boolean checkCameraHardWare(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * kiem tra hardware camera
     */
    private void checkHardwareCamera() {
        // Hides the finder frame only when the device has a camera but camera permission is not
        // granted; devices without a camera are left unchanged.
        if (checkCameraHardWare(getActivity())) {
            if (!hasCameraPermission()) {
                mQrCodeFinderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * dong camera
     */
    public final void closeCamera() {
        // The handler is stopped before the driver closes, and nulling it makes initCamera build a
        // fresh one next time.
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.quitSynchronously();
            mCaptureActivityHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
    }

    /**
     * Kiểm tra có quyền truy cập camera
     */
    private boolean hasCameraPermission() {
        return (getActivity().getPackageManager()
                .checkPermission(Manifest.permission.CAMERA,
                        getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening fails, an IOException shows a toast and a RuntimeException is printed;
            // either way the views stay hidden and no handler is created.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(getContext(), getString(R.string.qr_code_camera_not_found), Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        mQrCodeFinderView.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.VISIBLE);

        // An existing handler is reused; one survives only if closeCamera has not run since the
        // last open.
        if (mCaptureActivityHandler == null) {
            mCaptureActivityHandler = new CaptureActivityHandler(getActivity(), this);
        }
    }

    /**
     * Khởi tạo countdown time
     * Chỉ cho phép quét ảnh trong khoảng thời gian 30s
     */
    private void initCountdonwTime() {
        // Does nothing unless both camera permission and scan permission are held; it creates the
        // timer and hides the request panel, but starting the timer is left to the callers.
        int per = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (per == PackageManager.PERMISSION_GRANTED) {
            if (!isHasPermission) {
                return;
            }

            if (countDownTimer == null) {
                countDownTimer = new CameraCountDownTimer(this, 30000L, 1000L);
            }
            lnRequestCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Khởi tạo sự kiện nhấn button
     */
    private void initListener() {
        // The back button only disables itself; no navigation happens here.
        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
        });

        ivHistory.setOnClickListener(v -> {
            MISACommon.disableView(v);
            startActivity(new Intent(getContext(), TicketsCheckedActivity.class));
        });

        // Chooses on/off from isFlash, then logs the toggle event.
        lnFlash.setOnClickListener(v -> {
            MISACommon.disableView(v);
            if (isFlash) {
                turnFlashLightOff();
            } else {
                turnFlashlightOn();
            }
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Toggle_Flash");
        });


        lnEnterCode.setOnClickListener(v -> {
            MISACommon.disableView(v);
            startActivity(new Intent(getContext(), TicketFilterActivity.class));

        });

        // Continue restarts scanning after the request panel and restarts the timer if one was
        // made.
        tvContinue.setOnClickListener(v -> {
            MISACommon.disableView(v);
            //cho phép quét
            initScanQRCode();
            lnRequestCamera.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Reopen_Camera");
        });

        // Opens the system app-details screen for this package, where the camera permission can be
        // granted by hand.
        tvOpenSetting.setOnClickListener(v -> {
            MISACommon.disableView(v);
            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            this.startActivity(i);
        });

    }

    /**
     * Khởi tạo scan QR Code
     */
    public final void initScanQRCode() {
        Log.d("TAG", "initScanQRCode: ");
        // Without scan permission nothing starts, not even the delay.
        if (!isHasPermission) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // Emits one item after 5 seconds to a ScanDelayObserver that holds this fragment.
        disposable = Observable.just("").delay(5, TimeUnit.SECONDS).subscribeWith(new ScanDelayObserver(this));

        // khởi tạo được gọi sau khi layout sẵn sàng
        CameraManager.init(getContext());
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (mHasSurface) {
            // lần 2 surface đã được khởi tạo thì khởi tạo camera
            initCamera(surfaceHolder);
        } else {
            // lần thứ nhất surface chưa được tạo
            // đợi cho surface sẵn sàng mới khởi tạo camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Does nothing once closeCamera has cleared the handler.
     */
    private void restartPreview() {
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.restartPreviewAndDecode();
        }
    }

    /**
     * Hiển thị dialog thông tin vé
     */
    public final void showDialogDetailTicket(TicketChecked ticketChecked) {
        // Hides the guide text while the dialog is up; the dialog's callback is given the same
        // ticket.
        tvGuide.setVisibility(View.INVISIBLE);
        dialogScanQRCode = DialogScanQRCode.newInstance(getContext(), ticketChecked, new DialogCheckedTicketCallback(this, ticketChecked));
        dialogScanQRCode.show(getFragmentManager());
    }


    /**
     * tắt đèn flash
     */

    public final void turnFlashLightOff() {
        try {
            // State and label change before the camera call, so if the call throws, for example
            // with the camera closed, the screen still shows flash off.
            isFlash = false;
            tvFlash.setText(getString(R.string.turn_on_flash));
            CameraManager.get().setFlashLight(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bật đèn flash
     */
    private void turnFlashlightOn() {
        // Unlike turning it off, this has no try, so a failure in setFlashLight reaches the click
        // listener.
        isFlash = true;
        tvFlash.setText(getString(R.string.turn_off_flash));
        CameraManager.get().setFlashLight(true);
    }


    @Override
    public QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initData() {
        try {
            // Scanning starts as soon as data setup runs, and any failure is handled rather than
            // thrown.
            initScanQRCode();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        try {
            String strCompanyInfo = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(strCompanyInfo)) {
                companyInfo = MISACommon.convertJsonToObject(strCompanyInfo, CompanyInfo.class);
            }
            //set visiable cho flash
            if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                lnFlash.setVisibility(View.VISIBLE);
            } else {
                lnFlash.setVisibility(View.INVISIBLE);
            }

            //check có quyền quét vé hay không
            isHasPermission = PermissionUtil.isHasScanTicket(getActivity(), false);
            // Without scan permission, the camera area is hidden and the no-permission panel is
            // shown instead.
            if (!isHasPermission) {
                clHasPermission.setVisibility(View.INVISIBLE);
                lnNoPermission.setVisibility(View.VISIBLE);
            } else {
                clHasPermission.setVisibility(View.VISIBLE);
                lnNoPermission.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached even when the setup above threw.
        initListener();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy opens the camera, and not while the ticket
        // dialog shows; a later initScanQRCode then opens it because mHasSurface is already true.
        if (!mHasSurface) {
            mHasSurface = true;
            if (dialogScanQRCode == null || !dialogScanQRCode.isVisible()) {
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // With this false, the next initScanQRCode waits for surfaceCreated.
        mHasSurface = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera on every pause; onResume reopens it.
        closeCamera();
    }


    // trường hợp show dialog quyền camera
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled, and only its first result; an empty result array
        // changes nothing.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initScanQRCode();
                } else {
                    lnSetting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkHardwareCamera();

        int per = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (per == PackageManager.PERMISSION_GRANTED) {

            // A visible settings panel means permission was missing earlier; now that it is
            // granted, the camera opens at once or on the surface callback, and the panel is
            // hidden.
            if (lnSetting.getVisibility() == View.VISIBLE) {
                SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
                if (mHasSurface) {
                    // lần 2 surface đã được khởi tạo thì khởi tạo camera
                    initCamera(surfaceHolder);
                } else {
                    // lần thứ nhất surface chưa được tạo
                    // đợi cho surface sẵn sàng mới khởi tạo camera
                    surfaceHolder.addCallback(this);
                    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                }
                lnSetting.setVisibility(View.GONE);
            } else if (mHasSurface && isHasPermission && getUserVisibleHint()
                    && (dialogScanQRCode == null || !dialogScanQRCode.isVisible())) {
                // The surface survived the pause, so surfaceCreated will not run again.
                initCamera(mSurfaceView.getHolder());
            }
            // Builds the timer here if it does not exist yet, so the block below can restart it.
            initCountdonwTime();

        } else {
            // Camera permission is still missing, so the settings panel stays in view.
            lnSetting.setVisibility(View.VISIBLE);
        }
        if (countDownTimer != null) {
            lnRequestCamera.setVisibility(View.GONE);
            // Cancelling first makes start run the full 30 seconds again instead of carrying on.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void resultSuccess(Result result) {
        try {
            Log.d("TAG", "resultSuccess: " + result);
            Log.d("TAG", "lastTransactionID: " + lastTransactionID);
            if (result == null) {
                // A null result shows the message, and restartPreview runs as its follow-up.
                mDecodeManager.showCouldNotReadQrCodeFromScanner(getContext(), () -> restartPreview());
            } else {
                String rawText = result.getText();
                if (TextUtils.isEmpty(rawText))
                    mDecodeManager.showCouldNotReadQrCodeFromScanner(getContext(), () -> restartPreview());
                else {
                    if (!rawText.isEmpty() && rawText.equals(lastTransactionID)) {
                        restartPreview();
                        return;
                    }

                    // Recorded before the lookup, so even if the parsing below fails, holding the
                    // same code in view only restarts the preview.
                    lastTransactionID = rawText;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Camera and flash are closed before the lookup so no further hits arrive
                    // while it runs.
                    closeCamera();
                    turnFlashLightOff();
                    // For example, "x?sc=123" splits into "x?" and "123", and "123" is looked up;
                    // text without "sc=" gives a one-element array, so index 1 throws and the
                    // catch block restarts scanning.
                    String[] rawTexts = rawText.split("sc=");
                    callServiceGetDetailTicket(rawTexts[1]);
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            initScanQRCode();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Becoming invisible closes the camera; becoming visible asks for camera permission if
            // needed on API 23 and up, then starts scanning and the timer.
            if (!isVisibleToUser) {
                closeCamera();
            } else {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Uses REQUEST_CAMERA, the code onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
                initScanQRCode();
                initCountdonwTime();
                if (countDownTimer != null) {
                    // start runs even when the timer was already running here, unlike onResume,
                    // which cancels first.
                    countDownTimer.start();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoading(boolean b) {

    }
}
