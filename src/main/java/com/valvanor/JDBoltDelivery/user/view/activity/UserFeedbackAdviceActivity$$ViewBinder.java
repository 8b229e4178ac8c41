/*
 * Connects UserFeedbackAdviceActivity to its layout. bind assigns the required text view to
 * txt_content and attaches debounced click listeners, sending the commit button to commit and the
 * back row to back. unbind clears only txt_content and leaves both listeners on their views.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class UserFeedbackAdviceActivity$$ViewBinder<T extends UserFeedbackAdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.txt_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'"), R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.txt_commit, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txt_content = null;
  }
}
