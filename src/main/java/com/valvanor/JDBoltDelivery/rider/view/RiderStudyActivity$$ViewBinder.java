/*
 * Connects the rider study screen. bind stores the confirm button, root layout and list view into
 * the target's fields. It also gives the confirm button and the back area debounced listeners that
 * call confirmClick and back. unbind nulls the three stored fields but leaves the listeners on the
 * views.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderStudyActivity$$ViewBinder<T extends com.valvanor.JDBoltDelivery.rider.view.RiderStudyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirmClick'");
    // castView checks the found view against the field type and reports the description on a
    // mismatch, so this layout widget must be a Button.
    target.btn_confirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = (AutoLinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.lv_rider_study, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.lv_rider_study, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  /**
   * Any target code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.btn_confirm = null;
    target.ll_root = null;
    target.listView = null;
  }
}
