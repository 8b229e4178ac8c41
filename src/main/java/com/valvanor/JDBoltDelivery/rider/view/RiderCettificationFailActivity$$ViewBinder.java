package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;

/**
 * Only fields are bound here. findRequiredView throws if any of these ids is absent from the
 * layout.
 */
public class RiderCettificationFailActivity$$ViewBinder<T extends RiderCettificationFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  /**
   * Clears the view references so the activity no longer holds the released views.
   */
  @Override public void unbind(T target) {
    target.txt_content = null;
    target.txt_time = null;
    target.ll_root = null;
  }
}
