/*
 * Binds the invite screen's QR-code image and root layout, and sends debounced ll_back clicks to
 * target.back; unbind clears both fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderInviteRiderActivity$$ViewBinder<T extends RiderInviteRiderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field img_two_code is looked up under the id img_two_code_r, not an id of the same name,
    // so renaming either side must keep this pairing.
    target.img_two_code = finder.castView(finder.findRequiredView(source, R.id.img_two_code_r, "field 'img_two_code'"), R.id.img_two_code_r, "field 'img_two_code'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    View view;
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
