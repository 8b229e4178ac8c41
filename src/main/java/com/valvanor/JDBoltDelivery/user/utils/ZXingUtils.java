/*
 * Renders text into a black-and-white QR bitmap with ZXing and writes bitmaps out as PNG files.
 * createQRImage asks QRCodeWriter for a matrix of exactly the requested size, copies it into an
 * int array pixel by pixel, and fills an ARGB_8888 bitmap in a single setPixels call. saveImage
 * compresses a bitmap into the given file and returns its absolute path. Both return null on bad
 * input or failure rather than throwing.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片，并存成分享用的图片文件
 */
public class ZXingUtils {

    /**
     * 把 url 编成 width x height 的黑白二维码，内容为空或编码失败时返回 null
     */
    public static Bitmap createQRImage(String url, int width, int height) {
        if (url == null || url.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of one module is narrower than the library default, so the code itself fills
        // more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout, index y * width + x, matching the stride of width passed to
            // setPixels; a 200 x 200 code needs 40,000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Logger.e("ZXingUtils", e.toString());
            return null;
        }
    }

    /**
     * 把二维码图片存成 PNG 文件 file（分享时带上的图片），返回它的路径，写入失败时返回 null
     */
    public static String saveImage(Bitmap bitmap, File file) {
        // try-with-resources closes the file even when compress fails and the method returns
        // early.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument; false from compress means the image was not
            // written, so no path is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            Logger.e("ZXingUtils", e.toString());
            return null;
        }
        return file.getAbsolutePath();
    }
}
