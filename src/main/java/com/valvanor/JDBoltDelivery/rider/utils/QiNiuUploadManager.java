/*
 * Uploads a local file to Qiniu storage through one process-wide UploadManager and reports
 * progress and outcome to listeners, tagged with an integer image key. Each upLoadFile call
 * replaces the completion handler, progress handler and options with new ones that capture its
 * key, then starts the upload. The completion handler checks the JSON reply, stores the returned
 * URL in hashTable under the key, and calls the success or failure callback followed by
 * onHandleViewStatus. The URL table grows across uploads and is passed whole to every success
 * callback.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.UploadQINiu;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：图片上传管理类
 */

public class QiNiuUploadManager {
    private UpProgressHandler upProcessHandler;
    private UploadOptions upLoadOptions;
    private UpCompletionHandler upCompletionHandler;
    /**
     * Maps image key to uploaded URL; entries are only ever added, so a repeated key replaces its
     * earlier URL.
     */
    private Hashtable<Integer,String> hashTable=new Hashtable<>();
    private Configuration config;
    private final UploadManager upLoadManager;
    private OnUpLoadProgressListener progressListener;
    private OnUpLoadResultListener mResultListener;
    private Context context;


    /**
     * Private, so the only instance is the one the holder class builds; the application context is
     * kept for failure toasts.
     */
    private QiNiuUploadManager() {
        // 上传域名: 设了系统属性 bolt.upload_host (如 "127.0.0.1:8080", 走 http) 就用它, 否则用七牛 zone1 的上传域名
        String uploadHost = System.getProperty("bolt.upload_host");
        Zone zone = ABCTextUtils.isTextEmpty(uploadHost) ? FixedZone.zone1 : new FixedZone(new String[]{uploadHost});
        this.config = new Configuration.Builder().zone(zone).build();
        this.upLoadManager = new UploadManager(config);
        this.context= MyApplication.getInstance().getApplicationContext();
    }

    /**
     * Class initialisation runs once, on the first getInstance call, so exactly one manager is
     * built.
     */
    private static class QiNiuUploadManagerHelper {
        static QiNiuUploadManager manager = new QiNiuUploadManager();
    }

    public static QiNiuUploadManager getInstance() {
        return QiNiuUploadManagerHelper.manager;
    }


    /**
     * Does nothing when token or path is empty, so no callback fires. put receives the handler
     * objects themselves, so an earlier upload still reports its own key after a later call
     * replaces the fields.
     */
    public void upLoadFile(String token, String filePath,int imgKey) {
        if (!ABCTextUtils.isTextEmpty(token) && !ABCTextUtils.isTextEmpty(filePath)) {
            initCompletionHandler(imgKey);
            initUpLoadOptions(imgKey);
            upLoadManager.put(filePath, null, token, upCompletionHandler, upLoadOptions);
        }
    }

    private void initUpLoadOptions(int imgKey) {
          initProcessHandler(imgKey);
          upLoadOptions = new UploadOptions(null, null, false, upProcessHandler, null);
    }


    private void initProcessHandler(int imgKey) {
        upProcessHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Forwards the SDK's percent together with this upload's key.
                if(progressListener!=null){
                    progressListener.onProgress(imgKey,percent);
                }
            }
        };
    }

    private void initCompletionHandler(int imgKey) {
        final Gson gson = new Gson();

        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                Log.e("test", key + info.toString() + String.valueOf(res));
                //七牛返回了结果
                if(res != null){
                    try {
                        if(!res.getString("ret").equals("200")){
                            uploadFail(imgKey);//上传失败

                        }else{
                            String uploadStr = res.getJSONObject("data")
                                    .getJSONObject("info")
                                    .getString("upload");
                            //上传图片文件返回结果
                            UploadQINiu up2qi = gson.fromJson(uploadStr, UploadQINiu.class);
                            //上传成功
                            if(up2qi.isRet()){
                                hashTable.put(imgKey,up2qi.getData().getUrl());
                                uploadSuccess(imgKey,hashTable);
                            }else{
                                uploadFail(imgKey);//上传失败
                            }
                        }
                    } catch (JSONException e) {
                        // A missing field throws JSONException and counts as a failure.
                        e.printStackTrace();
                        uploadFail(imgKey);//上传失败
                    }
                }else{
                    uploadFail(imgKey);//上传失败
                }
                // Runs after every outcome, success or failure, so the listener can update the
                // view for this key.
                handleViewState(imgKey);
            }
        };
    }

    public interface OnUpLoadResultListener{
        /**
         * uplPathsString is the manager's own table, holding URLs from all earlier uploads as
         * well.
         */
        void onUploadSuccess(int imgKey,Hashtable<Integer,String > uplPathsString);
        void onUploadFail(int imgKey);
        void onHandleViewStatus(int imgKey);
    }

    public interface OnUpLoadProgressListener{
        void onProgress(int imgKey,double percent);
    }

    public void setUploadResultListener(OnUpLoadResultListener listener){
        this.mResultListener=listener;
    }

    public void setUpLoadProgressListener(OnUpLoadProgressListener progressListener){
        this.progressListener=progressListener;
    }

    private void uploadFail(int imgKey) {
        if(mResultListener!=null){
            mResultListener.onUploadFail(imgKey);
        }
        // The toast shows on every failure, whether or not a listener is set.
        Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
    }
    private void uploadSuccess(int imgKey,Hashtable<Integer,String> urls) {
        if(mResultListener!=null){
            mResultListener.onUploadSuccess(imgKey,urls);
        }
    }
    private void handleViewState(int imgKey) {
        if(mResultListener!=null){
            mResultListener.onHandleViewStatus(imgKey);
        }
    }
}
