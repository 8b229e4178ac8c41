/*
 * Screen where the user picks a tool, photographs two documents, uploads them and submits the
 * choice. onCreate asks the presenter for the tool list with a signed request, and the presenter
 * answers through initToolInfo, onGetTokenSuccess, onGetToolMessageSuccess, onSubmitToolSuccess or
 * showError. A photo taken for the slot named by imgKey is stored in imgHashTable, an upload token
 * is fetched, and the file goes to QiNiuUploadManager, whose listeners record the returned key in
 * picHashTable. btnCommitClick sends those keys with st_id. isLoading is set before each request
 * and cleared by the callbacks, and while it is set every click handler returns early.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderToolPopAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RderGetToolMSGResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitToolResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderToolCertificationContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderToolCertificationPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.QiNiuUploadManager;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;

/**
 * Type:骑手工具认证
 */

public class RiderToolCertificationActivity extends TakePhotoActivity implements RiderToolCertificationContact.IRiderToolCertificationView {

    /**
     * This and the five view fields below are filled by the ViewBinder in bind and nulled in
     * unbind. This one shows the confirmed tool's name and is set only when that tool's
     * st_is_validate is 2.
     */
    TextView txt_tools;

    /**
     * Status line for slot 2 (isDriverLice). It shows upload progress, a retry hint on failure, or
     * a waiting message.
     */
    TextView txt_update_drivers_license;

    /**
     * Status line for slot 1 (isCarLice), updated the same way as the slot 2 line.
     */
    TextView txt_update_driving_license;

    AutoLinearLayout ll_root;

    /**
     * Preview for slot 1. Tapping it selects that slot and opens the photo dialog. It is made
     * visible when a confirmed tool has st_is_validate 2.
     */
    ImageView img_update_driving_license;

    ImageView img_update_drivers_license;

    /**
     * Tool picker, rebuilt on every showPickToolPop call. Both the tool-message callback and the
     * message dialog dismiss it.
     */
    PopupWindow        popupWindow;
    /**
     * Photo-source dialog, built on the first showPhotoDialog call and reused afterwards.
     */
    private Dialog     portraitDialog;
    TakePhoto takePhoto;

    private LoadingDialog loadingDialog;

    private AlertDialog    alertDialog;
    /**
     * Slot keys used by imgKey, both hashtables and the upload manager's key argument. They are
     * constant values, so they can serve as switch case labels in the listeners.
     */
    private final int isCarLice    = 1;
    private final int isDriverLice = 2;

    /**
     * Slot the next photo belongs to. The image click handlers set it before the photo dialog
     * opens, and it is read again when the photo and the token come back. 0 means no slot has been
     * chosen yet.
     */
    private int  imgKey = 0;

    private boolean isLoading;
    private String  ri_id;
    /**
     * Set once initToolInfo has filled list and index. Until then chooseTool only shows a toast.
     */
    private boolean isToolInfoPlanted;

    private ArrayList<RiderToolBean.Tool> list;//服务器返回的工具数据

    Hashtable<Integer, String> imgHashTable = new Hashtable<>();//用来存放各种图片的路径
    /**
     * Keys are isCarLice or isDriverLice. A failed upload removes that slot's entry, and a slot
     * without an entry yields a null value in the submit params.
     */
    Hashtable<Integer, String> picHashTable = new Hashtable<>();//用来存放图片上传返回的key

    private QiNiuUploadManager.OnUpLoadResultListener   mResultListener;//七牛上传结果监听
    private QiNiuUploadManager.OnUpLoadProgressListener mProgressListener;//七牛上传进度监听

    /**
     * 0 means no tool has been confirmed, and btnCommitClick refuses to submit while it is 0. It
     * is set from the selected list entry when confirm is tapped.
     */
    private int                 st_id       = 0;//工具id
    /**
     * Defaults to 0, so confirming without tapping a row picks the first tool. This matches the
     * initial "0" entry in index.
     */
    private int                 list_position = 0;//列表中选中的位置
    private boolean             isSelected;//是否选定工具
    private ArrayList<TImage>   images;//选定图片
    private boolean             isNeedCertify;//是否需要骑手认证
    private RiderToolCertificationPresenter presenter;
    private DropRiderPop pop;

    boolean isDrivers;
    boolean isDriving;

    /**
     * Handles the three rows of the photo dialog. The capture file is named from the current time,
     * so each capture gets a new path, and its parent folder is created if it is absent.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            closePortraitDialog(); // 关闭dialog
            File file = new File(Environment.getExternalStorageDirectory(), "/com.valvanor.BoltDelivery/" + System.currentTimeMillis()
                    + "SJS" + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);

            switch (v.getId()) {
                case R.id.tv_take_photo:
                    // Compression is configured before each pick, so its pixel limit follows the
                    // current display size.
                    configCompress(takePhoto);
                    takePhoto.onPickFromCapture(imageUri);
                    break;
                case R.id.tv_choose_album:
                    configCompress(takePhoto);
                    takePhoto.onPickFromGallery();
                    break;
                case R.id.tv_cancel:
                    closePortraitDialog();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Used by the popup shown after a signature error. It logs out through DropRiderLoginUtil,
     * hides the popup and closes the screen. It does nothing if the activity is finishing, a
     * request is running, or the tap counts as too fast.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isFinishing()) {
                if (!isLoading) {
                    if (FastClickUtils.isFastClick()) {

                    } else {
                        DropRiderLoginUtil.dropRiderLogin(RiderToolCertificationActivity.this);
                        pop.dismiss_pop();
                        RiderToolCertificationActivity.this.finish();

                    }
                }
            }
        }
    };

    /**
     * Closes the screen unless a request is running or FastClickUtils reports a repeated tap.
     */
    public void back(View view) {

        if (!isLoading) {
            if (FastClickUtils.isFastClick()) {

            } else {
                finish();
            }
        }
    }

    public void chooseTool(View view) {

        if (!isLoading) {
            if (FastClickUtils.isFastClick()) {

            } else {
                // The picker needs list and index from initToolInfo, so it opens only after that
                // callback has run.
                if (isToolInfoPlanted) {
                    showPickToolPop(list);
                } else {
                    Toast.makeText(this, "正在初始化认证工具信息", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_tool_certification);
        // Must follow setContentView, because the binder looks up views in the inflated layout.
        ButterKnife.bind(this);

        // The TakePhoto instance comes from the TakePhotoActivity base class, which delivers
        // results to takeSuccess, takeFail and takeCancel.
        takePhoto = getTakePhoto();
        configTakePhotoOption(takePhoto);
        loadingDialog = new LoadingDialog(this);
        presenter = new RiderToolCertificationPresenter();
        presenter.init(this);
        ri_id = LoginSharePrenceUtil.getRiderId() + "";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ri_id", ri_id);
        // The request is signed for "Rider.GetSystemTool". sign and timestamp are added only after
        // makeSignString returns, so they are absent from params while it reads them. The TreeMap
        // keeps keys in sorted order.
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, params, "Rider.GetSystemTool");
        params.put("sign", signMap.get("signString"));
        params.put("timestamp", signMap.get("timestamp"));
        presenter.getRiderToolInfo(params);
        // The loading flag and dialog are set together; initToolInfo or showError clears both.
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * 点击工具选择框
     *
     * @param list
     */
    private void showPickToolPop(final ArrayList<RiderToolBean.Tool> list) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tool_certification, null);

        ListView lv_tool_pop = (ListView) contentView.findViewById(R.id.lv_tool_pop);
        Button btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        // index holds the selected row as a string. The item listener replaces its single entry
        // and calls notifyDataSetChanged so the list redraws with the new choice.
        final RiderToolPopAdapter adapter = new RiderToolPopAdapter(this, list, index);
        lv_tool_pop.setAdapter(adapter);
        lv_tool_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index.clear();
                index.add(String.valueOf(position));
                isSelected = true;
                adapter.notifyDataSetChanged();
                list_position = position;
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // st_id is set before branching. If st_is_validate is 2, the tool name and both
                // license images are shown and the picker closes so photos can be added.
                // Otherwise, if st_is_valuable is 2, the server tool message is requested; any
                // other value shows a success dialog that closes the screen. For example,
                // st_is_validate 1 with st_is_valuable 2 leaves the picker open until
                // onGetToolMessageSuccess dismisses it.
                st_id = list.get(list_position).getSt_id();
                if (list.get(list_position).getSt_is_validate() == 2) {
                    txt_tools.setText(list.get(list_position).getSt_name());
                    isNeedCertify = true;
                    img_update_driving_license.setVisibility(View.VISIBLE);
                    img_update_drivers_license.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                } else {
                    isNeedCertify = false;
                    if (list.get(list_position).getSt_is_valuable() == 2) {
                        //要验证
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("ri_id", ri_id);
                        HashMap<String, String> signMap = RiderSignUtil.makeSignString(
                                RiderToolCertificationActivity.this, params, "Rider.GetToolMessage");
                        params.put("sign", signMap.get("signString"));
                        params.put("timestamp", signMap.get("timestamp"));
                        presenter.getRiderToolMsg(params);
                        isLoading = true;
                        loadingDialog.show();
                    } else {
                        showToolMsgDialog("认证成功!");
                    }
                    return;
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Full-screen focusable popup. A new instance replaces the previous one held in
        // popupWindow.
        popupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);

        // Returning false lets every touch reach the popup's own views normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        popupWindow.showAtLocation(ll_root, Gravity.CENTER, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * 点击修改行驶证
     *
     * @param view
     */
    public void updateDrivingLicenseClick(View view) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) {

            } else {
                // Selecting slot 1 here routes the later photo, token and upload to the slot 1
                // preview and keys.
                imgKey = isCarLice;
                showPhotoDialog();
            }
        }
    }

    /**
     * 点击修改驾驶证
     *
     * @param view
     */
    public void updateDriversLicense(View view) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) {

            } else {
                // Same flow as updateDrivingLicenseClick, but for slot 2.
                imgKey = isDriverLice;
                showPhotoDialog();
            }
        }
    }

    /**
     * 点击提交
     *
     * @param view
     */
    public void btnCommitClick(View view) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) {

            } else {
                // run_card and drive_card take the upload keys stored for slots 1 and 2. The
                // request is signed as "Rider.SubmitTool", and onSubmitToolSuccess or showError
                // ends the loading state.
                if (st_id != 0) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("ri_id", ri_id);
                    params.put("run_card", picHashTable.get(isCarLice));
                    params.put("drive_card", picHashTable.get(isDriverLice));
                    params.put("st_id", st_id + "");
                    HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, params, "Rider.SubmitTool");
                    params.put("sign", signMap.get("signString"));
                    params.put("timestamp", signMap.get("timestamp"));
                    presenter.submitRiderTool(params);
                    isLoading = true;
                    loadingDialog.show();
                } else {
                    Toast.makeText(this, "请先选择工具，然后上传认证图片，再点提交", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * 照相
     */
    public void showPhotoDialog() {
        // Built once; later calls only show the existing dialog again.
        if (portraitDialog == null) {
            portraitDialog = new Dialog(this, R.style.dialog);
            View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_order_popupwindow, null);
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(mClickListener);
            inflate.findViewById(R.id.tv_take_photo).setOnClickListener(mClickListener);
            inflate.findViewById(R.id.tv_choose_album).setOnClickListener(mClickListener);
            portraitDialog.setContentView(inflate);
            // Full width and bottom aligned. Tapping outside closes it.
            portraitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            portraitDialog.getWindow().setGravity(Gravity.BOTTOM);
            portraitDialog.getWindow().setWindowAnimations(R.style.animationStyle);
            portraitDialog.setCanceledOnTouchOutside(true);
        }
        portraitDialog.show();
    }

    public void closePortraitDialog() {
        if (null != portraitDialog && portraitDialog.isShowing()) {
            portraitDialog.dismiss();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.e("test", msg+result.toString());

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used. Its compressed path is stored under the current imgKey
        // before the upload token is requested, and onGetTokenSuccess reads both.
        if (result == null) {
            return;
        }
        images = result.getImages();
        imgHashTable.put(imgKey, images.get(0).getCompressPath());
        presenter.getQiNiuToken();
        isLoading = true;
        loadingDialog.show();

    }

    /**
     * Builds crop options with output sized to the display, using the library's own crop screen.
     */
    private CropOptions getCropOptions() {
        WindowManager wm = this.getWindowManager();
        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(w).setOutputY(h);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configCompress(TakePhoto takePhoto) {
        WindowManager wm = this.getWindowManager();
        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();
        int maxSize = Integer.parseInt("102400");
        // The size cap is 102400, and the pixel cap is the longer display side; for example,
        // 1080x1920 gives 1920. enableReserveRaw(false) keeps no uncompressed copy.
        int width = w > h ? w : h;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, true);

    }

    /**
     * Uses the library's own gallery and turns off its image orientation correction.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void showError(String msg) {
        Logger.e("RIder_Tool_certi", msg);
        // Ends the loading state. A message containing the signature-error text opens
        // DropRiderPop, whose button runs dropListener; any other non-empty message is shown as a
        // toast.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(msg)) {
            if (msg.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGetTokenSuccess(QiniuTokenResultInfo msg) {
        String token = msg.getToken();
        // An empty token ends loading without uploading. Otherwise the photo is previewed in the
        // slot's image view and its status resets to 0%. A new result listener is installed, while
        // the progress listener is created only once, since it reads imgKey-independent keys. The
        // upload then starts with imgKey as its key, so callbacks can tell the slots apart.
        if (ABCTextUtils.isTextEmpty(token)) {
            isLoading = false;
            loadingDialog.disMiss();
            return;
        }
        if (imgKey == isCarLice) {
            //行驶证
            Glide.with(this).load(images.get(0).getCompressPath()).asBitmap().into(img_update_driving_license);
            txt_update_driving_license.setVisibility(View.VISIBLE);
            txt_update_driving_license.setText("上传进度 : 0%");
            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
                if (mProgressListener == null) {
                    initProgressListener();
                    QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);
                }
                QiNiuUploadManager.getInstance().upLoadFile(token, imgHashTable.get(imgKey), imgKey);
            }


            //驾驶证
        } else if (imgKey == isDriverLice) {
            Glide.with(this).load(images.get(0).getCompressPath()).asBitmap().into(img_update_drivers_license);
            txt_update_drivers_license.setVisibility(View.VISIBLE);
            txt_update_drivers_license.setText("上传进度 : 0%");
            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
            }
            if (mProgressListener == null) {
                initProgressListener();
                QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);
            }
            QiNiuUploadManager.getInstance().upLoadFile(token, imgHashTable.get(imgKey), imgKey);
        }
        // Loading ends as soon as the upload starts, so the click handlers are usable again while
        // progress shows only in the status text.
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initToolInfo(RiderToolBean msg) {
        list = msg.getTool();
        isToolInfoPlanted = true;
        // index starts at "0" so the first row appears selected, matching the default
        // list_position.
        index = new ArrayList<>();
        index.add("0");
        isLoading = false;
        loadingDialog.disMiss();
    }

    private ArrayList<String> index;

    @Override
    public void onGetToolMessageSuccess(RderGetToolMSGResultInfo msg) {
        String message = msg.getMessage();
        // Closes the picker, then shows the server message in a dialog whose confirm button
        // finishes the screen.
        popupWindow.dismiss();
        showToolMsgDialog(message);
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onSubmitToolSuccess(RiderSubmitToolResultInfo msg) {
        // getTool is parsed as an int. A positive value counts as success and closes the screen;
        // anything else only ends loading.
        int code = Integer.parseInt(msg.getTool());
        if (code > 0) {
            Logger.e("TTT", "SUCE*CODE==" + code);
            Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * 工具获取信息
     * @param message
     */
    private void showToolMsgDialog(String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.mipmap.ic_launcher_round);
        alertBuilder.setTitle("工具认证");
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                popupWindow.dismiss();
                alertDialog.dismiss();
                finish();
            }
        });
        // Not cancelable, so the confirm button is the only way out. It dismisses the picker and
        // the dialog, then finishes the activity.
        alertBuilder.setCancelable(false);
        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * 初始化七牛上传结果监听,成功的话返回key(String类型)
     */
    private void initResultListener() {
        // A new listener is built on each token success and registered with the manager.
        // onUploadSuccess copies the key for this slot into picHashTable. onUploadFail drops the
        // slot's key and shows a retry hint. onHandleViewStatus sets the slot's status to a
        // waiting-for-submit text.
        this.mResultListener = new QiNiuUploadManager.OnUpLoadResultListener() {
            @Override
            public void onUploadSuccess(int key, Hashtable<Integer, String> pictrues) {
                // The manager's table can hold entries for several keys, so only the entry for
                // this upload's key is copied.
                if (pictrues != null && pictrues.size() > 0) {
                    Logger.e("test_imgll", pictrues.get(key));
                    picHashTable.put(key, pictrues.get(key));
                }
                Toast.makeText(RiderToolCertificationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUploadFail(int key) {
                Logger.e("QINIU FAIL",key+"*//");
                picHashTable.remove(key);
                switch (key) {
                    case isCarLice:
                        txt_update_driving_license.setText("上传失败，请重试");
                        break;
                    case isDriverLice:
                        txt_update_drivers_license.setText("上传失败，请重试");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onHandleViewStatus(int key) {
                if (key==isCarLice){
                    txt_update_driving_license.setText("等待提交");
                }else if (key==isDriverLice){
                    txt_update_drivers_license.setText("等待提交");
                }
            }
        };
    }

    /**
     * 七牛上传进度监听器
     */
    private void initProgressListener() {
        // progress is a fraction, and the int cast truncates the percentage; for example, 0.457
        // gives 45.7, shown as 45%.
        this.mProgressListener = new QiNiuUploadManager.OnUpLoadProgressListener() {
            @Override
            public void onProgress(int key, double progress) {
                switch (key) {
                    case isCarLice:
                        txt_update_driving_license.setText("上传进度 : " + (int) (progress * 100) + "%");
                        break;
                    case isDriverLice:

                        txt_update_drivers_license.setText("上传进度 : " + (int) (progress * 100) + "%");

                        break;
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        // Unregisters both listeners from the QiNiuUploadManager singleton, so later upload
        // callbacks no longer reach this screen's views.
        QiNiuUploadManager.getInstance().setUploadResultListener(null);
        QiNiuUploadManager.getInstance().setUpLoadProgressListener(null);
        super.onDestroy();
    }

    public RiderToolCertificationActivity() {
    }
}
