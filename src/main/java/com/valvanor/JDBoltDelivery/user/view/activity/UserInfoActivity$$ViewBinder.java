/*
 * Connects a UserInfoActivity to its layout. bind looks up each required view by id, casts four of
 * them into the activity's package-private fields, and attaches debounced click listeners that
 * forward each tap to a handler method on the activity. unbind clears those four fields. The
 * quoted strings name the field or method that ButterKnife reports when an id is missing from the
 * layout, so bind must run on the inflated layout before the activity reads its fields.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener must come right after its
    // own findRequiredView, before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.txt_user_alia_user_info, "field 'txt_user_info'");
    target.txt_user_info = finder.castView(view, R.id.txt_user_alia_user_info, "field 'txt_user_info'");
    view = finder.findRequiredView(source, R.id.txt_user_phone_user_info, "field 'txt_user_phone'");
    target.txt_user_phone = finder.castView(view, R.id.txt_user_phone_user_info, "field 'txt_user_phone'");
    view = finder.findRequiredView(source, R.id.txt_user_level_user_info, "field 'txt_user_level'");
    target.txt_user_level = finder.castView(view, R.id.txt_user_level_user_info, "field 'txt_user_level'");
    // The logout button is both stored and clickable, so this single lookup serves the field cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.btn_drop_login_user_info, "field 'btn_drop_login_user_info' and method 'dropLogin'");
    target.btn_drop_login_user_info = finder.castView(view, R.id.btn_drop_login_user_info, "field 'btn_drop_login_user_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropLogin(p0);
      }
    });
    // The next four ids are clickable rows only; their views are not kept on the activity.
    view = finder.findRequiredView(source, R.id.ll_user_name_user_info, "method 'updateUserAlia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserAlia(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_level_user_user_info, "method 'showUserLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserLevel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeUserInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_updata_user_phone_user_info, "method 'updateUserPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserPhone(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four stored fields are cleared; listeners already set on the views are left in
    // place.
    target.txt_user_info = null;
    target.txt_user_phone = null;
    target.txt_user_level = null;
    target.btn_drop_login_user_info = null;
  }
}
