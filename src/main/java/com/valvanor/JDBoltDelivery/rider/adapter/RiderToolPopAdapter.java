/*
 * Paints tool names into single-TextView rows and highlights each row whose position appears in
 * the index list. The caller owns index, so the highlight follows whatever index holds at the next
 * redraw.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;

import java.util.ArrayList;

/**
 * 工具选择框的列表: 每行一个工具名称; index 里只有一项, 为选中行的位置 (字符串), 选中行用橙底白字。
 */
public class RiderToolPopAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RiderToolBean.Tool> list;
    private ArrayList<String> index;

    public RiderToolPopAdapter(Context context, ArrayList<RiderToolBean.Tool> list, ArrayList<String> index) {
        this.context = context;
        this.list = list;
        this.index = index;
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
        // The row layout's root is used as the TextView itself, and a recycled view is reused as
        // it is.
        TextView txt_tool_name = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_lv_tool_pop, parent, false));
        txt_tool_name.setText(list.get(position).getSt_name());
        // Positions are matched as strings: row 2 is highlighted only if index holds "2", and a
        // null index highlights nothing. Both colours are set on every bind, so a recycled row
        // drops a stale highlight.
        boolean selected = index != null && index.contains(String.valueOf(position));
        txt_tool_name.setBackgroundResource(selected ? R.color.orange : R.color.white);
        txt_tool_name.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.color63));
        return txt_tool_name;
    }
}
