/*
 * Adapter for FlowTagLayout: it owns its list, grown only by onlyAddAll, and builds one tag view
 * per item, labelled with the item's String.valueOf.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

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
 * 评价标签: FlowTagLayout 的适配器, 每个标签一个 TextView, 选中时 FlowTagLayout 把它设为 selected
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no text or state
        // from an earlier tag carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_judge, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // A null item shows as the text "null".
        textView.setText(String.valueOf(mDataList.get(position)));
        return view;
    }

    /**
     * 只添加标签, 不清空已有的
     */
    public void onlyAddAll(List<T> datas) {
        // A null list throws here, as ArrayList.addAll does; duplicates are kept and show as
        // separate tags.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
