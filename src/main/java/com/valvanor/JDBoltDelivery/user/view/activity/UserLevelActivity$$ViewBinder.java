/*
 * Connects UserLevelActivity's level list and its two text views to the layout, and sends taps on
 * the back area to closeUserLevel. bind must run before the activity touches those fields; unbind
 * sets them back to null but leaves the click listener on the back view.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.ListViewForScrollView;

public class UserLevelActivity$$ViewBinder<T extends UserLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without lv_level stops binding here.
    view = finder.findRequiredView(source, R.id.lv_level, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_level, "field 'listView'");
    view = finder.findRequiredView(source, R.id.txt_max_points, "field 'txt_max_points'");
    target.txt_max_points = finder.castView(view, R.id.txt_max_points, "field 'txt_max_points'");
    view = finder.findRequiredView(source, R.id.txt_user_level, "field 'txt_user_level'");
    target.txt_user_level = finder.castView(view, R.id.txt_user_level, "field 'txt_user_level'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeUserLevel'");
    // The debouncing listener drops rapid repeat taps before closeUserLevel applies its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeUserLevel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.txt_max_points = null;
    target.txt_user_level = null;
  }
}
