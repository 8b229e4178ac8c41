/*
 * Wires MainActivity's layout into its fields and handlers. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. For views paired with a handler, it also attaches a listener that forwards the event to
 * the matching target method. Clicks go through DebouncingOnClickListener, while several inputs
 * get plain touch listeners whose boolean result comes from the target. unbind later sets the
 * stored fields back to null, and bind must run once the layout exists, before the target reads
 * any of these fields.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;

/**
 * The type parameter lets one binder serve MainActivity or any subclass. This class writes target
 * fields and calls target methods directly, so every bound field and handler must stay reachable
 * from this package; making one private would stop this class from compiling.
 */
public class MainActivity$$ViewBinder<T extends com.valvanor.JDBoltDelivery.user.view.activity.MainActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom, assigning each field as soon as its view is found. findRequiredView
     * throws an IllegalStateException when the id is absent from source, and castView throws one
     * when the view is not of the field's type. Either failure stops bind where it is, leaving
     * earlier fields set and later fields and listeners untouched. The quoted description strings
     * only feed those error messages, so keep them in step when renaming a field or handler.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Pattern for a plain field: find the required view, then cast it to the declared type of
        // txt_coupon. The id is passed to both calls so a failed cast can report it.
        target.txt_coupon = finder.castView(finder.findRequiredView(source, R.id.txt_coupon, "field 'txt_coupon'"), R.id.txt_coupon, "field 'txt_coupon'");
        target.txt_drawer_menu = finder.castView(finder.findRequiredView(source, R.id.txt_drawer_menu, "field 'txt_drawer_menu'"), R.id.txt_drawer_menu, "field 'txt_drawer_menu'");
        target.txt_account_drawer = finder.castView(finder.findRequiredView(source, R.id.txt_account_drawer, "field 'txt_account_drawer'"), R.id.txt_account_drawer, "field 'txt_account_drawer'");
        target.txt_se_name_main = finder.castView(finder.findRequiredView(source, R.id.txt_se_name_main, "field 'txt_se_name_main'"), R.id.txt_se_name_main, "field 'txt_se_name_main'");
        // There is no castView here, so view_white receives the found View as is. This only
        // compiles if the field is declared as View or a supertype of it.
        target.view_white = finder.findRequiredView(source, R.id.view_white, "field 'view_white'");
        target.ll_pink = finder.castView(finder.findRequiredView(source, R.id.ll_pink, "field 'll_pink'"), R.id.ll_pink, "field 'll_pink'");
        target.rg_history_switch = finder.castView(finder.findRequiredView(source, R.id.rg_history_switch, "field 'rg_history_switch'"), R.id.rg_history_switch, "field 'rg_history_switch'");
        target.rb_curr_se = finder.castView(finder.findRequiredView(source, R.id.rb_curr_se, "field 'rb_curr_se'"), R.id.rb_curr_se, "field 'rb_curr_se'");
        target.rb_history_se = finder.castView(finder.findRequiredView(source, R.id.rb_history_se, "field 'rb_history_se'"), R.id.rb_history_se, "field 'rb_history_se'");
        // One local is reused for each view that carries both a field and a handler, so the
        // listener is set on the same instance just stored in the field.
        View view;
        // The description names both the field and changeRoleGetPoint, so a missing id reports
        // which handler would have gone unwired.
        view = finder.findRequiredView(source, R.id.ll_change_role, "field 'll_change_role' and method 'changeRoleGetPoint'");
        target.ll_change_role = finder.castView(view, R.id.ll_change_role, "field 'll_change_role'");
        // DebouncingOnClickListener drops a click that follows another too quickly, and that block
        // is shared across all such listeners. A rapid double tap therefore calls
        // changeRoleGetPoint once, and a near-simultaneous tap on another debounced view is
        // dropped too. The anonymous class captures target, which is why the parameter is final.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the handler receives the ll_change_role view
                // itself rather than the target.
                target.changeRoleGetPoint(v);
            }
        });
        // img_sending, ll_time_to_arrive and ll_floor_and_phone are field-only bindings; this
        // binder attaches no listener to them.
        target.img_sending = finder.castView(finder.findRequiredView(source, R.id.img_sending, "field 'img_sending'"), R.id.img_sending, "field 'img_sending'");
        target.ll_time_to_arrive = finder.castView(finder.findRequiredView(source, R.id.ll_time_to_arrive, "field 'll_time_to_arrive'"), R.id.ll_time_to_arrive, "field 'll_time_to_arrive'");
        target.ll_floor_and_phone = finder.castView(finder.findRequiredView(source, R.id.ll_floor_and_phone, "field 'll_floor_and_phone'"), R.id.ll_floor_and_phone, "field 'll_floor_and_phone'");
        // Same find, cast, then listen sequence as above. The listener is attached after the field
        // is assigned, so a failed cast leaves no handler set on ll_title_main.
        view = finder.findRequiredView(source, R.id.ll_title_main, "field 'll_title_main' and method 'titleMain'");
        target.ll_title_main = finder.castView(view, R.id.ll_title_main, "field 'll_title_main'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleMain(v);
            }
        });
        // The cast type for lv_receiving_location_main and the location texts after it comes from
        // how the target declares each field, not from anything written here.
        target.lv_receiving_location_main = finder.castView(finder.findRequiredView(source, R.id.lv_receiving_location_main, "field 'lv_receiving_location_main'"), R.id.lv_receiving_location_main, "field 'lv_receiving_location_main'");
        target.txt_curr_location_floor_main = finder.castView(finder.findRequiredView(source, R.id.txt_curr_location_floor_main, "field 'txt_curr_location_floor_main'"), R.id.txt_curr_location_floor_main, "field 'txt_curr_location_floor_main'");
        target.txt_curr_location_phone_main = finder.castView(finder.findRequiredView(source, R.id.txt_curr_location_phone_main, "field 'txt_curr_location_phone_main'"), R.id.txt_curr_location_phone_main, "field 'txt_curr_location_phone_main'");
        target.txt_title_city = finder.castView(finder.findRequiredView(source, R.id.txt_title_city, "field 'txt_title_city'"), R.id.txt_title_city, "field 'txt_title_city'");
        // drawer_layout is bound from R.id.drawer_layout. A separate id, R.id.drawerLayout, is
        // wired further down only to a click handler, so the two names are not interchangeable.
        target.drawer_layout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");
        view = finder.findRequiredView(source, R.id.img_zoom_back, "field 'img_zoom_back' and method 'zoomBack'");
        target.img_zoom_back = finder.castView(view, R.id.img_zoom_back, "field 'img_zoom_back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.zoomBack(v);
            }
        });
        // The field name differs from the id: current_location_main holds the view with
        // R.id.ll_current_location_main. Renaming either side means editing the id arguments and
        // the description text together.
        view = finder.findRequiredView(source, R.id.ll_current_location_main, "field 'current_location_main' and method 'currentLocation'");
        target.current_location_main = finder.castView(view, R.id.ll_current_location_main, "field 'current_location_main'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.currentLocation(v);
            }
        });
        // Another field whose name differs from its id: ll_choose_loc_main is the view
        // R.id.ll_choose_receiving_location_main, and its clicks go to recLocationMain.
        view = finder.findRequiredView(source, R.id.ll_choose_receiving_location_main, "field 'll_choose_loc_main' and method 'recLocationMain'");
        target.ll_choose_loc_main = finder.castView(view, R.id.ll_choose_receiving_location_main, "field 'll_choose_loc_main'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recLocationMain(v);
            }
        });
        target.img_title_me = finder.castView(finder.findRequiredView(source, R.id.img_title_me, "field 'img_title_me'"), R.id.img_title_me, "field 'img_title_me'");
        // Clicks on img_title_news go to intoMassageActivity, spelled exactly as the target
        // declares it.
        view = finder.findRequiredView(source, R.id.img_title_news, "field 'img_title_news' and method 'intoMassageActivity'");
        target.img_title_news = finder.castView(view, R.id.img_title_news, "field 'img_title_news'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoMassageActivity(v);
            }
        });
        // Clicking ll_current_city_title calls showCityLayout; ll_city_layout itself is bound a
        // few lines below as a plain field with no listener.
        view = finder.findRequiredView(source, R.id.ll_current_city_title, "field 'll_current_city_title' and method 'showCityLayout'");
        target.ll_current_city_title = finder.castView(view, R.id.ll_current_city_title, "field 'll_current_city_title'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCityLayout(v);
            }
        });
        target.rl_main = finder.castView(finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'"), R.id.rl_main, "field 'rl_main'");
        target.ll_city_layout = finder.castView(finder.findRequiredView(source, R.id.ll_city_layout, "field 'll_city_layout'"), R.id.ll_city_layout, "field 'll_city_layout'");
        target.txt_curr_location_main = finder.castView(finder.findRequiredView(source, R.id.txt_curr_location_main, "field 'txt_curr_location_main'"), R.id.txt_curr_location_main, "field 'txt_curr_location_main'");
        // Field and id are spelled differently: txt_city_senindg_location takes the view with id
        // txt_city_sending_location, and the description quotes the field spelling.
        target.txt_city_senindg_location = finder.castView(finder.findRequiredView(source, R.id.txt_city_sending_location, "field 'txt_city_senindg_location'"), R.id.txt_city_sending_location, "field 'txt_city_senindg_location'");
        view = finder.findRequiredView(source, R.id.ll_city_xiala, "field 'll_city_xiala' and method 'switchCity'");
        target.ll_city_xiala = finder.castView(view, R.id.ll_city_xiala, "field 'll_city_xiala'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCity(v);
            }
        });
        // et_input_sending is the view with id et_input_your_sending_location. Unlike the click
        // bindings above, its handler is attached as a touch listener.
        view = finder.findRequiredView(source, R.id.et_input_your_sending_location, "field 'et_input_sending' and method 'inputSending'");
        target.et_input_sending = finder.castView(view, R.id.et_input_your_sending_location, "field 'et_input_sending'");
        // A plain OnTouchListener has no debouncing, so inputSending runs for every MotionEvent on
        // the view: the down, each move and the up of a single tap alike. The event itself is not
        // passed on, only the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The target's boolean becomes the listener's result. True marks the event
                // consumed, so the view's own onTouchEvent does not run for it; false lets the
                // input handle the touch as usual.
                return target.inputSending(v);
            }
        });
        // Handler and field names are used exactly as the target declares them,
        // txt_cancle_location and backToMain included.
        view = finder.findRequiredView(source, R.id.txt_cancle_location, "field 'txt_cancle_location' and method 'backToMain'");
        target.txt_cancle_location = finder.castView(view, R.id.txt_cancle_location, "field 'txt_cancle_location'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToMain(v);
            }
        });
        target.lv_location = finder.castView(finder.findRequiredView(source, R.id.lv_location, "field 'lv_location'"), R.id.lv_location, "field 'lv_location'");
        target.rl_sending_location = finder.castView(finder.findRequiredView(source, R.id.rl_sending_location, "field 'rl_sending_location'"), R.id.rl_sending_location, "field 'rl_sending_location'");
        // Same touch wiring as the sending input: inputCity is called on each touch event, and its
        // result decides whether et_input_city handles the event itself.
        view = finder.findRequiredView(source, R.id.et_input_city, "field 'et_input_city' and method 'inputCity'");
        target.et_input_city = finder.castView(view, R.id.et_input_city, "field 'et_input_city'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.inputCity(v);
            }
        });
        // txt_back_city_choose and txt_input_sending_in_city below are click bindings that keep a
        // field, forwarding to cityChooseBack and etSendingCity.
        view = finder.findRequiredView(source, R.id.txt_back_city_choose, "field 'txt_back_city_choose' and method 'cityChooseBack'");
        target.txt_back_city_choose = finder.castView(view, R.id.txt_back_city_choose, "field 'txt_back_city_choose'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityChooseBack(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_input_sending_in_city, "field 'txt_input_sending_in_city' and method 'etSendingCity'");
        target.txt_input_sending_in_city = finder.castView(view, R.id.txt_input_sending_in_city, "field 'txt_input_sending_in_city'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.etSendingCity(v);
            }
        });
        // recyclerView, quickSideBarView and quickSideBarTipsView are plain fields; this binder
        // sets no adapter or listener on them.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.quickSideBarView = finder.castView(finder.findRequiredView(source, R.id.quickSideBarView, "field 'quickSideBarView'"), R.id.quickSideBarView, "field 'quickSideBarView'");
        target.quickSideBarTipsView = finder.castView(finder.findRequiredView(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'"), R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
        target.current_city_tv = finder.castView(finder.findRequiredView(source, R.id.current_city_tv, "field 'current_city_tv'"), R.id.current_city_tv, "field 'current_city_tv'");
        target.txt_remark_count = finder.castView(finder.findRequiredView(source, R.id.txt_remark_count, "field 'txt_remark_count'"), R.id.txt_remark_count, "field 'txt_remark_count'");
        // Touch events on the remark input go to remarkTouch, whose return value again decides
        // whether the view's own touch handling runs.
        view = finder.findRequiredView(source, R.id.et_good_info_remark_content, "field 'et_good_info_remark_content' and method 'remarkTouch'");
        target.et_good_info_remark_content = finder.castView(view, R.id.et_good_info_remark_content, "field 'et_good_info_remark_content'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.remarkTouch(v);
            }
        });
        // et_input_good_type is wired the same way, through inputType, and is called for every
        // touch event rather than once per tap.
        view = finder.findRequiredView(source, R.id.et_input_good_type, "field 'et_input_good_type' and method 'inputType'");
        target.et_input_good_type = finder.castView(view, R.id.et_input_good_type, "field 'et_input_good_type'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.inputType(v);
            }
        });
        target.rl_commit_order = finder.castView(finder.findRequiredView(source, R.id.rl_commit_order, "field 'rl_commit_order'"), R.id.rl_commit_order, "field 'rl_commit_order'");
        // ll_order_time, ll_order_weight and ll_add_price each keep a field and forward debounced
        // clicks to showTimePicker, initWeight and addPrice respectively.
        view = finder.findRequiredView(source, R.id.ll_order_time, "field 'll_order_time' and method 'showTimePicker'");
        target.ll_order_time = finder.castView(view, R.id.ll_order_time, "field 'll_order_time'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTimePicker(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_weight, "field 'll_order_weight' and method 'initWeight'");
        target.ll_order_weight = finder.castView(view, R.id.ll_order_weight, "field 'll_order_weight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.initWeight(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_price, "field 'll_add_price' and method 'addPrice'");
        target.ll_add_price = finder.castView(view, R.id.ll_add_price, "field 'll_add_price'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPrice(v);
            }
        });
        // ll_delivery_info holds the view with id ll_delivery_price_info; its clicks go to
        // showPriceDetail.
        view = finder.findRequiredView(source, R.id.ll_delivery_price_info, "field 'll_delivery_info' and method 'showPriceDetail'");
        target.ll_delivery_info = finder.castView(view, R.id.ll_delivery_price_info, "field 'll_delivery_info'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPriceDetail(v);
            }
        });
        // The pay button goes through the debouncing listener too, so two taps in quick succession
        // reach onPayClick once.
        view = finder.findRequiredView(source, R.id.btn_confirm_to_pay, "field 'btn_confirm_to_pay' and method 'onPayClick'");
        target.btn_confirm_to_pay = finder.castView(view, R.id.btn_confirm_to_pay, "field 'btn_confirm_to_pay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClick(v);
            }
        });
        // ll_login and the three commit text fields after it are field-only bindings.
        target.ll_login = finder.castView(finder.findRequiredView(source, R.id.ll_login, "field 'll_login'"), R.id.ll_login, "field 'll_login'");
        target.txt_order_time_commit = finder.castView(finder.findRequiredView(source, R.id.txt_order_time_commit, "field 'txt_order_time_commit'"), R.id.txt_order_time_commit, "field 'txt_order_time_commit'");
        target.txt_add_price_commit = finder.castView(finder.findRequiredView(source, R.id.txt_add_price_commit, "field 'txt_add_price_commit'"), R.id.txt_add_price_commit, "field 'txt_add_price_commit'");
        target.txt_weight_commit = finder.castView(finder.findRequiredView(source, R.id.txt_weight_commit, "field 'txt_weight_commit'"), R.id.txt_weight_commit, "field 'txt_weight_commit'");
        // Names are used as written: ll_nomal_delivery and nomalDeliveryClick must match the
        // target's declarations exactly, or this class stops compiling.
        view = finder.findRequiredView(source, R.id.ll_nomal_delivery, "field 'll_nomal_delivery' and method 'nomalDeliveryClick'");
        target.ll_nomal_delivery = finder.castView(view, R.id.ll_nomal_delivery, "field 'll_nomal_delivery'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nomalDeliveryClick(v);
            }
        });
        target.txt_normal_discut = finder.castView(finder.findRequiredView(source, R.id.txt_normal_discut, "field 'txt_normal_discut'"), R.id.txt_normal_discut, "field 'txt_normal_discut'");
        target.txt_normal_de = finder.castView(finder.findRequiredView(source, R.id.txt_normal_de, "field 'txt_normal_de'"), R.id.txt_normal_de, "field 'txt_normal_de'");
        target.txt_normal_price = finder.castView(finder.findRequiredView(source, R.id.txt_normal_price, "field 'txt_normal_price'"), R.id.txt_normal_price, "field 'txt_normal_price'");
        // ll_respected_delivery uses the same click wiring as ll_nomal_delivery; its three text
        // fields follow as plain bindings.
        view = finder.findRequiredView(source, R.id.ll_respected_delivery, "field 'll_respected_delivery' and method 'respectedDeliveryClick'");
        target.ll_respected_delivery = finder.castView(view, R.id.ll_respected_delivery, "field 'll_respected_delivery'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.respectedDeliveryClick(v);
            }
        });
        target.txt_respected_de = finder.castView(finder.findRequiredView(source, R.id.txt_respected_de, "field 'txt_respected_de'"), R.id.txt_respected_de, "field 'txt_respected_de'");
        target.txt_respected_price = finder.castView(finder.findRequiredView(source, R.id.txt_respected_price, "field 'txt_respected_price'"), R.id.txt_respected_price, "field 'txt_respected_price'");
        target.txt_respected_discut = finder.castView(finder.findRequiredView(source, R.id.txt_respected_discut, "field 'txt_respected_discut'"), R.id.txt_respected_discut, "field 'txt_respected_discut'");
        // From here on, each id is bound only to a handler. No field receives the view, so the
        // description names just the method and unbind has nothing to clear for these. The view
        // must still exist in source, or bind throws before reaching the bindings that follow.
        view = finder.findRequiredView(source, R.id.ll_add_coupon, "method 'addCoupon'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCoupon(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_re_location, "method 'addReLocation'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addReLocation(v);
            }
        });
        // ll_settings, ll_price_table and ll_invitation_rider are handler-only; a tap on each
        // calls the named target method with the tapped view.
        view = finder.findRequiredView(source, R.id.ll_settings, "method 'showSettingActivity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSettingActivity(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_price_table, "method 'showPriceTable'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPriceTable(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invitation_rider, "method 'inviteRider'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviteRider(v);
            }
        });
        // Names such as InitUser and InitRider are used exactly as the target declares them, so
        // changing their case on the target breaks compilation here.
        view = finder.findRequiredView(source, R.id.ll_role_switch, "method 'showRoleLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRoleLayout(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_close_role_change, "method 'closeRoleChange'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeRoleChange(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_i_am_user, "method 'InitUser'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.InitUser(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_i_am_rider, "method 'InitRider'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.InitRider(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer_telephone, "method 'showCustomer_telephone'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCustomer_telephone(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invitation_shop, "method 'intoInviteShopActivity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoInviteShopActivity(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_wallet, "method 'intoMyWallet'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoMyWallet(v);
            }
        });
        // R.id.drawerLayout is a different id from R.id.drawer_layout, which is bound to the
        // drawer_layout field. This one only forwards clicks to drawerlayoutgetPoit.
        view = finder.findRequiredView(source, R.id.drawerLayout, "method 'drawerlayoutgetPoit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.drawerlayoutgetPoit(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_order_list_drawer, "method 'intoMyOrderActivity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoMyOrderActivity(v);
            }
        });
        // btn_confirm_main has no field, so the only reference this binder hands the target is the
        // View passed to mainConfirm.
        view = finder.findRequiredView(source, R.id.btn_confirm_main, "method 'mainConfirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mainConfirm(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_me, "method 'showDrawerLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDrawerLayout(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_current_city, "method 'addFocus'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFocus(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_user_header_drawer, "method 'intoUserInfoActivity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoUserInfoActivity(v);
            }
        });
        // goodInfoConfirm, goodInfoBack and backToGoodInfo are handler-only bindings like those
        // above, each debounced.
        view = finder.findRequiredView(source, R.id.btn_confirm_good_info, "method 'goodInfoConfirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goodInfoConfirm(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back_good_info, "method 'goodInfoBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goodInfoBack(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_back_commit_order, "method 'backToGoodInfo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToGoodInfo(v);
            }
        });
        // Last binding; the handler name repeats the id, ll_commit_orderlist_layout_click.
        view = finder.findRequiredView(source, R.id.ll_commit_orderlist_layout, "method 'll_commit_orderlist_layout_click'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_commit_orderlist_layout_click(v);
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the target holds no view
     * references afterward. It does not remove listeners: they stay on the views and still refer
     * to target. It also does nothing for the handler-only bindings. Calling it before bind, or
     * twice, only writes null again.
     */
    @Override
    public void unbind(T target) {
        // After this, any code on the target that reads these fields, handlers fired by
        // still-attached listeners included, sees null.
        target.txt_coupon = null;
        target.txt_drawer_menu = null;
        target.txt_account_drawer = null;
        target.txt_se_name_main = null;
        target.view_white = null;
        target.ll_pink = null;
        target.rg_history_switch = null;
        target.rb_curr_se = null;
        target.rb_history_se = null;
        target.ll_change_role = null;
        target.img_sending = null;
        target.ll_time_to_arrive = null;
        target.ll_floor_and_phone = null;
        target.ll_title_main = null;
        target.lv_receiving_location_main = null;
        target.txt_curr_location_floor_main = null;
        target.txt_curr_location_phone_main = null;
        target.txt_title_city = null;
        target.drawer_layout = null;
        target.img_zoom_back = null;
        target.current_location_main = null;
        target.ll_choose_loc_main = null;
        target.img_title_me = null;
        target.img_title_news = null;
        target.ll_current_city_title = null;
        target.rl_main = null;
        target.ll_city_layout = null;
        target.txt_curr_location_main = null;
        target.txt_city_senindg_location = null;
        target.ll_city_xiala = null;
        target.et_input_sending = null;
        target.txt_cancle_location = null;
        target.lv_location = null;
        target.rl_sending_location = null;
        target.et_input_city = null;
        target.txt_back_city_choose = null;
        target.txt_input_sending_in_city = null;
        target.recyclerView = null;
        target.quickSideBarView = null;
        target.quickSideBarTipsView = null;
        target.current_city_tv = null;
        target.txt_remark_count = null;
        target.et_good_info_remark_content = null;
        target.et_input_good_type = null;
        target.rl_commit_order = null;
        target.ll_order_time = null;
        target.ll_order_weight = null;
        target.ll_add_price = null;
        target.ll_delivery_info = null;
        target.btn_confirm_to_pay = null;
        target.ll_login = null;
        target.txt_order_time_commit = null;
        target.txt_add_price_commit = null;
        target.txt_weight_commit = null;
        target.ll_nomal_delivery = null;
        target.txt_normal_discut = null;
        target.txt_normal_de = null;
        target.txt_normal_price = null;
        target.ll_respected_delivery = null;
        target.txt_respected_de = null;
        target.txt_respected_price = null;
        target.txt_respected_discut = null;
    }
}
