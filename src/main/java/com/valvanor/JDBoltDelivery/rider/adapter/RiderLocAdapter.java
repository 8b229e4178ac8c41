/*
 * ListView adapter that shows location strings, one text row each. Every getView call inflates a
 * new row and sets its text from the list. setList replaces the list and redraws.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;

public class RiderLocAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Keeps the caller's list by reference; a null list shows as empty.
     */
    public RiderLocAdapter(Activity activity,ArrayList<String> list) {
        this.activity = activity;

        this.list = list;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Builds a new view on every call; convertView is not reused and the holder is not stored
        // in a tag.
        View view = inflater.inflate(R.layout.item_lv_rider_re_loc_view, null);
        ViewHolder holder = new ViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.txt_loc);
        holder.textView.setText(list.get(position));
        return view;
    }
    public class ViewHolder{
        TextView textView;
    }
    public void setList(ArrayList<String> list) {
        // Replaces the list reference and notifies the ListView to redraw.
        this.list = list;
        notifyDataSetChanged();
    }
}
