/*
 * Binds RiderLoginActivity's views through ButterKnife. bind finds each required view by id,
 * stores six of them in the activity's fields, and attaches click handlers that call sendingCode,
 * checkLogin and back. unbind nulls the six fields; it does not remove the click handlers.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderLoginActivity$$ViewBinder<T extends RiderLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.et_rider_phone, "field 'et_rider_phone'");
    target.et_rider_phone = finder.castView(view, R.id.et_rider_phone, "field 'et_rider_phone'");
    // The verification code field is looked up by an id whose name differs from the field it
    // fills; the message string names the field in the error ButterKnife raises if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.et_verification_code_user_phone, "field 'et_verification_code'");
    target.et_verification_code = finder.castView(view, R.id.et_verification_code_user_phone, "field 'et_verification_code'");
    // This view is both stored and given a click handler, so one lookup serves both uses and the
    // message names both.
    view = finder.findRequiredView(source, R.id.txt_send_verification_code, "field 'txt_send_verification_code' and method 'sendingCode'");
    target.txt_send_verification_code = finder.castView(view, R.id.txt_send_verification_code, "field 'txt_send_verification_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendingCode(p0);
      }
    });
    // Same pattern as above: the confirm button is stored and its clicks go to checkLogin.
    view = finder.findRequiredView(source, R.id.btn_confirm_rider_phone_login, "field 'btn_confirm' and method 'checkLogin'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm_rider_phone_login, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkLogin(p0);
      }
    });
    // The back row calls back and is kept in no field, which is why unbind does not clear it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  /**
   * Clears every field that bind set; the views keep their listeners after this.
   */
  @Override public void unbind(T target) {
    target.ll_root = null;
    target.img_back = null;
    target.et_rider_phone = null;
    target.et_verification_code = null;
    target.txt_send_verification_code = null;
    target.btn_confirm = null;
  }
}
