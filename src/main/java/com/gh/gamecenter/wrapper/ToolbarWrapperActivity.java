/*
 * Hosts one ToolbarWrapperFragment in the activity's placeholder view and passes it the launching
 * intent's extras plus the name of an inner fragment. The Companion builds the two kinds of
 * launching intent. onCreate reads the same extra keys to choose between TabWrapperFragment and
 * CustomPageFragment. currentFragment is set in onCreate and later used for back presses and
 * business ids, so those calls reach the fragment only after onCreate has run.
 */
package com.gh.gamecenter.wrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tracker.BusinessProvider;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.discover.CustomPageFragment;

import app.wrapper.TabWrapperFragment;
import app.wrapper.ToolbarWrapperFragment;

import app.navigation.BackPressHandler;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToolbarWrapperActivity extends BaseActivity {
  @NotNull
  public static final ToolbarWrapperActivity.Companion companion = new ToolbarWrapperActivity.Companion(null);

  /**
   * This stays null until onCreate places a fragment.
   */
  @Nullable
  public Fragment currentFragment;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = new Bundle();
    // The extras are copied first, so the keys put below overwrite any extras with the same names.
    // If neither id is present, WrapperFragmentName is whatever the extras carried, or it is
    // absent.
    bundle.putAll(getIntent().getExtras());
    Intent intent = getIntent();
    String multiTabNavId = null;
    if (intent != null) {
      multiTabNavId = intent.getStringExtra("multi_tab_nav_id");
    }
    // The wrapped fragment depends on which page id the intent carries
    boolean noMultiTabNavId = multiTabNavId == null || multiTabNavId.length() == 0;
    // The multi-tab id takes priority, so an intent carrying both ids gets TabWrapperFragment.
    if (!noMultiTabNavId) {
      bundle.putString("WrapperFragmentName", TabWrapperFragment.class.getName());
    } else {
      Intent currentIntent = getIntent();
      String customPageId = null;
      if (currentIntent != null) {
        customPageId = currentIntent.getStringExtra("custom_page_id");
      }
      boolean noCustomPageId = customPageId == null || customPageId.length() == 0;
      if (!noCustomPageId) {
        bundle.putString("WrapperFragmentName", CustomPageFragment.class.getName());
      }
    }
    bundle.putBoolean("show_download_menu", true);
    // A fragment already registered under this tag, for example after the system recreates the
    // activity, is reused as it is. Only a newly created fragment receives the bundle built above.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(ToolbarWrapperFragment.class.getName());
    if (fragment == null) {
      fragment = new ToolbarWrapperFragment().withArguments(bundle);
    }
    currentFragment = fragment;
    // Replacing with the same tag keeps the findFragmentByTag lookup above working the next time
    // onCreate runs.
    getSupportFragmentManager().beginTransaction().replace(((int)R.id.placeholder), currentFragment, ToolbarWrapperFragment.class.getName()).commit();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_bravimex;
  }

  @Override
  public void applyThemeTo(@Nullable View view) {
    BaseActivity.applyThemeTags(view, CollectionsKt.listOf(R.id.tabLayout));
  }

  @Override
  public boolean dispatchBackPressed() {
    Fragment fragment = currentFragment;
    BackPressHandler handler = fragment instanceof BackPressHandler ? (BackPressHandler)fragment : null;
    // This returns false when currentFragment is null or does not implement BackPressHandler.
    return handler != null ? handler.onBackPressedHandled() : false;
  }

  @Override
  @NotNull
  public Pair<String, String> getBusinessIds() {
    BusinessProvider businessProvider;
    Pair headerPair;
    Fragment fragment = currentFragment;
    if (fragment instanceof BusinessProvider) {
      businessProvider = (BusinessProvider)fragment;
    } else {
      businessProvider = null;
    }
    // The method falls back to ("", "") when there is no provider or the provider returns null, so
    // it never returns null.
    if (businessProvider == null || (headerPair = businessProvider.getBusinessIds()) == null) {
      headerPair = new Pair<String, String>("", "");
    }
    return headerPair;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    @NotNull
    public final Intent getCustomPageIntent(@NotNull Context context, @NotNull String pageId, @NotNull String pageName, @NotNull String entrance) {
      Intent intent = new Intent(context, ToolbarWrapperActivity.class);
      intent.putExtra("custom_page_id", pageId);
      intent.putExtra("custom_page_name", pageName);
      intent.putExtra("navigationTitle", pageName);
      intent.putExtra("entrance", entrance);
      return intent;
    }

    @NotNull
    public final Intent getMultiTabNavIntent(@NotNull Context context, @NotNull String multiTabNavId, @NotNull String multiTabNavName, @NotNull String entrance) {
      Intent intent = new Intent(context, ToolbarWrapperActivity.class);
      intent.putExtra("multi_tab_nav_id", multiTabNavId);
      intent.putExtra("multi_tab_nav_name", multiTabNavName);
      intent.putExtra("navigationTitle", multiTabNavName);
      intent.putExtra("entrance", entrance);
      return intent;
    }
  }
}
