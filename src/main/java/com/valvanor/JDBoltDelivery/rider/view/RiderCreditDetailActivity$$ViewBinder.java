/*
 * Wires the credit-detail screen's views into the activity. bind looks up the required webView and
 * ll_root views in the source and stores them on the target's fields, then puts a debounced click
 * listener on ll_back that forwards the clicked view to target.back. unbind clears only the two
 * fields; the listener on ll_back stays attached to its view.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderCreditDetailActivity$$ViewBinder<T extends RiderCreditDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // The description string names the target method, so a layout without ll_back fails here with
    // a message that points to back rather than to a field.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.ll_root = null;
  }
}
