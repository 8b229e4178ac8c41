/*
 * Wires the price-detail screen's views into its activity's fields, routes two views' clicks to
 * its methods, and clears those fields again on unbind. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids fails at bind time with the quoted field
 * or method description. Each click handler is wrapped in DebouncingOnClickListener, so rapid
 * repeated taps are dropped before they reach the activity.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * ==============================
 * <p/>
 * desc: 价格明细
 * <p/>
 * ==============================
 */
public class PriceDetialActivity$$ViewBinder<T extends PriceDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type, and the description string
        // names the field if the cast fails.
        target.txt_price_per_km = finder.castView((View) finder.findRequiredView(source, R.id.txt_price_per_km, "field 'txt_price_per_km'"), R.id.txt_price_per_km, "field 'txt_price_per_km'");
        target.txt_basic_money = finder.castView((View) finder.findRequiredView(source, R.id.txt_basic_money, "field 'txt_basic_money'"), R.id.txt_basic_money, "field 'txt_basic_money'");
        target.txt_over_distance = finder.castView((View) finder.findRequiredView(source, R.id.txt_over_distance, "field 'txt_over_distance'"), R.id.txt_over_distance, "field 'txt_over_distance'");
        target.txt_over_weight = finder.castView((View) finder.findRequiredView(source, R.id.txt_over_weight, "field 'txt_over_weight'"), R.id.txt_over_weight, "field 'txt_over_weight'");
        target.txt_weather = finder.castView((View) finder.findRequiredView(source, R.id.txt_weather, "field 'txt_weather'"), R.id.txt_weather, "field 'txt_weather'");
        target.txt_night = finder.castView((View) finder.findRequiredView(source, R.id.txt_night, "field 'txt_night'"), R.id.txt_night, "field 'txt_night'");
        target.txt_add_price = finder.castView((View) finder.findRequiredView(source, R.id.txt_add_price, "field 'txt_add_price'"), R.id.txt_add_price, "field 'txt_add_price'");
        target.txt_coupon_money = finder.castView((View) finder.findRequiredView(source, R.id.txt_coupon_money, "field 'txt_coupon_money'"), R.id.txt_coupon_money, "field 'txt_coupon_money'");
        target.txt_user_level_money = finder.castView((View) finder.findRequiredView(source, R.id.txt_user_level_money, "field 'txt_user_level_money'"), R.id.txt_user_level_money, "field 'txt_user_level_money'");
        target.txt_total = finder.castView((View) finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'"), R.id.txt_total, "field 'txt_total'");
        // This id is both a field and a click target, so one lookup serves both and its
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.txt_price_detail, "field 'txt_price_detail' and method 'showPriceDetail'");
        target.txt_price_detail = finder.castView(view, R.id.txt_price_detail, "field 'txt_price_detail'");
        // target is final so that the anonymous listener can call back into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPriceDetail(v);
            }
        });
        // ll_back is looked up only for its click. No field holds it, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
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
        target.txt_price_detail = null;
    }
}
