/*
 * Base screen class that plays a right-in/left-out animation, inflates the layout its subclass
 * names and binds its views. It then calls the subclass hooks for presenters and view setup, in
 * that fixed order.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valvanor.JDBoltDelivery.R;

/**
 * ==============================
 * <p>
 * desc: MVP方式UI基类
 * <p>
 * ==============================
 */
public abstract class BaseActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);//右边进左边出
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // The layout must be set before ButterKnife.bind so the views to bind exist. Presenters
        // are created before initView so that initView can already use them.
        ButterKnife.bind(this);
        onInitPresenters();
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void onInitPresenters();
}
