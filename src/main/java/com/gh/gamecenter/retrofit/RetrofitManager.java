/*
 * Holds the app-wide Retrofit services as a lazily built singleton. The constructor builds
 * everything once. Most services share one OkHttp client, the upload service gets its own client
 * built with UPLOAD_CALL_TIME_OUT, and the RxJava 1 services are exposed as DataService,
 * CommentService and through ApiServiceImpl. It also keeps the OkHttp cache directory, where
 * getCache, putCache and updateCache store raw bytes in files named by the MD5 hex of a URL plus
 * ".1".
 */
package com.gh.gamecenter.retrofit;

import android.content.Context;

import com.gh.common.util.FileUtils;
import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;
import com.gh.gamecenter.common.retrofit.OkHttpCache;

import java.io.File;
import java.io.IOException;

import apiservice.ApiService2;
import apiservice.DspApi;
import app.gson.converter.GsonConverterFactory;
import app.tracking.EnvHelper;
import app.utils.Md5Utils;
import core.ApplicationDelegate;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitManager extends BaseRetrofitManager {

    /**
     * volatile, so the double-checked construction in getInstance(Context) publishes a fully built
     * instance to other threads.
     */
    private static volatile RetrofitManager mInstance;

    public static RetrofitManager getInstance() {
        return getInstance(ApplicationDelegate.requireApplication());
    }

    /**
     * The context only serves the first call, which builds the services; later calls return the
     * same instance.
     */
    public static RetrofitManager getInstance(Context context) {
        // The unlocked check keeps later calls cheap. The second check inside the lock stops two
        // threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    // Only the application context is passed on, so an activity handed in is not
                    // the context the clients are built with.
                    mInstance = new RetrofitManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Static shortcuts that build the singleton from the application context on first use.
     */
    public static DataService getData() {
        return getInstance().dataService;
    }

    public static CommentService getComment() {
        return getInstance().commentService;
    }

    private String cachePath;
    private final ApiService2 apiService;
    private final ApiService2 newApiService;
    private final ApiService2 uploadApiService;
    private final DspApi dspApiService;
    private final ApiServiceImpl apiServiceImpl;
    private final DataService dataService;
    private final CommentService commentService;

    private RetrofitManager(Context context) {
        // The cache helpers check this path for null before touching any file.
        cachePath = OkHttpCache.getCachePath(context);

        // getApi(), getNewApi() and the RxJava 1 services share this client; as in
        // common.retrofit.RetrofitManager, the hosts of getApi() and getNewApi() come from EnvHelper.
        OkHttpClient okHttpClient = getOkHttpConfig(context, 0, 2);
        apiService = provideService(okHttpClient, EnvHelper.getAndApiBaseUrl(), ApiService2.class);
        newApiService = provideService(okHttpClient, EnvHelper.getAppApiBaseUrl(), ApiService2.class);
        dspApiService = provideService(okHttpClient, EnvHelper.getAndApiBaseUrl(), DspApi.class);

        // Uploads get a client of their own, so their timeout does not apply to the shared client
        // above.
        OkHttpClient uploadClient = getOkHttpConfig(context, UPLOAD_CALL_TIME_OUT, 1);
        uploadApiService = provideService(uploadClient, EnvHelper.getAndApiBaseUrl(), ApiService2.class);

        // 初始化ApiService
        apiServiceImpl = new ApiServiceImpl(provideRxJavaService(okHttpClient, "http://api.gamecenter.example/v2d2/", ApiService.class));
        // 初始化DataService
        dataService = provideRxJavaService(okHttpClient, "http://data.gamecenter.example/", DataService.class);
        // 初始化CommentService
        commentService = provideRxJavaService(okHttpClient, "http://comment.gamecenter.example/v1d0/", CommentService.class);
    }

    /**
     * Like provideService, for the services whose methods return RxJava 1 observables.
     */
    private static <T> T provideRxJavaService(OkHttpClient client, String baseUrl, Class<T> clazz) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build().create(clazz);
    }

    public ApiService2 getApi() {
        return apiService;
    }

    public ApiService2 getNewApi() {
        return newApiService;
    }

    public ApiService2 getUploadApi() {
        return uploadApiService;
    }

    /**
     * getSensitiveApi and getVApi return the same service object as getApi, with its host and
     * client.
     */
    public ApiService2 getSensitiveApi() {
        return apiService;
    }

    public ApiService2 getVApi() {
        return apiService;
    }

    public DspApi getDspApiService() {
        return dspApiService;
    }

    public ApiServiceImpl getApiServiceImpl() {
        return apiServiceImpl;
    }

    public DataService getDataServiceImpl() {
        return dataService;
    }

    public CommentService getCommentServiceImpl() {
        return commentService;
    }

    /**
     * Lists the cache directory and returns the bytes of the file whose name matches, e.g. a URL
     * whose digest is h is looked up as "h.1". Returns null when the path or URL is null, the path
     * is not a directory, or no file matches.
     */
    public byte[] getCache(String url) {
        byte[] bytes = null;
        if (cachePath != null && url != null) {
            String name = Md5Utils.stringMd5Hex(url) + ".1";
            File file = new File(cachePath);
            if (file.isDirectory()) {
                for (File file1 : file.listFiles()) {
                    if (file1.getName().equals(name)) {
                        bytes = FileUtils.readFile(file1);
                    }
                }
            }
        }
        return bytes;
    }

    /**
     * Writes under the same name getCache searches for, so a later getCache with the same URL
     * finds this file. A null path, URL or bytes makes it a no-op.
     */
    public void putCache(String url, byte[] bytes) {
        if (cachePath != null && url != null && bytes != null) {
            String name = Md5Utils.stringMd5Hex(url) + ".1";
            File file = new File(cachePath, name);
            FileUtils.saveFile(file, bytes);
        }
    }

    /**
     * Same naming and null checks as putCache. If createNewFile throws an IOException, the
     * exception is printed and the bytes are not saved.
     */
    public void updateCache(String url, byte[] bytes) {
        if (cachePath != null && url != null && bytes != null) {
            try {
                String name = Md5Utils.stringMd5Hex(url) + ".1";
                File file = new File(cachePath, name);
                if (file.exists()) {
                    file.createNewFile();
                }
                FileUtils.saveFile(file, bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
