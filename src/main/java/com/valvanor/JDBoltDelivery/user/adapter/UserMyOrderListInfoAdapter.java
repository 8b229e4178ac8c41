/*
 * Shows the steps of one order as rows in an Android list, choosing a different row layout for
 * each step from its op_type and from whether it is the first row, the last row or one in between.
 * getItemViewType turns each row into one of eleven int constants, and getView inflates the layout
 * for that constant and fills its text views from the matching OrderProcess. The list passed to
 * the constructor is kept by reference and read directly by getCount, getItem and both methods
 * above. Rider rows pass phone-number taps to the ImyClickListener registered through
 * setMyClicklistener, along with the row position.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

/**
 * Both getItemViewType and getView index into the same list, so they must agree on its size.
 * Callers should notify the list view when the shared list changes.
 */
public class UserMyOrderListInfoAdapter extends BaseAdapter {

    /**
     * Replaced with a freshly fetched inflater on every getView call, so it only holds the last
     * one used.
     */
    private LayoutInflater inflater;
    /**
     * Stays null until setMyClicklistener is called. It is only read when a rider row's phone text
     * is tapped.
     */
    private ImyClickListener listener;
    /**
     * The empty list set here is replaced by the constructor argument. getCount still guards
     * against that argument being null.
     */
    private ArrayList<OrderListInfoBean.OrderProcess> list = new ArrayList<>();
    /**
     * Supplies the system layout inflater service used to build every row.
     */
    private Activity activity;
    private View.OnClickListener clickListener;
    /**
     * Row-type codes 0 to 10 are distinct. Names starting with CURR_ are returned for the last row
     * or the single-item head, and names starting with PASS_ for rows before the last. getView
     * switches on exactly these values.
     */
    private final int CURR_ONLY_TITLE_HEAD = 0;
    private final int PASS_ONLY_TITLE_HEAD = 1;
    private final int CURR_ONLY_TITLE_BODY = 2;
    private final int PASS_ONLY_TITLE_BODY = 3;
    private final int CURR_TITLE_CONTENT_BODY= 4;
    private final int PASS_TITLE_CONTENT_BODY = 5;
    private final int CURR_RIDER_CONTENT = 6;
    private final int PASS_RIDER_CONTENT = 7;
    private final int CURR_PWD_CONTENT= 8;
    private final int PASS_PWD_CONTENT = 9;
    private final int CURR_TITLE_CONTENT_HEAD = 10;

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up on the next layout pass.
     */
    public UserMyOrderListInfoAdapter(Activity activity, ArrayList<OrderListInfoBean.OrderProcess> list, View.OnClickListener clickListener) {
        this.activity = activity;
        this.list = list;
        this.clickListener = clickListener;
    }
    @Override
    public int getItemViewType(int position) {
        String op_type = null;
        int num = 0;
        // op_type is only read when the list has entries. num stays 0 otherwise.
        if (list.size() > 0){
            num = list.size() - 1;
            op_type =list.get(position).getOp_type();
        }
        switch (op_type) {
            case "0":
                // Only op_type "0" tells a one-row list apart from a longer one at the head
                // position. In every other type, position 0 is handled by the generic checks.
                if (position == 0 && num == 0) {
                    return CURR_ONLY_TITLE_HEAD;
                }else {
                    if (position == 0 && num > 0) {
                        return PASS_ONLY_TITLE_HEAD;
                    }else {
                        if (position == num) {
                            return CURR_ONLY_TITLE_BODY;
                        }else {
                            return PASS_ONLY_TITLE_BODY;
                        }
                    }
                }
            case "1":
                // For "1", position 0 always returns CURR_TITLE_CONTENT_HEAD, even when it is also
                // the last row. For example, a one-row list never reaches CURR_TITLE_CONTENT_BODY.
                if (position == 0) {
                    return CURR_TITLE_CONTENT_HEAD;
                }else {
                    if (position == num) {
                        return CURR_TITLE_CONTENT_BODY;
                    }else {
                        return PASS_TITLE_CONTENT_BODY;
                    }
                }
            case "2":
                // Types "2" and "3" have no special head layout and only check whether the row is
                // the last one.
                if (num == position){
                    return CURR_PWD_CONTENT;
                }else {
                    return PASS_PWD_CONTENT;
                }
            case "3":
                if (num == position) {
                    return CURR_RIDER_CONTENT;
                }else {
                    return PASS_RIDER_CONTENT;
                }
            default:
                break;
        }
        // Reached only for an op_type outside "0" to "3". getView has no case for this value and
        // returns the convertView it was given unchanged.
        return 999;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no rows at all.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids follow list order rather than any order
        // field.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // The inflater is looked up from the activity on each call and also stored in the field.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = layoutInflater;
        switch (viewType){
            case CURR_TITLE_CONTENT_HEAD:
                convertView = inflater.inflate(R.layout.item_lv_order_title_content_first,null);
                InfoHolder firstTitleContentHolder = new InfoHolder();
                firstTitleContentHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                firstTitleContentHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                firstTitleContentHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                // The time view is filled only when op_create_time is not empty by ABCTextUtils.
                // Otherwise it keeps whatever text the layout gives it. TimePickUtil.timedate
                // formats the raw value.
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    // Logs the raw creation time, only for the title-and-content head row.
                    Logger.e("sss", list.get(position).getOp_create_time());
                    firstTitleContentHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                firstTitleContentHolder.txt_title.setText(list.get(position).getOp_title());
                firstTitleContentHolder.txt_content.setText(list.get(position).getOp_content());
                break;
            case CURR_PWD_CONTENT:
                // Both pwd layouts look up the title under txt_title_pwd rather than txt_title.
                // The lookup id must match the layout, or setText runs on a null reference.
                convertView = inflater.inflate(R.layout.item_lv_order_info_orange_pwd_curr,null);
                InfoHolder currPwdHolder = new InfoHolder();
                currPwdHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title_pwd);
                currPwdHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                currPwdHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    currPwdHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                currPwdHolder.txt_title.setText(list.get(position).getOp_title());
                currPwdHolder.txt_content.setText(list.get(position).getOp_content());
                break;
            // The only-title layouts have no content view, so op_content is never shown for
            // op_type "0" rows.
            case CURR_ONLY_TITLE_BODY:
                convertView = inflater.inflate(R.layout.item_lv_order_info_only_title_curr,null);
                InfoHolder currOnlyTitleBodyHolder = new InfoHolder();
                currOnlyTitleBodyHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                currOnlyTitleBodyHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    currOnlyTitleBodyHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                currOnlyTitleBodyHolder.txt_title.setText(list.get(position).getOp_title());
                break;
            case CURR_ONLY_TITLE_HEAD:
                convertView = inflater.inflate(R.layout.item_lv_order_info_first_curr,null);
                InfoHolder onlyTitleHolder = new InfoHolder();
                onlyTitleHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                onlyTitleHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    onlyTitleHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                onlyTitleHolder.txt_title.setText(list.get(position).getOp_title());
                break;
            case PASS_ONLY_TITLE_BODY:
                convertView = inflater.inflate(R.layout.item_lv_order_info_only_title_pass,null);
                InfoHolder passOnlyTitleBodyHolder = new InfoHolder();
                passOnlyTitleBodyHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                passOnlyTitleBodyHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    passOnlyTitleBodyHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                passOnlyTitleBodyHolder.txt_title.setText(list.get(position).getOp_title());
                break;
            case PASS_ONLY_TITLE_HEAD:
                convertView = inflater.inflate(R.layout.item_lv_order_info_first_pass,null);
                InfoHolder passOnlyTitleHolder = new InfoHolder();
                passOnlyTitleHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                passOnlyTitleHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    passOnlyTitleHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                passOnlyTitleHolder.txt_title.setText(list.get(position).getOp_title());
                break;
            case PASS_PWD_CONTENT:
                convertView = inflater.inflate(R.layout.item_lv_order_info_orange_pwd_pass,null);
                InfoHolder passPwdHolder = new InfoHolder();
                passPwdHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title_pwd);
                passPwdHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                passPwdHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    passPwdHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                passPwdHolder.txt_title.setText(list.get(position).getOp_title());
                passPwdHolder.txt_content.setText(list.get(position).getOp_content());
                break;
            case PASS_RIDER_CONTENT:
                convertView = inflater.inflate(R.layout.item_lv_order_info_rider_info_pass,null);
                InfoHolder passRiderContentHolder = new InfoHolder();
                passRiderContentHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                passRiderContentHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                passRiderContentHolder.txt_rider_name = (TextView) convertView.findViewById(R.id.txt_rider_name);
                passRiderContentHolder.txt_rider_ser_times = (TextView) convertView.findViewById(R.id.txt_ser_time);
                passRiderContentHolder.txt_rider_phone = (TextView) convertView.findViewById(R.id.txt_rider_phone);
                passRiderContentHolder.txt_rider_judgement = (TextView) convertView.findViewById(R.id.txt_rider_judgement);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    passRiderContentHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                passRiderContentHolder.txt_title.setText(list.get(position).getOp_title());
                passRiderContentHolder.txt_rider_name.setText(list.get(position).getRi_name());
                // The next line overwrites this text with the labelled score, so only the labelled
                // form is displayed.
                passRiderContentHolder.txt_rider_judgement.setText(list.get(position).getRi_comment_score());
                // The score and service count are shown after fixed text labels. The rider name
                // and phone are shown as they are.
                passRiderContentHolder.txt_rider_judgement.setText("信誉分 : " + list.get(position).getRi_comment_score());
                passRiderContentHolder.txt_rider_ser_times.setText("服务次数 : " + list.get(position).getRi_evaluate_num());
                passRiderContentHolder.txt_rider_phone.setText(list.get(position).getRi_phone());
                // The position captured here is the row index passed to do_click. The listener
                // field is read when the tap happens, not when the row is built.
                passRiderContentHolder.txt_rider_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.do_click(v,position);
                    }
                });
                break;
            case CURR_RIDER_CONTENT:
                convertView = inflater.inflate(R.layout.item_lv_order_info_rider_info_curr,null);
                InfoHolder currRiderContentHolder = new InfoHolder();
                currRiderContentHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                currRiderContentHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                currRiderContentHolder.txt_rider_name = (TextView) convertView.findViewById(R.id.txt_rider_name);
                currRiderContentHolder.txt_rider_phone = (TextView) convertView.findViewById(R.id.txt_rider_phone);
                currRiderContentHolder.txt_rider_judgement = (TextView) convertView.findViewById(R.id.txt_rider_judgement);
                currRiderContentHolder.txt_rider_ser_times = (TextView) convertView.findViewById(R.id.txt_ser_time);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    currRiderContentHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                currRiderContentHolder.txt_title.setText(list.get(position).getOp_title());
                currRiderContentHolder.txt_rider_name.setText(list.get(position).getRi_name());
                // The current rider row sets the same fields as the earlier rider branch. Only the
                // layout differs.
                currRiderContentHolder.txt_rider_judgement.setText("信誉分 : " + list.get(position).getRi_comment_score());
                currRiderContentHolder.txt_rider_ser_times.setText("服务次数 : " + list.get(position).getRi_evaluate_num());
                currRiderContentHolder.txt_rider_phone.setText(list.get(position).getRi_phone());
                // Tapping the phone number calls listener.do_click with the tapped view and this
                // row's position, so the receiver can look up the entry through getItem.
                currRiderContentHolder.txt_rider_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.do_click(v,position);
                    }
                });
                break;
            // Rows between the first and the last for op_type "1" use this layout.
            case PASS_TITLE_CONTENT_BODY:
                convertView = inflater.inflate(R.layout.item_lv_order_title_content_pass,null);
                InfoHolder passTitleContentHolder = new InfoHolder();
                passTitleContentHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                passTitleContentHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                passTitleContentHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    passTitleContentHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                passTitleContentHolder.txt_title.setText(list.get(position).getOp_title());
                passTitleContentHolder.txt_content.setText(list.get(position).getOp_content());
                break;
            // The last op_type "1" row, when it is not also at position 0, uses this layout.
            case CURR_TITLE_CONTENT_BODY:
                convertView = inflater.inflate(R.layout.item_lv_order_title_content_curr,null);
                InfoHolder currTitleContentHolder = new InfoHolder();
                currTitleContentHolder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
                currTitleContentHolder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
                currTitleContentHolder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
                if (!ABCTextUtils.isTextEmpty(list.get(position).getOp_create_time()))
                {
                    currTitleContentHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getOp_create_time()));
                }
                currTitleContentHolder.txt_title.setText(list.get(position).getOp_title());
                currTitleContentHolder.txt_content.setText(list.get(position).getOp_content());
                break;
            // No case matches the fallback value 999, so convertView is returned unchanged.
            default:
                break;
        }
        return convertView;
    }

    /**
     * Must be called before any rider phone text is tapped, since the click handlers read this
     * field when the tap happens.
     */
    public void setMyClicklistener(ImyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view and the adapter position of its row. In the code shown, only the
     * rider phone views trigger it.
     */
    public interface ImyClickListener {
        void do_click(View v, int pos);
    }
    /**
     * Holds the text views found in one inflated row. Each branch fills only the fields its layout
     * uses, so the others stay null.
     */
    class InfoHolder{
        //标题
        TextView txt_title;
        //内容
        TextView txt_content;
        //时间
        TextView txt_time;

        /**
         * The four rider fields are filled only in the two rider branches, from txt_rider_name,
         * txt_rider_judgement, txt_ser_time and txt_rider_phone.
         */
        TextView txt_rider_name;
        TextView txt_rider_judgement;
        TextView txt_rider_ser_times;
        TextView txt_rider_phone;

    }
}
