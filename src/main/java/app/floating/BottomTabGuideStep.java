/*
 * Shows a one-time popup guide next to a tab of a TabLayout as a step in a priority chain.
 * showGuide stores the views and guide data on the step and, through the inherited state, lets
 * tryHandle pass them to the shared GuideHelper. The helper shows the popup only when the guide's
 * bottom tab is selected, its key is not yet in the persisted set, and the tab sits at a legal
 * position in an idle layout. Otherwise it can attach a ScrollListener or a VisibilityCallback
 * that retries later. The step's removeAndNotify runs when the popup is dismissed, or at once when
 * nothing is shown.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;
import app.ui.widget.DrawablePopupWindow;
import app.utils.DensityUtils;
import app.utils.SharedPrefsHelper;
import app.wrapper.BaseTabWrapperFragment;
import app.wrapper.MainWrapperFragment;

import kotlin.collections.ArraysKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.databinding.PopupMultiTabGuideBinding;
import com.gh.gamecenter.entity.BottomTab;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

public final class BottomTabGuideStep extends PriorityChainHandler {
   /**
    * Distances in dp. Both are subtracted from the tab center to find arrowStartX, and from half
    * the tab width to get the popup's x offset.
    */
   public static final float ARROW_PADDING = 5.0F;
   public static final float ARROW_INSET = 12.0F;
   /**
    * Right-edge margins in dp. The 17 dp margin limits where a tab center may sit for the guide to
    * show, and the 56 dp margin decides isLeft. Single-line tabs ignore both and use the full
    * layout width.
    */
   public static final float RIGHT_EDGE_MARGIN = 56.0F;
   public static final float RIGHT_EDGE_MARGIN_SMALL = 17.0F;
   @NotNull
   public static final GuideHelper HELPER = new GuideHelper(null);
   /**
    * These fields are the inputs captured by showGuide for the next tryHandle. tryHandle needs
    * activity, guide, tabView and tabLayout to be non-null.
    */
   @Nullable
   public Activity activity;
   @Nullable
   public Handler handler;
   @Nullable
   public BottomTab.Guide guide;
   @Nullable
   public TabLayout.TabView tabView;
   @Nullable
   public TabLayout tabLayout;
   public boolean isSingleLineTab;
   @Nullable
   public MainWrapperFragment mainWrapperFragment;
   @Nullable
   public BaseTabWrapperFragment tabWrapperFragment;

   public BottomTabGuideStep(int priority) {
      super(priority);
   }

   /**
    * Each set bit of mask resets one argument to its default: 2 for activity, 4 for handler, 8 for
    * guide, 16 for tabLayout, 32 for tabView, 64 for isSingleLineTab (to false), and 128 and 256
    * for the two fragments. show has no bit and is always passed through.
    */
   public static void showGuideWithDefaults$default(BottomTabGuideStep step, boolean show, Activity activity, Handler handler, BottomTab.Guide guide, TabLayout tabLayout, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, BaseTabWrapperFragment tabWrapperFragment, int mask, Object marker) {
      if ((mask & 2) != 0) {
         activity = null;
      }

      if ((mask & 4) != 0) {
         handler = null;
      }

      if ((mask & 8) != 0) {
         guide = null;
      }

      if ((mask & 16) != 0) {
         tabLayout = null;
      }

      if ((mask & 32) != 0) {
         tabView = null;
      }

      if ((mask & 64) != 0) {
         isSingleLineTab = false;
      }

      if ((mask & 128) != 0) {
         mainWrapperFragment = null;
      }

      if ((mask & 256) != 0) {
         tabWrapperFragment = null;
      }

      step.showGuide(show, activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment);
   }

   @Override
   public boolean tryHandle() {
      switch(this.getState()) {
      case 2:
         // If any required input is missing, the step ends with removeAndNotify and returns false
         // instead of showing.
         if (this.guide != null && this.activity != null && this.tabView != null && this.tabLayout != null) {
            GuideHelper helper = HELPER;
            Activity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            Handler handler = this.handler;
            BottomTab.Guide guide = this.guide;
            Intrinsics.checkNotNull(guide);
            TabLayout tabLayout = this.tabLayout;
            Intrinsics.checkNotNull(tabLayout);
            TabLayout.TabView tabView = this.tabView;
            Intrinsics.checkNotNull(tabView);
            boolean isSingleLineTab = this.isSingleLineTab;
            MainWrapperFragment mainWrapperFragment = this.mainWrapperFragment;
            BaseTabWrapperFragment tabWrapperFragment = this.tabWrapperFragment;
            // This is passed as the helper's callback. removeAndNotify therefore runs either from
            // the popup's dismiss listener or immediately when the helper decides not to show.
            final class GuideCallback extends Lambda implements Function0 {
               public GuideCallback() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  this.dismiss();
                  return Unit.INSTANCE;
               }

               public final void dismiss() {
                  BottomTabGuideStep.this.removeAndNotify();
               }
            }

            GuideCallback guideCallback = new GuideCallback();
            // attachListener is true here, so a guide that is not shown may leave a scroll or
            // visibility listener behind that retries outside the chain.
            return helper.showGuideIfNeeded(true, activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment, guideCallback);
         }

         this.removeAndNotify();
         return false;
      // State 1 falls through to default after removeAndNotify and returns false.
      case 1:
         this.removeAndNotify();
      default:
         return false;
      }
   }

   public final void showGuide(boolean show, @Nullable Activity activity, @Nullable Handler handler, @Nullable BottomTab.Guide guide, @Nullable TabLayout tabLayout, @Nullable TabLayout.TabView tabView, boolean isSingleLineTab, @Nullable MainWrapperFragment mainWrapperFragment, @Nullable BaseTabWrapperFragment tabWrapperFragment) {
      this.activity = activity;
      this.handler = handler;
      this.guide = guide;
      this.tabLayout = tabLayout;
      this.tabView = tabView;
      this.isSingleLineTab = isSingleLineTab;
      this.mainWrapperFragment = mainWrapperFragment;
      this.tabWrapperFragment = tabWrapperFragment;
      // Only state 0 acts at once, by advancing or removing the step. Other states just record 2
      // or 1 for tryHandle.
      if (this.getState() == 0) {
         if (show) {
            this.setState(2);
            this.advance();
         } else {
            this.removeAndNotify();
         }
      } else if (show) {
         this.setState(2);
      } else {
         this.setState(1);
      }

   }

   public static final class GuideHelper {
      public GuideHelper() {
      }

      /**
       * Mask bits 64, 128, 256 and 512 reset isSingleLineTab, the two fragments and callback. All
       * other arguments are passed as given.
       */
      public static boolean showGuideIfNeededWithDefaults$default(GuideHelper helper, boolean attachListener, Activity activity, Handler handler, BottomTab.Guide guide, TabLayout tabLayout, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, BaseTabWrapperFragment tabWrapperFragment, Function0 callback, int mask, Object marker) {
         if ((mask & 64) != 0) {
            isSingleLineTab = false;
         }

         if ((mask & 128) != 0) {
            mainWrapperFragment = null;
         }

         if ((mask & 256) != 0) {
            tabWrapperFragment = null;
         }

         if ((mask & 512) != 0) {
            callback = null;
         }

         return helper.showGuideIfNeeded(attachListener, activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment, callback);
      }

      /**
       * Mask bit 32 resets isSingleLineTab to false before delegating.
       */
      public static void showGuideWithCallbackWithDefaults$default(GuideHelper helper, Activity activity, Handler handler, BottomTab.Guide guide, NoDefaultMinWidthTabLayout tabLayout, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, BaseTabWrapperFragment tabWrapperFragment, int mask, Object marker) {
         if ((mask & 32) != 0) {
            isSingleLineTab = false;
         }

         helper.showGuideWithCallback(activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment);
      }

      /**
       * Mask bit 32 resets isSingleLineTab to false before delegating.
       */
      public static void clearScrollListenerWithDefaults$default(GuideHelper helper, Activity activity, Handler handler, BottomTab.Guide guide, NoDefaultMinWidthTabLayout tabLayout, TabLayout.TabView tabView, boolean isSingleLineTab, MainWrapperFragment mainWrapperFragment, int mask, Object marker) {
         if ((mask & 32) != 0) {
            isSingleLineTab = false;
         }

         helper.clearScrollListener(activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment);
      }

      public static final void invokeCallback(Function0 callback) {
         if (callback != null) {
            callback.invoke();
         }

      }

      /**
       * Does nothing if the activity is finishing. Otherwise the popup drops from the tab view,
       * raised by 25 dp and shifted horizontally by xOffset.
       */
      public static final void showPopupAnchored(Activity activity, DrawablePopupWindow popup, TabLayout.TabView tabView, int xOffset) {
         if (!activity.isFinishing()) {
            popup.showAsDropDown(tabView, xOffset, ExtensionsKt.dpToPxFloat(-25.0F));
         }

      }

      /**
       * Returns true only when it creates the popup and records the guide as shown. Every false
       * path invokes callback right away, while on the true path callback waits for the popup's
       * dismissal.
       */
      public final boolean showGuideIfNeeded(boolean attachListener, @NotNull Activity activity, @Nullable Handler handler, @NotNull BottomTab.Guide guide, @NotNull TabLayout tabLayout, @NotNull TabLayout.TabView tabView, boolean isSingleLineTab, @Nullable MainWrapperFragment mainWrapperFragment, @Nullable BaseTabWrapperFragment tabWrapperFragment, @Nullable Function0<Unit> callback) {
         // Guides that were already shown are remembered by tab id plus text
         HashSet<String> guideIdSet = new HashSet<>(SharedPrefsHelper.getStringSet2("multi_tab_nav_guide_id_set"));
         // The stored set is copied into a new HashSet before the add below. The key is multiTabId
         // and text joined with no separator.
         boolean isGuideShown = guideIdSet.contains(guide.getMultiTabId() + guide.getText());
         boolean isSelectedTab;
         // With no main wrapper fragment the tab counts as selected. Otherwise the guide's bottom
         // tab id must equal the current tab's id, and two nulls compare equal.
         if (mainWrapperFragment != null) {
            String bottomTabId = guide.getBottomTabId();
            BottomTab currentTab = mainWrapperFragment.getCurrentTab();
            isSelectedTab = Intrinsics.areEqual(bottomTabId, currentTab != null ? currentTab.getId() : null);
         } else {
            isSelectedTab = true;
         }

         if (!isGuideShown && isSelectedTab) {
            int screenWidth = DensityUtils.getScreenWidth(activity);
            int[] location = new int[2];
            tabView.getLocationOnScreen(location);
            // Example at 3 px per dp: a tab at screen x 300 with width 100 has center 350.0. On a
            // 1080 px layout that is not single-line, the limits are 1080-51=1029 and
            // 1080-168=912. The center is legal, and since it is within 912, isLeft is true.
            float rawTabCenterX = ArraysKt.first(location) + tabView.getWidth() / 2.0F;
            int maxMerginRight = !isSingleLineTab ? tabLayout.getWidth() - ExtensionsKt.dpToPxFloat(RIGHT_EDGE_MARGIN_SMALL) : tabLayout.getWidth();
            int maxMerginRightWhenScrollEnd = !isSingleLineTab ? tabLayout.getWidth() - ExtensionsKt.dpToPxFloat(RIGHT_EDGE_MARGIN) : tabLayout.getWidth();
            boolean insideMaxMerginRight = rawTabCenterX <= maxMerginRight;
            boolean insideMaxMerginRightWhenScrollEnd = rawTabCenterX <= maxMerginRightWhenScrollEnd;
            // The center must lie right of the screen's left edge and within at least one of the
            // two limits.
            boolean isLegalPosition = rawTabCenterX > 0.0F && (insideMaxMerginRight || insideMaxMerginRightWhenScrollEnd);
            NoDefaultMinWidthTabLayout noMinWidthTabLayout;
            if (tabLayout instanceof NoDefaultMinWidthTabLayout) {
               noMinWidthTabLayout = (NoDefaultMinWidthTabLayout)tabLayout;
            } else {
               noMinWidthTabLayout = null;
            }

            // A plain TabLayout never counts as idle, so the popup is only shown on a
            // NoDefaultMinWidthTabLayout.
            boolean isIdle = noMinWidthTabLayout != null && noMinWidthTabLayout.isIdle();
            if (isLegalPosition && isIdle) {
               // Continuing the example, 5 dp is 15 px and 12 dp is 36 px. arrowStartX is then
               // 350-15-36=299, the content limit on a 1080 px screen is 1080-299=781, and the x
               // offset is 50-36-15=-1.
               float arrowStartX = rawTabCenterX - ExtensionsKt.dpToPxFloat(ARROW_PADDING) - ExtensionsKt.dpToPxFloat(ARROW_INSET);
               this.createGuidePopup(activity, handler, guide, tabView, tabView.getWidth() / 2 - ExtensionsKt.dpToPxFloat(ARROW_INSET) - ExtensionsKt.dpToPxFloat(ARROW_PADDING), screenWidth, screenWidth - arrowStartX, insideMaxMerginRightWhenScrollEnd, callback);
               // The guide is marked as shown as soon as the popup is created, before it is posted
               // or displayed.
               guideIdSet.add(guide.getMultiTabId() + guide.getText());
               SharedPrefsHelper.putStringSet2("multi_tab_nav_guide_id_set", guideIdSet);
               return true;
            }

            // Retry once the tab layout has finished scrolling
            if (attachListener) {
               NoDefaultMinWidthTabLayout tabLayout2;
               if (tabLayout instanceof NoDefaultMinWidthTabLayout) {
                  tabLayout2 = (NoDefaultMinWidthTabLayout)tabLayout;
               } else {
                  tabLayout2 = null;
               }

               if (tabLayout2 != null) {
                  // Only clearScrollListener removes this listener, and only after a successful
                  // show, so it keeps retrying on each qualifying scroll state.
                  tabLayout2.setOnScrollListener(new ScrollListener(activity, handler, guide, tabLayout2, tabView, isSingleLineTab, mainWrapperFragment));
               }
            }
         } else if (attachListener && !isSelectedTab && tabWrapperFragment != null) {
            // Reached when the guide was already shown or its tab is not selected. Only an
            // unselected tab gets a visibility listener, which retries once the wrapper reports it
            // visible.
            tabWrapperFragment.setVisibilityListener(new VisibilityCallback(handler, tabLayout, activity, guide, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment));
         }

         // Every case that did not return true ends here, so the caller's callback runs even
         // though no popup appeared.
         if (callback != null) {
            callback.invoke();
         }

         return false;
      }

      public final void showGuideWithCallback(@NotNull Activity activity, @Nullable Handler handler, @NotNull BottomTab.Guide guide, @NotNull NoDefaultMinWidthTabLayout tabLayout, @NotNull TabLayout.TabView tabView, boolean isSingleLineTab, @Nullable MainWrapperFragment mainWrapperFragment, @Nullable BaseTabWrapperFragment tabWrapperFragment) {
         // Retries without attaching new listeners and with no callback. On success the visibility
         // listener is removed so that later visibility changes do not retry.
         if (showGuideIfNeededWithDefaults$default(this, false, activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, tabWrapperFragment, null, 512, null) && tabWrapperFragment != null) {
            tabWrapperFragment.setVisibilityListener(null);
         }

      }

      public final void clearScrollListener(@NotNull Activity activity, @Nullable Handler handler, @NotNull BottomTab.Guide guide, @NotNull NoDefaultMinWidthTabLayout tabLayout, @NotNull TabLayout.TabView tabView, boolean isSingleLineTab, @Nullable MainWrapperFragment mainWrapperFragment) {
         // Mask 768 nulls both tabWrapperFragment and callback, so a retry triggered by scrolling
         // cannot attach a visibility listener. The scroll listener is removed only after a
         // successful show.
         if (showGuideIfNeededWithDefaults$default(this, false, activity, handler, guide, tabLayout, tabView, isSingleLineTab, mainWrapperFragment, null, null, 768, null)) {
            tabLayout.setOnScrollListener(null);
         }

      }

      /**
       * maxMerginRight receives the screen width, and contentMaxWidth receives the room from
       * arrowStartX to the right screen edge. isLeft chooses the padding and which icon is shown.
       */
      @NotNull
      public final PopupWindow createGuidePopup(@NotNull Activity activity, @Nullable Handler handler, @NotNull BottomTab.Guide guide, @NotNull TabLayout.TabView tabView, int xOffset, int maxMerginRight, float contentMaxWidth, boolean isLeft, @Nullable Function0<Unit> callback) {
         PopupMultiTabGuideBinding binding = PopupMultiTabGuideBinding.inflate(LayoutInflater.from(activity));
         binding.guideTv.setText(guide.getText());
         binding.guideTriangleIv.setTranslationX(ExtensionsKt.dpToPxFloat(ARROW_INSET));
         int leftPadding;
         // When isLeft is true, the text gets 8 dp left and 52 dp right padding and the flipped
         // icon shows. Otherwise the padding is mirrored and the plain icon shows.
         if (isLeft) {
            leftPadding = ExtensionsKt.dpToPxFloat(8.0F);
         } else {
            leftPadding = ExtensionsKt.dpToPxFloat(52.0F);
         }

         int rightPadding;
         if (isLeft) {
            rightPadding = ExtensionsKt.dpToPxFloat(52.0F);
         } else {
            rightPadding = ExtensionsKt.dpToPxFloat(8.0F);
         }

         binding.guideTv.setPadding(leftPadding, 0, rightPadding, 0);
         ImageView guideIconIv = binding.guideIconIv;
         ExtensionsKt.setVisible(guideIconIv, !isLeft);
         ImageView guideIconFlipIv = binding.guideIconFlipIv;
         ExtensionsKt.setVisible(guideIconFlipIv, isLeft);
         DrawablePopupWindow popup = new DrawablePopupWindow(binding.getRoot(), -2, -2);
         // Measured with unspecified specs (0) so the width is the content's natural width. The
         // window itself wraps its content (-2).
         popup.getContentView().measure(0, 0);
         int measuredWidth = popup.getContentView().getMeasuredWidth();
         // Shift the arrow so it keeps pointing at the tab when the popup is clamped
         if (measuredWidth >= maxMerginRight) {
            // Example: content 1200 px wide on a 1080 px screen is clamped to 1080, and the arrow
            // moves right by 1080-781=299, which is arrowStartX.
            popup.setWidth(maxMerginRight);
            ImageView triangle = binding.guideTriangleIv;
            triangle.setTranslationX(triangle.getTranslationX() + (maxMerginRight - contentMaxWidth));
         } else {
            float width = measuredWidth;
            // Example: content 900 px wide stays unclamped, and the arrow moves right by
            // 900-781=119 beyond its 12 dp start.
            if (width > contentMaxWidth) {
               ImageView triangle = binding.guideTriangleIv;
               triangle.setTranslationX(triangle.getTranslationX() + (width - contentMaxWidth));
            }
         }

         // The popup takes no touches and no focus, and touches outside it are allowed to dismiss
         // it.
         popup.setTouchable(false);
         popup.setFocusable(false);
         popup.setOutsideTouchable(true);
         popup.setAnimationStyle(R.style.popup_window_ease_in_and_out_anim_style);
         // On the shown path, dismissal is what runs the chain callback.
         popup.setOnDismissListener(() -> {
            invokeCallback(callback);
         });
         // Showing is deferred to the handler. With a null handler the popup is returned but not
         // shown here, so its dismiss callback does not fire from this call.
         if (handler != null) {
            handler.post(() -> {
               showPopupAnchored(activity, popup, tabView, xOffset);
            });
         }

         return popup;
      }

      /**
       * HELPER uses this constructor with a null marker, and it just delegates to the no-argument
       * constructor.
       */
      public GuideHelper(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
