/*
 * Binds the activity's image view from R.id.iv_invisible when binding and sets it back to null
 * when unbinding. The lookup is optional, so a layout without that id does not fail at that step.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_invisible, null);
    target.iv_invisible = (ImageView) finder.castView(view, R.id.iv_invisible, "field 'iv_invisible'");
  }

  @Override
  public void unbind(T target) {
    target.iv_invisible = null;
  }
}
