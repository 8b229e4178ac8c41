/*
 * Turns a list of user coupons into rows for an Android list, and picks one of four row styles
 * from each coupon's status and type. getItemViewType classifies a coupon. getView inflates the
 * matching layout, binds it through TransHolder, and fills in the code, the validity range and the
 * amount, plus the order threshold for the plus layout. The coupon list is held by reference and
 * can be swapped with setList, which triggers a redraw.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

public class UserCouponAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. It may be null, in which case getCount reports zero rows.
     */
    private ArrayList<UserCouponBean.Coupon> contentList;
    /**
     * Not set in the constructor. getView fetches it from the activity on every call before
     * inflating.
     */
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Stores the activity, which is used later for the inflater service. No views are created
     * here.
     */
    public UserCouponAdapter(Activity activity,ArrayList<UserCouponBean.Coupon> contentList){
        this.contentList=contentList;
        this.activity=activity;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Status is matched against the exact string "1". Status "1" with coupon type "1" gives 1,
        // and "1" with any other type gives 2. Any other status gives 3 for type "1" and 4
        // otherwise. Example: status "0" with type "2" yields 4.
        if(contentList.get(position).getUc_status().equals("1")){
            if(contentList.get(position).getCt_coupon_type().equals("1")){
                return 1;
            }else {
                return 2;
            }
        }else {
            if(contentList.get(position).getCt_coupon_type().equals("1")){
                return 3;
            }else {
                return 4;
            }
        }
    }

    @Override
    public int getCount() {
        return contentList==null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the Coupon, so callers must index
        // contentList themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on each call and the recycled convertView is overwritten, so
        // no row state carries over between positions.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                // Types 1 and 3 share item_lv_coupon and differ only in background image and in
                // the "未使用"/"已使用" label.
                convertView=inflater.inflate(R.layout.item_lv_coupon,null);
                TransHolder t1=new TransHolder(convertView);
                t1.img_background.setBackgroundResource(R.mipmap.youhuiquan);
                t1.txt_coupon_num.setText(contentList.get(position).getCt_code());
                // Start and end times each pass through TimePickUtil.onlyDate and are joined with
                // "至".
                t1.txt_time_use.setText(TimePickUtil.onlyDate(contentList.get(position).getCt_start_time())+"至"+TimePickUtil.onlyDate(contentList.get(position).getCt_end_time()));
                // Money arrives as a string in hundredths. "1250" becomes 12.5 and shows as
                // "¥12.5", while "1000" shows as "¥10.0" because float concatenation keeps the
                // decimal.
                float coupon = Float.parseFloat(contentList.get(position).getCt_money()) / 100.0F;
                t1.txt_money_coupon.setText("¥"+coupon);
                t1.txt_use.setText("未使用");
                break;
            case 2:
                convertView=inflater.inflate(R.layout.item_lv_coupon_plus,null);
                TransHolder t2=new TransHolder(convertView);
                t2.img_background.setBackgroundResource(R.mipmap.youhuijuanplus);
                t2.txt_coupon_num.setText(contentList.get(position).getCt_code());
                t2.txt_time_use.setText(TimePickUtil.onlyDate(contentList.get(position).getCt_start_time())+"至"+TimePickUtil.onlyDate(contentList.get(position).getCt_end_time()));
                float coupon2 = Float.parseFloat(contentList.get(position).getCt_money()) / 100.0F;
                t2.txt_money_coupon.setText("¥"+coupon2);
                // Only the plus layout types (2 and 4) also show the order threshold, converted
                // the same way: "5000" becomes "满50.0元".
                float money2 = Float.parseFloat(contentList.get(position).getCt_order_money()) / 100.0F;
                t2.txt_money_above.setText("满"+money2+"元");
                t2.txt_use.setText("未使用");
                break;
            case 3:
                convertView=inflater.inflate(R.layout.item_lv_coupon,null);
                TransHolder t3=new TransHolder(convertView);
                t3.img_background.setBackgroundResource(R.mipmap.youhuiquanhui);
                t3.txt_coupon_num.setText(contentList.get(position).getCt_code());
                t3.txt_time_use.setText(TimePickUtil.onlyDate(contentList.get(position).getCt_start_time())+"至"+TimePickUtil.onlyDate(contentList.get(position).getCt_end_time()));
                float coupon3 = Float.parseFloat(contentList.get(position).getCt_money()) / 100.0F;
                t3.txt_money_coupon.setText("¥"+coupon3);
                t3.txt_use.setText("已使用");
                break;
            case 4:
                convertView=inflater.inflate(R.layout.item_lv_coupon_plus,null);
                TransHolder t4=new TransHolder(convertView);
                // Type 4 reuses the youhuiquanhui background of type 3, so used coupons in both
                // layouts look alike apart from the threshold line.
                t4.img_background.setBackgroundResource(R.mipmap.youhuiquanhui);
                t4.txt_coupon_num.setText(contentList.get(position).getCt_code());
                t4.txt_time_use.setText(TimePickUtil.onlyDate(contentList.get(position).getCt_start_time())+"至"+TimePickUtil.onlyDate(contentList.get(position).getCt_end_time()));
                float coupon4 = Float.parseFloat(contentList.get(position).getCt_money()) / 100.0F;
                t4.txt_money_coupon.setText("¥"+coupon4);
                float money4 = Float.parseFloat(contentList.get(position).getCt_order_money()) / 100.0F;
                t4.txt_money_above.setText("满"+money4+"元");
                t4.txt_use.setText("已使用");
                break;
        }
        return convertView;
    }
    /**
     * Looks up the six row widgets once per inflated view. txt_money_above is only written for the
     * plus layouts.
     */
    public class TransHolder{
        ImageView img_background;
        TextView txt_coupon_num;
        TextView txt_time_use;
        TextView txt_money_coupon;
        TextView txt_use;
        TextView txt_money_above;

        public TransHolder(View convertView){
            img_background= (ImageView) convertView.findViewById(R.id.img_background);
            txt_coupon_num= (TextView) convertView.findViewById(R.id.txt_coupon_num);
            txt_time_use= (TextView) convertView.findViewById(R.id.txt_time_use);
            txt_money_coupon= (TextView) convertView.findViewById(R.id.txt_money_coupon);
            txt_use= (TextView) convertView.findViewById(R.id.txt_use);
            txt_money_above= (TextView) convertView.findViewById(R.id.txt_money_above);
        }
    }
    /**
     * Replaces the backing list reference and asks the attached list to redraw. Passing null
     * empties the list through getCount.
     */
    public void setList(ArrayList<UserCouponBean.Coupon> contentList){
        this.contentList=contentList;
        notifyDataSetChanged();
    }
}
