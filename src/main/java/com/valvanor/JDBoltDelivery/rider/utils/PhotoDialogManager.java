/*
 * Shows a bottom dialog for taking a photo or picking one from the gallery, starts the matching
 * system activity, and turns the result into a compressed, correctly rotated JPEG that it passes
 * to OnPhotoCompleteListener. Results reach it only through the two PhotoInteface methods, so the
 * host Activity's result and permission callbacks have to call them. Camera and gallery images
 * either go straight to compressFile or first through the system crop activity, whose result comes
 * back through onDataResult again. The camera output (photoFile) and crop output (cutFile) are
 * kept on the instance between starting a request and receiving its result, so both steps must use
 * the same instance.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能：调用相机和相册选图并裁剪
 */
public class PhotoDialogManager implements PhotoInteface {
    /**
     * Request codes passed to startActivityForResult and switched on in onDataResult; getPic uses
     * the literal 2, which equals PIC_ACTION_DCIM, so gallery results land in that branch.
     */
    public static final int PIC_ACTION_CAMERA = 1;
    public static final int PIC_ACTION_DCIM = 2;
    public static final int PIC_ACTION_DCIM_CUT = 3;

    /**
     * Request code for the camera and storage permission prompt in intoPhoto; onPermissionsResult
     * reacts only to this value.
     */
    public static final int PERMISSION_REQUEST = 1003;
    /**
     * Built on the first showPhotoDialog and reused afterwards, so later calls only show it again.
     */
    private Dialog portraitDialog;
    Activity context;
    /**
     * Ends with a slash because createTempFile appends the timestamp file name directly to this
     * string; CUT_TEMP_DIR relies on the same.
     */
    public static final String PHOTO_TEMP_DIR = Environment.getExternalStorageDirectory() + "/phototemp/";//照片

    public static final String CUT_TEMP_DIR = Environment.getExternalStorageDirectory() + "/cuttemp/";//裁剪图片

    /**
     * No trailing slash is needed here since compressFile joins it with new File(dir, name).
     */
    public static final String RESULT_TEMP_DIR = Environment.getExternalStorageDirectory() + "/resultPhototemp";//压缩后图片

    private static final int TYPE_CUT = 10;
    private static final int TYPE_PHOTO = 11;
    /**
     * Crop output file chosen by startPhotoZoom and read back when PIC_ACTION_DCIM_CUT returns.
     */
    private File cutFile;
    /**
     * Camera output file set by intoPhoto and read in the PIC_ACTION_CAMERA branch of
     * onDataResult.
     */
    private File photoFile;
    private OnPhotoCompleteListener photoListener;
    /**
     * When true, onDataResult compresses camera and gallery images directly and skips cropping;
     * the default false sends every image to the crop activity.
     */
    private boolean isNotNeedCut;//是否不需要裁剪

    public PhotoDialogManager(Activity context) {
        this.context = context;
    }

    public void showPhotoDialog() {
        if (portraitDialog == null) {
            portraitDialog = new Dialog(context, R.style.dialog);
            View root = LayoutInflater.from(context).inflate(R.layout.fragment_order_popupwindow, null);
            root.findViewById(R.id.tv_cancel).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_take_photo).setOnClickListener(mClickListener);
            root.findViewById(R.id.tv_choose_album).setOnClickListener(mClickListener);
            // Full width, aligned to the bottom and animated, so the dialog slides up from the
            // bottom edge; touching outside it dismisses it.
            portraitDialog.setContentView(root);
            // 设置dialog宽度
            portraitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置dialog显示的位置
            portraitDialog.getWindow().setGravity(Gravity.BOTTOM);
            // 设置dialog动画
            portraitDialog.getWindow().setWindowAnimations(R.style.animationStyle);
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
     * Dismisses the dialog before acting on any choice, cancel included, so the camera or picker
     * opens without it on top.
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

    /**
     * Opens the system picker over external images; the chosen item's content Uri comes back in
     * onDataResult under request code 2.
     */
    public void getPic() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(picture, 2);

    }

    /**
     * Opens the camera only when all three PermissionUtil checks pass and a new photo file exists;
     * otherwise it asks for camera and storage permissions, and onPermissionsResult calls this
     * method again once all are granted.
     */
    public void intoPhoto() {
        if (PermissionUtil.hasPermission(context, 1)
                && PermissionUtil.hasPermission(context, 2)
                && PermissionUtil.hasPermission(context, 3)) {
            // createTempFile returns true on failure, so the negated call means the file is ready;
            // on failure it has already shown a toast and nothing is launched.
            if (!createTempFile(PHOTO_TEMP_DIR, TYPE_PHOTO)) {//创建拍照的照片文件
                //调用系统相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //将文件转换成Uri
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context, "com.nnhgj.user.fileprovider", photoFile);
                } else {
                    imageUri = Uri.fromFile(photoFile);
                }
                // Grants read access to imageUri; with EXTRA_OUTPUT set the camera saves the full
                // image into photoFile instead of returning it in the result Intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); //action is capture
                context.startActivityForResult(intent, PIC_ACTION_CAMERA);
            }

        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        }

    }

    /**
     * 调用系统的裁剪
     *
     * @param uri
     * @param aspectX
     * @param aspectY
     * @param outputX
     * @param outputY
     */
    public void startPhotoZoom(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        // Cropping starts only when a new cutFile was created; on failure a toast was already
        // shown and no result will arrive.
        if (!createTempFile(CUT_TEMP_DIR, TYPE_CUT)) { //如果创建文件成功
            setCutIntent(uri, aspectX, aspectY, outputX, outputY);
        }
    }

    /**
     * 创建临时文件
     *
     * @return 创建失败返回true
     */
    private boolean createTempFile(String tmpDir, int type) {
        // Reports failure with a toast when external storage isn't mounted; callers then launch
        // nothing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "存储卡不存在", Toast.LENGTH_LONG).show();
            return true;
        }
        try {
            File oout = new File(tmpDir);
            // If the directory can't be made, createNewFile below throws IOException and the
            // method reports failure.
            if (!oout.exists()) {
                oout.mkdir();
                oout.setReadable(true);
                oout.setWritable(true);
            }
            // Named by the current time in milliseconds, e.g. phototemp/123456789.jpg; an existing
            // file with that name is deleted and created again empty.
            File file = new File(tmpDir + System.currentTimeMillis() + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                file.setReadable(true);
                file.setWritable(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "文件创建失败", Toast.LENGTH_LONG).show();
                return true;
            }
            // Only after the file was created is it stored, in cutFile or photoFile by type; any
            // other type creates the file but stores nothing.
            if (type == TYPE_CUT) {
                cutFile = file;
            } else if (type == TYPE_PHOTO) {
                photoFile = file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "文件操作失败", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    /**
     * 设置裁剪需要的Intent
     *
     * @param uri
     * @param aspectX
     * @param aspectY
     * @param outputY
     * @param outputX
     */
    private void setCutIntent(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        // Asks the system crop activity to crop uri; with return-data false and EXTRA_OUTPUT set,
        // the cropped JPEG is written to cutFile instead of being returned as a bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // uri权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", "true");
        intent.putExtra("scaleUpIfNeeded", false);

        // Equal aspect values, a square crop, are sent as 9998:9999 on EMUI and unchanged
        // elsewhere; unequal values are always sent unchanged.
        if(aspectX==aspectY){
            if (AndroidRomUtil.isEMUI()) {//华为
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            }else{
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
        }else{
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cutFile));
        context.startActivityForResult(intent, PIC_ACTION_DCIM_CUT);

    }

    /**
     * Only RESULT_OK is handled; cancelled results are dropped and the listener hears nothing. The
     * aspect and output arguments matter only when a crop is started, whose result later returns
     * here as PIC_ACTION_DCIM_CUT.
     */
    @Override
    public void onDataResult(int requestCode, int resultCode, Intent data, int aspectX, int aspectY, int outputX, int outputY) {
        Log.i("MakeOrderActivity", "onDataResult" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PIC_ACTION_CAMERA:// 拍照返回的值
                    Uri imgUri = null;
                    // Rebuilds the same kind of Uri that intoPhoto gave the camera, from the
                    // photoFile kept on this instance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //...7.0以上的访问方式
                        imgUri = FileProvider.getUriForFile(context, "com.nnhgj.user.fileprovider", photoFile);
                    } else {
                        imgUri = Uri.fromFile(photoFile);
                    }
                    if (isNotNeedCut) {
                        File compressFile = compressFile(context, photoFile.getAbsolutePath(), -1);
                        if (photoListener != null) {
                            photoListener.onBackPhoto(compressFile);
                        }
                    } else {//需要裁剪
                        startPhotoZoom(imgUri, aspectX, aspectY, outputX, outputY);
                    }

                    break;
                case PIC_ACTION_DCIM://获取图片uri
                    // A null Uri shows a toast and returns before any listener call.
                    Uri picUri = data.getData();
                    if (picUri == null) {
                        Toast.makeText(context.getApplicationContext(), "获取照片失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isNotNeedCut) {
                        if (picUri != null) {
                            File pictureFile = null;
                            // On Android 4.2 and below the path is read through managedQuery,
                            // later through the ContentResolver; both read the MediaStore DATA
                            // column to get a file path for compression.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                pictureFile = getRealPathFromURI(picUri);
                            } else {
                                pictureFile = getFileFromURI(picUri);
                            }
                            File compressFile = compressFile(context, pictureFile.getAbsolutePath(), -1);
                            if (photoListener != null) {
                                photoListener.onBackPhoto(compressFile);
                            }
                        }
                    } else {
                        startPhotoZoom(picUri, aspectX, aspectY, outputX, outputY);
                    }
                    break;
                case PIC_ACTION_DCIM_CUT://返回裁剪的照片
                    //先取图片的方向，然后进行矫正和压缩
                    File compressFile = compressFile(context, cutFile.getAbsolutePath(), -1);
                    if (photoListener != null) {
                        photoListener.onBackPhoto(compressFile);
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the MediaStore DATA column for the Uri with Activity.managedQuery, which leaves the
     * cursor to the Activity to manage, and reads the first row.
     */
    public File getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        return new File(path);
    }

    /**
     * Same lookup through ContentResolver.query, closing the cursor itself; when no row comes back
     * the path stays empty.
     */
    public File getFileFromURI(Uri contentUri) {
        String filePath = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contentUri, filePathColumn, null, null, null);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return new File(filePath);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // Starts false when the array is empty, as happens when the permission request is
                // interrupted, so an empty result counts as a refusal.
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // Running the check again now passes, so the photo file is created and the
                    // camera opens.
                    intoPhoto();
                } else {
                    Toast.makeText(context, "请在设置里赋予相应拍照权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void setPhotoListener(OnPhotoCompleteListener listener) {
        this.photoListener = listener;
    }

    /**
     * 压缩图片
     *
     * @param path
     * @param degree 旋转角度，-1表示按图片的方向信息旋转
     * @return
     */
    public static File compressFile(Context context, String path, int degree) {
        // Writes a new JPEG into RESULT_TEMP_DIR, named by the current milliseconds, and leaves
        // the source file untouched.
        File resultPhotoFileDir = new File(RESULT_TEMP_DIR);
        if (!resultPhotoFileDir.exists()) {
            resultPhotoFileDir.mkdirs();
        }
        File compressFile = new File(resultPhotoFileDir, System.currentTimeMillis() + ".jpg");
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only width and height without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            int w = options.outWidth;
            int h = options.outHeight;
            int be = 1;
            // The sample size is the larger rounded ratio to 1280 high or 720 wide: for 3000 wide
            // by 4000 high, round(3.125)=3 and round(4.17)=4, so 4 is used and the image decodes
            // to about 750x1000. Images within 720x1280 keep 1.
            if (h > 1280 || w > 720) {
                be = Math.round(h / (float) 1280);
                int be2 = Math.round(w / (float) 720);
                if (be <= be2) {
                    be = be2;
                }
            }
            if (be < 1) {
                be = 1;
            }
            options.inSampleSize = be;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // 旋转处理
            Matrix matrix = new Matrix();
            // -1 rotates by the EXIF orientation read above, converted by Utils.getPictureDegree;
            // any other value is used as the angle in degrees.
            if (degree != -1) {
                matrix.setRotate(degree);
            } else {
                matrix.setRotate(Utils.getPictureDegree(orientation));
            }
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            // 压缩好比例大小后再进行质量压缩
            FileOutputStream fos = new FileOutputStream(compressFile.getPath());
            // Quality 80 JPEG, applied after the size was already reduced by sampling.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            bitmap.recycle();
            rotatedBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when an exception was caught above, so the file may be missing or
        // incomplete.
        return compressFile;
    }

    /**
     * Receives the compressed file from each branch of onDataResult that completes; nothing is
     * delivered for cancelled results or early returns.
     */
    public interface OnPhotoCompleteListener {
        void onBackPhoto(File mediaFile);
    }

    /**
     * true skips cropping; the setting stays in force for later results until changed.
     */
    public void setIsNotNeedCut(boolean isNeed) {
        isNotNeedCut = isNeed;
    }
}
