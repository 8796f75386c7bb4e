/*
 * Retries the bottom-tab guide when a NoDefaultMinWidthTabLayout reports scroll state 0, using the
 * inputs captured when showGuideIfNeeded attached the listener. The retry goes through
 * GuideHelper.clearScrollListener. That call shows the popup if the tab is now at a legal position
 * in an idle layout, and only then removes this listener. Otherwise the listener stays for the
 * next state change.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import app.wrapper.MainWrapperFragment;

import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout.OnScrollListener;
import com.gh.gamecenter.entity.BottomTab;
import com.google.android.material.tabs.TabLayout;

public final class ScrollListener extends OnScrollListener {
   public final Activity activity;
   public final Handler handler;
   public final BottomTab.Guide guide;
   public final NoDefaultMinWidthTabLayout tabLayout;
   public final TabLayout.TabView tabView;
   public final boolean isSingleLineTab;
   public final MainWrapperFragment mainWrapperFragment;

   public ScrollListener(Activity activity, Handler handler, BottomTab.Guide guide, NoDefaultMinWidthTabLayout tabLayout, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment) {
      super();
      this.activity = activity;
      this.handler = handler;
      this.guide = guide;
      this.tabLayout = tabLayout;
      this.tabView = tabView;
      this.isSingleLineTab = isSingleLineTab;
      this.mainWrapperFragment = mainWrapperFragment;
   }

   @Override
   public void onScrollStateChanged(@NotNull NoDefaultMinWidthTabLayout view, int state) {
      // Other states are ignored. The view argument is not used; the captured tabLayout is passed
      // instead.
      if (state == 0) {
         BottomTabGuideStep.HELPER.clearScrollListener(this.activity, this.handler, this.guide, this.tabLayout, this.tabView, this.isSingleLineTab, this.mainWrapperFragment);
      }

   }
}
