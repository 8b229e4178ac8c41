/*
 * Shows a QR code for the merchant invite link and shares it through ShareSDK's OnekeyShare. Each
 * onResume deletes any leftover share image, signs a "User.InviteMerchant" request with the user
 * id, passes it to the presenter, and shows a loading dialog with isLoading set.
 * initUserShopInviteInfo stores the merchant URL, renders the QR bitmap and sets isDataReady,
 * while showError only clears the loading state. share needs that data: it writes the bitmap to
 * the external cache and opens the share UI, and each of the three share callbacks deletes the
 * written file.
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
import com.valvanor.JDBoltDelivery.user.bean.InviteShopBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteShopContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserInviteShopPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.ZXingUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 功能：用户邀请商家的页面
 */

public class UserInviteShopActivity extends BaseActivity implements PlatformActionListener,UserInviteShopContact.IUserInviteShopView {
    /**
     * 邀请好友二维码
     */
    ImageView img_two_code;

    private UserInviteShopPresenter presenter;
    /**
     * 分享的URL
     */
    private String url;

    /**
     * Ignored while the request is loading or when the tap comes too soon after the last one.
     */
    public void back(View view){
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserInviteShopPresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_shop;
    }
    /**
     * view加载等待框
     */
    private LoadingDialog loadingDialog;
    /**
     * 避免view卡顿，防止频繁点击
     */
    private boolean isLoading;

    @Override
    public void initView(Bundle savedInstanceState) {
        // onResume shows this dialog, so it must be created before the first onResume.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //这里没有放在Presenter里面
        String userId = LoginSharePrenceUtil.getUserId()+"";
        //得到邀请地址和二维码
        TreeMap treeMap = new TreeMap();
        // Only u_id is signed; sign and timestamp are added to the same map afterwards, so the
        // presenter gets all three entries.
        treeMap.put("u_id",userId);
        //拼接并签名
        HashMap<String, String> info = SignUtil.makeSignString(this, treeMap, "User.InviteMerchant");
        treeMap.put("sign",info.get("signString"));
        treeMap.put("timestamp",info.get("timestamp"));
        //请求路由
        presenter.getUserShopInviteInfo(treeMap);
        // Clears a share image left from an earlier share.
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
        Logger.e("UserInviteShop",msg);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if(!ABCTextUtils.isTextEmpty(msg)){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initUserShopInviteInfo(InviteShopBean info) {
        url = info.getMerchant().getSc_content();
        DisplayMetrics dm =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // width and height both end up at half the screen width, so a 720 px wide screen gives a
        // 360 by 360 QR.
        int width = dm.widthPixels;
        int height = dm.widthPixels/2;
        width = height;
        //输出bitMap
        bitmap = ZXingUtils.createQRImage(url,width,height);
        //填充二维码
        img_two_code.setImageBitmap(bitmap);
        // Marks the QR as ready, which is what lets share proceed.
        isDataReady = true;
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * 二维码是否已生成
     */
    private boolean isDataReady = false;

    /**
     * 打包要分享的数据
     */
    private File path;
    private Bitmap bitmap;
    private String img_path;

    /**
     * 点击分享（布局里的 onClick）：二维码生成后存成图片，连同邀请链接打开分享
     */
    public void share(View view) {
        // share returns early while loading, on a fast repeat tap, or before any QR has been
        // generated.
        if (isLoading || FastClickUtils.isFastClick() || !isDataReady) {
            return;
        }
        // The same file name is reused, so every share overwrites one cache file; img_path is the
        // value saveImage returns.
        path = new File(getExternalCacheDir(), "invite_shop.png");
        img_path = ZXingUtils.saveImage(bitmap, path);
        showShare();
    }

    private void showShare() {
        // All link fields use the merchant invite URL, and the saved QR file is attached as the
        // image.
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

        // This activity receives the share outcome through its three PlatformActionListener
        // methods.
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
        // share assigns path before the share UI opens, so it is set here; the image is deleted
        // whatever the outcome.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show();
        Logger.e("onError","分享失败");
        // On failure the image is removed as well, and a retry through share writes it again.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
        Logger.e("onCancel","分享取消");
        // A cancelled share also deletes the cached image.
        if(path.exists()){
            Logger.e("Share","DELETE IMG");
            path.delete();
        }
    }
}
