/*
 * Shows the user's level name, their point limit and a table of every level, fetched through
 * UserLevelPresenter. initView signs a request for the current user id and asks the presenter for
 * the list, and the presenter answers through initUserLevel or showError. initData turns each
 * level into a display string plus a row type, and UserLevelAdapter renders the collected rows. A
 * back tap is ignored while isLoading is set or FastClickUtils reports a fast click.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.UserLevelAdapter;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserLevelContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserLevelPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.ListViewForScrollView;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserLevelActivity extends BaseActivity implements UserLevelContact.IUserLevelView {
    ListViewForScrollView listView;
    TextView txt_max_points;
    TextView txt_user_level;
    private UserLevelPresenter presenter;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    /**
     * Rows for the adapter, each a map with "content" holding the display text and "type" holding
     * the row position code assigned in initData.
     */
    private List<Map<String, String>> list = new ArrayList<>();

    public void closeUserLevel() {
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
         finish();
    }

    @Override
    public void onInitPresenters() {
        presenter =new UserLevelPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle bundle) {
        loadingDialog = new LoadingDialog(UserLevelActivity.this);
        // TreeMap keeps the request parameters sorted by key before they go to SignUtil.
        TreeMap<String,String> map = new TreeMap<>();
        String userId = LoginSharePrenceUtil.getUserId() +"";
        map.put("u_id",userId);
        HashMap<String,String>signMap = SignUtil.makeSignString(UserLevelActivity.this,map,"User.LevelList");
        // Uses presenter, so onInitPresenters must have run before initView or this throws
        // NullPointerException; the signature and timestamp come from the map SignUtil returns.
        presenter.getUserLevelList(userId,signMap.get("signString"),signMap.get("timestamp"));
        //用于屏蔽listView的滑动
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list neither scrolls nor passes taps
                // on to its rows.
                return true;
            }
        });
    }

    @Override
    public void showError(String msg) {
        Logger.e("UserLevelActivity",msg);
        if (loadingDialog!=null){
            loadingDialog.disMiss();
            isLoading =false;
        }
        if (!ABCTextUtils.isTextEmpty(msg))
        Toast.makeText(UserLevelActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initUserLevel(UserLevelListBean userLevelListBean) {
        // A null bean skips initData, so the adapter is built on whatever list already holds,
        // which is empty on the first call.
        if (userLevelListBean!=null){
            initData(userLevelListBean);
        }
        UserLevelAdapter adapter =new UserLevelAdapter(UserLevelActivity.this,list);
        listView.setAdapter(adapter);
        isLoading =false;
        loadingDialog.disMiss();
    }

    private void initData(UserLevelListBean userLevelListBean) {
        UserLevelListBean.UserLevel user = userLevelListBean.getUser_level();
        ArrayList<UserLevelListBean.Level> levelList = userLevelListBean.getLevel();
        txt_max_points.setText("上月订单量 : 小于"+user.getUl_max_points()+"单(不包含取消单)");
        txt_user_level.setText(user.getUl_name());
        for (int i =0;i<levelList.size();i++){
            String discount = "";
            String content = "";
            // Type "1" is a discount. A value above 10 that is a multiple of 10 is divided by 10:
            // "90" gives 90.0 % 10 == 0, so (int)90.0/10 = 9 and the text is "9折". Values such as
            // "85" or "9.5" are shown as given, giving "85折" and "9.5折". A non-numeric value makes
            // parseFloat throw.
            if (levelList.get(i).getUl_type().equals("1")){
                String num = levelList.get(i).getUl_discount();
                float s = Float.parseFloat(num);
               if (s>10.0){
                   if (s%10==0.0){
                       content = "享";
                       discount= (int)s/10 +"折";
                   }else {
                       content = "享";
                       discount =levelList.get(i).getUl_discount() +"折";
                   }
               }else {
                   content = "享";
                   discount =levelList.get(i).getUl_discount() +"折";
               }
            }else if (levelList.get(i).getUl_type().equals("2")){
                // Type "2" is a fixed reduction divided by 100 as a float, so "500" gives 5.0 and
                // the text "5.0元".
                float s = Float.parseFloat(levelList.get(i).getUl_decrease());
                content = "减免";
                discount =s/100 +"元";
            }else if (levelList.get(i).getUl_type().equals("0")){
                // Type "0" sets only the content text and discount stays empty; any other type
                // leaves both strings empty.
                content = "暂无优惠";
            }
            String s = levelList.get(i).getUl_name()+" : "+"用户积分"+'\u2267'+levelList.get(i).getUl_min_points()+"分且"+'\u2266'+levelList.get(i).getUl_max_points()+"分" +"  "+content +discount;
           // Row type records the position: "3" when there is a single level, otherwise "0" for
           // the first, "2" for the last and "1" between, so three levels yield "0", "1", "2".
           if (levelList.size()==1){
               Map<String,String> map = new HashMap<>();
               map.put("content",s);
               map.put("type","3");
               list.add(map);
           }else if (i==0){
               Map<String,String> map = new HashMap<>();
               map.put("content",s);
               map.put("type","0");
               list.add(map);
           }else if (i==levelList.size()-1){
               Map<String,String> map = new HashMap<>();
               map.put("content",s);
               map.put("type","2");
               list.add(map);
           }else {
               Map<String,String> map = new HashMap<>();
               map.put("content",s);
               map.put("type","1");
               list.add(map);
           }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_level;
    }
}
