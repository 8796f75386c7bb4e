/*
 * Makes part of the empty-search-result text a clickable ad. A click logs an ad-click event with
 * the fragment's current search key and search type, then opens the ad's link from the fragment's
 * context. Drawing removes the underline and applies a fixed color. The span holds the ad config
 * and the owning SearchGameResultFragment, which supplies the key, type and context.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import org.jetbrains.annotations.NotNull;

import helper.AnalyticsTracker;
import app.analytics.GameRouter;

public final class EmptyAdSpan extends ClickableSpan {
    public final SettingsEntity.AD ad;
    public final SearchGameResultFragment fragment;

    public EmptyAdSpan(SettingsEntity.AD ad, SearchGameResultFragment searchGameResultFragment) {
        this.ad = ad;
        this.fragment = searchGameResultFragment;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.ad.getText();
        this.ad.getText();
        this.fragment.getSearchKey();
        AnalyticsTracker.trackEvent("click_ad", " 搜索页", this.fragment.getSearchKey(), SearchType.Companion.fromValue(this.fragment.searchType).toChinese());
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The empty-result ad label is passed as the entrance tag for the opened link.
        GameRouter.openLink(contextRequireContext, this.ad.getLink(), "(搜索结果为空-广告位)", "");
    }

    @Override
    public void updateDrawState(@NotNull TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setUnderlineText(false);
        // requireContext throws if the fragment is detached, so the span must only be drawn in
        // views of an attached fragment.
        paint.setColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100469));
    }
}
