/*
 * ListView adapter that shows a rider's credit reviews, one row per Credit entry. getItemViewType
 * sorts each entry by whether its label text is empty. For that type, getView inflates a fresh row
 * and fills in the date and the review text, using a fixed fallback message when the text is
 * empty. Labelled rows also get a FlowTagLayout of tags. showTag makes a new tag adapter for each
 * labelled row and stores it in a shared field, which getView then fills, so showTag must run
 * before the tags are added.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiderCreditAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor argument, which may be null; getCount treats a null list as
     * empty.
     */
    private ArrayList<RiderCreditBean.Credit> credits = new ArrayList<>();
    /**
     * Holds the tag adapter of the row that showTag built most recently; each labelled row
     * overwrites it.
     */
    private TagNoneSelectAdapter<String> judge_tag_adapter;

    public RiderCreditAdapter(Activity activity, ArrayList<RiderCreditBean.Credit> credits) {
        this.credits = credits;
        this.activity = activity;
    }

    /**
     * Returns 0 when the entry's label names are empty and 1 otherwise; getView uses this to pick
     * the row layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (ABCTextUtils.isTextEmpty(credits.get(position).getL_name())) {

            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        return credits == null ? 0 : credits.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Credit entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (type) {
            //没有标签
            case 0:
                // Inflates a new row on every call instead of reusing convertView, so each row
                // gets its own holder.
                convertView = inflater.inflate(R.layout.item_lv_rider_credit_no_label, null);
                ViewHolder holder0 = new ViewHolder(convertView);
                holder0.txt_date.setText(TimePickUtil.timedate(credits.get(position).getCo_create_time()));
                if (ABCTextUtils.isTextEmpty(credits.get(position).getCo_content())) {
                    // Shown in place of the review when the content is empty.
                    holder0.txt_judge.setText("这个用户很懒,没有填写任何评价内容");
                } else {
                    holder0.txt_judge.setText(credits.get(position).getCo_content());
                }
                Logger.e("CO_CONTENT", credits.get(position).getCo_content());
                break;
            //有标签
            case 1:
                // A freshly inflated row has a new FlowTagLayout, so no tags from an earlier
                // position carry over.
                convertView = inflater.inflate(R.layout.item_lv_rider_credit, null);
                ViewHolder holder = new ViewHolder(convertView);
                holder.txt_date.setText(TimePickUtil.timedate(credits.get(position).getCo_create_time()));
                if (ABCTextUtils.isTextEmpty(credits.get(position).getCo_content())) {
                    holder.txt_judge.setText("这个用户很懒,没有填写任何评价内容");
                } else {
                    holder.txt_judge.setText(credits.get(position).getCo_content());
                }
                Logger.e("CO_CONTENT", credits.get(position).getCo_content());
                // Must come before onlyAddAll below, because it installs the new judge_tag_adapter
                // that those calls fill.
                showTag(holder.flowtag);
                List<String> tabs = new ArrayList<>();
                Logger.e("tabs", credits.get(position).getL_name());
                // Labels arrive comma-separated: "fast,polite" becomes two tags, while a label
                // with no comma becomes a single tag.
                if (credits.get(position).getL_name().contains(",")) {
                    // Arrays.asList returns a fixed-size view of the split array; it is only
                    // handed to onlyAddAll and never grown.
                    tabs = Arrays.asList(credits.get(position).getL_name().split(","));
                    judge_tag_adapter.onlyAddAll(tabs);
                } else {
                    tabs.add(credits.get(position).getL_name());
                    judge_tag_adapter.onlyAddAll(tabs);
                }
                break;
        }
        return convertView;
    }

    public class ViewHolder {
        FlowTagLayout flowtag;
        TextView txt_judge;
        TextView txt_name;
        TextView txt_date;

        public ViewHolder(View root) {
            flowtag = (FlowTagLayout) root.findViewById(R.id.flowtag);
            txt_judge = (TextView) root.findViewById(R.id.txt_judge);
            txt_name = (TextView) root.findViewById(R.id.txt_name);
            txt_date = (TextView) root.findViewById(R.id.txt_date);
        }
    }

    /**
     * Gives the FlowTagLayout a new adapter that allows no tag to be selected, and keeps that
     * adapter in judge_tag_adapter so the caller can fill it.
     */
    public void showTag(FlowTagLayout flowtag) {
        judge_tag_adapter = new TagNoneSelectAdapter<String>(activity);
        flowtag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowtag.setAdapter(judge_tag_adapter);
    }
}
