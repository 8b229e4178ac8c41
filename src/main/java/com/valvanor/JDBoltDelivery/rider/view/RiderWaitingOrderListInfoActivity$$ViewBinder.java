/*
 * Connects the order-detail screen's views and click handlers to RiderWaitingOrderListInfoActivity
 * through ButterKnife. bind looks up each required view by id, casts it to the field's type and
 * stores it. For clickable views it installs a debounced listener that forwards the click to a
 * method on the activity. unbind nulls every stored field so the activity no longer holds the
 * views. Views that are only click targets keep no field and are not cleared.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter lets one binder serve RiderWaitingOrderListInfoActivity and any subclass of
 * it.
 */
public class RiderWaitingOrderListInfoActivity$$ViewBinder<T extends RiderWaitingOrderListInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that is both stored and clicked, so a single lookup serves both the
        // cast and the listener.
        View view;
        // This field's type is plain View, so the lookup result is stored without a castView
        // check.
        target.view_white = (View) finder.findRequiredView(source, R.id.view_white, "field 'view_white'");
        // findRequiredView fails if the id is absent from the layout, and castView fails if the
        // view has another type; the quoted description names the field in that failure.
        target.on_body2 = (AutoLinearLayout) finder.castView(finder.findRequiredView(source, R.id.on_body2, "field 'on_body2'"), R.id.on_body2, "field 'on_body2'");
        target.txt_order_o_take_code = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_o_take_code, "field 'txt_order_o_take_code'"), R.id.txt_order_o_take_code, "field 'txt_order_o_take_code'");
        target.txt_order_name_below = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_name_below, "field 'txt_order_name_below'"), R.id.txt_order_name_below, "field 'txt_order_name_below'");
        target.lv_order_info_re_loc = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv_order_info_re_loc, "field 'lv_order_info_re_loc'"), R.id.lv_order_info_re_loc, "field 'lv_order_info_re_loc'");
        target.fl = (AutoFrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl, "field 'fl'"), R.id.fl, "field 'fl'");
        target.rl_content = (AutoRelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'"), R.id.rl_content, "field 'rl_content'");
        // The close image is stored as img_close and forwards its clicks to exitFullScreen.
        view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'exitFullScreen'");
        target.img_close = (ImageView) finder.castView(view, R.id.img_close, "field 'img_close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitFullScreen(p0);
            }
        });
        target.txt_curr_location = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_curr_location, "field 'txt_curr_location'"), R.id.txt_curr_location, "field 'txt_curr_location'");
        target.txt_order_weight = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_weight, "field 'txt_order_weight'"), R.id.txt_order_weight, "field 'txt_order_weight'");
        target.txt_order_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_name, "field 'txt_order_name'"), R.id.txt_order_name, "field 'txt_order_name'");
        // Both phone texts are clickable, each with its own handler: this one calls callPhone and
        // txt_order_phone_below calls callPhoneBelow.
        view = finder.findRequiredView(source, R.id.txt_order_phone, "field 'txt_order_phone' and method 'callPhone'");
        target.txt_order_phone = (TextView) finder.castView(view, R.id.txt_order_phone, "field 'txt_order_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        target.txt_order_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_time, "field 'txt_order_time'"), R.id.txt_order_time, "field 'txt_order_time'");
        // The price-detail text forwards its click to goPriceDetailActivity.
        view = finder.findRequiredView(source, R.id.txt_order_price_detail, "field 'txt_order_price_detail' and method 'goPriceDetailActivity'");
        target.txt_order_price_detail = (TextView) finder.castView(view, R.id.txt_order_price_detail, "field 'txt_order_price_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPriceDetailActivity(p0);
            }
        });
        target.txt_order_price = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_price, "field 'txt_order_price'"), R.id.txt_order_price, "field 'txt_order_price'");
        target.txt_order_good_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_good_name, "field 'txt_order_good_name'"), R.id.txt_order_good_name, "field 'txt_order_good_name'");
        view = finder.findRequiredView(source, R.id.txt_order_phone_below, "field 'txt_order_phone_below' and method 'callPhoneBelow'");
        target.txt_order_phone_below = (TextView) finder.castView(view, R.id.txt_order_phone_below, "field 'txt_order_phone_below'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhoneBelow(p0);
            }
        });
        target.txt_minu = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_minu, "field 'txt_minu'"), R.id.txt_minu, "field 'txt_minu'");
        target.txt_distance = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_distance, "field 'txt_distance'"), R.id.txt_distance, "field 'txt_distance'");
        // The prev-line and next-line texts are stored and wired to prevClick and nextClick
        // respectively.
        view = finder.findRequiredView(source, R.id.txt_order_prev_line, "field 'txt_order_prev_line' and method 'prevClick'");
        target.txt_order_prev_line = (TextView) finder.castView(view, R.id.txt_order_prev_line, "field 'txt_order_prev_line'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.prevClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_order_next_line, "field 'txt_order_next_line' and method 'nextClick'");
        target.txt_order_next_line = (TextView) finder.castView(view, R.id.txt_order_next_line, "field 'txt_order_next_line'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // nextClick takes no argument, so the clicked view is not passed on, unlike every
                // other handler in this binder.
                target.nextClick();
            }
        });
        target.txt_pick_pwd = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_pick_pwd, "field 'txt_pick_pwd'"), R.id.txt_pick_pwd, "field 'txt_pick_pwd'");
        target.txt_order_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_order_num, "field 'txt_order_num'"), R.id.txt_order_num, "field 'txt_order_num'");
        // The navigation button is stored and forwards its click to startNavi.
        view = finder.findRequiredView(source, R.id.btn_start_navi, "field 'btn_start_navi' and method 'startNavi'");
        target.btn_start_navi = (Button) finder.castView(view, R.id.btn_start_navi, "field 'btn_start_navi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startNavi(p0);
            }
        });
        // The layout id is cur_index while the field is txt_cur_index, so a search by field name
        // will not find this id.
        target.txt_cur_index = (TextView) finder.castView(finder.findRequiredView(source, R.id.cur_index, "field 'txt_cur_index'"), R.id.cur_index, "field 'txt_cur_index'");
        // From here on the views are click targets only: back, title, top content and bottom
        // content get listeners but no field, so unbind has nothing to null for them.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "method 'titleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_content, "method 'topcontentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topcontentClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom_content, "method 'llbottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llbottomClick(p0);
            }
        });
    }

    /**
     * Clears the same 25 fields that bind stored, so the activity stops referencing the views; the
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.view_white = null;
        target.on_body2 = null;
        target.txt_order_o_take_code = null;
        target.txt_order_name_below = null;
        target.lv_order_info_re_loc = null;
        target.fl = null;
        target.rl_content = null;
        target.img_close = null;
        target.txt_curr_location = null;
        target.txt_order_weight = null;
        target.txt_order_name = null;
        target.txt_order_phone = null;
        target.txt_order_time = null;
        target.txt_order_price_detail = null;
        target.txt_order_price = null;
        target.txt_order_good_name = null;
        target.txt_order_phone_below = null;
        target.txt_minu = null;
        target.txt_distance = null;
        target.txt_order_prev_line = null;
        target.txt_order_next_line = null;
        target.txt_pick_pwd = null;
        target.txt_order_num = null;
        target.btn_start_navi = null;
        target.txt_cur_index = null;
    }
}
