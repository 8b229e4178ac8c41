/*
 * Collects a feedback text and submits it for either a user or a rider, depending on the role
 * extra read in initView. commit builds a signed request with the matching id, phone and text and
 * sends it through the presenter. The presenter answers with a role-specific result callback or
 * showError. isLoadind is set while a submission is out and blocks both resubmitting and leaving
 * the page; the callbacks clear it as they dismiss the dialog. A positive result count closes the
 * page, while zero or less keeps the text for another try.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.user.bean.UserSuggestionResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserFeedBackContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserFeedBackPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 意见反馈界面
 */
public class UserFeedbackAdviceActivity extends BaseActivity implements UserFeedBackContact.IUserFeedBackView{
	
	@Bind(R.id.txt_content)
	TextView txt_content;
	
	private UserFeedBackPresenter presenter;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * True from sending a suggestion until a result or error arrives; commit and back do nothing
	 * while it is set.
	 */
	private boolean isLoadind;
	
	/**
	 * Taken from the start intent: "user" sends a user suggestion, and any other non-empty value
	 * sends a rider suggestion.
	 */
	private String role;
	
	/**
     * 界面布局文件id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback_advice;
    }
    
    /**
     * 点击提交意见和建议
     */
    @OnClick(R.id.txt_commit) public void commit(View view)
    {
    	if(!isLoadind)
    	{
    		if(FastClickUtils.isFastClick())
    		{
    			return;
    		}
    		// Without a role the tap is ignored silently, with no message.
    		if(ABCTextUtils.isTextEmpty(role))
    		{
    			return;
    		}
    		// Text that is only whitespace counts as empty after trim, so a blank entry shows the
    		// fill-in notice instead of sending.
    		if(txt_content.getText().toString().trim() != null && !TextUtils.isEmpty(txt_content.getText().toString().trim()))
    		{
    			String content = txt_content.getText().toString().trim();
    			Logger.e("content", content);
    			// This branch signs with SignUtil under User.Suggestion using the user id and
    			// phone; the rider branch below uses RiderSignUtil under Rider.Suggestion with the
    			// rider id and phone.
    			if(role.equals("user"))
    			{
    				TreeMap<String, String> treemap = new TreeMap<String,String>();
        			String u_id = LoginSharePrenceUtil.getUserId()+"";
        			String name = LoginSharePrenceUtil.getUserLoginInfo().getU_phone();
        			treemap.put("u_id", u_id);
        			treemap.put("name", name);
        			treemap.put("content", content);
        			
        			// Sign and timestamp are added after the signature has been computed from
        			// u_id, name and content.
        			HashMap<String,String>map = SignUtil.makeSignString(this, treemap, "User.Suggestion");
        			treemap.put("sign", map.get("signString"));
        			treemap.put("timestamp", map.get("timestamp"));
        			presenter.commitSuggestion(treemap);
        			
        			// Set after the request is handed to the presenter; the result callbacks and
        			// showError reset it.
        			isLoadind = true;
        			
        			loadingDialog.show();
    			}
    			else
    			{
    				TreeMap<String, String> treemap = new TreeMap<String,String>();
        			String ri_id = LoginSharePrenceUtil.getRiderId()+"";
        			String name = LoginSharePrenceUtil.getRiderLoginInfo().getRi_phone();
        			treemap.put("ri_id", ri_id);
        			treemap.put("name", name);
        			treemap.put("content", content);
        			
        			HashMap<String,String>map = RiderSignUtil.makeSignString(this, treemap, "Rider.Suggestion");
        			treemap.put("sign", map.get("signString"));
        			treemap.put("timestamp", map.get("timestamp"));
        			presenter.riderCommitSuggestion(treemap);
        			
        			isLoadind = true;
        			
        			loadingDialog.show();
    			}
    			
    		}
    		else
    		{
    			Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
    		}
    	}
    }
    
    /**
     * 关闭页面
     */
    @OnClick(R.id.ll_back) public void back(View view)
    {
    	if(!isLoadind)
    	{
    		if(FastClickUtils.isFastClick())
    		{
    			return;
    		}
    		finish();
    	}
    }
    
    /**
     * 实体化presenter类
     */
    @Override
    public void onInitPresenters() {
    	presenter = new UserFeedBackPresenter();
        presenter.init(this);
    }
    
    /**
     * 初始化界面获取角色
     */
    @Override
    public void initView(Bundle bundle)
    {
    	role = getIntent().getStringExtra("role");
    	loadingDialog = new LoadingDialog(this);
    }
    
    /**
     * 错误提示
     * @param message 错误提示信息
     */
    @Override
    public void showError(String message)
    {
    	Logger.e("UserFeedBackActivity", message);
    	if(loadingDialog != null)
    	{
    		loadingDialog.disMiss();
    		isLoadind = false;
    	}
    	if(!ABCTextUtils.isTextEmpty(message))
    	{
    		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * 用户提交意见和建议的结果，成功后关闭页面
     * @param info 提交结果
     */
    @Override
    public void onCommitSuggestionSuccess(UserSuggestionResultInfo info)
    {
    	Logger.e("INFO", info.getSuggestion()+"/*/*/*/*");
    	// A suggestion count above zero counts as success: 1 closes the page, while 0 keeps the
    	// page and its text so the user can retry.
    	if(info.getSuggestion() > 0)
    	{
    		Toast.makeText(this, "我们已收到您的意见和建议，非常感谢", Toast.LENGTH_SHORT).show();
    		isLoadind = false;
    		loadingDialog.disMiss();
    		finish();
    	}
    	else
    	{
    		Toast.makeText(this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
    		isLoadind = false;
    		loadingDialog.disMiss();
    	}
    }

    /**
     * 骑手提交意见和建议的结果，成功后关闭页面
     * @param info 提交结果
     */
    @Override
    public void onRiderCommitSuggestionSuccess(UserSuggestionResultInfo info)
    {
    	// Applies the same rule as the user callback, for the rider submission.
    	Logger.e("INFO", info.getSuggestion()+"/*/*/*/*");
    	if(info.getSuggestion() > 0)
    	{
    		Toast.makeText(this, "我们已收到您的意见和建议，非常感谢", Toast.LENGTH_SHORT).show();
    		isLoadind = false;
    		loadingDialog.disMiss();
    		finish();
    	}
    	else
    	{
    		Toast.makeText(this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
    		isLoadind = false;
    		loadingDialog.disMiss();
    	}
    }
}
