/*
 * Logs a rider in with a phone number and a texted code. sendingCode asks the presenter for a code
 * and starts a one-minute resend countdown. checkLogin checks the inputs and sends the login
 * params together with the c_id and location extras read in initView. The presenter replies
 * through initRiderCode, onRiderLoginSuccess or showError, each of which ends the load; on success
 * the rider data is saved and the rider status picks the next screen. isLoading blocks the buttons
 * and Back while a login request is in flight, and Back returns to MainActivity.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderLoginContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderLoginPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SystemUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.TreeMap;

public class RiderLoginActivity extends BaseActivity implements RiderLoginContact.IRiderLoginView {

    AutoLinearLayout ll_root;

    ImageView img_back;

    EditText et_rider_phone;

    EditText et_verification_code;

    TextView txt_send_verification_code;


    Button btn_confirm;

    private RiderLoginPresenter presenter;
    /**
     * Set by initRiderCode when the reply carries a code.
     */
    private String code; // 验证码
    /**
     * True from the moment checkLogin sends its request until a presenter callback clears it;
     * sendingCode does not set it.
     */
    private boolean isLoading;
    private LoadingDialog loadingDialog;
    /**
     * Intent extra read in initView and sent as is in the login params; it is null when the
     * starting intent left it out.
     */
    private String c_id;

    /**
     * Longitude and latitude text from the "long" and "lati" extras, sent as the login location.
     */
    private String lng, lat;

    private DropRiderPop pop;


    /**
     * Popup button handler: logs the rider out and closes the screen, ignored while loading or for
     * a rapid repeat click.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing()){
                return;
            }
            if (!isLoading && !FastClickUtils.isFastClick()) {
                //踢出登录
                DropRiderLoginUtil.dropRiderLogin(RiderLoginActivity.this);
                pop.dismiss_pop();
                finish();
            }
        }
    };


    /**
     * The back button opens MainActivity rather than just closing, and does nothing while a login
     * is in flight.
     */
    public void back(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void sendingCode(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String phone = et_rider_phone.getText().toString().trim();
        // Length is the only check, so any trimmed entry of exactly 11 characters is accepted.
        if (phone.length() == 11) {
            //访问服务器
            presenter.getRiderCode(phone);
            // 一分钟后方可重新获取验证码

            new CountDownTimer(60000, 1000) {
                // The countdown starts when the request is sent, not when the server answers, so
                // the button stays locked for 60 seconds whatever the reply; each tick shows whole
                // seconds left, e.g. 59500 ms shows 59.
                @Override
                public void onTick(long millisUntilFinished) {
                    txt_send_verification_code.setTextColor(Color.GRAY);
                    txt_send_verification_code.setEnabled(false);
                    txt_send_verification_code.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    // After 60 seconds the button is enabled again and gets its orange color back.
                    txt_send_verification_code.setEnabled(true);
                    txt_send_verification_code.setText("重新获取验证码");
                    txt_send_verification_code.setTextColor(Color.parseColor("#ffa239"));
                }
            }.start();
        } else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }


    public void checkLogin(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String phone = et_rider_phone.getText().toString().trim();
        // Same 11-character rule as sendingCode.
        if (!(phone.length() == 11)) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only emptiness is checked, and the code text is sent untrimmed.
        if (TextUtils.isEmpty(et_verification_code.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // login_version receives the device brand and login_model the system model, as the puts
        // below show.
        String versionSDK = SystemUtil.getDeviceBrand();
        String systemModel = SystemUtil.getSystemModel();


        // Missing extras put null values here; TreeMap accepts null values and only requires
        // non-null keys.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", et_verification_code.getText().toString());
        params.put("c_id", c_id);
        params.put("platform", 2 + "");
        params.put("login_model", systemModel);
        params.put("login_version", versionSDK);
        params.put("longtitude", lng);
        params.put("latitude", lat);


        //请求服务器登陆
        presenter.riderLogin(params);
        // isLoading is set after the presenter call, and the presenter callbacks reset it.
        isLoading = true;
        loadingDialog.show();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_login;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderLoginPresenter();
        presenter.init(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Read once here; a missing extra leaves the field null.
        c_id = intent.getStringExtra("c_id");

        lng = intent.getStringExtra("long");
        lat = intent.getStringExtra("lati");


        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showError(String info) {
        // isLoading is reset only when the dialog exists, which holds once initView has run.
        if (null != loadingDialog) {
            isLoading = false;
            loadingDialog.disMiss();
        }

        Logger.e("RIderLogin", info);

        if (ABCTextUtils.isTextEmpty(info)) {
            return;
        }
        // A signature-error message opens the drop-login popup; any other non-empty message is
        // shown as a toast.
        if (info.contains("签名错误")) {
            //踢出登录
            pop = new DropRiderPop(this, dropListener, ll_root);
            pop.show_pop();
        } else {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void initRiderCode(CodeBean bean) {
        // A reply without a code still ends the load but shows no success toast.
        if (null != bean.getCode()) {
            code = bean.getCode() + "";
            Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onRiderLoginSuccess(RiderBean bean) {
        isLoading = false;
        loadingDialog.disMiss();
        Toast.makeText(this, "登录成功 ！", Toast.LENGTH_SHORT).show();
        Rider rider = bean.getRider();
        // All rider data is stored before the switch below picks a screen.
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        // ri_id must be numeric text, e.g. "123" saves 123; Integer.parseInt throws on anything
        // else.
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        // Stores the role values 1 and 20 and the rider secret along with the profile.
        SharepreferenceUtil.saveRiderRole(1);
        SharepreferenceUtil.saveRole(20);
        SharepreferenceUtil.saveRiderSECRETE(this, rider.getRi_secret());

        //rider 中的ri_status
        LoginSharePrenceUtil.saveRiderStatus(rider.getRi_status());

        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        // Statuses "1" to "7" and "11" (refused) open RiderCertificatinActivity and "8" to "10"
        // open RiderMainActivity, each passing the status as an int extra. Any other value keeps
        // the rider on this screen. A null status throws here.
        switch (rider.getRi_status()) {
            case "1":
                Intent intent = new Intent(this, RiderCertificatinActivity.class);
                intent.putExtra("status", 1);
                startActivity(intent);
                finish();
                break;
            case "2":
                Intent intent1 = new Intent(this, RiderCertificatinActivity.class);
                intent1.putExtra("status", 2);
                startActivity(intent1);
                finish();
                break;
            case "3":
                Intent intent2 = new Intent(this, RiderCertificatinActivity.class);
                intent2.putExtra("status", 3);
                startActivity(intent2);
                finish();
                break;
            case "4":
                Intent intent3 = new Intent(this, RiderCertificatinActivity.class);
                intent3.putExtra("status", 4);
                startActivity(intent3);
                finish();
                break;
            case "5":
                Intent intent4 = new Intent(this, RiderCertificatinActivity.class);
                intent4.putExtra("status", 5);
                startActivity(intent4);
                finish();
                break;
            case "6":
                Intent intent5 = new Intent(this, RiderCertificatinActivity.class);
                intent5.putExtra("status", 6);
                startActivity(intent5);
                finish();
                break;
            case "7":
                Intent intent6 = new Intent(this, RiderCertificatinActivity.class);
                intent6.putExtra("status", 7);
                startActivity(intent6);
                finish();
                break;
            case "11":
                Intent intent10 = new Intent(this, RiderCertificatinActivity.class);
                intent10.putExtra("status", 11);
                startActivity(intent10);
                finish();
                break;
            case "8":
                Intent intent7 = new Intent(this, RiderMainActivity.class);
                intent7.putExtra("status", 8);
                startActivity(intent7);
                finish();
                break;
            case "9":
                Intent intent8 = new Intent(this, RiderMainActivity.class);
                intent8.putExtra("status", 9);
                startActivity(intent8);
                finish();
                break;
            case "10":
                Intent intent9 = new Intent(this, RiderMainActivity.class);
                intent9.putExtra("status", 10);
                startActivity(intent9);
                finish();
                break;
            default:
                break;
        }
    }

    //返回键回到首页，加载中时屏蔽
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same rule as the back button. Other keys fall through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isLoading || FastClickUtils.isFastClick()) {
                return true;
            }

            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


}
