/*
 * Connects each view the certification screen needs to its field on the target activity, and sends
 * clicks on those views to the activity's handler methods. bind looks up each view by id in the
 * given source and casts it to the field's type. Views that have a handler get a debouncing click
 * listener that calls the matching method on the same target. unbind clears the stored view fields
 * after the screen is done with them.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;

/**
 * Typed on the activity so that bind and unbind can write its package-visible view fields and call
 * its public click handlers directly.
 */
public class RiderCertificatinActivity$$ViewBinder<T extends com.valvanor.JDBoltDelivery.rider.view.RiderCertificatinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so binding fails as soon as an id is missing from the source. The
   * description string names the field and method and is used only to word that failure. The
   * single local view is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field and the click handler share one lookup, so the listener set below is attached to
    // the same view that is stored in txt_check_updata.
    view = finder.findRequiredView(source, R.id.txt_check_updata, "field 'txt_check_updata' and method 'updatatxt'");
    target.txt_check_updata = finder.castView(view, R.id.txt_check_updata, "field 'txt_check_updata'");
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // earlier one has been handled, then calls doClick with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updatatxt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_pass_certifi, "field 'txt_pass_certifi' and method 'certifitxt'");
    target.txt_pass_certifi = finder.castView(view, R.id.txt_pass_certifi, "field 'txt_pass_certifi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.certifitxt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_study, "field 'txt_study' and method 'studytxt'");
    target.txt_study = finder.castView(view, R.id.txt_study, "field 'txt_study'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.studytxt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_exam, "field 'txt_exam' and method 'examtxt'");
    target.txt_exam = finder.castView(view, R.id.txt_exam, "field 'txt_exam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.examtxt(p0);
        }
      });
    // The four progress-dot images only become fields; no listener is attached, because the
    // activity changes just their visibility.
    view = finder.findRequiredView(source, R.id.img_point_1, "field 'img_point_1'");
    target.img_point_1 = finder.castView(view, R.id.img_point_1, "field 'img_point_1'");
    view = finder.findRequiredView(source, R.id.img_point_2, "field 'img_point_2'");
    target.img_point_2 = finder.castView(view, R.id.img_point_2, "field 'img_point_2'");
    view = finder.findRequiredView(source, R.id.img_point_3, "field 'img_point_3'");
    target.img_point_3 = finder.castView(view, R.id.img_point_3, "field 'img_point_3'");
    view = finder.findRequiredView(source, R.id.img_point_4, "field 'img_point_4'");
    target.img_point_4 = finder.castView(view, R.id.img_point_4, "field 'img_point_4'");
    // The layout id btn_upload is stored in a field with a different name, btn_upload_info, so the
    // description text names the field and not the id.
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btn_upload_info' and method 'upLoad'");
    target.btn_upload_info = finder.castView(view, R.id.btn_upload, "field 'btn_upload_info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.upLoad(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'refresh'");
    target.ll_refresh = finder.castView(view, R.id.ll_refresh, "field 'll_refresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refresh(p0);
        }
      });
    // ll_root is stored without a listener; the activity only uses it as the anchor view for its
    // popup.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.btn_certification, "field 'btn_certification' and method 'goCertificationActivity'");
    target.btn_certification = finder.castView(view, R.id.btn_certification, "field 'btn_certification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goCertificationActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_study, "field 'btn_study' and method 'studybtn'");
    target.btn_study = finder.castView(view, R.id.btn_study, "field 'btn_study'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // studybtn takes no argument, so unlike the other handlers the clicked view p0 is
          // dropped here.
          target.studybtn();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exam, "field 'btn_exam' and method 'exambtn'");
    target.btn_exam = finder.castView(view, R.id.btn_exam, "field 'btn_exam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exambtn(p0);
        }
      });
    // ll_back has a click handler but no field, so it is not assigned to target and is not cleared
    // in unbind.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  /**
   * Clears each view field set in bind; the click listeners remain attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.txt_check_updata = null;
    target.txt_pass_certifi = null;
    target.txt_study = null;
    target.txt_exam = null;
    target.img_point_1 = null;
    target.img_point_2 = null;
    target.img_point_3 = null;
    target.img_point_4 = null;
    target.btn_upload_info = null;
    target.ll_refresh = null;
    target.ll_root = null;
    target.btn_certification = null;
    target.btn_study = null;
    target.btn_exam = null;
  }
}
