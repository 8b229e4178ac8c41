/*
 * Connects the price-table layout to a PriceTableActivity instance. bind looks up ten TextViews by
 * resource id and stores them in the activity's package-private fields, then attaches a click
 * handler on ll_back that forwards to the activity's back method. unbind later clears the same ten
 * fields so the activity stops referring to those views. bind must run after the layout is
 * inflated, since every lookup is required and fails when its id is absent.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class PriceTableActivity$$ViewBinder<T extends PriceTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_night_delivery_price, "field 'txt_night_delivery_price'");
    target.txt_night_delivery_price = finder.castView(view, R.id.txt_night_delivery_price, "field 'txt_night_delivery_price'");
    view = finder.findRequiredView(source, R.id.txt_normal_price, "field 'txt_normal_price'");
    target.txt_normal_price = finder.castView(view, R.id.txt_normal_price, "field 'txt_normal_price'");
    view = finder.findRequiredView(source, R.id.txt_respected_price, "field 'txt_respected_price'");
    target.txt_respected_price = finder.castView(view, R.id.txt_respected_price, "field 'txt_respected_price'");
    view = finder.findRequiredView(source, R.id.txt_weight, "field 'txt_weight'");
    target.txt_weight = finder.castView(view, R.id.txt_weight, "field 'txt_weight'");
    view = finder.findRequiredView(source, R.id.txt_distance, "field 'txt_distance'");
    target.txt_distance = finder.castView(view, R.id.txt_distance, "field 'txt_distance'");
    view = finder.findRequiredView(source, R.id.txt_over_1_kg_price, "field 'txt_over_1_kg_price'");
    target.txt_over_1_kg_price = finder.castView(view, R.id.txt_over_1_kg_price, "field 'txt_over_1_kg_price'");
    view = finder.findRequiredView(source, R.id.txt_over_1_km_price, "field 'txt_over_1_km_price'");
    target.txt_over_1_km_price = finder.castView(view, R.id.txt_over_1_km_price, "field 'txt_over_1_km_price'");
    view = finder.findRequiredView(source, R.id.txt_night_price, "field 'txt_night_price'");
    target.txt_night_price = finder.castView(view, R.id.txt_night_price, "field 'txt_night_price'");
    view = finder.findRequiredView(source, R.id.txt_night_start_time, "field 'txt_night_start_time'");
    target.txt_night_start_time = finder.castView(view, R.id.txt_night_start_time, "field 'txt_night_start_time'");
    view = finder.findRequiredView(source, R.id.txt_night_end_time, "field 'txt_night_end_time'");
    target.txt_night_end_time = finder.castView(view, R.id.txt_night_end_time, "field 'txt_night_end_time'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    // DebouncingOnClickListener drops extra taps that arrive before it re-enables itself, on top
    // of the FastClickUtils check inside back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txt_night_delivery_price = null;
    target.txt_normal_price = null;
    target.txt_respected_price = null;
    target.txt_weight = null;
    target.txt_distance = null;
    target.txt_over_1_kg_price = null;
    target.txt_over_1_km_price = null;
    target.txt_night_price = null;
    target.txt_night_start_time = null;
    target.txt_night_end_time = null;
  }
}
