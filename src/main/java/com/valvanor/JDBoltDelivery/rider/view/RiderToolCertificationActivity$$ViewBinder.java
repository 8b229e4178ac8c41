/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view by id in the source, casts six of them into the target's fields, and attaches debounced
 * click listeners that forward to five target methods. unbind clears those six fields.
 * findRequiredView fails when an id is missing from the layout, and the description string names
 * the field or method in that error.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

public class RiderToolCertificationActivity$$ViewBinder<T extends RiderToolCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_tools, "field 'txt_tools'");
    target.txt_tools = finder.castView(view, R.id.txt_tools, "field 'txt_tools'");
    view = finder.findRequiredView(source, R.id.txt_update_drivers_license, "field 'txt_update_drivers_license'");
    target.txt_update_drivers_license = finder.castView(view, R.id.txt_update_drivers_license, "field 'txt_update_drivers_license'");
    view = finder.findRequiredView(source, R.id.txt_update_driving_license, "field 'txt_update_driving_license'");
    target.txt_update_driving_license = finder.castView(view, R.id.txt_update_driving_license, "field 'txt_update_driving_license'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // Both license images are kept as fields and also wired for clicks, so the same looked-up view
    // gets both a cast and a listener.
    view = finder.findRequiredView(source, R.id.img_update_driving_license, "field 'img_update_driving_license' and method 'updateDrivingLicenseClick'");
    target.img_update_driving_license = finder.castView(view, R.id.img_update_driving_license, "field 'img_update_driving_license'");
    // DebouncingOnClickListener suppresses clicks that repeat before the current one has been
    // handled, so rapid taps run the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDrivingLicenseClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_update_drivers_license, "field 'img_update_drivers_license' and method 'updateDriversLicense'");
    target.img_update_drivers_license = finder.castView(view, R.id.img_update_drivers_license, "field 'img_update_drivers_license'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDriversLicense(v);
      }
    });
    // The back, tool-choice and commit views are only wired for clicks and are not stored as
    // fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_tool, "method 'chooseTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTool(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'btnCommitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCommitClick(v);
      }
    });
  }

  /**
   * Only the view references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.txt_tools = null;
    target.txt_update_drivers_license = null;
    target.txt_update_driving_license = null;
    target.ll_root = null;
    target.img_update_driving_license = null;
    target.img_update_drivers_license = null;
  }
}
