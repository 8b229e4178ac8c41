/*
 * Connects UserCertificationPhoneActivity's layout to its fields and handlers. bind looks up each
 * required view by id, assigns the phone text and the code field to the target, and attaches
 * debouncing click listeners that pass the send-code, next and back views to the matching target
 * methods. unbind clears only the two fields and leaves the click listeners on their views.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * Binds the phone text and the code field, and the send-code, next and back clicks.
 */
public class UserCertificationPhoneActivity$$ViewBinder<T extends UserCertificationPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail with the quoted description when the id is absent from the
    // layout, so renaming an id here needs the same change in the layout.
    view = finder.findRequiredView(source, R.id.txt_phone_certification, "field 'txt_phone_certification'");
    target.txt_phone_certification = finder.castView(view, R.id.txt_phone_certification, "field 'txt_phone_certification'");
    view = finder.findRequiredView(source, R.id.et_code_certification, "field 'et_code_certification'");
    target.et_code_certification = finder.castView(view, R.id.et_code_certification, "field 'et_code_certification'");
    view = finder.findRequiredView(source, R.id.txt_send_code_certification, "method 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_certification, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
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
    target.txt_phone_certification = null;
    target.et_code_certification = null;
  }
}
