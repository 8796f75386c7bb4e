/*
 * Turns a settings ad's title into a link shown on an empty search result. A click records a
 * click_ad event with the fragment's search key and its search type in Chinese, then opens the
 * ad's link entity through the router with an empty-result source label and an empty last
 * argument.
 */
package search;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import helper.AnalyticsTracker;
import app.analytics.GameRouter;

import org.jetbrains.annotations.NotNull;

public final class SearchEmptyAdSpan extends ClickableSpan {
  @NotNull
  private final SettingsEntity.AD ad;

  @NotNull
  private final SearchGameResultFragment fragment;

  public SearchEmptyAdSpan(@NotNull SettingsEntity.AD ad, @NotNull SearchGameResultFragment fragment) {
    super();
    this.ad = ad;
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NotNull View widget) {
    this.ad.getTitle();
    this.ad.getTitle();
    this.fragment.getSearchKey();
    AnalyticsTracker.trackEvent("click_ad", " 搜索页", this.fragment.getSearchKey(), SearchType.Companion.parse(this.fragment.getSearchType()).toChinese());
    // requireContext throws when the fragment is detached, so the span must only be clicked or
    // drawn while its fragment is attached.
    Context context = this.fragment.requireContext();
    GameRouter.openLink(context, this.ad.toLinkEntity(), "(搜索结果为空-广告位)", "");
  }

  @Override
  public void updateDrawState(@NotNull TextPaint paint) {
    paint.setUnderlineText(false);
    paint.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.primary_theme));
  }
}
