/*
 * Lists push messages stored locally through LitePal and lets the user select and delete them.
 * onCreate loads every stored UserPushBean into list in reverse order and shows it with
 * MSGAdapter. editMessage toggles an edit mode in which item taps mark rows and collect them in
 * del_list. selectAll marks or clears every row, and deleteSelection removes the collected rows
 * from storage and from the list. Each item's edit flag ("1"/"0") and select flag ("yes"/"no")
 * carry the mode and selection state, and notifyDataSetChanged redraws the list after each change.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.adapter.MSGAdapter;
import com.valvanor.JDBoltDelivery.user.bean.UserPushBean;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class UserMessageActivity extends AppCompatActivity {
    AutoLinearLayout ll_bottom_bar;
    ListView lv_msg;
    private MSGAdapter adpater;
    private List<UserPushBean> list = new ArrayList<>();
    private List<String> count_list = new ArrayList<>();
    /**
     * Rows picked for deletion; every handler keeps this list in step with the items whose select
     * flag is "yes".
     */
    private List<UserPushBean> del_list = new ArrayList<>();
    private boolean is_on_edit = false , is_selected_all = false;
    private boolean isLoading;
    private LoadingDialog loadingDialog;

    /**
     * 编辑消息
     */
    public void editMessage(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (!is_on_edit){
            is_on_edit = true;
            ll_bottom_bar.setVisibility(View.VISIBLE);
            for (int i=0;i<list.size();i++){
                list.get(i).setEdit("1");
            }
            adpater.notifyDataSetChanged();
            // The listener is installed each time edit mode starts and stays attached after edit
            // mode ends, which is why it checks is_on_edit first.
            lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!is_on_edit){
                        return;
                    }
                    CheckBox cb= (CheckBox) view.findViewById(R.id.cb_msg);
                    // A tap toggles the row: "no" becomes "yes" and the item joins del_list. Any
                    // other flag becomes "no", the item leaves del_list, and is_selected_all is
                    // cleared so the next selectAll selects rather than clears.
                    if (list.get(position).getSelect().equals("no")){
                        list.get(position).setSelect("yes");
                        //将选择上的item加载到集合中
                        del_list.add(list.get(position));
                        adpater.notifyDataSetChanged();
                        Toast.makeText(UserMessageActivity.this, "选中"+position+"项", Toast.LENGTH_SHORT).show();
                    }else {
                        is_selected_all = false;
                        list.get(position).setSelect("no");
                        del_list.remove(list.get(position));
                        adpater.notifyDataSetChanged();
                        Toast.makeText(UserMessageActivity.this, "取消选中"+position+"项", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            is_on_edit = false;
            // Leaving edit mode empties del_list and clears the items' select flags.
            del_list.clear();
            is_selected_all = false;
            ll_bottom_bar.setVisibility(View.GONE);
            for (int i=0;i<list.size();i++){
                list.get(i).setEdit("0");
                list.get(i).setSelect("no");
            }
            adpater.notifyDataSetChanged();
        }

    }

    /**
     * 全选
     */
    public void selectAll(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (!is_selected_all){
            is_selected_all = true;
            // Clearing first keeps rows already picked by a tap from being added a second time.
            del_list.clear();
            for (int i=0;i<list.size();i++){
                list.get(i).setSelect("yes");
                del_list.add(list.get(i));
            }
            adpater.notifyDataSetChanged();
        }else {
            is_selected_all = false;
            del_list.clear();
            for (int i=0;i<list.size();i++){
                list.get(i).setSelect("no");
            }
            adpater.notifyDataSetChanged();
        }

    }

    /**
     * 删除选中项
     */
    public void deleteSelection(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        //如果del_list的长度是0，就不删除
        if (del_list.size()==0 || del_list == null) {
            Toast.makeText(this, "请选择要删除的项目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each selected item is deleted from storage by its id and removed from list by equality.
        for (int i = 0; i < del_list.size(); i++) {
            DataSupport.delete(UserPushBean.class,del_list.get(i).getId());
            list.remove(del_list.get(i));
        }
        del_list.clear();
        // The remaining rows already have select set to "no", since every selected row was just
        // deleted, so only their edit flags need resetting.
        adpater = new MSGAdapter(UserMessageActivity.this, list);
        is_on_edit = false;
        ll_bottom_bar.setVisibility(View.GONE);
        for (int i=0;i<list.size();i++){
            list.get(i).setEdit("0");
        }
        lv_msg.setAdapter(adpater);
    }

    /**
     * 返回
     */
    public void back(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        ll_bottom_bar.setVisibility(View.GONE);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Binding comes before setAdapter so that lv_msg is non-null.
        ButterKnife.bind(this);
        initData();
        adpater = new MSGAdapter(UserMessageActivity.this, list);
        lv_msg.setAdapter(adpater);
    }

    private void initData() {
       List<UserPushBean> all = DataSupport.findAll(UserPushBean.class);
      // Walks the findAll result from the end, so stored rows [A, B, C] become [C, B, A] in list.
      for (int i =all.size()-1;i>=0;i--){
          list.add(all.get(i));
      }
    }
}
