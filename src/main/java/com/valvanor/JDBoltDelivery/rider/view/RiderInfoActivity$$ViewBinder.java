/*
 * Binds RiderInfoActivity's phone and credit-score text views and its root layout. It also wires
 * four debounced click handlers: the logout button, the credit row, the back row and the
 * phone-update row. Every view is required, so a layout missing any of these ids throws during
 * bind. unbind clears only the three view fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderInfoActivity$$ViewBinder<T extends RiderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_rider_phone = finder.castView(finder.findRequiredView(source, R.id.txt_rider_phone, "field 'txt_rider_phone'"), R.id.txt_rider_phone, "field 'txt_rider_phone'");
    target.txt_user_level_user_info = finder.castView(finder.findRequiredView(source, R.id.txt_user_level_user_info, "field 'txt_user_level_user_info'"), R.id.txt_user_level_user_info, "field 'txt_user_level_user_info'");
    target.rl_root = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
    View view;
    // DebouncingOnClickListener drops a further click that arrives before its debounce resets, on
    // top of any checks the target method makes.
    view = finder.findRequiredView(source, R.id.btn_drop_login, "method 'dropRiderLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dropRiderLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rider_credit, "method 'goCreditAcitivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goCreditAcitivity(p0);
      }
    });
    // The back row calls the one-argument finish(View) overload, which applies its own loading and
    // fast-click checks before the framework finish().
    view = finder.findRequiredView(source, R.id.ll_back, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_updata_rider_phone, "method 'll_updata_rider_phoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_updata_rider_phoneClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txt_rider_phone = null;
    target.txt_user_level_user_info = null;
    target.rl_root = null;
  }
}
