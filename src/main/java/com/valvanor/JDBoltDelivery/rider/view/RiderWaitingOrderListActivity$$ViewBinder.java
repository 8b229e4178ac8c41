/*
 * Connects the waiting-order list screen's views to its fields and click handlers using
 * ButterKnife. bind stores three looked-up views on the activity and installs debounced listeners
 * that call noOrderClick and back. unbind clears the stored fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderWaitingOrderListActivity$$ViewBinder<T extends RiderWaitingOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The no-order view is both a field and a click target, so one lookup serves the cast and
        // the listener. findRequiredView fails, quoting this description, if the id is absent.
        view = finder.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order' and method 'noOrderClick'");
        target.ll_no_order = (AutoLinearLayout) finder.castView(view, R.id.ll_no_order, "field 'll_no_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noOrderClick(p0);
            }
        });
        target.lv_waiting = (XListView) finder.castView(finder.findRequiredView(source, R.id.lv_waiting, "field 'lv_waiting'"), R.id.lv_waiting, "field 'lv_waiting'");
        target.ll_root = (AutoLinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        // The back button is only a click target, so no field keeps it and unbind has nothing to
        // clear for it.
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
        target.ll_no_order = null;
        target.lv_waiting = null;
        target.ll_root = null;
    }
}
