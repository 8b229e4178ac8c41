/*
 * Wires the settings screen's five clickable rows to SettingActivity. Each id is looked up as a
 * required view and given a debouncing click listener, which calls the matching public method with
 * the tapped view.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_normal_problem, "method 'intoNormalProblemActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoNormalProblemActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give_advice, "method 'goGiveAdviceActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGiveAdviceActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'goAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAboutUs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_drop_login, "method 'dropLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropLogin(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
