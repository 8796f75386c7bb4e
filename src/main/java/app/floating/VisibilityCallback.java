/*
 * Retries the bottom-tab guide when a tab wrapper fragment reports that it has become visible;
 * showGuideIfNeeded installs this callback when the guide's bottom tab is not selected. A visible
 * event posts a retry to the captured handler. The retry narrows the layout to
 * NoDefaultMinWidthTabLayout and calls GuideHelper.showGuideWithCallback. That call removes this
 * listener from the fragment only if the popup is shown, so hidden events and failed retries leave
 * it in place.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;

import app.wrapper.BaseTabWrapperFragment;
import app.wrapper.MainWrapperFragment;

import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.entity.BottomTab;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityCallback extends Lambda implements Function1 {
   public final TabLayout tabLayout;
   public final Activity activity;
   public final BottomTab.Guide guide;
   public final TabLayout.TabView tabView;
   public final boolean isSingleLineTab;
   public final MainWrapperFragment mainWrapperFragment;
   public final Handler handler;
   public final BaseTabWrapperFragment tabWrapperFragment;

   @Override
   public Object invoke(Object visible) {
      // Unboxes the Boolean argument; an argument of any other type throws ClassCastException.
      this.invoke(((Boolean)visible).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean visible) {
      // Hidden events, and any event when the handler is null, do nothing. Posting runs the retry
      // later on the handler's thread instead of inside this call.
      if (visible && this.handler != null) {
         Runnable task = () -> {
            showGuideWhenVisible(this.tabLayout, this.activity, this.handler, this.guide, this.tabView, this.isSingleLineTab, this.mainWrapperFragment, this.tabWrapperFragment);
         };
         this.handler.post(task);
      }

   }

   public VisibilityCallback(Handler handler, TabLayout tabLayout, Activity activity, BottomTab.Guide guide, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, BaseTabWrapperFragment tabWrapperFragment) {
      super(1);
      this.handler = handler;
      this.tabLayout = tabLayout;
      this.activity = activity;
      this.guide = guide;
      this.tabView = tabView;
      this.isSingleLineTab = isSingleLineTab;
      this.mainWrapperFragment = mainWrapperFragment;
      this.tabWrapperFragment = tabWrapperFragment;
   }

   private static final void showGuideWhenVisible(TabLayout tabLayout, Activity activity, Handler handler, BottomTab.Guide guide, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, BaseTabWrapperFragment tabWrapperFragment) {
      NoDefaultMinWidthTabLayout tabLayout2;
      // A plain TabLayout is skipped, so neither a retry nor a listener removal happens for it.
      if (tabLayout instanceof NoDefaultMinWidthTabLayout) {
         tabLayout2 = (NoDefaultMinWidthTabLayout)tabLayout;
      } else {
         tabLayout2 = null;
      }

      if (tabLayout2 != null) {
         BottomTabGuideStep.HELPER.showGuideWithCallback(activity, handler, guide, tabLayout2, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment);
      }

   }
}
