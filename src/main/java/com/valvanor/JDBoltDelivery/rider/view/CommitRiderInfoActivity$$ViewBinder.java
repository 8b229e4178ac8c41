/*
 * Binds the views of the activity's layout to the activity's fields and attaches their click and
 * touch handlers, then clears those fields again. bind looks up each view by resource id in the
 * source, casts it to the field's type and stores it on the target. For views that act as buttons,
 * it also installs a listener that calls a method on the target. unbind only sets the stored
 * fields back to null and leaves the listeners on the views. The activity calls
 * ButterKnife.bind(this) right after setContentView, so every lookup assumes the layout is already
 * inflated.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The generic bound lets one binder serve the activity or a subclass of it. The fields it writes
 * are package-visible because this class, in the same package, assigns them directly.
 */
public class CommitRiderInfoActivity$$ViewBinder<T extends com.valvanor.JDBoltDelivery.rider.view.CommitRiderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each view in turn. The description string passed with each id names
    // the field or method, so a view that is missing from the layout or has the wrong type gives
    // an error from the finder that names what was expected.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.quickSideBarView, "field 'quickSideBarView'");
    target.quickSideBarView = (QuickSideBarView) finder.castView(view, R.id.quickSideBarView, "field 'quickSideBarView'");
    view = finder.findRequiredView(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
    target.quickSideBarTipsView = (QuickSideBarTipsView) finder.castView(view, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
    view = finder.findRequiredView(source, R.id.ll_current_city, "field 'll_current_city'");
    target.ll_current_city = (AutoLinearLayout) finder.castView(view, R.id.ll_current_city, "field 'll_current_city'");
    view = finder.findRequiredView(source, R.id.current_city_tv, "field 'current_city_tv'");
    target.current_city_tv = (TextView) finder.castView(view, R.id.current_city_tv, "field 'current_city_tv'");
    view = finder.findRequiredView(source, R.id.ll_city_layout, "field 'll_city_layout'");
    target.ll_city_layout = (AutoLinearLayout) finder.castView(view, R.id.ll_city_layout, "field 'll_city_layout'");
    view = finder.findRequiredView(source, R.id.txt_face_progress, "field 'txt_face_progress'");
    target.txt_face_progress = (TextView) finder.castView(view, R.id.txt_face_progress, "field 'txt_face_progress'");
    // The layout id and the field name differ here. Renaming either one means changing this
    // lookup, the cast below and the description text together.
    view = finder.findRequiredView(source, R.id.txt_b, "field 'txt_back_progress'");
    target.txt_back_progress = (TextView) finder.castView(view, R.id.txt_b, "field 'txt_back_progress'");
    view = finder.findRequiredView(source, R.id.txt_person_progress, "field 'txt_person_progress'");
    target.txt_person_progress = (TextView) finder.castView(view, R.id.txt_person_progress, "field 'txt_person_progress'");
    view = finder.findRequiredView(source, R.id.txt_healthy_progress, "field 'txt_healthy_progress'");
    target.txt_healthy_progress = (TextView) finder.castView(view, R.id.txt_healthy_progress, "field 'txt_healthy_progress'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = (ScrollView) finder.castView(view, R.id.sc, "field 'sc'");
    // When a view is both a field and a click target, it is looked up once. The listener goes on
    // the same View object that was cast into the field.
    view = finder.findRequiredView(source, R.id.img_id_card_face, "field 'img_id_card_face' and method 'openPhotoDialog'");
    target.img_id_card_face = (ImageView) finder.castView(view, R.id.img_id_card_face, "field 'img_id_card_face'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap calls openPhotoDialog once. The activity also runs its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPhotoDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_id_card_back, "field 'img_id_card_back' and method 'cardBackClick'");
    target.img_id_card_back = (ImageView) finder.castView(view, R.id.img_id_card_back, "field 'img_id_card_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardBackClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_person_id_card, "field 'img_person_id_card' and method 'personIdCardClick'");
    target.img_person_id_card = (ImageView) finder.castView(view, R.id.img_person_id_card, "field 'img_person_id_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personIdCardClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_healthy_card, "field 'img_healthy_card' and method 'healthyCardClick'");
    target.img_healthy_card = (ImageView) finder.castView(view, R.id.img_healthy_card, "field 'img_healthy_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.healthyCardClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rider_name, "field 'll_rider_name' and method 'nameClick'");
    target.ll_rider_name = (AutoLinearLayout) finder.castView(view, R.id.ll_rider_name, "field 'll_rider_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nameClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rider_phone, "field 'll_rider_phone'");
    target.ll_rider_phone = (AutoLinearLayout) finder.castView(view, R.id.ll_rider_phone, "field 'll_rider_phone'");
    view = finder.findRequiredView(source, R.id.ll_id_card_num, "field 'll_id_card_num'");
    target.ll_id_card_num = (AutoLinearLayout) finder.castView(view, R.id.ll_id_card_num, "field 'll_id_card_num'");
    // initCity has no isLoading or fast-click guard in the activity, so the city panel opens even
    // while a token request or submit is pending.
    view = finder.findRequiredView(source, R.id.ll_rider_city, "field 'll_rider_city' and method 'initCity'");
    target.ll_rider_city = (AutoLinearLayout) finder.castView(view, R.id.ll_rider_city, "field 'll_rider_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initCity(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_rider_name, "field 'et_rider_name'");
    target.et_rider_name = (EditText) finder.castView(view, R.id.et_rider_name, "field 'et_rider_name'");
    view = finder.findRequiredView(source, R.id.txt_rider_phone, "field 'txt_rider_phone'");
    target.txt_rider_phone = (TextView) finder.castView(view, R.id.txt_rider_phone, "field 'txt_rider_phone'");
    view = finder.findRequiredView(source, R.id.txt_rider_city, "field 'txt_rider_city'");
    target.txt_rider_city = (TextView) finder.castView(view, R.id.txt_rider_city, "field 'txt_rider_city'");
    view = finder.findRequiredView(source, R.id.et_id_card_num, "field 'et_id_card_num'");
    target.et_id_card_num = (EditText) finder.castView(view, R.id.et_id_card_num, "field 'et_id_card_num'");
    view = finder.findRequiredView(source, R.id.et_input_city, "field 'et_input_city' and method 'inputCity'");
    target.et_input_city = (AutoCompleteTextView) finder.castView(view, R.id.et_input_city, "field 'et_input_city'");
    // This is a touch listener, not a click listener, so inputCity runs for every MotionEvent of a
    // gesture (down, move, up). Its boolean is passed on unchanged; because it returns false, the
    // touch is not consumed and the AutoCompleteTextView still handles focus and cursor placement.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.inputCity(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = (AutoLinearLayout) finder.castView(view, R.id.ll_root, "field 'll_root'");
    // ll_back, txt_back_city_choose and btn_commit_info are looked up only to attach handlers.
    // They are never stored, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_back_city_choose, "method 'cityChooseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityChooseBack(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit_info, "method 'commitInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitInfo(v);
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind assigned. Listeners already attached stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.quickSideBarView = null;
    target.quickSideBarTipsView = null;
    target.ll_current_city = null;
    target.current_city_tv = null;
    target.ll_city_layout = null;
    target.txt_face_progress = null;
    target.txt_back_progress = null;
    target.txt_person_progress = null;
    target.txt_healthy_progress = null;
    target.sc = null;
    target.img_id_card_face = null;
    target.img_id_card_back = null;
    target.img_person_id_card = null;
    target.img_healthy_card = null;
    target.ll_rider_name = null;
    target.ll_rider_phone = null;
    target.ll_id_card_num = null;
    target.ll_rider_city = null;
    target.et_rider_name = null;
    target.txt_rider_phone = null;
    target.txt_rider_city = null;
    target.et_id_card_num = null;
    target.et_input_city = null;
    target.ll_root = null;
  }
}
