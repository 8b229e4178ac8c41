/*
 * Shows a bottom dialog offering to take a photo or choose one from the gallery, and starts the
 * system camera or image picker for the host Activity. It handles no results itself: the picker
 * returns under request code 14 and the camera under 16, and the camera writes to a fixed
 * myPhoto/temp.jpg on external storage, so the host Activity must catch both codes and read that
 * file. The camera needs camera and storage permissions, which are requested under
 * PERMISSION_REQUEST when any is missing.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.JDBoltDelivery.R;

import java.io.File;
import java.io.IOException;

public class PortraitDailogManager {
    private static PortraitDailogManager portraitManager;
    /**
     * Built on the first showPortraitDialog and reused, so later calls only show it again.
     */
    private Dialog portraitDialog;
    Activity context;
    public static final int PIC_ACTION_CAMERA = 1;
    public static final int PIC_ACTION_DCIM = 2;
    public static final int PIC_ACTION_DCIM_CUT = 3;

    public static final int PERMISSION_REQUEST = 1003;

    public PortraitDailogManager(Activity context) {
        this.context = context;
    }

    public void showPortraitDialog() {
        if (portraitDialog == null) {
            portraitDialog = new Dialog(context, R.style.dialog);
            View root = LayoutInflater.from(context).inflate(R.layout.fragment_order_popupwindow, null);
            root.findViewById(R.id.tv_cancel).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_take_photo).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_choose_album).setOnClickListener(mClickListener);
            portraitDialog.setContentView(root);
            // 设置dialog宽度
            portraitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置dialog显示的位置
            portraitDialog.getWindow().setGravity(Gravity.BOTTOM);
            // 设置dialog动画
            portraitDialog.getWindow().setWindowAnimations(R.style.animationStyle);
            // Touching outside the dialog dismisses it.
            portraitDialog.setCanceledOnTouchOutside(true);
        }
        portraitDialog.show();
    }


    public void closePortraitDialog() {
        if (portraitDialog != null && portraitDialog.isShowing()) {
            portraitDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before acting on any choice, cancel included, so the next screen opens
     * without it on top.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePortraitDialog();
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    intoPhoto();
                    break;
                case R.id.tv_choose_album:
                    getPic();
                    break;
                case R.id.tv_cancel:
                    break;
            }
        }
    };

    public void getPic() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image's Uri comes back to the host Activity's onActivityResult under request
        // code 14.
        context.startActivityForResult(picture, 14);

    }

    /**
     * All three permissions are checked against the application context; if any is missing, only
     * the request is made, and since this class handles no permission response, intoPhoto has to
     * be called again after the grant.
     */
    public void intoPhoto() {
        if (PermissionUtil.checkPermission(context.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && PermissionUtil.checkPermission(context.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(Environment.getExternalStorageDirectory() + "/myPhoto");
            if(!dir.exists()){
                dir.mkdirs();
            }
            //新建临时文件
            File tmpFile = new File(Environment.getExternalStorageDirectory() + "/myPhoto/temp.jpg");
            try {
                if(tmpFile.exists()){
                    tmpFile.delete();
                }
                 // A failed createNewFile is only logged; the camera is still launched with this
                 // file's Uri.
                 tmpFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //将文件转换成Uri
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context, "com.nnhgj.user.fileprovider",
                        tmpFile);
            } else {
                imageUri = Uri.fromFile(tmpFile);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The camera result arrives under request code 16 with the image in temp.jpg; no field
            // keeps the file, so the caller finds it by that path.
            context.startActivityForResult(intent, 16);


        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        }

    }


}
