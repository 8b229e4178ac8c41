/*
 * Binds the rider order-list screen's views to the activity's fields and hooks up two click
 * handlers. bind looks up each required id in source through the Butter Knife finder, casts the
 * view to the field's type and stores it on target. It then attaches debouncing click listeners
 * that forward to target.back and target.goSearchActivity. unbind nulls the eight view fields but
 * leaves the listeners on the views.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderMyOrderListActivity$$ViewBinder<T extends RiderMyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_rider_order_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_rider_order_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rg_my_order_list, "field 'rg_group'");
    target.rg_group = finder.castView(view, R.id.rg_my_order_list, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rb_all'");
    target.rb_all = finder.castView(view, R.id.rb_all, "field 'rb_all'");
    // The layout id rb_wait_for_pay fills the field rb_wait_for_pick, and the activity's
    // checked-change switch matches on that same id.
    view = finder.findRequiredView(source, R.id.rb_wait_for_pay, "field 'rb_wait_for_pick'");
    target.rb_wait_for_pick = finder.castView(view, R.id.rb_wait_for_pay, "field 'rb_wait_for_pick'");
    view = finder.findRequiredView(source, R.id.rb_wait_for_complete, "field 'rb_wait_for_complete'");
    target.rb_wait_for_complete = finder.castView(view, R.id.rb_wait_for_complete, "field 'rb_wait_for_complete'");
    view = finder.findRequiredView(source, R.id.rb_already_complete, "field 'rb_already_complete'");
    target.rb_already_complete = finder.castView(view, R.id.rb_already_complete, "field 'rb_already_complete'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order'");
    target.ll_no_order = finder.castView(view, R.id.ll_no_order, "field 'll_no_order'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // The back and search views are looked up only to receive a listener and are not stored on
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_my_order_list, "method 'goSearchActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSearchActivity(p0);
      }
    });
  }

  /**
   * Only fields set in bind are cleared, so the activity must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rg_group = null;
    target.rb_all = null;
    target.rb_wait_for_pick = null;
    target.rb_wait_for_complete = null;
    target.rb_already_complete = null;
    target.ll_no_order = null;
    target.ll_root = null;
  }
}
