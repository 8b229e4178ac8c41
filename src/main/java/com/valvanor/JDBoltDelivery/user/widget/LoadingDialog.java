/*
 * Wraps a non-cancelable 150 × 100 dp dialog that shows a loading label. The constructor builds
 * the dialog. show rebuilds it only if it is missing and shows it only when it is not already
 * visible. disMiss hides it only when it is visible, and tapping the content also hides it.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DensityUtil;

/**
 * 自定义加载dialog
 */

public class LoadingDialog {

    private Dialog mDialog;
    private Context context;
    private final int  hight;
    private final int  width ;
    private TextView tv_show_content;
    public LoadingDialog(Context context) {
        this.context = context;

        // Both sizes must be set before initDialog passes them to setLayout; calling initDialog
        // first would size the window with 0.
        hight = DensityUtil.dip2px(context, 100f);
        width = DensityUtil.dip2px(context, 150f);
        initDialog();
    }
    public void show() {
        if (mDialog == null) {
            initDialog();
        }
        if(!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void initDialog() {

        View loading_view = View.inflate(context, R.layout.item_loading_dialog_view, null);
        tv_show_content = (TextView) loading_view.findViewById(R.id.tv_show_content);

        mDialog = new Dialog(context, R.style.dialog_tansparent);
        // Back does not close the dialog; only disMiss does, whether called directly or from a tap
        // on the content.
        mDialog.setCancelable(false);
        loading_view.setMinimumWidth(mDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth());
        mDialog.setContentView(loading_view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setLayout(width,hight);

        loading_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
    }

    public void disMiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    public void setShowText(String showContent){
        // Empty text keeps the previous label.
        if(ABCTextUtils.isTextEmpty(showContent)){//防止设置空字符情况的出现
            return;
        }else{
            tv_show_content.setText(showContent);
        }
    }
}
