/*
 * Connects UserMyWalletActivity's balance, coupon count and recharge text views to the layout. It
 * sends taps on four views to the recharge, transaction details, coupon and close handlers. bind
 * must finish before the activity writes to those text views, and unbind clears only the three
 * fields.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserMyWalletActivity$$ViewBinder<T extends UserMyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_user_account, "field 'txt_user_account'");
    target.txt_user_account = finder.castView(view, R.id.txt_user_account, "field 'txt_user_account'");
    view = finder.findRequiredView(source, R.id.txt_coupon_num, "field 'txt_coupon_num'");
    target.txt_coupon_num = finder.castView(view, R.id.txt_coupon_num, "field 'txt_coupon_num'");
    // The recharge view is both a field and a click target, so the same view object is cast and
    // given the listener; its description string names both uses.
    view = finder.findRequiredView(source, R.id.txt_recharge_account_money, "field 'txt_recharge_account_money' and method 'intoRechargeActivity'");
    target.txt_recharge_account_money = finder.castView(view, R.id.txt_recharge_account_money, "field 'txt_recharge_account_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoRechargeActivity(p0);
      }
    });
    // ll_transcation_details and ll_coupon are looked up only to attach click handlers; no field
    // keeps them.
    view = finder.findRequiredView(source, R.id.ll_transcation_details, "method 'intoTranscationDetailsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoTranscationDetailsActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'intoUserCouponActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoUserCouponActivity(p0);
      }
    });
    // Each listener drops rapid repeat taps before the activity's own fast-click check runs.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWallet(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txt_user_account = null;
    target.txt_coupon_num = null;
    target.txt_recharge_account_money = null;
  }
}
