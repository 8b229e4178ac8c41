/*
 * ButterKnife binder for the activity: bind fills its expandableListView field from the layout and
 * routes back-button clicks to target.back, while unbind clears the field again.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserNormalProblemActivity$$ViewBinder<T extends UserNormalProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout without these views
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.list, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.list, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.expandableListView = null;
  }
}
