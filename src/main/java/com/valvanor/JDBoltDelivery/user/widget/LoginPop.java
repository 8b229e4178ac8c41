/*
 * Full-screen login popup with a phone field, a send-code link, a code field and a confirm button.
 * The caller's listener handles the button and the link, reads the entries through the two
 * getters, and calls init_count to start the 60-second resend countdown. Both close controls and
 * dismiss_pop dismiss the window. Its dismiss listener stops the countdown and restores the link,
 * so the next opening starts ready.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoginPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private AutoRelativeLayout rl_sending_location;
    private ImageView img_close;
    private Button btn_confirm_login;
    private AutoLinearLayout ll_close;
    private EditText et_phone_num;//手机号码
    private TextView txt_send_verification_code;
    private EditText et_input_verification_code;//输入验证码
    /**
     * Shared by the confirm button and the send-code link, so it has to tell them apart by the
     * clicked view.
     */
    private View.OnClickListener listener;
    /**
     * Set by init_count and reset to null when the popup is dismissed.
     */
    private CountDownTimer timer;

    public LoginPop(Context context, View.OnClickListener listener, AutoRelativeLayout rl_sending_location) {
        mContext = context;
        this.listener=listener;
        this.rl_sending_location=rl_sending_location;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_login, null);
        img_close= (ImageView) view.findViewById(R.id.imageView_close);
        btn_confirm_login= (Button) view.findViewById(R.id.btn_confirm_mailling_dialog);
        et_phone_num= (EditText) view.findViewById(R.id.et_login_phone);
        txt_send_verification_code= (TextView) view.findViewById(R.id.txt_send_verification_code);
        et_input_verification_code= (EditText) view.findViewById(R.id.et_input_verification_code);
        ll_close= (AutoLinearLayout) view.findViewById(R.id.ll_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any entry that is 11 characters long after trimming, such as 12345678901, shows
                // the link. This watcher never hides the link again, so shortening the number
                // leaves it visible.
                if(s.toString()!=null && s.toString().trim()!="" && s.toString().trim().length()==11){
                    txt_send_verification_code.setVisibility(View.VISIBLE);
                }

            }
        });

        //监听器
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Clicks on these two views go straight to the caller; starting the countdown is left to
        // init_count.
        btn_confirm_login.setOnClickListener(listener);
        txt_send_verification_code.setOnClickListener(listener);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        /*实例化PopupWindow*/
        popupWindow = new PopupWindow(view, -1, -1, true);
        // -1 is MATCH_PARENT for both sizes, and true makes the window focusable so the text
        // fields can take keyboard input. The interceptor returns false and lets touches through.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // cancel stops the ticks but does not call onFinish. onFinish is therefore called
                // directly, to re-enable the link and restore its text and colour, before the
                // timer is dropped.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
            }
        });
    }


    /**
     * Returns the untrimmed text, or an empty string when the field is empty.
     */
    public String getEt_phone_num() {
        if(et_phone_num!=null && !TextUtils.isEmpty(et_phone_num.getText())){

            return  et_phone_num.getText().toString();
        }else{
            return "";
        }
    }
    /**
     * Returns the code text, or an empty string when nothing was entered.
     */
    public String getEt_input_verification_code() {
        if(et_phone_num!=null && !TextUtils.isEmpty(et_input_verification_code.getText())){

            return  et_input_verification_code.getText().toString();
        }else{
            return "";
        }
    }


    /**
     * 请求验证码倒计时
     */
    public void init_count() {

        // Counts down 60 000 ms in 1 000 ms steps. Each tick disables the link and shows the whole
        // seconds left; for example, 45 300 ms remaining shows 45秒后可重发.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_send_verification_code.setTextColor(Color.GRAY);
                txt_send_verification_code .setEnabled(false);
                txt_send_verification_code.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // Runs at the natural end of the countdown and also from the dismiss listener.
                txt_send_verification_code .setEnabled(true);
                txt_send_verification_code .setText("重新获取验证码");
                txt_send_verification_code .setTextColor(Color.parseColor("#ffa239"));
            }
        };
        timer.start();
    }


    public void show_pop() {

        // rl_sending_location only supplies the window token used to centre the popup.
        if (popupWindow != null) {
            //   最外层的Layout显示的位置，即为PopupWindow的父控件
            popupWindow.showAtLocation(rl_sending_location, Gravity.CENTER, -1, -1);
        }
    }


    public void dismiss_pop() {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
