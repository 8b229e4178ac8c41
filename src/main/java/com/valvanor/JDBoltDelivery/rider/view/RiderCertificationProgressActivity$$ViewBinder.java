package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * findRequiredView throws when an id is absent from the layout, so these fields and the layout ids
 * must change together.
 */
public class RiderCertificationProgressActivity$$ViewBinder<T extends RiderCertificationProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'backClick'");
    // Clicks are debounced here as well as by the FastClickUtils check inside backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listener set on ll_back stays on that view.
   */
  @Override public void unbind(T target) {
    target.txt_time = null;
    target.ll_root = null;
    target.txt_content = null;
  }
}
