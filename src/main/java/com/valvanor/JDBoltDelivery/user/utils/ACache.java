/*
 * Keeps one disk cache per directory and stores each string value as a UTF-8 file whose name is
 * the key's hashCode. get hands out a shared instance from a static map keyed by absolute path,
 * and every read, write and clear is synchronized on that instance, so callers using the same
 * directory never interleave file access. Writes create the directory on demand; reads return null
 * for a missing or unreadable file instead of throwing.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import com.valvanor.JDBoltDelivery.rider.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存：每个 key 存为目录下的一个文件（文件名为 key 的 hashCode），内容为 UTF-8 文本
 */
public class ACache {
    private static final String TAG = "ACache";
    /**
     * Guarded by its own monitor in get; entries are never removed, so each directory's cache
     * lives as long as the process.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File cacheDir;

    /**
     * 取得目录 cacheDir 对应的缓存（同一目录共用一个实例），目录不存在时创建
     */
    public static ACache get(File cacheDir) {
        // Keyed by absolute path so different File objects for the same path share one instance
        // and therefore one lock.
        synchronized (mInstanceMap) {
            String path = cacheDir.getAbsolutePath();
            ACache cache = mInstanceMap.get(path);
            if (cache == null) {
                cache = new ACache(cacheDir);
                mInstanceMap.put(path, cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 保存字符串
     */
    public void put(String key, String value) {
        put1(key, value);
    }

    /**
     * 保存字符串，返回结果说明（"success" 或失败原因），供调用方记录
     */
    public synchronized String put1(String key, String value) {
        // The directory is created on the first write; when it is missing and mkdirs fails, the
        // write is abandoned with a fail string rather than an exception.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Logger.e(TAG, "can't make dirs in " + cacheDir.getAbsolutePath());
            return "fail: no dir " + cacheDir.getAbsolutePath();
        }
        // Keys whose hashCodes are equal map to the same file, so a later put with such a key
        // replaces the earlier value.
        File file = newFile(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(value.getBytes("UTF-8"));
            return "success";
        } catch (IOException e) {
            Logger.e(TAG, e.toString());
            // A failed write can leave a partial file; deleting it makes getAsString return null
            // rather than cut-off text.
            file.delete();
            return "fail: " + e;
        } finally {
            // Runs after the return in try has been computed, so the stream is closed on success
            // as well as on failure.
            close(out);
        }
    }

    /**
     * 读取字符串，没有时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            // Bytes are decoded only after the whole file is collected, so a multi-byte UTF-8
            // character split across two 4096-byte reads is still decoded correctly.
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            Logger.e(TAG, e.toString());
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 清除目录下的全部缓存
     */
    public synchronized void clear() {
        // listFiles returns null when the directory does not exist or cannot be read;
        // subdirectories are left in place.
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    private File newFile(String key) {
        // hashCode can be negative, giving file names such as "-1234".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Close errors are logged and swallowed so they never replace the result a caller is about to
     * return.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.e(TAG, e.toString());
            }
        }
    }
}
