/*
 * Connects the message-list screen's layout to its activity. bind stores the bottom bar and the
 * message list in the activity's fields, then attaches click handlers to four more views that call
 * the activity's edit, select-all, delete and back methods. unbind clears only the two stored
 * fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderMSGActivity$$ViewBinder<T extends RiderMSGActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent, and castView
        // checks the view's type, so dropping or retyping these views in the layout breaks binding
        // when the screen opens.
        target.ll_bottom_bar = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'"), R.id.ll_bottom_bar, "field 'll_bottom_bar'");
        target.lv_msg = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_msg, "field 'lv_msg'"), R.id.lv_msg, "field 'lv_msg'");
        // One local is reused for each click target, and these clickable views are not kept in
        // fields.
        View view;
        view = finder.findRequiredView(source, R.id.txt_edit_msg, "method 'editMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_select_all, "method 'selectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAll(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_select_delete, "method 'deleteSelection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteSelection(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }


    /**
     * Only the two stored views are set to null; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.ll_bottom_bar = null;
        target.lv_msg = null;
    }
}
