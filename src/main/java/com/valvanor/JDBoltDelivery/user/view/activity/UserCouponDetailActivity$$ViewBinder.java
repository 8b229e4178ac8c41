/*
 * Connects UserCouponDetailActivity to its layout. bind assigns the required web view to webView
 * and attaches a debounced click listener to the back row that calls closeCouponDetail. unbind
 * clears only webView and leaves the back listener in place.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserCouponDetailActivity$$ViewBinder<T extends UserCouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeCouponDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeCouponDetail(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
