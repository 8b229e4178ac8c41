/*
 * Shows a paged list of the rider's money-log entries, optionally filtered by a day range picked
 * from the past year. initView builds the day list and the two-column picker, sets up the
 * XListView and requests page 1 with no range. Choosing a range stores fromTime and toTime and
 * requests page 1 with start and end times. Refresh and load-more use the ranged or unranged
 * request depending on whether both times are set, and each request signs its TreeMap before
 * handing it to the presenter. Replies arrive through initRiderIncomeInfo or showError, which stop
 * the list's animations, clear isLoading and hide the dialog.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderIncomeDetailsAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderIncomeInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderIncomeInfoPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class RiderIncomeDetailActivity extends BaseActivity implements RiderIncomeInfoContact.IRiderIncomeInfoView, XListView.IXListViewListener {


    private RiderIncomeInfoPresenter presenter;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    private RiderIncomeDetailsAdapter adapter;
    /**
     * Backs the adapter; it is replaced on page 1 and extended on later pages.
     */
    private ArrayList<RiderMoneyLogBean.MoneyLog> list = new ArrayList<>();
    /**
     * One-based number of the last requested page; load-more raises it before sending, and
     * showError lowers it again on failure.
     */
    private int page = 1;
    /**
     * A reply with exactly this many entries enables load-more; a shorter reply disables it.
     */
    private int page_size = 20;

    @Bind(R.id.ll_root)
    AutoLinearLayout ll_root;
    @Bind(R.id.txt_time)
    TextView txt_time;
    @Bind(R.id.lv_income_details)
    XListView listView;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Both stay null until the picker is confirmed; after that, refresh and load-more always send
     * the range.
     */
    private String fromTime;
    private String toTime;
    /**
     * Day strings in yyyy-MM-dd form from one year ago up to today, shared by both picker columns.
     */
    private List<String> left;
    private DropRiderPop pop;


    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_income_detail;
    }

    /**
     * pvNoLinkOptions is built in initView, so this must not run before initView.
     */
    public void showTimePicker() {
        pvNoLinkOptions.show();
    }

    public void back(View view) {
        if (!isLoading && !FastClickUtils.isFastClick())
        finish();
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderIncomeInfoPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        initNoLinkDate();
        initNoLinkOptionsPicker();
        // Load-more stays off until a reply fills a whole page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new RiderIncomeDetailsAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RiderIncomeDetailActivity.this,RiderIncomeInfoActivity.class);
                // The clicked position is reduced by one before indexing list, so position 1 opens
                // the first entry.
                intent.putExtra("rml_id",list.get(position-1).getRml_id());
                startActivity(intent);
            }
        });
        getNoTimeIncomeInfo();
    }

    private void initNoLinkOptionsPicker() {
        // options1 comes from the start column and option2 from the end column; the start day gets
        // 00:00:00 and the end day 23:59:59, so both whole days are covered.
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                fromTime = left.get(options1) + " 00:00:00";
                toTime = left.get(option2) + " 23:59:59";
                txt_time.setText(left.get(options1) + "至" + left.get(option2));
                getIncomeInfo();
            }
        }).setSubmitColor(getResources().getColor(R.color.orange))
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSelectOptions(left.size() - 2, left.size()-1)
                .setOutSideCancelable(false)
                .build();

        // Both columns list the same days and move independently; the third column is absent.
        pvNoLinkOptions.setNPicker(left, left, null);
    }

    private void initNoLinkDate() {
        Date date = new Date();
        long nowDate = date.getTime();
        // 86,400,000 ms; the loop steps from the start by whole days.
        long oneDay = 24L*60*60*1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        // set(year, month, day) keeps the current time of day, so start and end differ by exactly
        // the year; on 10 March the list runs from 10 March of the previous year through today,
        // about 366 entries.
        calendarStart.set(calendarStart.get(Calendar.YEAR) - 1, calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH));
        calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH));
        long startTime = calendarStart.getTimeInMillis();
        long endTime = calendarEnd.getTimeInMillis();
        left = new ArrayList<>();
        for (long i = startTime; i <= endTime; i += oneDay){
            Date d = new Date(i);
            String time = sdf.format(d);
            left.add(time);
        }
    }

    @Override
    public void showError(String error) {
        Logger.e("riderINCOMEAC",error);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // Undoing the increment makes the next load-more ask for the same page again.
        if (page > 1) {
            page = page - 1;
        }
        // Stops the refresh and load-more animations even when the request failed.
        onLoad();
        if (!ABCTextUtils.isTextEmpty(error)){
            if (error.contains("签名错误")){
                pop= new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            }else {
                Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initRiderIncomeInfo(RiderMoneyLogBean moneyLogBean) {
        if (moneyLogBean.getMoney_log().size() == page_size){
            listView.setPullLoadEnable(true);
        }else {
            listView.setPullLoadEnable(false);
        }
        if (page == 1) {
            // Page 1 swaps in the response's list and passes it to setList; later pages append to
            // the field and call notifyDataSetChanged, which depends on the adapter holding that
            // same list.
            list = moneyLogBean.getMoney_log();
            adapter.setList(list);
            onLoad();
        } else {
            list.addAll(moneyLogBean.getMoney_log());
            adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isFinishing() && !isLoading)
                if (!FastClickUtils.isFastClick()) {
                    DropRiderLoginUtil.dropRiderLogin(RiderIncomeDetailActivity.this);
                    pop.dismiss_pop();
                    finish();
                }
        }
    };

    @Override
    public void onRefresh() {
        // Both times must be set to keep the chosen range; otherwise refresh goes back to the
        // unranged first page.
        if (fromTime != null && toTime != null) {
            getIncomeInfo();
        } else {
            getNoTimeIncomeInfo();
        }
    }

    @Override
    public void onLoadMore() {
        if (fromTime != null && toTime != null) {
            getMoreIncomeInfo();
        } else {
            getMoreNoTimeIncomeInfo();
        }
    }

    /**
     * Called after every reply so the pull header and footer stop spinning; the refresh-time label
     * is set to a fixed text.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    /**
     * Always restarts at page 1. The times are parsed with the same pattern the picker used to
     * build them, so "yyyy-MM-dd 00:00:00" strings convert cleanly.
     */
    public void getIncomeInfo() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> infoMap = new TreeMap<>();
        infoMap.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        page = 1;
        infoMap.put("page", page + "");
        infoMap.put("page_size", page_size + "");
        infoMap.put("start_time", TimePickUtil.getTimestamp(fromTime, "yyyy-MM-dd HH:mm:ss"));
        infoMap.put("end_time", TimePickUtil.getTimestamp(toTime, "yyyy-MM-dd HH:mm:ss"));
        // The signature is made over ri_id, page, page_size and the two times; sign and timestamp
        // are added afterwards.
        HashMap<String, String> stringHashMap = RiderSignUtil.makeSignString(this, infoMap, "Rider.MoneyLog");
        String sign = stringHashMap.get("signString");
        infoMap.put("sign", sign);
        String timestamp = stringHashMap.get("timestamp");
        infoMap.put("timestamp", timestamp);
        presenter.getRiderIncomeInfo(infoMap);
    }

    /**
     * Raises page before sending; if the request fails, showError lowers it again.
     */
    public void getMoreNoTimeIncomeInfo() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> infoMap = new TreeMap<>();
        infoMap.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        page = page + 1;
        infoMap.put("page", page + "");
        infoMap.put("page_size", page_size + "");
        HashMap<String, String> stringHashMap = RiderSignUtil.makeSignString(this, infoMap, "Rider.MoneyLog");
        String sign = stringHashMap.get("signString");
        infoMap.put("sign", sign);
        String timestamp = stringHashMap.get("timestamp");
        infoMap.put("timestamp", timestamp);
        presenter.getRiderIncomeInfo(infoMap);
    }

    /**
     * Resets to page 1 without time keys; used at start-up and for refresh before any range is
     * chosen.
     */
    public void getNoTimeIncomeInfo() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> infoMap = new TreeMap<>();
        infoMap.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        page = 1;
        infoMap.put("page", page + "");
        infoMap.put("page_size", page_size + "");
        HashMap<String, String> stringHashMap = RiderSignUtil.makeSignString(this, infoMap, "Rider.MoneyLog");
        String sign = stringHashMap.get("signString");
        infoMap.put("sign", sign);
        String timestamp = stringHashMap.get("timestamp");
        infoMap.put("timestamp", timestamp);
        presenter.getRiderIncomeInfo(infoMap);
    }

    /**
     * Same as getIncomeInfo except that it asks for the next page, which initRiderIncomeInfo
     * appends to the list.
     */
    public void getMoreIncomeInfo() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> infoMap = new TreeMap<>();
        infoMap.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        page = page + 1;
        infoMap.put("page", page + "");
        infoMap.put("page_size", page_size + "");
        infoMap.put("start_time", TimePickUtil.getTimestamp(fromTime, "yyyy-MM-dd HH:mm:ss"));
        infoMap.put("end_time", TimePickUtil.getTimestamp(toTime, "yyyy-MM-dd HH:mm:ss"));
        HashMap<String, String> stringHashMap = RiderSignUtil.makeSignString(this, infoMap, "Rider.MoneyLog");
        String sign = stringHashMap.get("signString");
        infoMap.put("sign", sign);
        String timestamp = stringHashMap.get("timestamp");
        infoMap.put("timestamp", timestamp);
        presenter.getRiderIncomeInfo(infoMap);
    }
}
