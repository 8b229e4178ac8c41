/*
 * Shows each item of an internal list as text in the credit-tag layout. onlyAddAll is the only way
 * to change that list: it replaces the contents and redraws.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout that cannot be selected: one text per item, shown as given.
 */
public class TagNoneSelectAdapter<T> extends BaseAdapter {

    private Context context;
    /**
     * Never null, so getCount needs no check. Items are copied in, so later edits to the caller's
     * list do not show here.
     */
    private List<T> list = new ArrayList<>();

    public TagNoneSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rider_credit_tag, parent, false);
        }
        TextView txt_tag = (TextView) convertView.findViewById(R.id.txt_tag);
        // String.valueOf turns a null item into the text "null".
        txt_tag.setText(String.valueOf(list.get(position)));
        return convertView;
    }

    /**
     * 只显示这些标签：清空原有的再全部加入
     *
     * @param datas
     */
    public void onlyAddAll(List<T> datas) {
        // datas must not be null, because addAll would throw after the clear has already emptied
        // the list.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }
}
