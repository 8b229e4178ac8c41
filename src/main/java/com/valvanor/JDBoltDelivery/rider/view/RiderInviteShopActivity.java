/*
 * Shows a rider's invite QR code and shares it. Each onResume sends a signed request for the
 * invite info to the presenter and shows the loading dialog. The presenter answers with
 * initRiderInviteShopInfo, which draws the QR bitmap from the returned link, or with showError,
 * which ends the load and either shows a toast or, on a signature error, shows the drop-login
 * popup. share saves the bitmap to a cache file and opens the share sheet, and each share callback
 * deletes that file. isLoading and isDataReady gate the click handlers.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteShopBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteShopConstant;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderInviteShopPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.ZXingUtils;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

public class RiderInviteShopActivity extends BaseActivity implements PlatformActionListener, RiderInviteShopConstant.IRiderInviteShopView {

    /**
     * Set by the view binder; it receives the QR bitmap once initRiderInviteShopInfo runs.
     */
    ImageView img_two_code;

    /**
     * Set by the view binder; used as the anchor view for the drop-login popup.
     */
    AutoLinearLayout ll_root;

    private boolean isDataReady = false; // 二维码是否准备就绪
    private LoadingDialog loadingDialog;
    private boolean isLoading; // 加载数据中
    private RiderInviteShopPresenter presenter;

    /**
     * Created only when showError sees a signature error; dropListener dismisses it.
     */
    private DropRiderPop pop;

    /**
     * Invite link from the last response; it is encoded in the QR code and passed as every link
     * field of the share.
     */
    private String url;


    private Bitmap bitmap;

    /**
     * Cache file that share writes the QR image to; it is deleted on the next onResume or when a
     * share callback fires.
     */
    private File path;

    private String img_path;


    /**
     * Button handler for the drop-login popup: it logs the rider out and closes the screen, but
     * does nothing while a request is in flight or for a rapid repeat click.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing()){
                return;
            }
            if (!isLoading && !FastClickUtils.isFastClick()) {
                //踢出登录
                DropRiderLoginUtil.dropRiderLogin(RiderInviteShopActivity.this);
                pop.dismiss_pop();
                finish();
            }

        }
    };


    /**
     * Target of the back row's click; it closes the screen unless the screen is already finishing
     * or the tap comes too soon after the last one.
     */
    public void back(View view) {
        if (isFinishing()){
            return;
        }
        if (!FastClickUtils.isFastClick()) {
            finish();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_invite_shop;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderInviteShopPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turns the rider id into text, e.g. 42 becomes "42".
        String riderId = ""+ LoginSharePrenceUtil.getRiderId();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ri_id", riderId);
        // The signature is made while params holds only ri_id; sign and timestamp are added
        // afterwards, so they are sent but are not among the signed params.
        HashMap<String, String> map = RiderSignUtil.makeSignString(this, params, "Rider.InviteUser");
        params.put("sign", map.get("signString"));
        params.put("timestamp", map.get("timestamp"));
        presenter.getRiderInviteShopInfo(params);

        // Clears an image left from an earlier share, so each visit starts without a stale file.
        if (path != null && path.exists()) {
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
        // Set once the request is sent and cleared by initRiderInviteShopInfo or showError; until
        // then share and the popup button do nothing.
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String info) {
        Logger.e("RiderInviteShop", info);
        // isLoading is reset only inside this null check on the dialog.
        if (loadingDialog != null){
            loadingDialog.disMiss();
            isLoading = false;
        }

        // An empty message stops here after the dialog is closed, with neither popup nor toast.
        if (ABCTextUtils.isTextEmpty(info)) {
            return;
        }
        // A message containing the signature-error phrase opens the drop-login popup anchored on
        // ll_root; any other message is shown as a toast.
        if (info.contains("签名错误")) {
            //踢出登录
            pop = new DropRiderPop(this, dropListener, ll_root);
            pop.show_pop();
        } else {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initRiderInviteShopInfo(RiderInviteShopBean bean) {
        url = bean.getUser().getSc_content();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The code is a square half the screen width on each side: a 1080-pixel-wide screen gives
        // a 540 by 540 bitmap.
        int w = dm.widthPixels/2;
        int h = dm.widthPixels/2;
        bitmap = ZXingUtils.createQRImage(url, w, h);

        img_two_code.setImageBitmap(bitmap);
        // From here on share may run, since it needs both the bitmap and the url set above.
        isDataReady = true;
        isLoading = false;
        loadingDialog.disMiss();

    }

    /**
     * 点击分享（布局里的 onClick）：二维码生成后存成图片，连同邀请链接打开分享
     */
    public void share(View view) {
        if (isLoading || FastClickUtils.isFastClick() || !isDataReady) {
            return;
        }
        // The file is rewritten on each share and its saved path is kept in img_path for
        // showShare, so saving has to finish before showShare runs.
        path = new File(getExternalCacheDir(), "rider_invite_shop.png");
        img_path = ZXingUtils.saveImage(bitmap, path);
        showShare();
    }

    private void showShare() {
        // Every link field of the share is set to the invite url, the image is the saved QR file,
        // and this activity receives the result callbacks.
        OnekeyShare oks = new OnekeyShare();
        // 标题
        oks.setTitle("闪急送");
        // 标题的网络链接
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText("闪耀全城 急速送达");
        oks.setUrl(url);
        oks.setComment(url);
        oks.setSite(url);
        oks.setSiteUrl(url);
        // 图片的本地路径
        oks.setImagePath(img_path);

        oks.setCallback(this);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //分享成功的回调
        //platform表示当前分享的平台
        //hashMap为平台返回的数据
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        Logger.e("onComplete","分享完成");
        // path is set here because share assigns it before opening the share sheet; the temporary
        // image is removed once the result arrives.
        if (path.exists()) {
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //分享失败的回调
        Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show();
        Logger.e("onError","分享失败");
        // A failed share also removes the temporary image, the same as completion and cancel.
        if (path.exists()) {
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //分享取消的回调

        Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
        Logger.e("onCancel","分享取消");
        if (path.exists()) {
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }
}
