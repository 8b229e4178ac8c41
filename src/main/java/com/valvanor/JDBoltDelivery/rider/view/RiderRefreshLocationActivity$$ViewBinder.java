/*
 * Binds RiderRefreshLocationActivity's views and click handlers by resource id. bind looks up each
 * required view in the source, stores four of them in the activity's fields and wires five views
 * to activity methods through debouncing listeners. unbind clears only the stored fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderRefreshLocationActivity$$ViewBinder<T extends RiderRefreshLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txt_notice, "field 'txt_notice'");
    target.txt_notice = finder.<TextView>castView(view, R.id.txt_notice, "field 'txt_notice'");
    view = finder.findRequiredView(source, R.id.txt_loc, "field 'txt_loc'");
    target.txt_loc = finder.<TextView>castView(view, R.id.txt_loc, "field 'txt_loc'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.<AutoLinearLayout>castView(view, R.id.ll_root, "field 'll_root'");
    // btn_refresh_loc is both stored and clickable, so this one lookup serves the field cast and
    // the listener below.
    view = finder.findRequiredView(source, R.id.btn_refresh_loc, "field 'btn_refresh_loc' and method 'refreshLoc'");
    target.btn_refresh_loc = finder.<Button>castView(view, R.id.btn_refresh_loc, "field 'btn_refresh_loc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshLoc(p0);
      }
    });
    // The remaining views only get listeners and no field holds them, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_white, "method 'whiteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.whiteList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_notification, "method 'notificationRequest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notificationRequest(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_test, "method 'test'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test(p0);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.txt_notice = null;
    target.txt_loc = null;
    target.ll_root = null;
    target.btn_refresh_loc = null;
  }
}
