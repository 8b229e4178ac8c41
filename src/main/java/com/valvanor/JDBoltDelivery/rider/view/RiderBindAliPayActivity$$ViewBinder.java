/*
 * Wires RiderBindAliPayActivity's layout views into its fields and routes the back and commit
 * clicks to its methods, following ButterKnife's generated ViewBinder contract. bind looks up each
 * required view by id through the Finder, casts it into the matching target field, and attaches
 * debouncing click listeners. unbind later nulls the three view fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderBindAliPayActivity$$ViewBinder<T extends RiderBindAliPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
        view = finder.findRequiredView(source, R.id.et_rider_name, "field 'et_rider_name'");
        target.et_rider_name = finder.castView(view, R.id.et_rider_name, "field 'et_rider_name'");
        view = finder.findRequiredView(source, R.id.et_rider_account, "field 'et_rider_account'");
        target.et_rider_account = finder.castView(view, R.id.et_rider_account, "field 'et_rider_account'");
        view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
        // DebouncingOnClickListener ignores taps that follow another tap too closely, so a burst
        // of taps reaches target.back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.ll_root = null;
        target.et_rider_name = null;
        target.et_rider_account = null;
    }
}
