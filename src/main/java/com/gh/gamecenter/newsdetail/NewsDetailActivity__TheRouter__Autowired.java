/*
 * Copies route extras into the public fields of a NewsDetailActivity and does nothing for any
 * other object type. For each parser registered with TheRouter, autowiredInject tries the keys
 * news_entity, is_collection_news, entrance and news_id in turn. It assigns a field only when the
 * parser returns a non-null value, so a later parser can overwrite what an earlier one set. Each
 * attempt has its own try block, so a failure on one key does not stop the others, and stack
 * traces are printed only in debug mode.
 */
package com.gh.gamecenter.newsdetail;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.NewsEntity;

import com.therouter.TheRouter;

import androidx.annotation.NonNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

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
        if (obj instanceof NewsDetailActivity) {
            NewsDetailActivity target = (NewsDetailActivity) obj;
            // Parsers are tried in list order, and an empty list leaves every field untouched
            // apart from the final required check.
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    NewsEntity newsEntity = (NewsEntity) injector.parse("com.gh.gamecenter.feature.entity.NewsEntity", target, new AutowiredItem("com.gh.gamecenter.feature.entity.NewsEntity", "news_entity", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "newsEntity", false, "新闻实体，如果你不懂这个是什么，那么不要用它，直接传入新闻ID即可"));
                    if (newsEntity != null) {
                        target.newsEntity = newsEntity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean isCollectionNews = (Boolean) injector.parse("kotlin.Boolean", target, new AutowiredItem("kotlin.Boolean", "is_collection_news", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "isCollectionNews", false, "是否收藏的文章"));
                    if (isCollectionNews != null) {
                        // The null check above avoids unboxing a null Boolean, which would throw
                        // NullPointerException and be swallowed by the catch.
                        target.isCollectionNews = isCollectionNews;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String entrance = (String) injector.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (entrance != null) {
                        target.entrance = entrance;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // news_id is the only item built with required set to true, which is what the
                    // check after the loop enforces.
                    String newsId = (String) injector.parse("kotlin.String", target, new AutowiredItem("kotlin.String", "news_id", 0, "", "com.gh.gamecenter.newsdetail.NewsDetailActivity", "newsId", true, "新闻ID"));
                    if (newsId != null) {
                        target.newsId = newsId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // The required check throws only in debug builds, and only when no news entity was passed either.
            // In release builds a missing news_id
            // is accepted and newsId stays null, so getBusinessIds falls back to the entity id.
            if (target.newsId == null && target.newsEntity == null) {
                if (TheRouter.isDebug()) {
                    throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.newsdetail.NewsDetailActivity.newsId is null");
                }
            }
        }
    }

    /**
     * Static accessors for the two private constants.
     */
    @NonNull
    public static final String getTAG() {
        return TAG;
    }

    @NonNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
