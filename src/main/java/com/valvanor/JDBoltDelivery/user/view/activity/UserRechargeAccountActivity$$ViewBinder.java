/*
 * Wires UserRechargeAccountActivity's view fields and click handlers to its inflated layout. bind
 * looks up each view by id, casts it into the matching activity field, and attaches debounced
 * click listeners: the confirm button calls confirmPay and the back area calls closeRecharge.
 * unbind clears the fields again. The quoted strings name the field or method in the error raised
 * when a view cannot be found.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserRechargeAccountActivity$$ViewBinder<T extends UserRechargeAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field for the activity to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.rg_recharge, "field 'rg_recharge'");
    target.rg_recharge = finder.castView(view, R.id.rg_recharge, "field 'rg_recharge'");
    view = finder.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btn_confirm_recharge' and method 'confirmPay'");
    target.btn_confirm_recharge = finder.castView(view, R.id.btn_confirm_recharge, "field 'btn_confirm_recharge'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches confirmPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.confirmPay(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rb_one'");
    target.rb_one = finder.castView(view, R.id.rb_one, "field 'rb_one'");
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rb_two'");
    target.rb_two = finder.castView(view, R.id.rb_two, "field 'rb_two'");
    view = finder.findRequiredView(source, R.id.rb_three, "field 'rb_three'");
    target.rb_three = finder.castView(view, R.id.rb_three, "field 'rb_three'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cb_alipay'");
    target.cb_alipay = finder.castView(view, R.id.cb_alipay, "field 'cb_alipay'");
    view = finder.findRequiredView(source, R.id.cb_wechat_pay, "field 'cb_wechat_pay'");
    target.cb_wechat_pay = finder.castView(view, R.id.cb_wechat_pay, "field 'cb_wechat_pay'");
    view = finder.findRequiredView(source, R.id.txt_phone_rechanger, "field 'txt_phone_rechanger'");
    target.txt_phone_rechanger = finder.castView(view, R.id.txt_phone_rechanger, "field 'txt_phone_rechanger'");
    // ll_back is looked up only to attach its listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.closeRecharge(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.et_money = null;
    target.rg_recharge = null;
    target.btn_confirm_recharge = null;
    target.rb_one = null;
    target.rb_two = null;
    target.rb_three = null;
    target.cb_alipay = null;
    target.cb_wechat_pay = null;
    target.txt_phone_rechanger = null;
  }
}
