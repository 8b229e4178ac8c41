/*
 * Wires the income-detail screen's views into the activity: it stores the ll_root, txt_time and
 * income-list views on the target's fields and puts debounced click listeners on ll_init_time,
 * which opens the time picker, and on ll_back, which calls back. Each lookup fails if its view id
 * is missing from the layout. unbind clears the three fields but leaves both click listeners
 * attached.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderIncomeDetailActivity$$ViewBinder<T extends RiderIncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    // The field is named listView even though its layout id is lv_income_details, so the
    // description string follows the field name.
    view = finder.findRequiredView(source, R.id.lv_income_details, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_income_details, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_init_time, "method 'showTimePicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // showTimePicker takes no argument, so the clicked view is dropped here, unlike the back
        // handler below.
        target.showTimePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_root = null;
    target.txt_time = null;
    target.listView = null;
  }
}
