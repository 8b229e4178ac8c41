/*
 * Connects a UserInviteShopActivity to its layout: bind casts the QR image view into img_two_code
 * and makes ll_back call back through a debounced listener. unbind clears only img_two_code.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserInviteShopActivity$$ViewBinder<T extends UserInviteShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_two_code, "field 'img_two_code'");
    target.img_two_code = finder.castView(view, R.id.img_two_code, "field 'img_two_code'");
    // Only a listener is set for the back row; its view is not kept.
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
    target.img_two_code = null;
  }
}
