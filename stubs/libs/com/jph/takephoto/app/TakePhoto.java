// Stand-in for TakePhoto's TakePhoto (the library is not served by Maven Central; the camera and
// the gallery are devices). A pick hands an image file back to the activity's takeSuccess, on the
// main thread, as a TResult with one TImage:
// - onPickFromCapture(uri): the file the uri names, as the camera would have written it; a small
//   placeholder PNG is written there when the file is missing or empty;
// - onPickFromGallery(): the file named by the Java system property "bolt.photo" when set, else a
//   small PNG generated in the cache dir.
// With onEnableCompress the image is first shrunk to the config's largest size and side, into the
// cache dir. Written from its callers (CommitRiderInfoActivity, RiderToolCertificationActivity).
package com.jph.takephoto.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class TakePhoto {

    /** Java system property: the image file a gallery pick hands back. */
    public static final String PHOTO_PROPERTY = "bolt.photo";

    private final TakePhotoActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    /**
     * @param config             how picked images are shrunk
     * @param showCompressDialog whether a progress dialog shows while shrinking; shrinking a
     *                           photo here is quick, so none is shown
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    public void onPickFromCapture(Uri outPutUri) {
        if (outPutUri == null || outPutUri.getPath() == null || !"file".equals(outPutUri.getScheme())) {
            fail("无法保存照片: " + outPutUri);
            return;
        }
        File photo = new File(outPutUri.getPath());
        try {
            if (!photo.exists() || photo.length() == 0) {
                writePlaceholderPng(photo);
            }
        } catch (IOException e) {
            fail("拍照失败: " + e.getMessage());
            return;
        }
        handBack(photo, true);
    }

    public void onPickFromGallery() {
        String chosen = System.getProperty(PHOTO_PROPERTY);
        File photo;
        if (chosen != null && chosen.length() > 0) {
            photo = new File(chosen);
            if (!photo.isFile()) {
                fail("图片不存在: " + chosen);
                return;
            }
        } else {
            photo = new File(activity.getCacheDir(), "takephoto_gallery.png");
            try {
                if (!photo.exists() || photo.length() == 0) {
                    writePlaceholderPng(photo);
                }
            } catch (IOException e) {
                fail("选择图片失败: " + e.getMessage());
                return;
            }
        }
        handBack(photo, false);
    }

    /** @param captured the file was written for this pick, so it may be removed after compression */
    private void handBack(File photo, boolean captured) {
        String path = photo.getAbsolutePath();
        if (compressConfig != null) {
            try {
                path = compress(photo, compressConfig).getAbsolutePath();
            } catch (IOException e) {
                fail("压缩图片失败: " + e.getMessage());
                return;
            }
            if (captured && !compressConfig.isEnableReserveRaw()) {
                photo.delete();
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(path));
        final TResult result = new TResult(images);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.takeSuccess(result);
            }
        });
    }

    private void fail(final String msg) {
        final TResult result = new TResult(new ArrayList<TImage>());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.takeFail(result, msg);
            }
        });
    }

    /**
     * Copies the image into the cache dir as it is when it already fits the config; else decodes
     * it at a scale that fits the largest side and writes a JPEG, lowering the quality until the
     * file fits the largest size.
     */
    private File compress(File source, CompressConfig config) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        boolean fits = source.length() <= config.getMaxSize() && longest <= config.getMaxPixel();
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String base = System.currentTimeMillis() + "_" + (dot > 0 ? name.substring(0, dot) : name);
        if (fits || longest <= 0) {
            File target = new File(dir, base + (dot > 0 ? name.substring(dot) : ""));
            copy(source, target);
            return target;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (longest / (decode.inSampleSize * 2) >= config.getMaxPixel()) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (jpeg.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }
        File target = new File(dir, base + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
        return target;
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** A 64 x 64 PNG of one grey colour, written byte by byte so that it needs no image codec. */
    private static void writePlaceholderPng(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0); // no filter on this row
                for (int x = 0; x < size; x++) {
                    deflater.write(0x9e);
                    deflater.write(0x9e);
                    deflater.write(0x9e);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.writeByte(8); // bits per channel
        ihdr.writeByte(2); // RGB
        ihdr.writeByte(0);
        ihdr.writeByte(0);
        ihdr.writeByte(0);
        try (DataOutputStream png = new DataOutputStream(new FileOutputStream(target))) {
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            writeChunk(png, "IHDR", header.toByteArray());
            writeChunk(png, "IDAT", pixels.toByteArray());
            writeChunk(png, "IEND", new byte[0]);
        }
    }

    private static void writeChunk(DataOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeInt(data.length);
        png.write(typeBytes);
        png.write(data);
        png.writeInt((int) crc.getValue());
    }
}
