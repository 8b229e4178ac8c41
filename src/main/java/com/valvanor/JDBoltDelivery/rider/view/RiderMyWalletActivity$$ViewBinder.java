/*
 * Binds the wallet screen's views to the activity's fields and attaches click handlers. bind looks
 * up each required id in source with the Butter Knife finder and casts and stores eight views. It
 * attaches debouncing listeners to four views: the bind and pick buttons are both stored and
 * clickable, while the income-detail and back layouts only receive a listener. unbind nulls the
 * eight stored fields.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderMyWalletActivity$$ViewBinder<T extends RiderMyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one lookup serves both the field and the click listener, so btn_bind and the view
    // calling target.bind are the same object.
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'bind'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bind(p0);
      }
    });
    // As with btn_bind, btn_pick is stored and wired to target.pick. The activity enables or
    // disables this button, and the debouncing listener only fires while it is enabled.
    view = finder.findRequiredView(source, R.id.btn_pick, "field 'btn_pick' and method 'pick'");
    target.btn_pick = finder.castView(view, R.id.btn_pick, "field 'btn_pick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txt_money'");
    target.txt_money = finder.castView(view, R.id.txt_money, "field 'txt_money'");
    view = finder.findRequiredView(source, R.id.txt_frozen_money, "field 'txt_frozen_money'");
    target.txt_frozen_money = finder.castView(view, R.id.txt_frozen_money, "field 'txt_frozen_money'");
    view = finder.findRequiredView(source, R.id.txt_reward_money, "field 'txt_reward_money'");
    target.txt_reward_money = finder.castView(view, R.id.txt_reward_money, "field 'txt_reward_money'");
    view = finder.findRequiredView(source, R.id.txt_avilable_money, "field 'txt_avilable_money'");
    target.txt_avilable_money = finder.castView(view, R.id.txt_avilable_money, "field 'txt_avilable_money'");
    view = finder.findRequiredView(source, R.id.txt_punish_money, "field 'txt_punish_money'");
    target.txt_punish_money = finder.castView(view, R.id.txt_punish_money, "field 'txt_punish_money'");
    // The income-detail and back layouts are looked up only to receive listeners and are not kept
    // on target.
    view = finder.findRequiredView(source, R.id.ll_income_detail, "method 'showIncomeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showIncomeDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  /**
   * Clears only the eight stored views. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.btn_bind = null;
    target.btn_pick = null;
    target.ll_root = null;
    target.txt_money = null;
    target.txt_frozen_money = null;
    target.txt_reward_money = null;
    target.txt_avilable_money = null;
    target.txt_punish_money = null;
  }
}
