/*
 * Binds RiderInviteShopActivity's views through ButterKnife. bind looks up the QR image and the
 * root layout by id and stores them in the activity's package-private fields, and it sends clicks
 * on the back row to back(View). unbind nulls those two fields so the activity stops holding the
 * views.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderInviteShopActivity$$ViewBinder<T extends RiderInviteShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_two_code_r, "field 'img_two_code'");
    target.img_two_code = finder.castView(view, R.id.img_two_code_r, "field 'img_two_code'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // The back row gets only a click handler and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_two_code = null;
    target.ll_root = null;
  }
}
