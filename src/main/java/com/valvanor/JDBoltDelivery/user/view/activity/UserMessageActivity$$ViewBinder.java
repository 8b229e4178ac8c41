/*
 * Connects UserMessageActivity's bottom bar and message list to the layout, and sends taps on four
 * views to editMessage, selectAll, deleteSelection and back, each receiving the tapped view. A
 * missing id makes findRequiredView fail with the quoted description.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class UserMessageActivity$$ViewBinder<T extends UserMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    target.ll_bottom_bar = finder.castView(view, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    // The field is named lv_msg but is bound from R.id.lv_user_msg.
    view = finder.findRequiredView(source, R.id.lv_user_msg, "field 'lv_msg'");
    target.lv_msg = finder.castView(view, R.id.lv_user_msg, "field 'lv_msg'");
    view = finder.findRequiredView(source, R.id.txt_edit_msg, "method 'editMessage'");
    // Every listener here is a debouncing one, which drops rapid repeat taps ahead of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select_all, "method 'selectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_select_delete, "method 'deleteSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSelection(p0);
      }
    });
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
    // Only the two fields are cleared; the four click listeners stay attached to their views.
    target.ll_bottom_bar = null;
    target.lv_msg = null;
  }
}
