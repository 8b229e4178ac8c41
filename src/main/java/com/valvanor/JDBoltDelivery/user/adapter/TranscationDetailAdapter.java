/*
 * Lists consumption records in the transaction-detail row layout. Each row shows the formatted pay
 * time, a payment-channel label picked from the pay type, and the paid charge divided by 100. Rows
 * are reused through a TransHolder stored as the view tag. Every bind rewrites all three fields,
 * so reused rows carry nothing over.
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
import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;
import java.util.List;

public class TranscationDetailAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list; if that list is null, getCount reports
     * zero rows.
     */
    private List<GetConsumeLogBean.Consume> contentList = new ArrayList<>();

    private Activity activity;
    private LayoutInflater inflater;

    public TranscationDetailAdapter(Activity activity, List<GetConsumeLogBean.Consume> contentList) {

        this.contentList = contentList;
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return contentList == null ? 0 : contentList.size();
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
        TransHolder holder;
        // Looked up on every bind; used only when a new row has to be inflated.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.item_lv_transcation_detail, null);
            holder = new TransHolder();
            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_money = (TextView) view.findViewById(R.id.txt_money);
            holder.txt_type = (TextView) view.findViewById(R.id.txt_type);
            view.setTag(holder);
        } else {
            holder = (TransHolder) view.getTag();
        }

        // Switching on a null pay type below throws NullPointerException, so each record must
        // carry one.
        holder.txt_time.setText(TimePickUtil.timedate(contentList.get(i).getOpl_pay_time()));

        //1余额，2支付宝，3，微信等等
        switch (contentList.get(i).getOpl_pay_type()){
            // Codes outside "1" to "3" clear the type text.
            case "1":
                holder.txt_type.setText("余额");
                break;
            case "2":
                holder.txt_type.setText("支付宝");
                break;
            case "3":
                holder.txt_type.setText("微信");
                break;
            default:
                holder.txt_type.setText("");
                break;
        }
        // For example, "800" becomes 8.0 and shows as "8.0", with no sign added. A non-numeric
        // value throws NumberFormatException, and null throws NullPointerException.
        float totalMoney = Float.parseFloat(contentList.get(i).getOpl_paid_charge())/ 100;
        holder.txt_money.setText(""+totalMoney);
        return view;
    }

    /**
     * Caches the three text fields of one row so that a reused view skips the findViewById
     * lookups.
     */
    public class TransHolder {

        TextView txt_time;
        TextView txt_type;
        TextView txt_money;
    }
}
