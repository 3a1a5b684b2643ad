/*
 * Binds the fragment's view fields to views found by id in the given root view and sets them back
 * to null on unbind. The binding holds the fragment only between those two calls.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.controller.qrcode.view.QrCodeFinderView;

public class QrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  public QrCodeFragment target;

  @UiThread
  public QrCodeFragment_ViewBinding(QrCodeFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from source, and the
    // typed lookups also fail when the view has a different type.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mQrCodeFinderView = Utils.findRequiredViewAsType(source, R.id.mQrCodeFinderView, "field 'mQrCodeFinderView'", QrCodeFinderView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tvFlash, "field 'tvFlash'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvRequiredCamera = Utils.findRequiredViewAsType(source, R.id.tvRequiredCamera, "field 'tvRequiredCamera'", TextView.class);
    // These four fields are declared as plain View, so they are bound without a type check.
    target.lnRequestCamera = Utils.findRequiredView(source, R.id.lnRequestCamera, "field 'lnRequestCamera'");
    target.lnNoPermission = Utils.findRequiredView(source, R.id.lnNoPermission, "field 'lnNoPermission'");
    target.clHasPermission = Utils.findRequiredView(source, R.id.clHasPermission, "field 'clHasPermission'");
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.ivCameraSetting = Utils.findRequiredViewAsType(source, R.id.ivCameraSetting, "field 'ivCameraSetting'", ImageView.class);
    target.tvRequiredCameraSetting = Utils.findRequiredViewAsType(source, R.id.tvRequiredCameraSetting, "field 'tvRequiredCameraSetting'", TextView.class);
    target.tvOpenSetting = Utils.findRequiredViewAsType(source, R.id.tvOpenSetting, "field 'tvOpenSetting'", TextView.class);
    target.lnSetting = Utils.findRequiredView(source, R.id.lnSetting, "field 'lnSetting'");
    target.lnFlash = Utils.findRequiredViewAsType(source, R.id.lnFlash, "field 'lnFlash'", LinearLayout.class);
    target.lnEnterCode = Utils.findRequiredViewAsType(source, R.id.lnEnterCode, "field 'lnEnterCode'", LinearLayout.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the fragment stops holding
    // the old views.
    target.mSurfaceView = null;
    target.mQrCodeFinderView = null;
    target.ivBack = null;
    target.ivHistory = null;
    target.ivFlash = null;
    target.tvFlash = null;
    target.ivCamera = null;
    target.tvRequiredCamera = null;
    target.lnRequestCamera = null;
    target.lnNoPermission = null;
    target.clHasPermission = null;
    target.tvContinue = null;
    target.ivCameraSetting = null;
    target.tvRequiredCameraSetting = null;
    target.tvOpenSetting = null;
    target.lnSetting = null;
    target.lnFlash = null;
    target.lnEnterCode = null;
    target.tvGuide = null;
  }
}
