/*
 * Builds one shared Retrofit client for the server API, with RxJava call adapters, Gson conversion
 * and the base URL from NetworkConstants. A lazily loaded holder class runs the constructor the
 * first time `getInstance` is called. The constructor creates an OkHttpClient, overwrites its
 * hostname verifier and SSL socket factory through reflection, and then hands it to Retrofit.
 * `bindApplicationContext` stores the Context that `getSorketFactory` uses to read a keystore
 * asset, so it must be called before that method. Failures are printed and swallowed rather than
 * thrown.
 */
package com.valvanor.JDBoltDelivery.user.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description:静态内部类单例
 */

public class HttpRetrofit {

    /**
     * Static, so every constructor run replaces it. `getInstance` returns whatever the latest
     * construction assigned, or null if building it threw.
     */
    private static Retrofit retrofit;
    private HttpRetrofitService mHttpService;
    private OkHttpClient okHttpClient;
    private static Context mContext;

    public static void bindApplicationContext(Context context){
        mContext = context;
    }


    /**
     * The JVM initializes this nested class on its first access, so the instance is created lazily
     * and only once, without explicit locking.
     */
    private static class RetrofitHttpHelper {
        static HttpRetrofit retrofitHttp = new HttpRetrofit();
    }

    public static Retrofit getInstance() {
        return HttpRetrofit.RetrofitHttpHelper.retrofitHttp.retrofit;
    }


    public  static OkHttpClient getOkHttpClient(){
        // Runs the whole constructor again on each call, so it returns a fresh client and also
        // reassigns the shared static retrofit field.
        return new HttpRetrofit().okHttpClient;
    }



    private HttpRetrofit() {

        try{
            //定制okhttp
            okHttpClient = new OkHttpClient();

            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegates to the platform default verifier, so hostname checks behave as
                    // they do for HttpsURLConnection.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            try {
                // Writes private fields by name. If the OkHttp class lacks such a field, the
                // exception is caught below, the client keeps its built-in defaults and Retrofit
                // is still built.
                Class<?> okHttpClientClass = Class.forName("okhttp3.OkHttpClient");
                Field hostnameVerifierField = okHttpClientClass.getDeclaredField("hostnameVerifier");
                hostnameVerifierField.setAccessible(true); //hostnameVerifier 这个字段的权限问题
                hostnameVerifierField.set(okHttpClient, hostnameVerifier);

                Field sslSocketFactoryField = okHttpClientClass.getDeclaredField("sslSocketFactory");
                sslSocketFactoryField.setAccessible(true); //sslSocketFactory 这个字段的权限问题

                // If `getSSLContext` returned null, this call throws a NullPointerException, which
                // the same catch absorbs.
                sslSocketFactoryField.set(okHttpClient,
                        getSSLContext().getSocketFactory());

            } catch (Exception e) {
                e.printStackTrace();
            }

            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(NetworkConstants.BASE_URL)
                    .build();
        }catch (Exception e){
            e.printStackTrace();;
        }

    }

    /**
     * Trusts only the given X.509 certificate streams and presents a client key from a BKS asset,
     * returning a socket factory for two-way TLS. It returns null if any step fails.
     */
    public SSLSocketFactory getSorketFactory(InputStream... certificates) {
        SSLContext sslContext;
        try {
            CertificateFactory certificateFactory = CertificateFactory
                    .getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore instead of reading one.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions "0", "1" and so on, so each certificate gets
                // its own entry.
                keyStore.setCertificateEntry(Integer.toString(index++),
                        certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                    }
                }
            }
            sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);


            KeyStore keyStore2 = KeyStore.getInstance("BKS"); //"BKS" or "PKCS12"
            // Needs `mContext` bound beforehand; otherwise this line throws and the method returns
            // null.
            InputStream keyStoreStream = mContext.getAssets().open("nnhgj.bks");
            try {
                keyStore2.load(keyStoreStream, "KEYSTORE_PASSWORD".toCharArray());//此处为生产证书的密码
            } finally {
                keyStoreStream.close();
            }

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // This password must match the one used to load the store, or `init` fails.
            keyManagerFactory.init(keyStore2, "KEYSTORE_PASSWORD".toCharArray());//与上述一致

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    //创建ssl实例对象
    public SSLContext getSSLContext() {
        SSLContext sc = null;
        try {
            // If `getInstance` or `init` throws, the error is printed and null is returned.
            // Passing null key and trust managers to `init` makes it use the platform defaults.
            sc = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sc;
    }
}
