/*
 * Connects the price-detail screen's layout to RiderPriceDetailActivity. bind looks up each of the
 * thirteen view ids as a required view, casts it to the type of the matching field and stores it.
 * It also adds a debounced click listener on the back area that calls the activity's back method.
 * unbind sets the same thirteen fields back to null.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderPriceDetailActivity$$ViewBinder<T extends RiderPriceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first looks up the view by id and then casts it. The quoted text names
    // the field, and ButterKnife puts it in the exception message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.txt_price_per_km, "field 'txt_price_per_km'");
    target.txt_price_per_km = finder.castView(view, R.id.txt_price_per_km, "field 'txt_price_per_km'");
    view = finder.findRequiredView(source, R.id.txt_basic_money, "field 'txt_basic_money'");
    target.txt_basic_money = finder.castView(view, R.id.txt_basic_money, "field 'txt_basic_money'");
    view = finder.findRequiredView(source, R.id.txt_over_distance, "field 'txt_over_distance'");
    target.txt_over_distance = finder.castView(view, R.id.txt_over_distance, "field 'txt_over_distance'");
    view = finder.findRequiredView(source, R.id.txt_over_weight, "field 'txt_over_weight'");
    target.txt_over_weight = finder.castView(view, R.id.txt_over_weight, "field 'txt_over_weight'");
    view = finder.findRequiredView(source, R.id.txt_weather, "field 'txt_weather'");
    target.txt_weather = finder.castView(view, R.id.txt_weather, "field 'txt_weather'");
    view = finder.findRequiredView(source, R.id.txt_night, "field 'txt_night'");
    target.txt_night = finder.castView(view, R.id.txt_night, "field 'txt_night'");
    view = finder.findRequiredView(source, R.id.txt_add_price, "field 'txt_add_price'");
    target.txt_add_price = finder.castView(view, R.id.txt_add_price, "field 'txt_add_price'");
    view = finder.findRequiredView(source, R.id.txt_coupon_money, "field 'txt_coupon_money'");
    target.txt_coupon_money = finder.castView(view, R.id.txt_coupon_money, "field 'txt_coupon_money'");
    view = finder.findRequiredView(source, R.id.txt_user_level_money, "field 'txt_user_level_money'");
    target.txt_user_level_money = finder.castView(view, R.id.txt_user_level_money, "field 'txt_user_level_money'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = finder.castView(view, R.id.txt_total, "field 'txt_total'");
    // ll_root is bound because the activity anchors its re-login popup to it.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.txt_price_detail, "field 'txt_price_detail'");
    target.txt_price_detail = finder.castView(view, R.id.txt_price_detail, "field 'txt_price_detail'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.castView(view, R.id.ll_coupon, "field 'll_coupon'");
    // ll_back gets no field, only a listener, because the activity only needs its clicks.
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the listener set on ll_back in bind is left in place.
    target.txt_price_per_km = null;
    target.txt_basic_money = null;
    target.txt_over_distance = null;
    target.txt_over_weight = null;
    target.txt_weather = null;
    target.txt_night = null;
    target.txt_add_price = null;
    target.txt_coupon_money = null;
    target.txt_user_level_money = null;
    target.txt_total = null;
    target.ll_root = null;
    target.txt_price_detail = null;
    target.ll_coupon = null;
  }
}
