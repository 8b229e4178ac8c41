/*
 * Lists stored rider push messages in the reverse of the order the database returns them. The user
 * can toggle an edit mode, select items one at a time or all at once, and delete the selection
 * from both the database and the list. Each bean's string flags, edit ("1"/"0") and select
 * ("yes"/"no"), carry the state the adapter draws, while del_list tracks the chosen beans. Every
 * change is followed by an adapter refresh or a new adapter.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderMSGAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RiderMSGActivity extends AppCompatActivity {


    private List<RiderPushBean> list = new ArrayList<>();
    /**
     * del_list holds the same bean objects that are in list, so removing an entry from either list
     * relies on matching those beans.
     */
    private List<RiderPushBean> del_list = new ArrayList<>();

    ListView lv_msg;
    private RiderMSGAdapter adpater;
    private boolean is_on_edit = false;
    private boolean is_selected_all = false;

    AutoLinearLayout ll_bottom_bar;

    /**
     * Toggles edit mode. Entering it shows the bottom bar, flags every row for editing and
     * installs the item-click handler. Leaving it empties del_list, clears every select flag and
     * hides the bar.
     */
    public void editMessage(View v) {

        if (!is_on_edit) {

            is_on_edit = true;
            ll_bottom_bar.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit("1");
            }
            adpater.notifyDataSetChanged();

            lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener stays installed after edit mode ends, so this guard makes taps
                    // outside edit mode do nothing.
                    if (!is_on_edit) return;


                    CheckBox cb_msg = (CheckBox) view.findViewById(R.id.cb_msg);

                    // A tap flips the row between "no" and "yes". Deselecting any row also clears
                    // is_selected_all, so the next select-all press selects everything instead of
                    // clearing it.
                    if (list.get(position).getSelect().equals("no")) {

                        list.get(position).setSelect("yes");
                        del_list.add(list.get(position));
                        adpater.notifyDataSetChanged();

                    } else {
                        is_selected_all = false;
                        list.get(position).setSelect("no");
                        del_list.remove(list.get(position));
                        adpater.notifyDataSetChanged();
                    }
                }
            });

        } else {

            is_on_edit = false;
            is_selected_all = false;
            del_list.clear();
            ll_bottom_bar.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit("0");
                list.get(i).setSelect("no");
            }
            adpater.notifyDataSetChanged();
        }

    }

    /**
     * Alternates between select-all and clear-all. With 3 rows, the first press sets all three to
     * "yes" and puts 3 beans in del_list; the second press sets all three to "no" and empties
     * del_list.
     */
    public void selectAll(View v) {

        if (!is_selected_all) {

            is_selected_all = true;
            del_list.clear();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect("yes");
                del_list.add(list.get(i));
            }
            adpater.notifyDataSetChanged();

        } else {
            is_selected_all = false;
            del_list.clear();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect("no");

            }
            adpater.notifyDataSetChanged();
        }

    }

    public void deleteSelection(View v) {

        // An empty selection only shows a short toast asking the user to pick items.
        if (del_list.size() == 0 || del_list == null) {

            Toast.makeText(this, "请选择要删除的项目", Toast.LENGTH_SHORT).show();
        } else {
            // Each chosen bean is deleted from the database by its id and removed from list. A
            // fresh adapter is then set on the list with every edit flag back at "0", which leaves
            // edit mode.
            for (int i = 0; i < del_list.size(); i++) {

                DataSupport.delete(RiderPushBean.class, del_list.get(i).getId());
                list.remove(del_list.get(i));

            }

            del_list.clear();
            adpater = new RiderMSGAdapter(RiderMSGActivity.this, list);
            is_on_edit = false;
            ll_bottom_bar.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit("0");
            }
            lv_msg.setAdapter(adpater);
        }

    }

    public void back(View v) {

        // Ignores quick repeat taps, and does not call finish again while the activity is already
        // finishing.
        if (isFinishing() || FastClickUtils.isFastClick()) {
            return;
        }
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_msg);

        // Binding must come before setAdapter, since lv_msg is assigned only by the binder.
        ButterKnife.bind(this);

        // initData fills list before the adapter is built on it, so the first draw already shows
        // the records.
        initData();

        adpater = new RiderMSGAdapter(this, list);
        lv_msg.setAdapter(adpater);

    }


    private void initData() {

        List<RiderPushBean> tempList = DataSupport.findAll(RiderPushBean.class);

        // Walks findAll's result from last to first, so records returned as A, B, C are shown as
        // C, B, A.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            list.add(tempList.get(i));
        }

    }
}
