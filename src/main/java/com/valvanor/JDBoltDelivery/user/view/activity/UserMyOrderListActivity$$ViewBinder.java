/*
 * Binds the activity's layout views to its fields, wires two click handlers, and clears those
 * fields again on unbind. bind looks up each required view by id on the source, casts it to the
 * field's type and assigns it. If a view is missing, findRequiredView fails with the quoted
 * description. The search row and the back row get debounced click listeners that forward to
 * showSearch and backToMain. unbind nulls every field that bind set.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class UserMyOrderListActivity$$ViewBinder<T extends UserMyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_order_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_my_order_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order'");
    target.ll_no_order = finder.castView(view, R.id.ll_no_order, "field 'll_no_order'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rb_all'");
    target.rb_all = finder.castView(view, R.id.rb_all, "field 'rb_all'");
    view = finder.findRequiredView(source, R.id.rb_wait_for_pay, "field 'rb_wait_for_pay'");
    target.rb_wait_for_pay = finder.castView(view, R.id.rb_wait_for_pay, "field 'rb_wait_for_pay'");
    view = finder.findRequiredView(source, R.id.rb_wait_for_complete, "field 'rb_wait_for_complete'");
    target.rb_wait_for_complete = finder.castView(view, R.id.rb_wait_for_complete, "field 'rb_wait_for_complete'");
    view = finder.findRequiredView(source, R.id.rb_already_complete, "field 'rb_already_complete'");
    target.rb_already_complete = finder.castView(view, R.id.rb_already_complete, "field 'rb_already_complete'");
    view = finder.findRequiredView(source, R.id.rb_already_cancel, "field 'rb_already_cancel'");
    target.rb_already_cancel = finder.castView(view, R.id.rb_already_cancel, "field 'rb_already_cancel'");
    view = finder.findRequiredView(source, R.id.rg_my_order_list, "field 'rg_my_order_list'");
    target.rg_my_order_list = finder.castView(view, R.id.rg_my_order_list, "field 'rg_my_order_list'");
    // The description names both a field and a method because this one view is stored in a field
    // and also used as a click source.
    view = finder.findRequiredView(source, R.id.ll_search_my_order_list, "field 'll_search_my_order_list' and method 'showSearch'");
    target.ll_search_my_order_list = finder.castView(view, R.id.ll_search_my_order_list, "field 'll_search_my_order_list'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches showSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // ll_back has no field, so it is looked up only to attach the backToMain listener, and unbind
    // does not touch it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backToMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToMain(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.mListView = null;
    target.ll_no_order = null;
    target.rb_all = null;
    target.rb_wait_for_pay = null;
    target.rb_wait_for_complete = null;
    target.rb_already_complete = null;
    target.rb_already_cancel = null;
    target.rg_my_order_list = null;
    target.ll_search_my_order_list = null;
    target.ll_root = null;
  }
}
