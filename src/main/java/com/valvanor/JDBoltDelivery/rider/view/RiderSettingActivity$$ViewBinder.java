/*
 * Wires up the rider settings screen. bind looks up five required views in the given source and
 * gives each one a debounced click listener. Each listener passes the clicked view to the matching
 * handler method on the target activity. No view fields are stored, so unbind has nothing to
 * clear.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderSettingActivity$$ViewBinder<T extends com.valvanor.JDBoltDelivery.rider.view.RiderSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // the layout, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ll_normal_problem, "method 'intoNormalProblemActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.intoNormalProblemActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give_advice, "method 'goGiveAdviceActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goGiveAdviceActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'goAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goAboutUs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_drop_login, "method 'dropLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dropLogin(p0);
      }
    });
  }

  /**
   * Left empty because bind assigns no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
