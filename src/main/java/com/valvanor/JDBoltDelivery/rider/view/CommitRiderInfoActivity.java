/*
 * Lets a rider enter a name, ID number and city, attach up to four document photos, and submit
 * everything for review. Tapping a photo slot sets imgKey and opens a bottom sheet to pick from
 * the camera or the gallery through the TakePhoto base class. On success the screen asks the
 * presenter for an upload token, and onGetTokenSuccess then previews the image and starts an
 * upload keyed by slot number 1 to 4; the result listener stores the returned picture string in
 * picHashTable. commitInfo validates the form, requires slots 1 to 3, signs the fields and hands
 * them to the presenter, which answers through onSubmitSuccess or showError. The city list is read
 * from a disk cache on a background thread and filtered as the user types.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitResultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RCommitRiderInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RCommitRiderInfoPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.QiNiuUploadManager;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.adapter.CityListWithHeadersAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.DividerDecoration;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @描述 骑手:提交资料接口
 */

public class CommitRiderInfoActivity extends TakePhotoActivity implements RCommitRiderInfoContact.IRCommitRiderInfoView {
    /**当前打开的相册dialog*/
    private Dialog portraitDialog;

    /**照片来源选择的监听*/
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        // Handles all three rows of the photo-source dialog. It does nothing while a token request
        // or submit is pending (isLoading) or on a fast repeat tap. The dialog is closed before
        // the camera or gallery is started.
        @Override
        public void onClick(View view) {
            if (isLoading || FastClickUtils.isFastClick()){
                return;
            }
            closePortraitDialog();
            // 拍照保存的文件
            File file = new File(Environment.getExternalStorageDirectory(),
                    "/com.valvanor.BoltDelivery/" + System.currentTimeMillis() + "SJS.jpg");
            // mkdirs creates all missing directory levels in one call.
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            switch (view.getId()){
                case R.id.tv_cancel:
                    closePortraitDialog();
                    break;
                case R.id.tv_choose_album:
                    // Compression is set up before both gallery and camera picks, so takeSuccess
                    // can read the compressed path from getCompressPath.
                    configCompress(takePhoto);
                    takePhoto.onPickFromGallery();
                    break;
                case R.id.tv_take_photo:
                    configCompress(takePhoto);
                    takePhoto.onPickFromCapture(imageUri);
                    break;
                default:
                    break;
            }
        }
    };

    RecyclerView recyclerView;
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;
    AutoLinearLayout ll_current_city;
    TextView current_city_tv;
    AutoLinearLayout ll_city_layout;
    TextView txt_face_progress;
    TextView txt_back_progress;
    TextView txt_person_progress;
    TextView txt_healthy_progress;
    ScrollView sc;
    private ArrayAdapter<String> arrayAdapter;



    AutoCompleteTextView et_input_city;

    /**
     * The full city list decoded from the cache. It stays null until the background read in
     * onCreate delivers it, and the filter in inputCity reads it.
     */
    private ArrayList<City> cities;

    private CityListWithHeadersAdapter adapter;
    /**
     * The name of the city tapped in the list. commitInfo rejects the form while it is null or
     * empty and passes it to presenter.getCityId.
     */
    private String city;

    /**
     * Makes initCityPicker add the sticky-header decoration only on its first in-memory run,
     * because each addItemDecoration call adds another decoration.
     */
    private boolean isFirstCIty=true;
    /**
     * Set once the cache has produced a list. If cities is later null, initCityPicker reloads the
     * list from the cache instead of using memory.
     */
    private boolean isCitySaved;


    /**
     * The four photo slots. The numbers 1 to 4 held in the isXxx fields below are their keys in
     * imgHashTable and picHashTable and the status values in the upload callbacks.
     */
    ImageView img_id_card_face; // 拍实名制照片
    ImageView img_id_card_back; // 拍摄二代身份证反面
    ImageView img_person_id_card;// 手持身份证
    ImageView img_healthy_card;  // 健康证照片
    TakePhoto takePhoto;
    /**
     * The result list of the latest pick. onGetTokenSuccess loads element 0 into the slot's
     * ImageView, so this must still hold the pick that started the token request.
     */
    ArrayList<TImage> images ;
    /** 哪张图片被打开，只有当此次dialog被打开后才能知道*/

    /** 实名制 **/
    private int isFaceIDCard = 1;
    /** 反面**/
    private int isBackIDCard = 2;
    /** 手持身份证 **/
    private int isPersonIdCard = 3;
    /** 健康证 **/
    private int isHealthyCard = 4;

    /** 标识是哪张图片被打开 **/
    private int imgKey = 0;


    /** 缓存已压缩的图片名称供上传使用 */
    private Hashtable<Integer,String> imgHashTable = new Hashtable<>();

    AutoLinearLayout ll_rider_name;
    AutoLinearLayout ll_rider_phone;
    AutoLinearLayout ll_id_card_num;
    AutoLinearLayout ll_rider_city;
    EditText et_rider_name;
    TextView txt_rider_phone;

    /**
     * Read from the saved login data in onCreate, shown read-only, and sent as phone in the signed
     * submit.
     */
    private String rider_phone;

    TextView txt_rider_city;

    EditText et_id_card_num;

    private LoadingDialog loadingDialog;
    /**
     * True while a token request or submit is pending. The photo, name and commit handlers and
     * both dialog listeners return early while it is set.
     */
    private boolean isLoading;

    /** {@link Hashtable} 的key 从1到4，值为七牛服务器返回的图片资源 */
    private Hashtable<Integer,String> picHashTable = new Hashtable<>();

    private RCommitRiderInfoPresenter presenter;

    AutoLinearLayout ll_root;



    /**
     * Maps each first-letter abbreviation to the list position of its first city. For example,
     * abbreviations A, A, B give A→0 and B→2. It is rebuilt on every filter and every list load.
     */
    HashMap<String, Integer> letters = new HashMap<>();

    /**
     * A new popup is created on each signature error in showError. dropListener dismisses
     * whichever one is current.
     */
    private DropRiderPop pop;

    /**
     * Replaced with a new instance on every successful token request and registered again on the
     * shared upload manager. onDestroy unregisters it.
     */
    private QiNiuUploadManager.OnUpLoadResultListener mResultListener;

    private List<String> city_name_list;

    /**
     * Created and registered only on the first successful token request.
     */
    private QiNiuUploadManager.OnUpLoadProgressListener mProgressListener;


    /** 点击方法 */
    // 返回
    public void back(View view){
        // Checking isFinishing makes a second tap during finish do nothing.
        if (this.isFinishing()||FastClickUtils.isFastClick())return;
        finish();
    }

    // 城市选择页面返回
    public void cityChooseBack(View view){
        AnimationUtils.loadAnimation(this, R.anim.dialog_exit);
        ll_city_layout.setVisibility(View.GONE);
        // Hides the keyboard that typing in et_input_city may have opened, using the window token
        // of the tapped view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    // 拍摄二代身份证正面
    public void openPhotoDialog(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        // takeSuccess and onGetTokenSuccess read imgKey later to route the picked image to slot 1.
        imgKey = isFaceIDCard;
        showPhotoDialog();
    }


    // 拍摄二代身份证反面
    public void cardBackClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        imgKey = isBackIDCard;
        showPhotoDialog();
    }

    // 手持身份证
    public void personIdCardClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        imgKey = isPersonIdCard;
        showPhotoDialog();
    }

    // 健康证
    public void healthyCardClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        imgKey = isHealthyCard;
        showPhotoDialog();
    }

    // 提交审核资料
    public void commitInfo(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        // 以上基本信息
        String name = et_rider_name.getText().toString().trim();
        String idCardNum = et_id_card_num.getText().toString().trim();

        if (name==null || ABCTextUtils.isTextEmpty(name)){
            Toast.makeText(CommitRiderInfoActivity.this,"请输入正确的真实姓名",Toast.LENGTH_SHORT).show();
            return;
        }

        // A 12-character name passes; 13 characters is rejected.
        if (name.length()>12){
            Toast.makeText(CommitRiderInfoActivity.this,"真实的姓名长度不应大于12个字符",Toast.LENGTH_SHORT).show();
            return;
        }

        // Only emptiness and length are checked here: 12 characters is rejected, and 13 or more
        // passes.
        if (idCardNum==null||ABCTextUtils.isTextEmpty(idCardNum)|| idCardNum.length()<13){
            Toast.makeText(CommitRiderInfoActivity.this,"请输入正确的身份证号",Toast.LENGTH_SHORT).show();
            return;
        }

        if (city==null||ABCTextUtils.isTextEmpty(city)){
            Toast.makeText(CommitRiderInfoActivity.this,"请输入正确的城市名",Toast.LENGTH_SHORT).show();
            return;
        }

        // Slots 1 to 3 must each hold an uploaded picture string. Slot 4 is optional.
        if (picHashTable.get(1)==null||picHashTable.get(2)==null||picHashTable.get(3)==null){
            Toast.makeText(CommitRiderInfoActivity.this,"身份证正反面照片和手持身份证照片是必须上传的",Toast.LENGTH_SHORT).show();
            return;
        }


        // getCityId resolves the name against the list handed to the presenter by setCites in
        // onCreate.
        int cityId = presenter.getCityId(city);


        // Concatenating with an empty string turns the stored rider id into text for the parameter
        // map.
        String riderId = LoginSharePrenceUtil.getRiderId()+"";

        // 签名
        TreeMap<String, String> signMap = new TreeMap<>();

        signMap.put("ri_id",riderId);
        signMap.put("name",name);
        signMap.put("phone",rider_phone);
        signMap.put("identity_code",idCardNum);
        signMap.put("c_id",""+cityId);
        signMap.put("identity_first_pic",picHashTable.get(1));
        signMap.put("identity_end_pic",picHashTable.get(2));
        signMap.put("hold_identity_pic",picHashTable.get(3));
        // Slots are keyed 1 to 4 and slots 1 to 3 are already required above, so a size of 4 means
        // slot 4 is filled as well.
        if (picHashTable.size()==4){
            signMap.put("health_front_pic",picHashTable.get(4));

        }

        // 获取签名信息
        HashMap<String, String> map = RiderSignUtil.makeSignString(this, signMap, "Rider.SubmitInfo");

        // 以下进行网络提交操作
        signMap.put("sign",map.get("signString"));
        signMap.put("timestamp",map.get("timestamp"));

        presenter.submitRiderInfo(signMap);

        // Set only after the request has been handed off. onSubmitSuccess or showError clears it.
        isLoading = true;
        loadingDialog.show();

    }


    // 点击姓名
    public void nameClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        et_rider_name.requestFocus();
    }

    // 选择城市
    public void initCity(View view){
        // Only shows the city panel. The list inside it was filled by initCityPicker once the
        // cache read finished.
        Logger.e("ss","CITI CLICK");
        ll_city_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Called for each touch event on et_input_city. It returns false so the touch is not consumed.
     * The watcher it registers filters the city list again after each text change.
     */
    public boolean inputCity(View view){

        et_input_city.requestFocus();
        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();

                // An empty query restores the full list through initCityPicker instead of
                // filtering.
                if (ABCTextUtils.isTextEmpty(str)){
                    // 执行重新加载城市列表操作
                    initCityPicker();
                    Logger.e("重新加载所有城市","输入空，加载所有城市");
                    return;
                }


                ArrayList<City> list = new ArrayList<>();

                // A city matches when its phonetic field contains the lowercased query, or when
                // its name contains the query as typed. Because the second test is an else-if,
                // each city is added at most once. While cities is still null, the loop does
                // nothing.
                for (int i = 0; cities != null && i < cities.size(); i++) {
                    if (cities.get(i).getC_phonetic().contains(str.toLowerCase())){
                        list.add(cities.get(i));
                        Logger.e("CITYENGLISH","多字符英文"+cities.get(i).getC_name());
                    }else if (cities.get(i).getC_name().contains(str)){
                        list.add(cities.get(i));
                        Logger.e("CITYENGLISH","多字符汉字"+cities.get(i).getC_name());

                    }
                }

                // The side-bar index is rebuilt from the filtered list, so letter positions point
                // to rows in the filtered adapter, not in the full list.
                ArrayList<String> indexList = new ArrayList<>();
                int position = 0;

                letters.clear();
                // 用于adapter
                city_name_list  = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getC_name() != null){
                        String name = list.get(i).getC_name();
                        city_name_list.add(name);
                    }
                }

                // position counts every city, so each letter keeps the row of its first city. For
                // example, filtered abbreviations B, B, C give B→0 and C→2.
                for (City city : list) {
                    String letter = city.getC_first_abbreviate();
                    if (!letters.containsKey(letter)){

                        letters.put(letter,position);

                        indexList.add(letter);
                    }
                    position++;
                }


                quickSideBarView.setLetters(indexList);
                // The adapter is emptied and refilled in place, which keeps the same instance that
                // the RecyclerView and its header decoration already use.
                adapter.clear();
                adapter.addAll(list);

                adapter.notifyDataSetChanged();

                arrayAdapter = new ArrayAdapter<>(CommitRiderInfoActivity.this, android.R.layout.simple_list_item_1, city_name_list);

            }
        });

        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_rider_info);
        // The content view must be set first, because the binder looks each view up by id in it.
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        loadingDialog = new LoadingDialog(this);

        // 初始化拍照框架
        takePhoto = getTakePhoto();
        //显示拍照选择的控件以及图库可编辑
        configTakePhotoOption(takePhoto);



        // 实例化该界面逻辑的处理器
        presenter = new RCommitRiderInfoPresenter();
        // The presenter gets this activity as its view, so its results arrive through showError,
        // onGetTokenSuccess and onSubmitSuccess.
        presenter.init(this);

        rider_phone = LoginSharePrenceUtil.getRiderPhone();
        txt_rider_phone.setText(rider_phone);




        // Citylistener is an instance field set at construction, so it already holds its listener
        // here even though it is declared further down.
        adapter = new CityListWithHeadersAdapter(this, Citylistener);



        // 获取城市列表
        final Type listType = new TypeToken<ArrayList<City>>() {}.getType();
        final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE);
        final Gson gson = new Gson();

        // The cache is read on an io thread and the result is delivered on the main thread, where
        // views can be touched. A null cached string decodes to null, and that case is only
        // logged.
        Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String cityStr = aCache.getAsString(IoConstants.CITY_FILE_NAME);
                        subscriber.onNext(cityStr);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        cities = gson.fromJson(s,listType);

                        if (cities != null){
                            // isCitySaved is set before initCityPicker runs. Since cities is
                            // non-null here, that method takes its in-memory branch.
                            isCitySaved=true;
                            initCityPicker();
                            presenter.setCites(cities);
                        } else {
                            Logger.e("sss","cities==null");
                        }
                    }
                });

    }


    /**
     * 展示选择照片来源的dialog*/
    public void showPhotoDialog(){
        // The dialog and its three row listeners are built once and reused; later calls only show
        // it again. It sits at the bottom at full width and closes on a tap outside it.
        if (portraitDialog == null){
            portraitDialog =  new Dialog(this,R.style.dialog);
            View root = LayoutInflater.from(this).inflate(R.layout.fragment_order_popupwindow, null);
            root.findViewById(R.id.tv_cancel).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_take_photo).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_choose_album).setOnClickListener(mClickListener);
            portraitDialog.setContentView(root);
            Window dialogWindow = portraitDialog.getWindow();
            // dialog宽度撑满屏幕
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.animationStyle);
            portraitDialog.setCanceledOnTouchOutside(true);
        }
        portraitDialog.show();
    }


    public void closePortraitDialog(){
        if (portraitDialog != null && portraitDialog.isShowing()){
            portraitDialog.dismiss();
        }
    }


    /**
     * Callbacks from the TakePhoto base class. Cancel and failure only show a toast and leave
     * imgHashTable and isLoading unchanged.
     */
    @Override
    public void takeCancel() {
        Toast.makeText(this, "取消拍照", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.e("test",msg+result.toString());
        Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void takeSuccess(TResult result) {
        if (result == null)return;

        images = result.getImages();

        // Only the first image is used. Its compressed path is stored under the current slot and
        // replaces any earlier pick for that slot.
        imgHashTable.put(imgKey,images.get(0).getCompressPath());

        Logger.e("imgpath",images.get(0).getCompressPath());


        // 获取七牛token
        presenter.getQiniuToken();
        // The upload itself only starts in onGetTokenSuccess. isLoading stays set until the token
        // arrives or showError clears it.
        isLoading = true;
        loadingDialog.show();

    }


    /**
     * 获取裁剪参数
     */
    private CropOptions getCropOptions() {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto){
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // minPixel takes the larger screen side. For a 1080 by 1920 display it is 1920, which is
        // passed as the maximum pixel size.
        int minPixel = width < height ? height : width;

        // The size limit is 1024*100 = 102400.
        int maxSize = 1024*100;
        CompressConfig config=new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(minPixel)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
    }


    /** 配置拍照选项 */
    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());

    }



    @Override
    public void showError(String error) {
        Logger.e("COMMIT_RIDER_INFO",error);
        // The failed request is over, so the form takes clicks again.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }

        // A message containing the signature-error text opens a DropRiderPop anchored to ll_root.
        // Any other non-empty message is shown as a toast, and an empty message only ends loading.
        if (!ABCTextUtils.isTextEmpty(error)){
            if (error.contains("签名错误")){
                pop = new DropRiderPop(this,dropListener,ll_root);
                pop.show_pop();
            }else {
                Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
            }
        }


    }

    /** 签名错误弹窗的点击监听 */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isFinishing() || isLoading || FastClickUtils.isFastClick()){
                return;
            }
            // Drops the rider's login, dismisses the popup and closes this screen. The isLoading
            // guard does not block this, because showError has already cleared the flag.
            DropRiderLoginUtil.dropRiderLogin(CommitRiderInfoActivity.this);

            pop.dismiss_pop();

            finish();

        }
    };








    @Override
    public void onGetTokenSuccess(QiniuTokenResultInfo info) {
        String token = info.getToken();

        // An empty token ends loading without starting an upload. The slot keeps its local path in
        // imgHashTable but gets no picture string.
        if (ABCTextUtils.isTextEmpty(token)){
            Logger.e("token-null","token==--");
            isLoading = false;
            loadingDialog.disMiss();
            return;
        }

        Logger.e("TOKEN==","token received");

        // The four branches differ only in the target ImageView and progress label. Each one
        // previews the picked image with Glide, resets its label to 0%, and uploads the slot's
        // path from imgHashTable, passing imgKey as the status value the callbacks switch on.
        if (imgKey == isFaceIDCard){
            // 用 glide 加载图片资源


            Glide.with(this)
                    .load(images.get(0).getCompressPath())
                    .asBitmap()
                    .into(img_id_card_face);

            txt_face_progress.setVisibility(View.VISIBLE);
            txt_face_progress.setText("上传进度 : 0%");


            // The token is known to be non-empty at this point, so a new result listener is built
            // and registered for each upload.
            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
            }

            // The progress listener is created and registered only once, on the first successful
            // token request.
            if (mProgressListener == null){
                initProgressListener();
                // 监听上传进度
                QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);
            }



            QiNiuUploadManager.getInstance().upLoadFile(token,imgHashTable.get(imgKey),imgKey);


        }else if (imgKey == isBackIDCard){
            Glide.with(this)
                    .load(images.get(0).getCompressPath())
                    .asBitmap()
                    .into(img_id_card_back);

            txt_back_progress.setVisibility(View.VISIBLE);
            txt_back_progress.setText("上传进度 : 0%");


            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
                
            }

            
            if (mProgressListener == null){
                initProgressListener();
                // 监听上传进度
                QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);

            }



            QiNiuUploadManager.getInstance().upLoadFile(token,imgHashTable.get(imgKey),imgKey);


        }else if (imgKey == isPersonIdCard){

            Glide.with(this)
                    .load(images.get(0).getCompressPath())
                    .asBitmap()
                    .into(img_person_id_card);


            txt_person_progress.setVisibility(View.VISIBLE);
            txt_person_progress.setText("上传进度 : 0%");

            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
            }

            if (mProgressListener == null){
                initProgressListener();
                // 监听上传进度
                QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);
            }



            QiNiuUploadManager.getInstance().upLoadFile(token,imgHashTable.get(imgKey),imgKey);



        }else if (imgKey == isHealthyCard){
            Glide.with(this)
                    .load(images.get(0).getCompressPath())
                    .asBitmap()
                    .into(img_healthy_card);



            txt_healthy_progress.setVisibility(View.VISIBLE);
            txt_healthy_progress.setText("上传进度 : 0%");


            if (!ABCTextUtils.isTextEmpty(token)){
                initResultListener();
                QiNiuUploadManager.getInstance().setUploadResultListener(mResultListener);
            }

            if (mProgressListener == null){
                initProgressListener();
                // 监听上传进度
                QiNiuUploadManager.getInstance().setUpLoadProgressListener(mProgressListener);
            }



            QiNiuUploadManager.getInstance().upLoadFile(token,imgHashTable.get(imgKey),imgKey);


        }


        // isLoading is cleared as soon as the upload starts, not when it finishes. The form
        // therefore accepts clicks again while the progress label is still updating.
        isLoading = false;
        loadingDialog.disMiss();

    }

    @Override
    public void onSubmitSuccess(RiderSubmitResultInfo info) {

        // 提交结果
        if (info.getRider()>0){
            Toast.makeText(CommitRiderInfoActivity.this,"提交成功",Toast.LENGTH_SHORT).show();

            finish();
        } else {
            Toast.makeText(CommitRiderInfoActivity.this,"提交失败，请重试",Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();

    }

    /** 监听上传返回的图片信息 */
    private void initResultListener(){
        mResultListener = new QiNiuUploadManager.OnUpLoadResultListener() {
            @Override
            public void onUploadSuccess(int status,Hashtable<Integer,String> hashtable) {
                // 上传成功
                if (hashtable != null && hashtable.size()>0){
                    Logger.e("test_imgll",hashtable.get(status));
                    picHashTable.put(status,hashtable.get(status));
                }

            }

            @Override
            public void onUploadFail(int status) {
                // A failure clears any earlier URL for the slot, so a required picture blocks
                // commitInfo.
                Logger.e("QINIU FAIL",status+"*//");
                picHashTable.remove(status);


            }

            @Override
            public void onHandleViewStatus(int status) {
                // Statuses 1 to 4 switch the matching progress label to the waiting-for-submit
                // text. Any other value is ignored.
                switch (status){
                    case 1:
                        txt_face_progress.setText("等待提交");
                        break;
                    case 2:
                        txt_back_progress.setText("等待提交");
                        break;
                    case 3:
                        txt_person_progress.setText("等待提交");
                        break;
                    case 4:
                        txt_healthy_progress.setText("等待提交");
                        break;
                    default:

                        break;
                }
            }
        };
    }
    
    

    private void initProgressListener(){
        mProgressListener = new QiNiuUploadManager.OnUpLoadProgressListener() {
            @Override
            public void onProgress(int status, double percent) {

                // percent is a fraction. 0.456 becomes (int) 45.6 = 45 and shows as 45%. The cast
                // truncates, so 0.999 shows 99%.
                int perInt = (int) (percent * 100);

                switch (status){

                    case 1:
                        txt_face_progress.setText("上传进度 : "+perInt+"%");

                        break;

                    case 2:
                        txt_back_progress.setText("上传进度 : "+perInt+"%");

                        break;

                    case 3:
                        txt_person_progress.setText("上传进度 : "+perInt+"%");

                        break;
                    case 4:
                        txt_healthy_progress.setText("上传进度 : "+perInt+"%");

                        break;

                }

            }
        };
    }


    private void initCityPicker() {


        // Every call hides the current-city row and gives the RecyclerView a new vertical layout
        // manager, including each time the filter text is cleared.
        ll_current_city.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);



        // The shared adapter is emptied first so that either branch below can refill it.
        adapter.clear();

        // 如果从本地缓存获取到了城市信息，但是因为某些原因在内存中cities是空的，为了保证数据不乱，在这里重新插入城市
        if (isCitySaved && cities == null){
            final Type listType = new TypeToken<ArrayList<City>>() {}.getType();
            final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE);
            final Gson gson = new Gson();

            Observable
                    .create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            String cityStr = aCache.getAsString(IoConstants.CITY_FILE_NAME);
                            subscriber.onNext(cityStr);
                            subscriber.onCompleted();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {

                            ArrayList<City> cities1 = gson.fromJson(s, listType);

                            ArrayList<City> list = (ArrayList<City>) gson.fromJson(s, listType);

                            ArrayList<String> indexList = new ArrayList<String>();
                            int i = 0;
                            
                            // 用于adapter
                            city_name_list  = new ArrayList<String>();

                            if (cities1 != null){
                                for (int i1 = 0; i1 < cities1.size(); i1++) {
                                    if (cities1.get(i1).getC_name() != null){
                                        String name = cities1.get(i1).getC_name();

                                        // 清空重新获取
                                        if (city_name_list != null && city_name_list.size() > 0){
                                            city_name_list.clear();
                                        }

                                        city_name_list.add(name);
                                    }
                                }

                                // Builds the same letter-to-first-position index as inputCity,
                                // over the list just decoded.
                                letters.clear();
                                for (City city1 : list) {
                                    String letter = city1.getC_first_abbreviate();
                                    if (!letters.containsKey(letter)) {
                                        letters.put(letter, i);

                                        indexList.add(letter);
                                    }

                                    i++;
                                }
                            }


                            quickSideBarView.setLetters(indexList);

                            adapter.addAll(cities1);
                            // This branch sets the adapter and adds a sticky-header decoration and
                            // a divider decoration each time it runs.
                            recyclerView.setAdapter(adapter);

                            StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
                            recyclerView.addItemDecoration(headersDecoration);
                            recyclerView.addItemDecoration(new DividerDecoration(CommitRiderInfoActivity.this));

                            Logger.e("重新","重新获取城市");

                        }
                    });
        }else {

            ArrayList<String> indexList = new ArrayList<String>();

            city_name_list  = new ArrayList<>();

            // In-memory branch: the names and the letter index are rebuilt from cities.
            if (cities != null){
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getC_name() != null){
                        String name = cities.get(i).getC_name();
                        city_name_list.add(name);
                    }
                }

                int i = 0;
                letters.clear();
                for (City city1 : cities) {
                    String letter = city1.getC_first_abbreviate();
                    if (!letters.containsKey(letter)) {
                        letters.put(letter, i);
                        indexList.add(letter);
                    }
                    i++;
                }
            }
            quickSideBarView.setLetters(indexList);

            adapter.addAll(cities);
            recyclerView.setAdapter(adapter);

            // Done only on the first run, so repeated calls do not add further header decorations.
            if (isFirstCIty){
                arrayAdapter = new ArrayAdapter<>(CommitRiderInfoActivity.this, android.R.layout.simple_list_item_1, city_name_list);

                StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
                recyclerView.addItemDecoration(headersDecoration);

                isFirstCIty = false;
            }



        }



        Logger.e("ttte","已有城市列表");
    }

    /**
     * 城市列表的点击事件
     */
    private View.OnClickListener Citylistener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Only clicks on a view with id tv_city_item count. Its text becomes the selected
            // city, which is shown in txt_rider_city and turned into an id in commitInfo.
            if (view.getId() == R.id.tv_city_item) {
                TextView tv = (TextView) view.findViewById(R.id.tv_city_item);
                city = tv.getText().toString();
                Toast.makeText(CommitRiderInfoActivity.this,
                        "您选择的城市是" + tv.getText().toString(), Toast.LENGTH_SHORT).show();
                AnimationUtils.loadAnimation(CommitRiderInfoActivity.this, R.anim.dialog_exit);

                ll_city_layout.setVisibility(View.GONE);

                //直接将选择的城市显示在当前界面
                txt_rider_city.setText(city);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                if (imm.isActive()){
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }


            }

        }
    };

    @Override
    protected void onDestroy() {
        // The upload manager is reached through getInstance, so both listeners are cleared before
        // destruction and late upload callbacks do not reach this screen's views.
        QiNiuUploadManager.getInstance().setUploadResultListener(null);
        QiNiuUploadManager.getInstance().setUpLoadProgressListener(null);
        super.onDestroy();
    }
}
