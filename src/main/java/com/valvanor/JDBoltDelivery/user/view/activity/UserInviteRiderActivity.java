/*
 * Shows a QR code for the rider invite link and shares that link through ShareSDK's OnekeyShare.
 * Each onResume deletes any leftover share image, signs a "User.InviteRider" request with the user
 * id, hands it to the presenter, and shows a loading dialog with isLoading set.
 * initInviteRiderInfo then stores the URL, draws the QR bitmap and sets isDataReady, while
 * showError only clears the loading state. share works only after that: it saves the bitmap to the
 * external cache and opens the share UI, and each of the three share callbacks deletes that file.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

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
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.InviteRiderBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteRiderContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserInviteRiderPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.ZXingUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 功能：用户邀请骑士的页面
 */

public class UserInviteRiderActivity extends BaseActivity implements PlatformActionListener,UserInviteRiderContact.IUserInviteRiderView {
    /**
     * 邀请好友二维码
     */
    ImageView img_two_code;
    /**
     * 分享URL
     */
    private String url;
    /**
     * 避免view卡顿，防止频繁点击
     */
    private boolean isLoading;
    /**
     * view加载等待框
     */
    private LoadingDialog loadingDialog;

    /**
     * Ignored while the invite request is loading or on a fast repeat tap.
     */
    public void back(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }

    private UserInviteRiderPresenter presenter;
    @Override
    public void onInitPresenters() {
        presenter = new UserInviteRiderPresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_rider;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // onResume shows this dialog, so it has to exist before the first onResume.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //这里没有放在Presenter里面
        String userId = LoginSharePrenceUtil.getUserId() + "";
        // The signature covers only u_id; sign and timestamp are then put into the same map, so
        // the presenter receives u_id, sign and timestamp together.
        TreeMap treeMap = new TreeMap();
        treeMap.put("u_id",userId);
        HashMap<String, String> info = SignUtil.makeSignString(this, treeMap, "User.InviteRider");
        treeMap.put("sign",info.get("signString"));
        treeMap.put("timestamp",info.get("timestamp"));

        presenter.getUserInviteRiderInfo(treeMap);
        // Removes the image from an earlier share if it is still in the cache.
        if(path != null && path.exists())
        {
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
        isLoading = true;
        loadingDialog.show();
    }



    @Override
    public void showError(String msg) {
        Logger.e("UserInviteRider",msg);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if(!ABCTextUtils.isTextEmpty(msg)){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initInviteRiderInfo(InviteRiderBean info) {
        url = info.getRider().getSc_content();
        // The QR is square with a side of half the screen width; a 1080 px wide screen gives a 540
        // by 540 bitmap.
        DisplayMetrics dm =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.widthPixels/2;
        width = height;
        //输出bitMap
        bitmap = ZXingUtils.createQRImage(url,width,height);
        //填充二维码
        img_two_code.setImageBitmap(bitmap);
        // share checks this flag, so sharing stays disabled until a QR bitmap exists.
        isDataReady = true;
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * 二维码是否已生成
     */
    private boolean isDataReady = false;

    private File path;
    private Bitmap bitmap;
    private String img_path;

    /**
     * 点击分享（布局里的 onClick）：二维码生成后存成图片，连同邀请链接打开分享
     */
    public void share(View view) {
        // Nothing happens while loading, on a fast repeat tap, or before the QR bitmap and URL are
        // ready.
        if (isLoading || FastClickUtils.isFastClick() || !isDataReady) {
            return;
        }
        // A fixed file name means each share overwrites the same cache file; img_path holds
        // whatever saveImage returns for it.
        path = new File(getExternalCacheDir(), "invite_rider.png");
        img_path = ZXingUtils.saveImage(bitmap, path);
        showShare();
    }

    private void showShare() {
        // Every link field of the share carries the invite URL, and the saved QR image is attached
        // by its path.
        OnekeyShare oks = new OnekeyShare();
        //title标题
        oks.setTitle("闪急送");
        //标题链接
        oks.setTitleUrl(url);
        //text是分享文本
        oks.setText("闪耀全城 急速送达");
        //分享链接
        oks.setUrl(url);
        //comment是对这条分享的评论
        oks.setComment(url);
        //site是分享此内容的网站名称
        oks.setSite(url);
        //siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.setImagePath(img_path);

        // Share results come back to this activity's onComplete, onError and onCancel.
        oks.setCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 分享回调相应显示
     */

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        Logger.e("onComplete","分享完成");
        // path was set by share before the share UI opened, so it is in place when this runs; the
        // image is deleted after any outcome.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show();
        Logger.e("onError","分享失败");
        // A failed share also removes the cached image, so the next share writes it again.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
        Logger.e("onCancel","分享取消");
        // Cancelling likewise deletes the image, leaving nothing behind in the cache.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

}
