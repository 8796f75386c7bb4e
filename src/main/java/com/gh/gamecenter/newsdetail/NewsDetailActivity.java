/*
 * Opens a news article either through the router path "/activity/news_detail" or, when the news
 * entity has a link, as a web page through WebActivity. The intent builders fill the route
 * parameters entrance, news_id and is_collection_news. On creation TheRouter.inject copies those
 * extras into the public fields, and getBusinessIds later reads them, preferring newsId over the
 * entity's id. The collection flag is written back into the intent before the base onCreate runs,
 * and getFallbackIntent rebuilds a toolbar intent that hosts NewsDetailFragment with the current
 * extras.
 */
package com.gh.gamecenter.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import androidx.annotation.NonNull;

import com.therouter.TheRouter;

import newsdetail.NewsDetailFragment;

import kotlin.Pair;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public class NewsDetailActivity extends DownloadToolbarActivity {

    @NonNull
    public static Intent newIntent(Context newsDetailContext, String newsId, String entrance) {
        // The keys written here are the same keys the autowired injector reads, and the lambda
        // returns null to satisfy the Kotlin Unit return type.
        return TheRouter.build("/activity/news_detail")
                .fillParams(args -> {
                    args.putString("entrance", entrance);
                    args.putString("news_id", newsId);
                    return null;
                })
                .createIntent(newsDetailContext);
    }

    /**
     * The name most callers use for newIntent.
     */
    @NonNull
    public static Intent getIntentById(Context context, String newsId, String entrance) {
        return newIntent(context, newsId, entrance);
    }

    @NonNull
    public static Intent newCollectionIntent(Context context, String newsDetailId, boolean isCollection, String entrance) {
        // Uses the same route as newIntent and adds is_collection_news, which is written
        // explicitly even when isCollection is false.
        return TheRouter.build("/activity/news_detail")
                .fillParams(args -> {
                    args.putString("entrance", entrance);
                    args.putBoolean("is_collection_news", isCollection);
                    args.putString("news_id", newsDetailId);
                    return null;
                })
                .createIntent(context);
    }

    /**
     * These fields are assigned by injection only when a non-null value is found; otherwise they
     * keep their defaults of null or false.
     */
    public NewsEntity newsEntity;

    public String newsId;

    public boolean isCollectionNews;

    public String entrance;

    public static void openNewsDetail(Context context, NewsEntity newsEntity, String entrance) {
        if (newsEntity != null) {
            newsEntity.getTitle();
        }
        // A null entity, or one whose link is empty, goes to the native detail screen; for
        // example, link "" routes natively, while any non-empty link opens WebActivity.
        if (newsEntity == null || TextUtils.isEmpty(newsEntity.getLink())) {

            TheRouter.build("/activity/news_detail")
                    .fillParams(args -> {
                        args.putString("entrance", entrance);
                        args.putParcelable("news_entity", newsEntity);
                        return null;
                    }).navigation(context);

        } else {
            // The web path starts the activity directly from the given context and does not go
            // through the router.
            context.startActivity(WebActivity.buildNewsIntent(context, newsEntity, entrance));
        }
    }

    /**
     * 打开我的收藏新闻
     */
    public static void openCollectionNews(Context context, NewsEntity newsEntity, String entrance) {
        if (newsEntity != null) {
            newsEntity.getTitle();
        }
        // The routing rule is the same as in openNewsDetail, but only the native path sets the
        // collection flag; the web branch below does not pass it.
        if (newsEntity == null || TextUtils.isEmpty(newsEntity.getLink())) {

            TheRouter.build("/activity/news_detail")
                    .fillParams(args -> {
                        args.putString("entrance", entrance);
                        args.putParcelable("news_entity", newsEntity);
                        args.putBoolean("is_collection_news", true);
                        return null;
                    }).navigation(context);

        } else {
            context.startActivity(WebActivity.buildNewsIntent(context, newsEntity, entrance));
        }
    }

    @Override
    public Intent getFallbackIntent() {
        // Reuses the current extras, so the fallback intent keeps news_id, entrance and the
        // collection flag written in onCreate.
        return ToolBarActivity.createIntentWithBundle(this, NewsDetailActivity.class, NewsDetailFragment.class, getIntent().getExtras());
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        // newsId wins when both are set; for example, newsId "42" with an entity gives ("42", "")
        // without reading the entity, and the second element is always empty in these two
        // branches.
        if (newsId != null) {
            return new Pair<>(newsId, "");
        }
        if (newsEntity != null) {
            return new Pair<>(newsEntity.getId(), "");
        }
        return super.getBusinessIds();
    }

    @Override 
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        // Fill the routed fields from the intent before the base class reads it
        TheRouter.inject(this);
        // Writing the injected flag back as a boolean extra means a missing extra becomes an
        // explicit false for anything that reads the intent afterwards, including
        // getFallbackIntent.
        getIntent().putExtra("is_collection_news", isCollectionNews);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate so the colour is set once the base setup has run.
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }
}
