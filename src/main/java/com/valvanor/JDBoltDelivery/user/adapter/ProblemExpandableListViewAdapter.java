/*
 * Feeds a two-level expandable list from a map of group titles to lists of child strings.
 * parentList fixes the group order: a group position picks a title from parentList, and that title
 * picks the children from dataset. Group and child views are reused when the list passes one in.
 * Each view is tagged with its group and child positions, keyed by the two layout resource ids. A
 * group view stores -1 as its child position. Every title in parentList must be a key in dataset,
 * or the lookups throw NullPointerException.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    /**
     * Maps each group title to its child texts; the constructor replaces this empty map with the
     * caller's.
     */
    private Map<String, List<String>> dataset = new HashMap<>();
    /**
     * Display order of the groups; the same strings serve as the keys into dataset.
     */
    private ArrayList<String> parentList = new ArrayList<>();


    public ProblemExpandableListViewAdapter(Activity activity, Map<String, List<String>> dataset, ArrayList<String> parentList) {
        this.activity = activity;
        this.dataset = dataset;
        this.parentList = parentList;
    }

    @Override
    public Object getChild(int parentPosition, int childPosition) {
        return dataset.get(parentList.get(parentPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int parentPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Counts map entries, not parentList, so both must hold the same titles. For example, three
     * map entries and two titles make the list ask for group 2, and parentList.get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public int getGroupCount() {
        return dataset.size();
    }

    @Override
    public int getChildrenCount(int parentPosition) {
        return dataset.get(parentList.get(parentPosition)).size();
    }

    /**
     * Returns the group's child list rather than its title string.
     */
    @Override
    public Object getGroup(int parentPosition) {
        return dataset.get(parentList.get(parentPosition));
    }

    @Override
    public long getGroupId(int parentPosition) {
        return parentPosition;
    }

    /**
     * Ids are plain positions, which shift whenever the data changes, so they are reported as
     * unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parentPosition, boolean b, View view, ViewGroup viewGroup) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_exlv_parent_normal_problem, null);

        }
        // Positions are stamped again on every call, because a reused view may have shown another
        // group before.
        view.setTag(R.layout.item_exlv_parent_normal_problem, parentPosition);

        // -1 tells a reader of the tags that this view is a group header and not a child.
        view.setTag(R.layout.item_exlv_child_normal_problem, -1);

        TextView tv_item_parent = (TextView) view.findViewById(R.id.txt_item_parent);
        tv_item_parent.setText(parentList.get(parentPosition));

        return view;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_exlv_child_normal_problem, null);
        }
        // Both tags are rewritten on each bind, so a reused child view always reports its current
        // group and child.
        view.setTag(R.layout.item_exlv_parent_normal_problem, parentPosition);
        view.setTag(R.layout.item_exlv_child_normal_problem, childPosition);
        TextView tv_item_child = (TextView) view.findViewById(R.id.txt_item_child);
        tv_item_child.setText(dataset.get(parentList.get(parentPosition)).get(childPosition));
        return view;
    }

    /**
     * All children are reported as not selectable, for every position.
     */
    @Override
    public boolean isChildSelectable(int parentPosition, int childPosition) {
        return false;
    }
}
