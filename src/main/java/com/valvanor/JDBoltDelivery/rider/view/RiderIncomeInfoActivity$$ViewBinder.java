/*
 * Connects the income-detail screen's views to RiderIncomeInfoActivity. bind looks up each
 * required view in the given source, casts it to the type of its target field and stores it there,
 * then sends ll_back clicks to target.back. unbind clears the six view fields but leaves the click
 * listener set.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderIncomeInfoActivity$$ViewBinder<T extends RiderIncomeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the quoted field, if the id is absent from the layout.
    // castView throws the same way if the view is not of the field's type.
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.txt_money = finder.castView(finder.findRequiredView(source, R.id.txt_money, "field 'txt_money'"), R.id.txt_money, "field 'txt_money'");
    target.txt_type = finder.castView(finder.findRequiredView(source, R.id.txt_type, "field 'txt_type'"), R.id.txt_type, "field 'txt_type'");
    target.txt_time = finder.castView(finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'"), R.id.txt_time, "field 'txt_time'");
    target.txt_order = finder.castView(finder.findRequiredView(source, R.id.txt_order, "field 'txt_order'"), R.id.txt_order, "field 'txt_order'");
    target.txt_mark = finder.castView(finder.findRequiredView(source, R.id.txt_mark, "field 'txt_mark'"), R.id.txt_mark, "field 'txt_mark'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_root = null;
    target.txt_money = null;
    target.txt_type = null;
    target.txt_time = null;
    target.txt_order = null;
    target.txt_mark = null;
  }
}
