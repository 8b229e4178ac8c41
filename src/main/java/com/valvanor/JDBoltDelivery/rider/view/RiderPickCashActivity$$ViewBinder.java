/*
 * Connects the pick-cash screen's layout to RiderPickCashActivity. bind looks up each required
 * view by id, casts it to the type of the matching field and stores it, and adds debounced click
 * listeners that pass clicks to the activity's confirm and back methods. unbind sets the stored
 * view fields back to null.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderPickCashActivity$$ViewBinder<T extends RiderPickCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txt_account'");
    target.txt_account = finder.castView(view, R.id.txt_account, "field 'txt_account'");
    view = finder.findRequiredView(source, R.id.et_pick_money, "field 'et_pick_money'");
    target.et_pick_money = finder.castView(view, R.id.et_pick_money, "field 'et_pick_money'");
    view = finder.findRequiredView(source, R.id.txt_ava, "field 'txt_ava'");
    target.txt_ava = finder.castView(view, R.id.txt_ava, "field 'txt_ava'");
    // The confirm button is stored in a field and also gets a click listener, both from the same
    // looked-up view.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // The back area gets only a listener and no field, so unbind has nothing to clear for it.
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
    target.ll_root = null;
    target.txt_account = null;
    target.et_pick_money = null;
    target.txt_ava = null;
    target.btn_confirm = null;
  }
}
