/*
 * Binds RiderSearchOrderListActivity's empty-state layout, root layout, list, input and search
 * button to its fields. Debounced clicks on the search and back views go to search and back, and
 * unbind nulls the five fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class RiderSearchOrderListActivity$$ViewBinder<T extends RiderSearchOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order'");
    target.ll_no_order = finder.<AutoLinearLayout>castView(view, R.id.ll_no_order, "field 'll_no_order'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.<AutoLinearLayout>castView(view, R.id.ll_root, "field 'll_root'");
    // The id is listview while the field is listView; the description string names the field.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.<XListView>castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.<EditText>castView(view, R.id.et_input, "field 'et_input'");
    // One lookup serves both the txt_search field and its click handler.
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txt_search' and method 'search'");
    target.txt_search = finder.<TextView>castView(view, R.id.txt_search, "field 'txt_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search(p0);
      }
    });
    // ll_back gets only a listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_no_order = null;
    target.ll_root = null;
    target.listView = null;
    target.et_input = null;
    target.txt_search = null;
  }
}
