/*
 * Shows the recipient addresses being added as list rows. Each row has the address content, floor,
 * phone and recipient name, plus a delete icon. The adapter also controls the visibility of an
 * add-address layout owned by the caller: drawing the row at position 4 hides it, and deleting any
 * row shows it again. Deletions remove entries from the same List object the caller passed in or
 * set through setList, then refresh the list.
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
import com.valvanor.JDBoltDelivery.user.model.ReceivingContentModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址，收件人地址列表适配器
 */
public class ReceivingLocationAdapter extends BaseAdapter {

    private List<ReceivingContentModel> list = new ArrayList<>();

    private Activity activity;

    private LayoutInflater inflater;

    /**
     * Layout owned by the caller; this adapter only changes its visibility.
     */
    private AutoLinearLayout ll_add_rec_layout;

    public ReceivingLocationAdapter(Activity activity, AutoLinearLayout ll_add_rec_layout, List<ReceivingContentModel> list) {

        this.activity = activity;
        this.list = list;
        this.ll_add_rec_layout = ll_add_rec_layout;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int ID) {
        return ID;
    }

    @Override
    public long getItemId(int ID) {
        return ID;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        MyViewHolder holder;
        // Fetched on every bind, though it is used only when there is no view to reuse.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.item_receiving_location_main, null);
            holder = new MyViewHolder();
            holder.txt_loc_content = (TextView) view.findViewById(R.id.txt_rec_content_lv);
            holder.txt_loc_floor = (TextView) view.findViewById(R.id.txt_rec_location_floor_main);
            holder.txt_loc_phone = (TextView) view.findViewById(R.id.txt_rec_location_phone_main);
            holder.img_delete = (ImageView) view.findViewById(R.id.img_delete_location);
            holder.txt_loc_se_name = (TextView) view.findViewById(R.id.txt_rec_location_se_name_main);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        // Position 4 is the fifth row, and the layout is hidden only when that row is drawn. For
        // example, with five entries the layout disappears once the fifth row is bound; with four
        // or fewer, this line never changes it.
        if (position == 4) {
            ll_add_rec_layout.setVisibility(View.GONE);
        }
        holder.txt_loc_content.setText(list.get(position).getContent());
        holder.txt_loc_floor.setText(list.get(position).getFloor());
        holder.txt_loc_phone.setText(list.get(position).getPhone());
        holder.txt_loc_se_name.setText(list.get(position).getRe_user_name());

        //删除收件人列表
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new listener is attached on every bind, so a reused view deletes the entry it
                // currently shows. The removal shifts later entries down by one, and
                // notifyDataSetChanged rebinds them at their new positions.
                list.remove(position);
                // Shown after every deletion, whatever the number of rows left.
                ll_add_rec_layout.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    class MyViewHolder {
        TextView txt_loc_content;
        TextView txt_loc_floor;
        TextView txt_loc_phone;
        ImageView img_delete;
        TextView txt_loc_se_name;

    }

    /**
     * Only swaps the list reference and redraws; the add-address layout keeps its current
     * visibility.
     */
    public void setList(List<ReceivingContentModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
