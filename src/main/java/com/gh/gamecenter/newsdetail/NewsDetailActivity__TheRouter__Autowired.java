package com.gh.gamecenter.newsdetail;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.NewsEntity;

import router.ServiceLocator;

import annotations3.NonNull;

import routeritem.AutowiredParam;

import routerparser.AutowiredInjector;

import jvm.JvmStatic;

import internal.Intrinsics;

@Keep
public final class NewsDetailActivity__TheRouter__Autowired {

    @NonNull
    public static final NewsDetailActivity__TheRouter__Autowired INSTANCE = new NewsDetailActivity__TheRouter__Autowired();

    @NonNull
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";

    @NonNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private NewsDetailActivity__TheRouter__Autowired() {}

    @JvmStatic
    public static final void autowiredInject(@NonNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Objects of any other type are ignored without error.
        if (obj instanceof NewsDetailActivity) {
            NewsDetailActivity target = (NewsDetailActivity) obj;
            // Every registered injector is tried for every field. A non-null result overwrites the
            // value from an earlier injector. A null result leaves the field unchanged.
            for (AutowiredInjector injector : ServiceLocator.getInjectors()) {
                try {
                    NewsEntity newsEntity = (NewsEntity) injector.parse("com.gh.gamecenter.feature.entity.NewsEntity", target, new AutowiredParam("com.gh.gamecenter.feature.entity.NewsEntity", "news_entity", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "newsEntity", false, "新闻实体，如果你不懂这个是什么，那么不要用它，直接传入新闻ID即可"));
                    if (newsEntity != null) {
                        target.newsEntity = newsEntity;
                    }
                } catch (Exception e) {
                    if (ServiceLocator.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean isCollectionNews = (Boolean) injector.parse("kotlin.Boolean", target, new AutowiredParam("kotlin.Boolean", "is_collection_news", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "isCollectionNews", false, "是否收藏的文章"));
                    if (isCollectionNews != null) {
                        target.isCollectionNews = isCollectionNews;
                    }
                } catch (Exception e) {
                    if (ServiceLocator.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String entrance = (String) injector.parse("kotlin.String", target, new AutowiredParam("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (entrance != null) {
                        target.entrance = entrance;
                    }
                } catch (Exception e) {
                    if (ServiceLocator.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The true flag marks news_id as required. This matches the check below.
                    String newsId = (String) injector.parse("kotlin.String", target, new AutowiredParam("kotlin.String", "news_id", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "newsId", true, "新闻ID"));
                    if (newsId != null) {
                        target.newsId = newsId;
                    }
                } catch (Exception e) {
                    if (ServiceLocator.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // The required check throws only in debug builds. In release builds a missing news_id
            // is accepted and newsId stays null, so getBusinessIds falls back to the entity id.
            if (target.newsId == null) {
                if (ServiceLocator.isDebug()) {
                    throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.newsdetail.NewsDetailActivity.newsId is null");
                }
            }
        }
    }

    @NonNull
    public static final String getTAG() {
        return TAG;
    }

    @NonNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
