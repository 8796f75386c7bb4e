package com.gh.gamecenter.retrofit;

import com.gh.base.AppController;
import com.gh.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.gh.gamecenter.common.retrofit.OkHttpNetworkInterceptor;

public class RetrofitManager {

    private static RetrofitManager mInstance;

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    public static ApiServiceImpl getApi() {
        return getInstance().getApiServiceImpl();
    }

    public static DataServiceImpl getData() {
        return getInstance().getDataServiceImpl();
    }

    public static CommentServiceImpl getComment() {
        return getInstance().getCommentServiceImpl();
    }

    private String cachePath;
    private ApiServiceImpl apiServiceImpl;
    private DataServiceImpl dataServiceImpl;
    private CommentServiceImpl commentServiceImpl;

    private RetrofitManager() {
        File cacheFile = new File(AppController.getInstance().getApplicationContext().getCacheDir(), "okhttp");
        cachePath = cacheFile.getPath();
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);

        String baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new OkHttpNetworkInterceptor())
                .addInterceptor(new OkHttpInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        baseUrl = "http://api.gamecenter.example/v2d2/";

        ApiService apiService = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build().create(ApiService.class);
        // 初始化ApiService
        apiServiceImpl = new ApiServiceImpl(apiService);

        DataService dataService = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://data.gamecenter.example/")
                .build().create(DataService.class);
        // 初始化DataService
        dataServiceImpl = new DataServiceImpl(dataService);

        CommentService commentService = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://comment.gamecenter.example/v1d0/")
                .build().create(CommentService.class);
        // 初始化CommentService
        commentServiceImpl = new CommentServiceImpl(commentService);
    }

    public ApiServiceImpl getApiServiceImpl() {
        return apiServiceImpl;
    }

    public DataServiceImpl getDataServiceImpl() {
        return dataServiceImpl;
    }

    public CommentServiceImpl getCommentServiceImpl() {
        return commentServiceImpl;
    }

    public byte[] getCache(String url) {
        byte[] bytes = null;
        if (cachePath != null && url != null) {
            String name = Util.md5Hex(url) + ".1";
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

    public void putCache(String url, byte[] bytes) {
        if (cachePath != null && url != null && bytes != null) {
            String name = Util.md5Hex(url) + ".1";
            File file = new File(cachePath, name);
            FileUtils.saveFile(file, bytes);
        }
    }

    public void updateCache(String url, byte[] bytes) {
        if (cachePath != null && url != null && bytes != null) {
            try {
                String name = Util.md5Hex(url) + ".1";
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
