/*
 * Binds the nickname edit screen. et_update_user_alia is stored in the activity's field, ll_back
 * is routed to closeUpAlia and the confirm button to updateUserAlia, each through a debouncing
 * listener.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UpdateUserAliaActivity$$ViewBinder<T extends UpdateUserAliaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view that is not an EditText fails here with the quoted field description.
    view = finder.findRequiredView(source, R.id.et_update_user_alia, "field 'et_update_user_alia'");
    target.et_update_user_alia = finder.castView(view, R.id.et_update_user_alia, "field 'et_update_user_alia'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeUpAlia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeUpAlia(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_update_user_alia, "method 'updateUserAlia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserAlia(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_update_user_alia = null;
  }
}
