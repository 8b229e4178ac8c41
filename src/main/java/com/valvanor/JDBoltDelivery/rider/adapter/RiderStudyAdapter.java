/*
 * Feeds study entries into a list view. getView inflates a row only when none is recycled, caches
 * its two text views in a ViewHolder on the tag, and writes the entry's title and content.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;

import java.util.ArrayList;

/**
 * 骑手学习资料列表: 每行一条资料的标题和内容。
 */
public class RiderStudyAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RiderStudyBean.Study> list;

    public RiderStudyAdapter(Context context, ArrayList<RiderStudyBean.Study> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the adapter can be built before data arrives and
        // filled later through setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list and an in-range position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made only together with a new view; a recycled view brings its own from
        // the tag, which skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_rider_study, parent, false);
            holder = new ViewHolder();
            holder.txt_study_title = (TextView) convertView.findViewById(R.id.txt_study_title);
            holder.txt_study_content = (TextView) convertView.findViewById(R.id.txt_study_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiderStudyBean.Study study = list.get(position);
        holder.txt_study_title.setText(study.getTitle());
        holder.txt_study_content.setText(study.getContent());
        return convertView;
    }

    public void setList(ArrayList<RiderStudyBean.Study> list) {
        // Keeps the given list itself, not a copy; passing null empties the view.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView txt_study_title;
        TextView txt_study_content;
    }
}
