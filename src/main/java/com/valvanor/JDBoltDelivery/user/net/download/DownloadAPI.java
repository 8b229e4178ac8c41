/*
 * Downloads a file with Retrofit, writes it to disk and reports byte progress as it goes. The
 * constructor builds an OkHttp client whose network interceptor wraps every response body in
 * ProgressResponseBody, so each read from the body passes a running byte count to the listener.
 * downloadApk streams the body on the io scheduler, copies it into the target file inside a map
 * step, and hands the finished File to the subscriber on the main thread. The listener is fixed
 * per instance, so one DownloadAPI reports progress for every download it starts.
 */
package com.valvanor.JDBoltDelivery.user.net.download;

import com.valvanor.JDBoltDelivery.user.net.NetworkConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 下载文件（版本更新的安装包），边下载边通过 DownloadProgressListener 报告进度
 */
public class DownloadAPI {

    private final Retrofit retrofit;

    /**
     * @param baseUrl  下载地址的主机部分，以 "/" 结尾（见 SystemUtil.getHostName）
     * @param listener 进度回调
     */
    public DownloadAPI(String baseUrl, final DownloadProgressListener listener) {
        // Swapping the body here means every byte Retrofit later reads from the response goes
        // through the counting source, so progress reflects what is actually consumed from the
        // network.
        Interceptor progressInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), listener))
                        .build();
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(NetworkConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NetworkConstants.READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // No converter factory is added, so the service can only return a raw ResponseBody; the
        // RxJava adapter turns the call into an Observable. Retrofit rejects a base URL that does
        // not end with "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 在 io 线程把 url 下载到 outputFile，完成或出错时在主线程回调 subscriber（onNext 收到 outputFile）
     */
    public void downloadApk(String url, final File outputFile, Subscriber subscriber) {
        // The url goes through @Url, so an absolute download address replaces the base URL's path;
        // the base only has to be a valid root on the same host.
        retrofit.create(DownloadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        try {
                            writeFile(responseBody.byteStream(), outputFile);
                        } catch (IOException e) {
                            // Wrapping the IOException lets it travel down the chain and arrive at
                            // subscriber.onError on the main thread instead of being lost.
                            throw new RuntimeException(e);
                        } finally {
                            // Closing the body in finally releases the connection whether the copy
                            // finished or failed.
                            responseBody.close();
                        }
                        return outputFile;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Copies the stream into the file in 8 KB chunks until read returns -1, then closes both
     * streams in finally so the connection and the file handle are released even when a write
     * throws.
     */
    private static void writeFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the FileOutputStream constructor
            // below throws, and downloadApk turns that into an error for the subscriber.
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }

    private interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    /**
     * 读取时统计字节数并回调进度的 ResponseBody
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener progressListener;
        /**
         * Built lazily and cached, so repeated source() calls share one buffered stream and
         * therefore one running byte total.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            // Passed through unchanged; it is -1 when the server gave no length, and that value
            // reaches the listener as is.
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total for this wrapped source; it only grows, because source() creates
                // the wrapper once per body.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A read returning -1 marks the end: it adds nothing, and the same call
                    // reports done. Example: reads of 8192, 8192 and 100 bytes and then -1 report
                    // totals 8192, 16384, 16484, and finally 16484 with done true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (progressListener != null) {
                        // Runs on the thread reading the body, the io thread in downloadApk, so
                        // any UI work in the listener has to be posted to the main thread.
                        progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
