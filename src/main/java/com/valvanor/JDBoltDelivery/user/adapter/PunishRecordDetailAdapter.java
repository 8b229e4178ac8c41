/*
 * Lists penalty entries in the shared transaction-detail row layout. Each row shows the entry's
 * formatted creation time, its notes as the type text, and its amount. Views are reused through a
 * VHolder stored as the view tag. The holder also keeps the amount field's original colors, so a
 * reused row that was turned red can be changed back. Amount strings are divided by 100. Type "1"
 * shows the amount plain in the original colors; any other type adds a minus sign and shows it in
 * red.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;
import java.util.List;

public class PunishRecordDetailAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list; null gives zero rows.
     */
    private List<UserPunishRecordBean.Penalty>  contentList= new ArrayList<>();
   private Activity activity;
    private LayoutInflater inflater;

    public PunishRecordDetailAdapter(Activity activity, List<UserPunishRecordBean.Penalty> contentList) {
        this.contentList = contentList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return contentList==null?0:contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      PunishRecordDetailAdapter.VHolder holder;
        // Fetched on every call, though it is used only when no view is passed in for reuse.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.item_lv_transcation_detail, null);
            holder = new VHolder();
            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_money = (TextView) view.findViewById(R.id.txt_money);
            // Read from the freshly inflated layout before any setTextColor call, so it holds the
            // layout's default colors for later restoring.
            holder.money_colors = holder.txt_money.getTextColors();
            holder.txt_type = (TextView) view.findViewById(R.id.txt_type);
            view.setTag(holder);
        } else {
            holder = (PunishRecordDetailAdapter.VHolder) view.getTag();
        }
        holder.txt_time.setText(TimePickUtil.timedate(contentList.get(i).getUrpl_create_time()));
    String strType =   contentList.get(i).getUrpl_notes();
    holder.txt_type.setText(strType);
    //充值，金额前不加符号
        if (contentList.get(i).getUrpl_type().equals("1")) {
            // For example, "1250" parses to 1250.0 and shows as "12.5". A non-numeric string
            // throws NumberFormatException, and null throws NullPointerException.
            float totalMoney = Float.parseFloat(contentList.get(i).getUrpl_money()) / 100;
            holder.txt_money.setText(""+totalMoney);
            holder.txt_money.setTextColor(holder.money_colors);
        }

        //消费，在前面加-
        else {
            float totalMoney = Float.parseFloat(contentList.get(i).getUrpl_money()) / 100;
            holder.txt_money.setText("-"+totalMoney);
            // The color is set on both branches of every bind, so a reused row never keeps the
            // previous entry's red or default color.
            holder.txt_money.setTextColor(holder.txt_money.getResources().getColor(R.color.colorRed));
        }


        return view;
    }
    /**
     * Caches the row's text fields and the default amount colors, which are captured once when the
     * row is inflated.
     */
    public class VHolder {

        TextView txt_time;
        TextView txt_type;
        TextView txt_money;
        ColorStateList money_colors;
    }
}
