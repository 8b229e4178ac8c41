/*
 * Routes four rows of the about screen to UserAboutUsActivity: ll_back to back, ll_about_us to
 * callPhone, ll_refresh_city to refreshCityList and ll_privacy_policy to privacyPolicy. Each route
 * uses a required-view lookup and a debouncing listener.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserAboutUsActivity$$ViewBinder<T extends UserAboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with its quoted method description if the layout lacks that id.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refresh_city, "method 'refreshCityList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCityList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy_policy, "method 'privacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
