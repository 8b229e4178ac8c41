package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * Binds seven views and two click handlers. findRequiredView throws when an id is absent, so each
 * id must exist in activity_rider_credit.
 */
public class RiderCreditActivity$$ViewBinder<T extends RiderCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_credit, "field 'lv_credit'");
    target.lv_credit = finder.castView(view, R.id.lv_credit, "field 'lv_credit'");
    view = finder.findRequiredView(source, R.id.txt_score, "field 'txt_score'");
    target.txt_score = finder.castView(view, R.id.txt_score, "field 'txt_score'");
    // The radio group's layout id is rg_judge but its field is group. Renaming either side breaks
    // this binding.
    view = finder.findRequiredView(source, R.id.rg_judge, "field 'group'");
    target.group = finder.castView(view, R.id.rg_judge, "field 'group'");
    view = finder.findRequiredView(source, R.id.rb_very_satisfy, "field 'rb_very_satisfy'");
    target.rb_very_satisfy = finder.castView(view, R.id.rb_very_satisfy, "field 'rb_very_satisfy'");
    view = finder.findRequiredView(source, R.id.rb_normal_satisfy, "field 'rb_normal_satisfy'");
    target.rb_normal_satisfy = finder.castView(view, R.id.rb_normal_satisfy, "field 'rb_normal_satisfy'");
    view = finder.findRequiredView(source, R.id.rb_not_satisfy, "field 'rb_not_satisfy'");
    target.rb_not_satisfy = finder.castView(view, R.id.rb_not_satisfy, "field 'rb_not_satisfy'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    // Debounced forwarding to back, in addition to the FastClickUtils check inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rider_credit_detail, "method 'goDetail'");
    // Debounced forwarding to goDetail, which also checks isLoading and FastClickUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goDetail(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners remain on ll_back and
   * ll_rider_credit_detail.
   */
  @Override public void unbind(T target) {
    target.lv_credit = null;
    target.txt_score = null;
    target.group = null;
    target.rb_very_satisfy = null;
    target.rb_normal_satisfy = null;
    target.rb_not_satisfy = null;
    target.ll_root = null;
  }
}
