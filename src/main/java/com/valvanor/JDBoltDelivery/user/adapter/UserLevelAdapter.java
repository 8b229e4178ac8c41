/*
 * Shows a list of text entries whose row shape comes from a "type" field, using a top, middle,
 * bottom or single-entry layout. Each entry is a string map: "type" picks the layout in
 * getItemViewType and getView, and "content" fills the one text view found by MyViewHolder.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserLevelAdapter extends BaseAdapter{

    /**
     * The empty default is replaced by the constructor argument, which may be null; getCount then
     * returns zero.
     */
    private List<Map<String,String>> list=new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    class MyViewHolder{
        TextView txt_level;
        public MyViewHolder(View view){
            txt_level = (TextView) view.findViewById(R.id.txt_level_content);
        }
    }

    public UserLevelAdapter(Context context, List<Map<String,String>> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getItemViewType(int position) {
        // The "type" value must parse as an integer. 0 maps to item_lv_level_top, 1 to
        // item_lv_level, 2 to item_lv_level_bottom and 3 to item_lv_level_only_one.
        return Integer.parseInt(list.get(position).get("type"));
    }

    @Override
    public int getCount() {
        return list==null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        int type = getItemViewType(position);
        // Logs the resolved type at error level for every row drawn.
        Log.e("TTT", "TYPE==" + type);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case 0:
                convertView = inflater.inflate(R.layout.item_lv_level_top, null);
                holder = new MyViewHolder(convertView);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_lv_level, null);
                holder = new MyViewHolder(convertView);
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_lv_level_bottom, null);
                holder = new MyViewHolder(convertView);
                break;
            case 3:
                convertView = inflater.inflate(R.layout.item_lv_level_only_one, null);
                holder = new MyViewHolder(convertView);
                break;
        }
        // Text comes from the "content" key after the layout switch, so every layout must contain
        // txt_level_content.
        holder.txt_level.setText(list.get(position).get("content"));
        return convertView;
    }
}
