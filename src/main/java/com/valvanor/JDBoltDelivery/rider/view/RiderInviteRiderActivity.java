/*
 * Invite-a-rider screen: on each resume it sends a signed request for the rider's invite content
 * through the presenter. When initRiderInviteRiderInfo receives the content, it draws the returned
 * link as a QR code. Tapping share saves that bitmap as a PNG in external cache and opens
 * OnekeyShare with the link and the image, with this activity as the share callback. The saved
 * file is deleted on completion, error or cancel, and again on the next onResume. isLoading and
 * isDataReady keep back and share from acting before data arrives.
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
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteRiderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderInviteRiderContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderInviteRiderPresenter;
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

public class RiderInviteRiderActivity extends BaseActivity implements PlatformActionListener, RiderInviteRiderContact.IRiderInviteRiderView {

    private RiderInviteRiderPresenter presenter;
    ImageView img_two_code;
    AutoLinearLayout ll_root;
    private String url;
    private Bitmap bitmap;
    /**
     * Set only once a QR bitmap exists. share returns early until then, so bitmap and url are not
     * used before the first successful load.
     */
    private boolean isDataReady = false;
    private boolean isLoading;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_invite_rider;
    }

    /**
     * Back does nothing while the invite request is pending or on a repeat tap.
     */
    public void back(View view){
        if (!isLoading && !FastClickUtils.isFastClick())
        finish();
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderInviteRiderPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(RiderInviteRiderActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String riderId = LoginSharePrenceUtil.getRiderId() + "";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", riderId);
        HashMap<String, String> map2 = RiderSignUtil.makeSignString(this, map, "Rider.InviteRider");
        map.put("sign", map2.get("signString"));
        map.put("timestamp", map2.get("timestamp"));
        presenter.getRiderInviteRiderInfo(map);
        // path is null until the first share. Deleting here removes an image left from an earlier
        // share once the user comes back to the screen.
        if (path != null && path.exists()) {
            Logger.e("Share", "DELETE IMG");
            path.delete();
        }
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(final String s) {
        Logger.e("RiderInviteRider", s);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(s))
            if (s.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
    }

    private DropRiderPop pop;
    private View.OnClickListener dropListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (!RiderInviteRiderActivity.this.isFinishing() && !isLoading && !FastClickUtils.isFastClick()) {
                DropRiderLoginUtil.dropRiderLogin(RiderInviteRiderActivity.this);
                pop.dismiss_pop();
                finish();
            }
        }
    };

    @Override
    public void initRiderInviteRiderInfo(RiderInviteRiderBean info) {
        // url keeps the invite content for showShare, and ZXingUtils encodes the same content into
        // the bitmap that is kept for saving.
        url = info.getRider().getSc_content();
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The QR code is a square half the screen width in pixels, e.g. 540 by 540 on a
        // 1080-pixel-wide display.
        int width = dm.widthPixels / 2;
        bitmap = ZXingUtils.createQRImage(url, width, width);
        img_two_code.setImageBitmap(bitmap);
        isDataReady = true;
        isLoading = false;
        loadingDialog.disMiss();
    }

    private String img_path;
    private File path;

    /**
     * 点击分享（布局里的 onClick）：二维码生成后存成图片，连同邀请链接打开分享
     */
    public void share(View view) {
        if (isLoading || FastClickUtils.isFastClick() || !isDataReady) {
            return;
        }
        // The same file name is reused, so each share overwrites the previous image; img_path is
        // whatever path ZXingUtils.saveImage reports for it.
        path = new File(getExternalCacheDir(), "rider_invite_rider.png");
        img_path = ZXingUtils.saveImage(bitmap, path);
        showShare();
    }

    private void showShare() {
        // The invite link fills the title link, page link, comment and site link, and the saved
        // image path is attached. setCallback routes the result to onComplete, onError or onCancel
        // below.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("闪急送");
        oks.setTitleUrl(url);
        oks.setText("闪耀全城 急速送达");
        oks.setUrl(url);
        oks.setComment(url);
        oks.setSite(url);
        oks.setSiteUrl(url);
        oks.setImagePath(img_path);
        oks.setCallback(this);
        oks.show(this);
    }

    /**
     * Each share outcome shows a toast and deletes the cached image if it still exists.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        Logger.e("onComplete", "分享完成");
        if (path != null && path.exists()) {
            Logger.e("Share", "DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show();
        Logger.e("onError", "分享失败");
        if (path != null && path.exists()) {
            Logger.e("Share", "DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
        Logger.e("onCancel", "分享取消");
        if (path != null && path.exists()) {
            Logger.e("Share", "DELETE IMG");
            path.delete();
        }
    }
}
