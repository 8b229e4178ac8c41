/*
 * Renders a user's order list. Each order row shows the time, short code, amount, a status label
 * and a nested list of pickup and delivery addresses, with a layout picked by the numeric order
 * status. getView inflates the row, builds the address lines, and sizes the nested ListView to its
 * full height through setListViewHeightBasedOnChildren. It also routes every click on the row, its
 * address rows or its buttons to one myClickListner, together with the row position. The listener
 * must be registered with setmyClickListner before the user can tap, and setList swaps the data
 * and redraws.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class UserMyOrderListAdapter extends BaseAdapter{

    /**
     * Held by reference from the constructor or setList.
     */
    private List<OrderGetUserListResultInfo.OrderObj> list=new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * One callback for all taps in every row; the view passed in tells which control fired.
     */
    private myClickListner clickListener;
    private View.OnClickListener listener;
    /**
     * Rebuilt from scratch in each getView call. Every nested LocAdapter gets its own new list, so
     * rows drawn earlier keep their addresses.
     */
    private List<String> addressList=new ArrayList<>();

    public UserMyOrderListAdapter(Activity activity,List<OrderGetUserListResultInfo.OrderObj> list){
        this.activity=activity;
        this.list=list;
    }

    /**
     * Binds the row widgets. The four buttons and the bottom bar come from whichever row layout
     * was inflated.
     */
    class MyViewHolder{
        TextView txt_order_time;
        TextView txt_order_money;
        TextView txt_order_num;
        TextView txt_order_status;
        ListView lv_lo;
        AutoLinearLayout ll_bottom;
        Button btn_judge;
        Button btn_pay;
        Button btn_cancel;
        Button btn_refund;

        public MyViewHolder(View view){
            txt_order_money= (TextView) view.findViewById(R.id.txt_order_list_money);
            txt_order_num= (TextView) view.findViewById(R.id.txt_order_list_num);
            txt_order_status= (TextView) view.findViewById(R.id.txt_order_list_state);
            txt_order_time= (TextView) view.findViewById(R.id.txt_order_list_time);
            lv_lo= (ListView) view.findViewById(R.id.lv_delivery_location);
            ll_bottom= (AutoLinearLayout) view.findViewById(R.id.ll_ex_lv);
            btn_judge= (Button) view.findViewById(R.id.btn_lv_order_list_judge);
            btn_pay= (Button) view.findViewById(R.id.btn_lv_order_list_pay);
            btn_cancel= (Button) view.findViewById(R.id.btn_lv_order_cancel);
            btn_refund= (Button) view.findViewById(R.id.btn_lv_order_refund);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The order status string must parse as an integer. Values 1 to 10 select a label and
        // layout in getView.
        return Integer.parseInt(list.get(position).getO_status());
    }


    @Override
    public int getCount() {
        return list==null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order object itself rather than the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unknown statuses fall back to the layout without bottom buttons
        convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
        // The holder is created against the fallback view, so it is bound even when the status
        // matches no case.
        MyViewHolder holder = new MyViewHolder(convertView);
        switch (type) {
            case 1:
                // Status 1 uses the two-button layout with cancel, 2 uses the refund layout, 6
                // uses item_lv_user_order_list, and every other listed status uses the layout
                // without bottom buttons. Only the label text differs among those.
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_two_button_cancel, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("待支付");
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_refund, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("待接单");
                break;
            case 3:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("已接单");
                break;
            case 4:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("待取件");
                break;
            case 5:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("配送中");
                break;
            case 6:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("待评价");
                break;
            case 7:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("已评价");
                break;
            case 8:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("已取消");
                break;
            case 9:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("部分退款");
                break;
            case 10:
                convertView = inflater.inflate(R.layout.item_lv_user_order_list_nobottom, null);
                holder = new MyViewHolder(convertView);
                holder.txt_order_status.setText("已退款");
                break;
        }

        // The first address line is the sender. It joins the map address and the detail address
        // when a map address is present, and uses the detail address alone otherwise.
        addressList = new ArrayList<>();
        if(ABCTextUtils.isTextEmpty(list.get(position).getO_get_map_address())){
            addressList.add("寄     : "+list.get(position).getO_get_address());
        }else {
            addressList.add("寄     : "+list.get(position).getO_get_map_address()+list.get(position).getO_get_address());
        }
        if(list!=null&&list.size()>0){
            // Each delivery address gets a numbered receiver label from ① to ⑤. Addresses at index
            // 5 or beyond are not added, so at most six lines appear.
            for(int i=0;i<list.get(position).getO_give_address().size();i++){
                if(i==0){
                    addressList.add("收① : "+list.get(position).getO_give_address().get(i));
                }else if(i==1){
                    addressList.add("收② : "+list.get(position).getO_give_address().get(i));
                }else if(i==2){
                    addressList.add("收③ : "+list.get(position).getO_give_address().get(i));
                }else if(i==3){
                    addressList.add("收④ : "+list.get(position).getO_give_address().get(i));
                }else if(i==4){
                    addressList.add("收⑤ : "+list.get(position).getO_give_address().get(i));
                }
            }
        }
        // Order time goes through TimePickUtil.timedate before display.
        holder.txt_order_time.setText(TimePickUtil.timedate(list.get(position).getO_create_time()));
        holder.txt_order_num.setText(list.get(position).getO_little_code()+" >");
        // The amount is in hundredths: 1500 divided by 100.0F shows as "15.0元".
        holder.txt_order_money.setText(list.get(position).getO_money() / 100.0F+"元");
        // Because addressList always has the sender line, the nested list has at least one row
        // when it is measured.
        holder.lv_lo.setAdapter(new LocAdapter(addressList));
        // Must run after setAdapter, since the height is computed from the adapter's rows.
        setListViewHeightBasedOnChildren(holder.lv_lo);
        // Tapping an address row reports the clicked address view with the outer order position,
        // not the address index.
        holder.lv_lo.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                clickListener.perform_click(view,position);
            }
        });
        // Whole-row, address and button taps all go through clickListener, so it has to be set
        // before the list is shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v,position);
            }
        });
        holder.btn_judge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v,position);
            }
        });
        holder.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v,position);
            }
        });
        holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v,position);
            }
        });
        holder.btn_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v,position);
            }
        });
        return convertView;
    }

    /**
     * Makes a ListView tall enough to show every row without scrolling its own content, for use
     * when it sits inside another list row. Returns without change when no adapter is attached.
     */
    public static void setListViewHeightBasedOnChildren(ListView lv) {
        // 先得到ListView对应的Adapter
        ListAdapter listAdapter = lv.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 统计所有子项的总高度
        int totalHeight = 0;
        // Each row is built anew through getView with no recycled view. It is measured with
        // measure(0, 0), and 0 as a MeasureSpec means UNSPECIFIED with size 0, so the row takes
        // its natural height.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, lv);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // dividerHeight获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Example: three rows of 40 px with a 1 px divider give 120 + 1 × 2 = 122 px, since
        // dividers sit only between rows.
        params.height = totalHeight
                + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
        lv.setLayoutParams(params);
    }

    /**
     * Registers the one receiver for every click forwarded by getView.
     */
    public void setmyClickListner(myClickListner listener){
        this.clickListener=listener;
    }

    /**
     * Receives the tapped view and the order's position in the list.
     */
    public interface myClickListner{
        public void perform_click(View view, int position);
    }

    /**
     * Replaces the order list reference and redraws.
     */
    public void setList(List<OrderGetUserListResultInfo.OrderObj> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Feeds the preformatted address lines into the nested ListView. As an inner class it uses the
     * outer activity and overwrites the outer inflater field.
     */
    public class LocAdapter extends BaseAdapter{
        List<String> contentList=new ArrayList<>();
        public LocAdapter(List<String> contentList){
            this.contentList=contentList;
        }
        @Override
        public int getCount() {
            // getView passes in a freshly built addressList, which is never null.
            return contentList.size();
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
            LocHolder holder;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a new row every time. The LocHolder is not stored on the view, so nothing
            // is reused.
            convertView=inflater.inflate(R.layout.item_lv_delivery_location,null);
            holder=new LocHolder();
            holder.txt_content= (TextView) convertView.findViewById(R.id.txt_lc_content);
            holder.txt_content.setText(contentList.get(position));
            return convertView;
        }
    }
    public class LocHolder{
        TextView txt_content;
    }

}
