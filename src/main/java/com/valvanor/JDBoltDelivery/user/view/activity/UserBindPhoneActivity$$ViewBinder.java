/*
 * Wires the screen's two input fields and three tap targets through ButterKnife. bind looks up
 * each view by id, casts the two edit texts into the target's fields, and attaches debounced
 * listeners that pass the tapped view to sendCode, bindPhone and back. unbind clears only the two
 * field references.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * Binds the new-phone and code fields, and the send-code, bind and back clicks.
 */
public class UserBindPhoneActivity$$ViewBinder<T extends UserBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the binding in the error that ButterKnife raises when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.et_phone_bind_phone, "field 'et_phone_bind_phone'");
    target.et_phone_bind_phone = finder.castView(view, R.id.et_phone_bind_phone, "field 'et_phone_bind_phone'");
    view = finder.findRequiredView(source, R.id.et_code_bind_phone, "field 'et_code_bind_phone'");
    target.et_code_bind_phone = finder.castView(view, R.id.et_code_bind_phone, "field 'et_code_bind_phone'");
    view = finder.findRequiredView(source, R.id.txt_send_code_bind_phone, "method 'sendCode'");
    // A DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a rapid double tap reaches sendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_bind_phone, "method 'bindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.et_phone_bind_phone = null;
    target.et_code_bind_phone = null;
  }
}
