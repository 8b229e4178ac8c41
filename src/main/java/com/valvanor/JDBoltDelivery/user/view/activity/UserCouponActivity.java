/*
 * Shows the signed-in user's coupons in a paged pull-to-refresh list. When started with an order
 * amount, it lets the user pick one coupon and hands it back to the caller as a result. Each
 * return to the foreground reloads page 1 through the presenter, whose callbacks initCouponInfo or
 * showError update the list, the paging state and the loading dialog. isLoading is set while a
 * request is out and blocks the back and rules clicks until a callback clears it. Pull-down
 * reloads page 1 and pull-up asks for the next page.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.UserCouponAdapter;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserCouponPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 用户优惠券列表界面
 */
public class UserCouponActivity extends BaseActivity implements UserCouponContact.IUserCouponView,XListView.IXListViewListener{
	
	@Bind(R.id.lv_coupon)
	XListView mListView;
	
	private UserCouponPresenter presenter;
	private UserCouponAdapter adapter;
	
	private boolean isLoadMore;
	/**
	 * True from sending a coupon request until a callback clears it; closeCoupon and
	 * intoCouponDetailActivity do nothing while it is set.
	 */
	private boolean isLoading;
	
	/**
	 * Page of the last requested batch, starting at 1; getMoreCoupons raises it before sending and
	 * showError lowers it again on failure.
	 */
	private int page = 1;
	/**
	 * Batch size sent with each request; a reply of exactly this many coupons is taken to mean
	 * more may follow.
	 */
	private int page_size = 10;
	
	private String u_id;
	/**
	 * Order amount passed in by the caller; when present, list items become selectable and it is
	 * the threshold checked for full-reduction coupons.
	 */
	private String order_money;
	
	/**
	 * Backing list shown by the adapter; initCouponInfo replaces it with the reply's list for page
	 * 1 and appends to it for later pages.
	 */
	ArrayList<UserCouponBean.Coupon> coupons = new ArrayList<UserCouponBean.Coupon>();
	
	private LoadingDialog loadingDialog;
	
	/**
     * 界面布局文件id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_user_coupon;
    }
    
    /**
     * 跳转到优惠券使用规则界面
     */
    @OnClick(R.id.ll_coupon_title)public void intoCouponDetailActivity(View view)
    {
    	// Ignored while a request is in flight, and rapid repeat taps are dropped by
    	// FastClickUtils.
    	if(!isLoading)
        {
        	if(FastClickUtils.isFastClick())
        	{
        		return;
        	}
        	Intent couponIntent = new Intent(this,UserCouponDetailActivity.class);
    		startActivity(couponIntent);
        }
    }
    
    /**
     * 关闭页面
     */
    @OnClick(R.id.ll_back) public void closeCoupon(View view)
    {
    	if(!isLoading)
    	{
    		finish();
    	}
    }
    
    /**
     * 实体化presenter类
     */
    @Override
    public void onInitPresenters() {
    	presenter = new UserCouponPresenter();
        presenter.init(this);
    }
    
    /**
     * 初始化视图；传入订单金额时可点击选择优惠券
     */
    @Override
    public void initView(Bundle bundle)
    {
    	loadingDialog = new LoadingDialog(this);
    	order_money = getIntent().getStringExtra("order_money");
    	u_id = LoginSharePrenceUtil.getUserId()+"";
    	
    	mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);//初始关闭上拉加载更多
    	adapter = new UserCouponAdapter(this,coupons);
    	mListView.setAdapter(adapter);
    	// Selection only applies when the caller supplied an order amount; without it, taps on
    	// items do nothing.
    	if(!ABCTextUtils.isTextEmpty(order_money))
    	{
    		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        	{

    			@Override
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    				// 列表第一项为下拉刷新头部
    				UserCouponBean.Coupon coupon = coupons.get(position-1);
    				
    				// All three timestamps are parsed as longs and compared directly, so they must
    				// share one unit; a non-numeric value throws NumberFormatException.
    				long systemTime = Long.parseLong(TimePickUtil.getSystemTimeStamp());
    				long couponStartTime = Long.parseLong(coupon.getCt_start_time());
    				long couponEndTime = Long.parseLong(coupon.getCt_end_time());
    				
    				// Both bounds are inclusive, so a coupon is usable at exactly its start or end
    				// time.
    				if(systemTime < couponStartTime || systemTime > couponEndTime)
    				{
    					Toast.makeText(UserCouponActivity.this, "优惠券不在使用时间范围内，请重新选择", Toast.LENGTH_SHORT).show();
    				}
    				else 
    				{
    					// Status "2" marks a coupon as not selectable, even inside its time
    					// window.
    					if(coupon.getUc_status().equals("2"))
    					{
    						Toast.makeText(UserCouponActivity.this, "请选择可用的优惠券", Toast.LENGTH_SHORT).show();
    					}
    					else
    					{
        					// Type "1" is applied with no minimum order, while type "2" needs the
        					// order amount to reach its threshold; any other type does nothing.
        					if(coupon.getCt_coupon_type().equals("1"))
        					{
        						Intent intent = new Intent();
        						// Face value is divided by 100 and sent as text, so "500" becomes
        						// "5.0".
        						intent.putExtra("coupon_money", "" + (Float.parseFloat(coupon.getCt_money())/100));//代金卷的面额
        						intent.putExtra("uc_id", coupon.getUc_id());
        						intent.putExtra("type", "1");
        						// Result code 100 with coupon_money, uc_id and type is what the
        						// calling screen reads back.
        						setResult(100,intent);
        						finish();
        					}
        					else if(coupon.getCt_coupon_type().equals("2"))
        					{
        						float full_money = Float.parseFloat(coupon.getCt_order_money())/100;
        						// Example: ct_order_money "2000" gives 20.0, so an order_money of
        						// "15" fails and shows the toast while "20" passes. The negated
        						// form also rejects a comparison involving NaN.
        						if(!(full_money <= Float.parseFloat(order_money)))
        						{
        							Toast.makeText(UserCouponActivity.this, "未达到满减金额，请重新选取优惠券", Toast.LENGTH_SHORT).show();
        						}
        						else
        						{
        							Intent intent = new Intent();
            						intent.putExtra("coupon_money", "" + (Float.parseFloat(coupon.getCt_money())/100));//代金卷的面额
            						intent.putExtra("uc_id", coupon.getUc_id());
            						intent.putExtra("over_money", ""+(Float.parseFloat(coupon.getCt_order_money())/100));//满减金额
            						intent.putExtra("type", "2");
            						setResult(100,intent);
            						finish();
        						}
        					}
    					}
    				}
    			}
        		
        	});
    	}
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	// Reloading in onResume means that coming back from the rules screen also refreshes the
    	// list to page 1.
    	getUserCoupons();
    }

    /**
     * 错误提示
     * @param message 错误提示信息
     */
    @Override
    public void showError(String message)
    {
    	Logger.e("UserCouponActivity", message);
    	// Undoes the page increment of a failed load-more, so the next pull asks for the same page
    	// again; page 1 stays at 1.
    	if(page > 1)
    	{
    		page--;
    	}
    	// Stops the refresh and load-more indicators even when the request failed.
    	onLoad();
    	if(loadingDialog != null)
    	{
    		loadingDialog.disMiss();
    		isLoading = false;
    	}
    	if(!ABCTextUtils.isTextEmpty(message))
    	{
    		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * 使用presenter类获取优惠券信息成功后加载优惠券数据列表
     * @param bean 优惠券信息列表
     */
    @Override
    public void initCouponInfo(UserCouponBean bean)
    {
    	Logger.e("sss", (bean.getCoupon() == null ? 0 : bean.getCoupon().size())+"优惠券。。。。");
    	// An empty or missing first page hides the list and shows a notice instead of an empty
    	// list.
    	if(page == 1 && (bean.getCoupon() == null || bean.getCoupon().size() < 1))
    	{
    		mListView.setVisibility(View.GONE);
    		Toast.makeText(this, "您暂无优惠券", Toast.LENGTH_SHORT).show();
    		loadingDialog.disMiss();
         	isLoading = false;
    	}
    	else
    	{
    		Logger.e("2312", "456789789789");
    		mListView.setVisibility(View.VISIBLE);
    		int count = bean.getCoupon() == null ? 0 : bean.getCoupon().size();
        	// Example with page_size 10: a reply of 10 keeps pull-up enabled, and a reply of 4
        	// turns it off because no further page is expected.
        	if(count == page_size)
        	{
        		mListView.setPullLoadEnable(true);
        	}
        	else
        	{
        		mListView.setPullLoadEnable(false);
        	}
         	if(page == 1 && bean.getCoupon().size() >0)
         	{
         		// The first page replaces the backing list with the reply's own list, so later
         		// appends and clear() act on that list.
         		coupons = (ArrayList<UserCouponBean.Coupon>) bean.getCoupon();
         		adapter.setList(coupons);
         		Logger.e("sfsdf", coupons.get(0).getCt_money());
         		onLoad();
         	}
         	else if(page > 1 && count > 0)
         	{
         		coupons.addAll(bean.getCoupon());
         		adapter.setList(coupons);
         		onLoad();
         	}
         	else if(page > 1 && count == 0)
         	{
         		Toast.makeText(this, "您暂无更多优惠券", Toast.LENGTH_SHORT).show();
         	}
         	loadingDialog.disMiss();
         	isLoading = false;
    	}
    }
    
    /**
     * 获取第一页优惠券列表
     */
    public void getUserCoupons()
    {
    	// Clears the old entries before asking again, so a refresh never mixes old and new pages.
    	if(coupons != null && coupons.size() > 0)
    	{
    		coupons.clear();
    	}
    	// The TreeMap keeps parameters in key order; SignUtil computes the signature from them
    	// plus the method name, and sign and timestamp are added only afterwards.
    	TreeMap<String,String> treemap = new TreeMap<String,String>();
    	treemap.put("u_id", u_id);
    	Logger.e("ID", "ID=="+u_id);
    	page = 1;
    	treemap.put("page", 1+"");
    	treemap.put("page_size", page_size+"");
    	
        HashMap<String,String> map = SignUtil.makeSignString(this, treemap, "Coupon.GetUserCoupon");
    	treemap.put("sign", map.get("signString"));
    	treemap.put("timestamp", map.get("timestamp"));
    	presenter.getUserCoupon(treemap);
    	
    	isLoading = true;
    	loadingDialog.show();
    }
    
    public void getMoreCoupons()
    {
    	TreeMap<String,String> treemap = new TreeMap<String,String>();
    	treemap.put("u_id", u_id);
    	Logger.e("ID", "ID=="+u_id);
    	// Advances to the next page before building the request; showError rolls this back if the
    	// request fails.
    	page++;
    	treemap.put("page", page+"");
    	treemap.put("page_size", page_size+"");
    	
        HashMap<String,String> map = SignUtil.makeSignString(this, treemap, "Coupon.GetUserCoupon");
    	treemap.put("sign", map.get("signString"));
    	treemap.put("timestamp", map.get("timestamp"));
    	presenter.getUserCoupon(treemap);
    	
    	isLoading = true;
    	loadingDialog.show();
    }

	@Override
	public void onRefresh() {
		isLoadMore = false;
		getUserCoupons();
	}

	@Override
	public void onLoadMore() {
		isLoadMore = true;
		getMoreCoupons();
	}
	
	/**
	 * Ends both pull indicators and resets the refresh-time label shown in the list header.
	 */
	private void onLoad()
	{
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}
}
