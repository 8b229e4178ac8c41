/*
 * Connects UserCouponActivity to its layout. bind looks up the required list view and assigns it
 * to mListView. It then attaches debounced click listeners, so the title row opens the coupon
 * rules screen and the back row closes the page. unbind only clears mListView and leaves both
 * click listeners on their views.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;

public class UserCouponActivity$$ViewBinder<T extends UserCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mListView = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_coupon, "field 'mListView'"), R.id.lv_coupon, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_coupon_title, "method 'intoCouponDetailActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.intoCouponDetailActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeCoupon(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
