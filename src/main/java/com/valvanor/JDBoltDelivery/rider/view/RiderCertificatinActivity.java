/*
 * Drives the rider certification screen, which has four steps: upload info, review, study and
 * exam. Each time the screen resumes it asks the presenter for the rider's status with a signed
 * request. The presenter answers through initRiderStatus or showError. The status code is kept in
 * progress, which sets how the steps are styled and which click opens the next screen. isLoading
 * is set between a request and its answer and blocks every click handler meanwhile. The screen
 * also subscribes on the shared event bus to rider push messages, which it stores, posts as
 * notifications, and follows with a status refresh. The back control and the back key both log the
 * rider out. getRiderStatus needs presenter and loadingDialog, so onInitPresenters and
 * initView(Bundle) must have run before the first onResume.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderCertificationPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

//骑手认证流程管理
public class RiderCertificatinActivity extends BaseActivity implements RiderCertificationContact.IRiderCertificationView {

    /**
     * Status codes as returned by the presenter's RiderStatusBean. Codes 9 and 10 have no constant
     * here, so initView() leaves the screen unchanged for them.
     */
    private final int START_CERTIFY = 1;
    private final int COMMIT_INFO = 2;
    private final int INFO_CERTIFING = 3;
    private final int PASS_CERTIFY = 4;
    private final int STUDYING = 5;
    private final int PASS_STUDY = 6;
    private final int TESTING = 7;
    private final int NORMAL = 8;
    private final int FAIL_CERTIFY = 11;
    private RiderCertificationPresenter presenter;
    /**
     * Set true in getRiderStatus and false again in initRiderStatus or showError. Every click
     * handler and the back key return early while it is true.
     */
    private boolean isLoading;
    private LoadingDialog loadingDialog;
    //骑手认证状态，取值见上方常量
    private int progress = 0;
    //1、已开始认证 ；正在上传信息
    @Bind(R.id.txt_check_updata)
    TextView txt_check_updata;
    //3、信息审核中:正在认证
    @Bind(R.id.txt_pass_certifi)
    TextView txt_pass_certifi;
    /**
     * Shown only while progress is PASS_CERTIFY or STUDYING, as the hint under the study step.
     */
    @Bind(R.id.txt_study)
    TextView txt_study;
    @Bind(R.id.txt_exam)
    TextView txt_exam;
    /**
     * Progress dots between the steps. initView() toggles only points 2 to 4, so img_point_1 keeps
     * its layout visibility.
     */
    @Bind(R.id.img_point_1)
    ImageView img_point_1;
    @Bind(R.id.img_point_2)
    ImageView img_point_2;
    @Bind(R.id.img_point_3)
    ImageView img_point_3;
    @Bind(R.id.img_point_4)
    ImageView img_point_4;

    @Bind(R.id.btn_upload)
    Button btn_upload_info;


    @Bind(R.id.ll_refresh)
    AutoLinearLayout ll_refresh;

    @Bind(R.id.ll_root)
    AutoLinearLayout ll_root;
    @Bind(R.id.btn_certification)
    Button btn_certification;
    @Bind(R.id.btn_study)
    Button btn_study;
    @Bind(R.id.btn_exam)
    Button btn_exam;
    /**
     * Sequence number handed to JPush setAlias. It starts at 0 for each new activity instance and
     * goes up by one on each call.
     */
    private int aliasSequence;

    /**
     * Reloads the status on demand. It does nothing while the activity is finishing, while a
     * request is running, or on a fast repeated click.
     */
    @OnClick(R.id.ll_refresh)
    public void refresh(View view) {
        //刷新处理
        if (!isFinishing()) {
            if (isLoading)
                return;
            if (FastClickUtils.isFastClick()) {
                return;
            }
            getRiderStatus();
        }
    }

    /**
     * The hint labels forward to the step buttons' handlers, so a tap on a label is guarded and
     * routed exactly like a tap on the button.
     */
    @OnClick(R.id.txt_check_updata)
    public void updatatxt(View view) {
        upLoad(view);
    }

    @OnClick(R.id.txt_pass_certifi)
    public void certifitxt(View view) {
        goCertificationActivity(view);
    }

    @OnClick(R.id.txt_study)
    public void studytxt(View view) {
        studybtn();
    }

    @OnClick(R.id.txt_exam)
    public void examtxt(View view) {
        exambtn(view);
    }


    /**
     * Used only by setCertifyListen; upLoad and the other handlers declare their own local intent.
     */
    private Intent intent;

    /**
     * Acts only when progress is START_CERTIFY. With COMMIT_INFO (2) the upload step is styled the
     * same way, but a tap does nothing.
     */
    @OnClick(R.id.btn_upload)
    public void upLoad(View view) {

        if (isLoading)
            return;
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (progress == START_CERTIFY) {
            //1、已开始认证 ；正在上传信息
            //跳转至提交认证所需的信息
            Intent intent = new Intent(this, CommitRiderInfoActivity.class);
            // The commit screen receives the status extra as 1.
            intent.putExtra("status", START_CERTIFY);
            startActivity(intent);

        }
    }

    /**
     * Routes by review result. INFO_CERTIFING (3) opens the progress screen and FAIL_CERTIFY (11)
     * opens the failure screen; any other status leaves the tap with no effect.
     */
    @OnClick(R.id.btn_certification)
    public void goCertificationActivity(View view) {
        if (isLoading)
            return;
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (progress == INFO_CERTIFING) {
            //3、信息审核中:正在认证
            //跳转至信息认证进度
            Intent intent = new Intent(this, RiderCertificationProgressActivity.class);
            intent.putExtra("status", INFO_CERTIFING);
            startActivity(intent);
        } else if (progress == FAIL_CERTIFY) {
            //11、信息审核失败
            //跳转至认证不通过页面
            startActivity(new Intent(this, RiderCettificationFailActivity.class));
        }
    }

    @OnClick(R.id.btn_study)
    public void studybtn() {
        if (isLoading)
            return;
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Both PASS_CERTIFY (4) and STUDYING (5) open the study screen, and the extra passed is
        // always STUDYING (5), even when progress is 4.
        if (progress == STUDYING || progress == PASS_CERTIFY) {
            //进入学习页面
            Intent intent = new Intent(this, RiderStudyActivity.class);
            intent.putExtra("status", STUDYING);
            startActivity(intent);
        }
    }


    @OnClick(R.id.btn_exam)
    public void exambtn(View view) {
        if (isLoading)
            return;
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Opens the exam screen for PASS_STUDY (6) or TESTING (7), with no status extra.
        if (progress == PASS_STUDY || progress == TESTING) {
            //跳转至开始考试页面
            Intent intent = new Intent(this, RiderTestActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Logs the rider out and returns to the user main screen. It runs the same steps as the
     * back-key branch of onKeyDown, so a change to either should be made in both.
     */
    @OnClick(R.id.ll_back)
    public void back(View view) {
        if (isLoading)
            return;
        if (FastClickUtils.isFastClick()) {
            return;
        }

        LoginSharePrenceUtil.deleteRiderInfo();

        LoginSharePrenceUtil.deleteRiderId();

        // Role 10 is saved here, while initView(Bundle) and initRiderStatus save 20 when this
        // screen is active.
        SharepreferenceUtil.saveRiderRole(0);

        SharepreferenceUtil.saveRole(10);

        SharepreferenceUtil.saveRiderSECRETE(this, null);

        // Resets the stored status to "1", the value of START_CERTIFY.
        LoginSharePrenceUtil.saveRiderStatus("1");

        SharepreferenceUtil.clearAllRiderData(this);

        LoginSharePrenceUtil.saveRiderPhone(null);

        // Deletes every stored push message, not only the ones saved by this screen.
        DataSupport.deleteAll(RiderPushBean.class);

        startActivity(new Intent(this, MainActivity.class));

        finish();
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderCertificationPresenter();
        // Passes this activity as the view, so that the presenter's results come back through
        // initRiderStatus and showError.
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_certificatin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SharepreferenceUtil.saveRole(20);
        loadingDialog = new LoadingDialog(this);
        JPushInterface.resumePush(getApplicationContext());
        // EventListener holds one global flag for bus registration, so this screen only subscribes
        // when no other holder has registered. The presenter flag records that this activity is
        // the one holding the registration.
        if (!EventListener.getInstance().isRegistered()) {
            presenter.setBusResisted(true);
            MainThreadBus.getInstance().register(this);
            EventListener.getInstance().setIsRegistered(true);
            presenter.setBusResisted(true);
            Logger.e("setIsRegistered", "setIsRegistered(true)");
        }

        if (MyApplication.isDebug) {
            // The alias is the rider id with a prefix that depends on the debug flag. For example,
            // rider id 42 gives "DEBUG_RIDER_42" in debug builds and "RIDER_42" otherwise.
            JPushInterface.setAlias(getApplicationContext(), aliasSequence++, "DEBUG_RIDER_" + LoginSharePrenceUtil.getRiderId());
        } else {
            JPushInterface.setAlias(getApplicationContext(), aliasSequence++, "RIDER_" + LoginSharePrenceUtil.getRiderId());
        }
    }


    private DropRiderPop pop;
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the status each time the screen becomes visible, including after returning
        // from any step screen.
        getRiderStatus();

        // The notification manager and builder are created again on each resume, so a content
        // intent set on the previous builder is dropped.
        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //构建通知栏
        mBuilder =
                new NotificationCompat.Builder(this);

        // This branch re-registers after onStop released the bus. It runs only when neither the
        // global flag nor this screen's flag shows a registration.
        if (!EventListener.getInstance().isRegistered() && !presenter.isBusResisted()) {
            Logger.e("onresume", "register_bus");
            MainThreadBus.getInstance().register(this);
            Logger.e("onresume", "register_bus_success");
            EventListener.getInstance().setIsRegistered(true);
            presenter.setBusResisted(true);
            Logger.e("setIsRegistered", "setIsRegistered(true)");

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the bus only when this activity holds it, so while the screen is stopped it
        // receives no push events.
        if (EventListener.getInstance().isRegistered() && presenter.isBusResisted()) {
            presenter.setBusResisted(false);
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
            Logger.e("otto", "setIsRegistered(false)");
        }
    }

    /**
     * Maps progress to the step display: orange backgrounds for steps reached and gray for the
     * rest, which dots are visible, and which single hint label shows. For example, progress 3
     * makes the first two buttons orange, shows dots 2 and 3, and shows only txt_pass_certifi.
     */
    private void initView() {
        //根据认证状态刷新各步骤的显示
        switch (progress) {
            case START_CERTIFY:
            case COMMIT_INFO://1、已开始认证 ；正在上传信息
                btn_upload_info.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_certification.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);
                btn_study.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);
                btn_exam.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);

                img_point_2.setVisibility(View.INVISIBLE);
                img_point_3.setVisibility(View.INVISIBLE);
                img_point_4.setVisibility(View.INVISIBLE);

                txt_check_updata.setVisibility(View.VISIBLE);
                txt_pass_certifi.setVisibility(View.INVISIBLE);

                txt_check_updata.setVisibility(View.VISIBLE);
                txt_study.setVisibility(View.INVISIBLE);
                txt_exam.setVisibility(View.INVISIBLE);


                break;
            case INFO_CERTIFING://3、信息审核中:正在认证
                btn_upload_info.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_certification.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_study.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);
                btn_exam.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);

                img_point_2.setVisibility(View.VISIBLE);
                img_point_3.setVisibility(View.VISIBLE);
                img_point_4.setVisibility(View.INVISIBLE);

                // From the review stage on, the certification button shows the passed-review text.
                // Only the FAIL_CERTIFY case sets the failed text.
                btn_certification.setText("审核通过");
                txt_check_updata.setVisibility(View.INVISIBLE);
                txt_pass_certifi.setVisibility(View.VISIBLE);
                txt_study.setVisibility(View.INVISIBLE);
                txt_exam.setVisibility(View.INVISIBLE);
                break;
            case PASS_CERTIFY:
            case STUDYING://4、信息审核通过
                btn_upload_info.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_certification.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_study.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_exam.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);

                img_point_2.setVisibility(View.VISIBLE);
                img_point_3.setVisibility(View.VISIBLE);
                img_point_4.setVisibility(View.INVISIBLE);

                btn_certification.setText("审核通过");
                txt_check_updata.setVisibility(View.INVISIBLE);
                txt_pass_certifi.setVisibility(View.INVISIBLE);
                txt_study.setVisibility(View.VISIBLE);
                txt_exam.setVisibility(View.INVISIBLE);
                break;
            case PASS_STUDY:
            case TESTING:
                btn_upload_info.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_certification.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_study.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_exam.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                img_point_2.setVisibility(View.VISIBLE);
                img_point_3.setVisibility(View.VISIBLE);
                img_point_4.setVisibility(View.VISIBLE);
                btn_certification.setText("审核通过");
                txt_check_updata.setVisibility(View.INVISIBLE);
                txt_pass_certifi.setVisibility(View.INVISIBLE);
                txt_study.setVisibility(View.INVISIBLE);
                txt_exam.setVisibility(View.VISIBLE);
                break;
            // A finished certification only sets the button text and opens the rider main screen.
            // This activity is not finished and its step styling is left as it was.
            case NORMAL:
                btn_certification.setText("审核通过");
                Intent intent = new Intent(this, RiderMainActivity.class);
                startActivity(intent);
                break;
            // Styled like INFO_CERTIFING, apart from the failed-review text on the certification
            // button.
            case FAIL_CERTIFY: //11、信息审核失败
                btn_upload_info.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_certification.setBackgroundResource(R.drawable.tv_rider_certification_orange_shape);
                btn_study.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);
                btn_exam.setBackgroundResource(R.drawable.tv_rider_certification_gray_shape);
                img_point_2.setVisibility(View.VISIBLE);
                img_point_3.setVisibility(View.VISIBLE);
                img_point_4.setVisibility(View.INVISIBLE);
                btn_certification.setText("审核失败");
                txt_check_updata.setVisibility(View.INVISIBLE);
                txt_pass_certifi.setVisibility(View.VISIBLE);
                txt_study.setVisibility(View.INVISIBLE);
                txt_exam.setVisibility(View.INVISIBLE);
                break;
            // Status 0 (the starting value), 9, 10 and any unknown code leave the views untouched.
            default:
                break;
        }

    }


    /**
     * The loading state is cleared only when the dialog exists. An empty message is only logged. A
     * message containing the signature-error text shows the forced-logout popup; any other message
     * is shown as a toast.
     */
    @Override
    public void showError(String message) {
        Logger.e("RIder_certificationAct", message);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }

        if (!ABCTextUtils.isTextEmpty(message)) {
            // A substring match, so any server message that includes this text forces a logout.
            if (message.contains("签名错误")) {
                //骑手强制下线
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Runs when the forced-logout popup is tapped. It applies the same finishing, loading and
     * fast-click guards, then logs out, closes the popup and finishes the activity.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (isFinishing())
                return;

            if (isLoading)
                return;

            if (FastClickUtils.isFastClick()) {
                return;
            }
            //退出登录

            DropRiderLoginUtil.dropRiderLogin(RiderCertificatinActivity.this);

            // pop is always set, because this listener is only reachable through the popup that
            // showError created.
            pop.dismiss_pop();

            finish();

        }
    };


    @Override
    public void initRiderStatus(RiderStatusBean riderStatusBean) {
        //状态有更新
        Logger.e("status_initRS", "" + riderStatusBean.getStatus());

        // The new status replaces progress before the redraw, so a click after this point uses the
        // new value.
        progress = riderStatusBean.getStatus();

        // Stored as text; status 3, for example, is saved as "3".
        LoginSharePrenceUtil.saveRiderStatus("" + progress);
        SharepreferenceUtil.saveRole(20);
        initView();
        // The loading state is cleared only after the views are redrawn.
        isLoading = false;
        loadingDialog.disMiss();
    }

    public void getRiderStatus() {
        // The empty-string prefix turns the id into text, so a null id would be sent as "null".
        String riderId = "" + LoginSharePrenceUtil.getRiderId();

        // The TreeMap keeps its keys in sorted order. It is signed together with the method name
        // "Rider.GetStatus", and the returned map supplies the timestamp and signString used
        // below.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("ri_id",riderId);
        HashMap<String, String> stringStringHashMap = RiderSignUtil.makeSignString(this, treeMap, "Rider.GetStatus");
        String timeString =  stringStringHashMap.get("timestamp");
        Logger.e("tag_times",timeString);
        Logger.e("tag_sign",stringStringHashMap.get("signString"));
        presenter.getRiderStatus(riderId, stringStringHashMap.get("signString"),stringStringHashMap.get("timestamp"));
        // The request is started first; the loading state and dialog are then cleared by either
        // initRiderStatus or showError.
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * The back key performs the same logout as ll_back. Other keys reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // A back press during loading or a fast repeat is consumed without logging out.
            if (isLoading)
                return true;
            if (FastClickUtils.isFastClick()) {
                return true;
            }

            //登录注销，跳转到主界面
            LoginSharePrenceUtil.deleteRiderInfo();

            LoginSharePrenceUtil.deleteRiderId();

            SharepreferenceUtil.saveRiderRole(0);

            SharepreferenceUtil.saveRole(10);

            SharepreferenceUtil.saveRiderSECRETE(this, null);

            LoginSharePrenceUtil.saveRiderStatus("1");

            SharepreferenceUtil.clearAllRiderData(this);

            LoginSharePrenceUtil.saveRiderPhone(null);

            DataSupport.deleteAll(RiderPushBean.class);

            startActivity(new Intent(this, MainActivity.class));

            finish();

        }
        // Any key other than back goes to the default handling. Every back event, including a
        // non-down action, is consumed by returning true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Incremented before each notify, so the first push uses id 1. Each push gets its own id, and
     * notifications stack instead of replacing one another.
     */
    private int notifyId;
    NotificationManager mNotificationManager;
    NotificationCompat.Builder mBuilder;

    //收推送消息
    @Subscribe
    public void setCertifyListen(RiderPushBean riderPushBean) {
        // Null events and events that arrive while finishing are ignored before anything is
        // stored.
        if (riderPushBean == null || isFinishing()) {
            return;
        }

        // Stamps the message with the current time, edit "0" and select "no" before saving it with
        // LitePal. A failed save is only logged, and the notification is still shown.
        riderPushBean.setTime(RiderSignUtil.getSystemTime());
        riderPushBean.setEdit("0");
        riderPushBean.setSelect("no");
        boolean save = riderPushBean.save();
        if (save) {
            Logger.e("lit", "db save success");
        } else {
            Logger.e("lit", "db save fail");
        }

        if (!ABCTextUtils.isTextEmpty(riderPushBean.getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(riderPushBean.getExtra());
                // Reads only the first key the iterator returns; an empty object gives an empty
                // key, which never matches.
                String KEY = jsonObject.length() > 0 ? jsonObject.keys().next() : "";
                Logger.e("KEY", KEY);
                if (KEY.equals("message_list")) {
                    //去消息界面
                    intent = new Intent(this, RiderMSGActivity.class);
                    PendingIntent resultPendingIntent =
                            PendingIntent.getActivity(
                                    this,
                                    0,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );
                    // mBuilder is reused, so this content intent also applies to later pushes
                    // until onResume creates a new builder.
                    mBuilder.setContentIntent(resultPendingIntent);
                }

            } catch (JSONException e1) {
            }

        }


        //构建通知对象
        mBuilder
                .setContentTitle(riderPushBean.getTitle())
                .setContentText(riderPushBean.getMessage())
                .setTicker(riderPushBean.getTitle())
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setShowWhen(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push_icon))
                .setSmallIcon(R.drawable.push_icon);
        // This overrides the PRIORITY_DEFAULT set in the chain above, so every push is posted at
        // maximum priority.
        mBuilder.setPriority(Notification.PRIORITY_MAX);

        mNotificationManager.notify(++notifyId, mBuilder.build());

        // Each push also reloads the status, which shows the loading dialog and blocks clicks
        // until the answer arrives.
        getRiderStatus();

        startAlarm(this);
    }

    /**
     * 警报
     */
    private static void startAlarm(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            return;
        }
        Ringtone r = RingtoneManager.getRingtone(context, uri);
        r.play();
    }
}
