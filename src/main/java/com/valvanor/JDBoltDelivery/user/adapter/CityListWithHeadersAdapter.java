/*
 * Feeds a RecyclerView of city names with sticky group headers. clear and addAll replace or extend
 * the backing list and redraw it, and onBindViewHolder writes each city's name. The sticky-header
 * library groups rows by the id from getHeaderId and binds each header row to the group's
 * first-letter text. Rows are shown in the order given, so cities of one letter sit under a single
 * header only when callers pass them already grouped.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.City;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 城市列表: 每行一个城市名 (tv_city_item, 点击交给传入的监听),
 * 按首字母 (c_first_abbreviate, 热门城市为 "☆") 分组, 组头由 StickyRecyclerHeadersDecoration 画出。
 */
public class CityListWithHeadersAdapter extends RecyclerView.Adapter<CityListWithHeadersAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<CityListWithHeadersAdapter.ViewHolder> {

    private Context context;
    private View.OnClickListener listener;
    private ArrayList<City> cities = new ArrayList<>();

    /**
     * The listener is attached to every row view, so its handler receives the clicked row's view,
     * not a position.
     */
    public CityListWithHeadersAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        cities.clear();
        notifyDataSetChanged();
    }

    /**
     * A null collection adds nothing but still triggers a redraw.
     */
    public void addAll(Collection<City> list) {
        if (list != null) {
            cities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_list_rider, parent, false);
        // The listener is set once, when the view is created; recycled rows keep it and only get
        // their text rebound.
        view.setOnClickListener(listener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(cities.get(position).getC_name());
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    //同一首字母的城市组头相同
    @Override
    public long getHeaderId(int position) {
        String letter = cities.get(position).getC_first_abbreviate();
        // The header id is the first character's code: every city starting with "A" gets 65 and
        // shares one header. A null or empty value gives -1.
        return letter == null || letter.isEmpty() ? -1 : letter.charAt(0);
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_list_header_rider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(cities.get(position).getC_first_abbreviate());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            // The item's root is cast to TextView for both row and header, so both layouts must be
            // a single TextView.
            textView = (TextView) itemView;
        }
    }
}
