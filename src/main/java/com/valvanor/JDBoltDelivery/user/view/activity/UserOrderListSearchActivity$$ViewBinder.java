/*
 * Binds the search screen's views to the activity's fields by resource id, and routes clicks on
 * the search button to searchClick and on the back area to closeSearch. unbind clears the five
 * view fields but leaves the click listeners on their views.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

public class UserOrderListSearchActivity$$ViewBinder<T extends UserOrderListSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails the whole bind if the id is missing from the inflated layout, and
    // castView then converts the view to the field's declared type.
    target.ll_no_order = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_order, "field 'll_no_order'"), R.id.ll_no_order, "field 'll_no_order'");
    target.mListView = finder.castView(finder.<View>findRequiredView(source, R.id.xlistview, "field 'mListView'"), R.id.xlistview, "field 'mListView'");
    target.et_input = finder.castView(finder.<View>findRequiredView(source, R.id.et_input, "field 'et_input'"), R.id.et_input, "field 'et_input'");
    View view;
    // A single lookup serves both the txt_search field and its click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txt_search' and method 'searchClick'");
    target.txt_search = finder.castView(view, R.id.txt_search, "field 'txt_search'");
    // The debouncing listener drops a click that follows another debounced click too closely, so
    // double taps do not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchClick(clicked);
      }
    });
    target.ll_root = finder.castView(finder.<View>findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeSearch(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released here, so the target does not keep views after the layout
    // is gone.
    target.ll_no_order = null;
    target.mListView = null;
    target.et_input = null;
    target.txt_search = null;
    target.ll_root = null;
  }
}
