/*
 * Connects the rider home screen's layout to its activity. bind looks up each view by id, stores
 * many of them in the activity's fields after a type check, and wires click handlers that pass the
 * clicked view to one activity method each. Some views are both stored and clickable, others are
 * only stored, and others are only clickable. unbind then sets every stored field to null. A
 * missing id or a wrong view type makes binding fail, so the ids and field types here must stay in
 * step with the activity's layout.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound lets this binder serve RiderMainActivity or any subclass, with target typed so
 * that its fields and handler methods can be reached.
 */
public class RiderMainActivity$$ViewBinder<T extends RiderMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each description string, such as "field 'll_root'", says what the id was needed for and
        // becomes the message of the failure if the lookup or the cast fails.
        target.ll_root = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        View view;
        // For a view that is both stored and clickable, it is looked up once, and the same
        // instance is cast into the field and given the listener. That is why the description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.ll_change_role, "field 'change_role_layout' and method 'changerolepoint'");
        target.change_role_layout = (AutoLinearLayout) finder.castView(view, R.id.ll_change_role, "field 'change_role_layout'");
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
        // changerolepoint only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changerolepoint(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        // The city area is stored in ll_city_layout, and taps on it go to cityoutpoint.
        view = finder.findRequiredView(source, R.id.ll_city_layout, "field 'll_city_layout' and method 'cityoutpoint'");
        target.ll_city_layout = (AutoLinearLayout) finder.castView(view, R.id.ll_city_layout, "field 'll_city_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityoutpoint(p0);
            }
        });
        // The side bar and its tips view are only stored; the binder attaches no listener to
        // either of them.
        target.quickSideBarView = (QuickSideBarView) finder.castView((View) finder.findRequiredView(source, R.id.quickSideBarView, "field 'quickSideBarView'"), R.id.quickSideBarView, "field 'quickSideBarView'");
        target.quickSideBarTipsView = (QuickSideBarTipsView) finder.castView((View) finder.findRequiredView(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'"), R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
        target.txt_complete_order_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_complete_order_count, "field 'txt_complete_order_count'"), R.id.txt_complete_order_count, "field 'txt_complete_order_count'");
        target.txt_get_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_get_money, "field 'txt_get_money'"), R.id.txt_get_money, "field 'txt_get_money'");
        target.current_city_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current_city_tv, "field 'current_city_tv'"), R.id.current_city_tv, "field 'current_city_tv'");
        target.txt_drawer_menu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_drawer_menu, "field 'txt_drawer_menu'"), R.id.txt_drawer_menu, "field 'txt_drawer_menu'");
        target.txt_account_drawer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_account_drawer, "field 'txt_account_drawer'"), R.id.txt_account_drawer, "field 'txt_account_drawer'");
        target.ll_call_customer_service = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_call_customer_service, "field 'll_call_customer_service'"), R.id.ll_call_customer_service, "field 'll_call_customer_service'");
        // drawer_layout is a different id from R.id.drawerLayout, which is bound further down only
        // as a click target for drawerPoint.
        target.drawer_layout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'");

        // The refresh button is kept in btn_refresh_location, and its taps call refreshLocation.
        view = finder.findRequiredView(source, R.id.btn_refresh_location, "field 'btn_refresh_location' and method 'refreshLocation'");
        target.btn_refresh_location = (Button) finder.castView(view, R.id.btn_refresh_location, "field 'btn_refresh_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshLocation(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tool_certification, "field 'll_tool_certification' and method 'toolCertification'");
        target.ll_tool_certification = (AutoLinearLayout) finder.castView(view, R.id.ll_tool_certification, "field 'll_tool_certification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolCertification(p0);
            }
        });
        target.lv_rider_main = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_rider_main, "field 'lv_rider_main'"), R.id.lv_rider_main, "field 'lv_rider_main'");
        // The switch is stored without any click handler, so its toggles are not wired by this
        // binder.
        target.sw = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw, "field 'sw'"), R.id.sw, "field 'sw'");


        // btn_appointment and btn_curr are each both stored and clickable, while ll_appoint,
        // ll_curr and ll_close below are only stored.
        view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btn_appointment' and method 'appointClick'");
        target.btn_appointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'btn_appointment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.appointClick(p0);
            }
        });
        // Here the field name differs from the id: R.id.button_curr goes into btn_curr, so
        // renaming either side means editing this pair together.
        view = finder.findRequiredView(source, R.id.button_curr, "field 'btn_curr' and method 'currClick'");
        target.btn_curr = (Button) finder.castView(view, R.id.button_curr, "field 'btn_curr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.currClick(p0);
            }
        });
        target.ll_appoint = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_appoint, "field 'll_appoint'"), R.id.ll_appoint, "field 'll_appoint'");
        target.ll_curr = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_curr, "field 'll_curr'"), R.id.ll_curr, "field 'll_curr'");
        target.ll_close = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_close, "field 'll_close'"), R.id.ll_close, "field 'll_close'");

        // Likewise R.id.txt_title_city is stored as txt_city, and its taps call showCityView.
        view = finder.findRequiredView(source, R.id.txt_title_city, "field 'txt_city' and method 'showCityView'");
        target.txt_city = (TextView) finder.castView(view, R.id.txt_title_city, "field 'txt_city'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCityView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_get_order_list, "field 'txt_get_order_list' and method 'goOrderListActivity'");
        target.txt_get_order_list = (TextView) finder.castView(view, R.id.txt_get_order_list, "field 'txt_get_order_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goOrderListActivity(p0);
            }
        });
        target.txt_location = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_location, "field 'txt_location'"), R.id.txt_location, "field 'txt_location'");
        // From here to the end of bind, the views are only click targets. The reused local is
        // overwritten for each one, nothing is stored on the activity, and unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.drawerLayout, "method 'drawerPoint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.drawerPoint(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invitation_rider, "method 'inviteRider'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inviteRider(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_role_switch, "method 'showChangeRole'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChangeRole(p0);
            }
        });
        // The two role choices, ll_i_am_user and ll_i_am_rider, forward to separate handlers,
        // changeUser and changeRider.
        view = finder.findRequiredView(source, R.id.ll_i_am_user, "method 'changeUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUser(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_i_am_rider, "method 'changeRider'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRider(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_close_role_change, "method 'closeRole'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeRole(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_msg_main, "method 'showWM'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWM(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_order_list_drawer, "method 'myOrderListClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOrderListClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_title_me, "method 'showRiderDrawer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRiderDrawer(p0);
            }
        });
        // ll_customer_telephone is the clickable view that calls callCustomer, while
        // ll_call_customer_service above is only stored as a field.
        view = finder.findRequiredView(source, R.id.ll_customer_telephone, "method 'callCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callCustomer(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_rider_header_drawer, "method 'goRiderInfoActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRiderInfoActivity(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_wallet, "method 'myWalletClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myWalletClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_settings, "method 'settingActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingActivity(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_invitation_shop, "method 'inviteShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inviteShop(p0);
            }
        });
    }


    /**
     * Clears exactly the 25 fields assigned in bind, and the listeners stay on their views. Any
     * field added to bind needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        target.ll_root = null;
        target.change_role_layout = null;
        target.recyclerView = null;
        target.ll_city_layout = null;
        target.quickSideBarView = null;
        target.quickSideBarTipsView = null;
        target.txt_complete_order_count = null;
        target.txt_get_money = null;
        target.current_city_tv = null;
        target.txt_drawer_menu = null;
        target.txt_account_drawer = null;
        target.ll_call_customer_service = null;
        target.drawer_layout = null;
        target.btn_refresh_location = null;
        target.ll_tool_certification = null;
        target.lv_rider_main = null;
        target.sw = null;
        target.btn_appointment = null;
        target.btn_curr = null;
        target.ll_appoint = null;
        target.ll_curr = null;
        target.ll_close = null;
        target.txt_city = null;
        target.txt_get_order_list = null;
        target.txt_location = null;
    }
}
