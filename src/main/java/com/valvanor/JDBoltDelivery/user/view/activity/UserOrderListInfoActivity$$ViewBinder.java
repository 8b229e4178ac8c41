/*
 * Butter Knife view binder for UserOrderListInfoActivity. bind looks up each layout view by its
 * id, casts it to the type of the matching activity field and stores it there. It also attaches a
 * debounced click handler on ll_back that calls the activity's back method. unbind sets the same
 * fields back to null so the activity stops holding on to the views.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.ListViewForScrollView;
import com.valvanor.JDBoltDelivery.user.widget.MapContainer;

public class UserOrderListInfoActivity$$ViewBinder<T extends UserOrderListInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view uses the same two steps: findRequiredView fails with the quoted description if the
   * id is absent, and castView converts the result to the target field's type. Three fields have
   * ids that differ from their names: map goes to mapView, lv_location_order_info goes to
   * lv_location, and mapcon goes to container.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.lv_progress, "field 'lv_progress'");
    target.lv_progress = finder.castView(view, R.id.lv_progress, "field 'lv_progress'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.txt_good_type, "field 'txt_good_type'");
    target.txt_good_type = finder.castView(view, R.id.txt_good_type, "field 'txt_good_type'");
    view = finder.findRequiredView(source, R.id.txt_mark, "field 'txt_mark'");
    target.txt_mark = finder.castView(view, R.id.txt_mark, "field 'txt_mark'");
    view = finder.findRequiredView(source, R.id.txt_good_weight, "field 'txt_good_weight'");
    target.txt_good_weight = finder.castView(view, R.id.txt_good_weight, "field 'txt_good_weight'");
    view = finder.findRequiredView(source, R.id.txt_pick_time, "field 'txt_pick_time'");
    target.txt_pick_time = finder.castView(view, R.id.txt_pick_time, "field 'txt_pick_time'");
    view = finder.findRequiredView(source, R.id.txt_trans_type, "field 'txt_trans_type'");
    target.txt_trans_type = finder.castView(view, R.id.txt_trans_type, "field 'txt_trans_type'");
    view = finder.findRequiredView(source, R.id.txt_add_price, "field 'txt_add_price'");
    target.txt_add_price = finder.castView(view, R.id.txt_add_price, "field 'txt_add_price'");
    view = finder.findRequiredView(source, R.id.txt_coupon_money, "field 'txt_coupon_money'");
    target.txt_coupon_money = finder.castView(view, R.id.txt_coupon_money, "field 'txt_coupon_money'");
    view = finder.findRequiredView(source, R.id.txt_all_price, "field 'txt_all_price'");
    target.txt_all_price = finder.castView(view, R.id.txt_all_price, "field 'txt_all_price'");
    view = finder.findRequiredView(source, R.id.tv_order_num_oi, "field 'tv_order_num_oi'");
    target.tv_order_num_oi = finder.castView(view, R.id.tv_order_num_oi, "field 'tv_order_num_oi'");
    view = finder.findRequiredView(source, R.id.tv_order_status_oi, "field 'tv_order_status_oi'");
    target.tv_order_status_oi = finder.castView(view, R.id.tv_order_status_oi, "field 'tv_order_status_oi'");
    view = finder.findRequiredView(source, R.id.lv_location_order_info, "field 'lv_location'");
    target.lv_location = finder.castView(view, R.id.lv_location_order_info, "field 'lv_location'");
    view = finder.findRequiredView(source, R.id.mapcon, "field 'container'");
    target.container = finder.castView(view, R.id.mapcon, "field 'container'");
    // ll_back is looked up only to receive a click listener and is not stored in any field.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // back, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back(
          v
        );
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener on ll_back stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.sc = null;
    target.lv_progress = null;
    target.mapView = null;
    target.txt_good_type = null;
    target.txt_mark = null;
    target.txt_good_weight = null;
    target.txt_pick_time = null;
    target.txt_trans_type = null;
    target.txt_add_price = null;
    target.txt_coupon_money = null;
    target.txt_all_price = null;
    target.tv_order_num_oi = null;
    target.tv_order_status_oi = null;
    target.lv_location = null;
    target.container = null;
  }
}
