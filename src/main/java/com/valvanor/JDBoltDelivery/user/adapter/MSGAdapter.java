/*
 * Backs a ListView of UserPushBean messages. getItemViewType splits rows into two view types, so a
 * recycled row always already has the layout for its mode. getView fills in the title, message and
 * time, and in edit mode the checkbox as well. The list is kept by reference, so changes the
 * caller makes to it appear after notifyDataSetChanged.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.UserPushBean;

import java.util.List;

/**
 * 用户消息列表：edit 为 "0" 时普通一行，"1" 时带勾选框（select 为 "yes" 时勾上）。
 */
public class MSGAdapter extends BaseAdapter {

    private Activity activity;
    private List<UserPushBean> list;

    public MSGAdapter(Activity activity, List<UserPushBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any edit value other than "1", null included, gives the plain layout.
        return "1".equals(list.get(position).getEdit()) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so the ListView keeps separate recycle
        // pools for the two layouts.
        return 2;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled view comes from the pool of the same type, so only a new view needs its
        // layout chosen. The child views are looked up again on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(type == 1 ? R.layout.item_lv_user_msg : R.layout.item_lv_user_msg_no_cb, parent, false);
        }
        UserPushBean bean = list.get(position);
        // Only type 1 touches the checkbox. Any select other than "yes" unchecks it, which also
        // clears a tick left behind by a recycled row.
        if (type == 1) {
            ((CheckBox) convertView.findViewById(R.id.cb_msg)).setChecked("yes".equals(bean.getSelect()));
        }
        ((TextView) convertView.findViewById(R.id.txt_lv_title_msg)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.txt_lv_content_msg)).setText(bean.getMessage());
        ((TextView) convertView.findViewById(R.id.txt_lv_time_msg)).setText(bean.getTime());
        return convertView;
    }
}
