/*
 * Lets the user pick between a default install row and a browser install row, and saves the choice
 * to the "use_browser_to_install" preference. onViewCreated wires both rows and the toolbar, then
 * passes the saved value to updateInstallMethodUi. That method records the pending choice in
 * useBrowserInstall, swaps the row indicators, and enables the confirm button only when the pick
 * differs from the saved value. Row taps go back through updateInstallMethodUi, while confirm
 * writes the preference, finishes the host activity and reports a switch event. For two
 * manufacturer names, the description texts get clickable spans that open system settings or a
 * help page.
 */
package com.fenrovio.assistant.fragment;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentSwitchInstallMethodBinding;
import com.gh.gamecenter.databinding.LayoutSettingDesItemBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import app.download6.BrowserInstallHelper;

import app.ui.widget.ClickThroughMovementMethod;

import utils.PreferenceHelper;
import app.utils.ColoredSpanBuilder;

@SourceDebugExtension("SMAP\nSwitchInstallMethodFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchInstallMethodFragment.kt\ncom/halo/assistant/fragment/SwitchInstallMethodFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,151:1\n1#2:152\n*E\n")
public final class SwitchInstallMethodFragment extends ToolbarFragment {
   /**
    * Null until createCustomView inflates it; every use below null-checks it, so UI updates made
    * before inflation are skipped rather than failing.
    */
   @Nullable
   public FragmentSwitchInstallMethodBinding binding;
   /**
    * The pending, not yet saved choice, true for the browser row. It can differ from the stored
    * preference until confirm writes it, and onNightModeChanged re-applies it.
    */
   public boolean useBrowserInstall;

   /**
    * Colors are resolved again through requireContext after a night-mode switch, so the status
    * bar, toolbar background, back icon and title pick up the new theme. The call to
    * updateInstallMethodUi afterwards restores the row indicators for the pending choice, not the
    * saved one.
    */
   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      ExtensionsKt.setStatusBarColor(activity, 2131100687, 2131100687);
      FragmentSwitchInstallMethodBinding binding = this.binding;
      if (binding != null) {
         ReuseToolbarBinding toolbarBinding = binding.toolbar;
         if (toolbarBinding != null) {
            ViewGroup toolbar = toolbarBinding.toolbar;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            toolbar.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
            toolbarBinding.ivBack.setImageResource(2131231673);
            TextView title = toolbarBinding.hintTV;
            Context titleContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(titleContext, "requireContext(...)");
            title.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, titleContext));
         }
      }

      this.updateInstallMethodUi(this.useBrowserInstall);
   }

   /**
    * The chosen row's selectedIv gets resource 2131232042 and the other row's gets 2131232041. For
    * example, with false saved and a tap on the browser row, true differs from the saved value, so
    * confirm becomes enabled at full opacity. Tapping the default row again disables it at 0.4
    * alpha.
    */
   public final void updateInstallMethodUi(boolean useBrowserToInstall) {
      this.useBrowserInstall = useBrowserToInstall;
      if (useBrowserToInstall) {
         FragmentSwitchInstallMethodBinding binding = this.binding;
         if (binding != null) {
            LayoutSettingItemBinding appItem = binding.defaultInstallItem;
            if (appItem != null) {
               ImageView appIcon = appItem.selectedIv;
               if (appIcon != null) {
                  appIcon.setImageResource(2131232041);
               }
            }
         }

         binding = this.binding;
         if (binding != null) {
            LayoutSettingItemBinding browserItem = binding.browserInstallItem;
            if (browserItem != null) {
               ImageView browserIcon = browserItem.selectedIv;
               if (browserIcon != null) {
                  browserIcon.setImageResource(2131232042);
               }
            }
         }
      } else {
         FragmentSwitchInstallMethodBinding binding = this.binding;
         if (binding != null) {
            LayoutSettingItemBinding appItem = binding.defaultInstallItem;
            if (appItem != null) {
               ImageView appIcon = appItem.selectedIv;
               if (appIcon != null) {
                  appIcon.setImageResource(2131232042);
               }
            }
         }

         binding = this.binding;
         if (binding != null) {
            LayoutSettingItemBinding browserItem = binding.browserInstallItem;
            if (browserItem != null) {
               ImageView browserIcon = browserItem.selectedIv;
               if (browserIcon != null) {
                  browserIcon.setImageResource(2131232041);
               }
            }
         }
      }

      // The confirm button is only active while the selection differs from the saved setting
      TextView confirmButton;
      if (PreferenceHelper.getBoolean("use_browser_to_install") != useBrowserToInstall) {
         FragmentSwitchInstallMethodBinding binding = this.binding;
         if (binding != null) {
            confirmButton = binding.confirmBtn;
         } else {
            confirmButton = null;
         }

         if (confirmButton != null) {
            confirmButton.setEnabled(true);
         }

         binding = this.binding;
         if (binding != null) {
            confirmButton = binding.confirmBtn;
         } else {
            confirmButton = null;
         }

         if (confirmButton != null) {
            confirmButton.setAlpha(1.0F);
         }
      } else {
         FragmentSwitchInstallMethodBinding binding = this.binding;
         if (binding != null) {
            confirmButton = binding.confirmBtn;
         } else {
            confirmButton = null;
         }

         if (confirmButton != null) {
            confirmButton.setEnabled(false);
         }

         binding = this.binding;
         if (binding != null) {
            confirmButton = binding.confirmBtn;
         } else {
            confirmButton = null;
         }

         if (confirmButton != null) {
            confirmButton.setAlpha(0.4F);
         }
      }

      // The listener is replaced on every call and captures this call's argument, so confirm
      // always saves the most recent pick rather than the one from onViewCreated.
      FragmentSwitchInstallMethodBinding binding = this.binding;
      if (binding != null && (confirmButton = binding.confirmBtn) != null) {
         confirmButton.setOnClickListener(it -> onConfirmClick(useBrowserToInstall, this, it));
      }

   }

   /**
    * Inflates the view binding and keeps it in binding; every later view lookup in this class goes
    * through it.
    */
   @Override
   @NotNull
   public ConstraintLayout createCustomView() {
      FragmentSwitchInstallMethodBinding binding = FragmentSwitchInstallMethodBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   /**
    * Sets both rows' titles, makes their selection indicators visible and routes taps to
    * onAppInstallClick and onBrowserInstallClick, which only change the pending choice; nothing is
    * saved here.
    */
   public final void bindSettingItems() {
      FragmentSwitchInstallMethodBinding binding = this.binding;
      if (binding != null) {
         LayoutSettingItemBinding appItem = binding.defaultInstallItem;
         if (appItem != null) {
            appItem.titleTv.setText("\u52a9\u624b\u5b89\u88c5");
            appItem.selectedIv.setVisibility(View.VISIBLE);
            appItem.getRoot().setOnClickListener(it -> onAppInstallClick(this, it));
         }
      }

      binding = this.binding;
      if (binding != null) {
         LayoutSettingItemBinding browserItem = binding.browserInstallItem;
         if (browserItem != null) {
            browserItem.titleTv.setText("\u6d4f\u89c8\u5668\u5b89\u88c5");
            browserItem.selectedIv.setVisibility(View.VISIBLE);
            browserItem.getRoot().setOnClickListener(it -> onBrowserInstallClick(this, it));
         }
      }
   }

   /**
    * Returns 0; the views used here come from the binding that createCustomView inflates.
    */
   @Override
   public int getLayoutId2() {
      return 0;
   }

   /**
    * A tap on the default row marks it as the pending choice without touching the stored
    * preference.
    */
   public static final void onAppInstallClick(SwitchInstallMethodFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateInstallMethodUi(false);
   }

   /**
    * Writes the captured pick to the preference first, then finishes the host activity, then
    * records a switch event: the web setting type for true and the app setting type for false.
    */
   public static final void onConfirmClick(boolean useBrowser, SwitchInstallMethodFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PreferenceHelper.putBoolean("use_browser_to_install", useBrowser);
      this$0.requireActivity().finish();
      if (useBrowser) {
         BrowserInstallHelper.INSTANCE.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_SETTING_WEB);
      } else {
         BrowserInstallHelper.INSTANCE.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_SETTING_APP);
      }
   }

   /**
    * A tap on the browser row marks it as the pending choice; only confirm stores it.
    */
   public static final void onBrowserInstallClick(SwitchInstallMethodFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateInstallMethodUi(true);
   }

   /**
    * Builds the screen once the view exists, in this order: status bar color, row wiring, the
    * saved choice as the starting pick, toolbar title and back handler, then the
    * manufacturer-dependent description texts.
    */
   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      ExtensionsKt.setStatusBarColor(activity, 2131100687, 2131100687);
      this.bindSettingItems();
      // Seeding from the preference makes the pending and saved values equal at the start, so
      // confirm begins disabled.
      this.updateInstallMethodUi(PreferenceHelper.getBoolean("use_browser_to_install"));
      FragmentSwitchInstallMethodBinding binding = this.binding;
      ReuseToolbarBinding toolbarBinding;
      TextView title;
      if (binding != null && (toolbarBinding = binding.toolbar) != null) {
         title = toolbarBinding.hintTV;
      } else {
         title = null;
      }

      if (title != null) {
         title.setText("\u5207\u6362\u5b89\u88c5\u65b9\u5f0f");
      }

      binding = this.binding;
      if (binding != null) {
         toolbarBinding = binding.toolbar;
         if (toolbarBinding != null) {
            Toolbar toolbar = toolbarBinding.toolbar;
            if (toolbar != null) {
               toolbar.setNavigationOnClickListener(it -> onNavigationBackClick(this, it));
            }
         }
      }

      // The manufacturer is uppercased with a fixed locale so the name checks below ignore case;
      // for example, a lowercase device name still matches the uppercase constant. This uppercase
      // form is also what goes into the hint text and to OpenInstallHelpAction.
      String manufacturer = Build.MANUFACTURER;
      Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
      Locale locale = Locale.CHINA;
      Intrinsics.checkNotNullExpressionValue(locale, "CHINA");
      String upperManufacturer = manufacturer.toUpperCase(locale);
      Intrinsics.checkNotNullExpressionValue(upperManufacturer, "toUpperCase(...)");
      // For any other manufacturer, this plain text is what the browser description shows, with no
      // link.
      CharSequence browserInstallText = "1.\u5149\u73af\u52a9\u624b\u4e0b\u8f7d\u5e94\u7528\u540e\uff0c\u901a\u8fc7\u8df3\u8f6c\u9ed8\u8ba4\u6d4f\u89c8\u5668\u5b89\u88c5\u5df2\u4e0b\u8f7d\u7684\u5e94\u7528\uff08\u4e0d\u4f1a\u91cd\u590d\u6d88\u8017\u6d41\u91cf\uff09\uff0c\u5373\u53ef\u5b8c\u6210\u514d\u5bc6\u7801\u5b89\u88c5\n2.\u5185\u5b58\u8f83\u5927\u7684\u6e38\u620f\u5728\u6d4f\u89c8\u5668\u89e3\u538b\u65f6\u95f4\u8f83\u957f\uff0c\u9700\u8981\u7b49\u5f85\u7247\u523b\uff0c\u60a8\u4e5f\u53ef\u4ee5\u901a\u8fc7\u6d4f\u89c8\u5668\u7684\u201c\u4e0b\u8f7d\u8bb0\u5f55\u201d\u67e5\u770b\u89e3\u538b\u8fdb\u5ea6";
      CharSequence appInstallText;
      // Only two manufacturer names get the detailed texts with clickable links; any other value
      // gets a short plain default description and the plain browser text above.
      if (!Intrinsics.areEqual(upperManufacturer, "OPPO") && !Intrinsics.areEqual(upperManufacturer, "VIVO")) {
         appInstallText = "\u76f4\u63a5\u4f7f\u7528\u5149\u73af\u52a9\u624b\u4e0b\u8f7d\u5e94\u7528\uff0c\u4f46\u90e8\u5206\u624b\u673a\u53ef\u80fd\u5b58\u5728\u65e0\u6cd5\u5b89\u88c5\u7684\u95ee\u9898";
      } else {
         String settingSteps;
         // The first name gets one set of settings steps and the second name gets the other; the
         // chosen steps are appended after the settings link text.
         if (Intrinsics.areEqual(upperManufacturer, "OPPO")) {
            settingSteps = " \u8bbe\u7f6e\u9501\u5c4f\u5bc6\u7801\uff0c\u518d\u70b9\u51fb[\u6dfb\u52a0\u6307\u7eb9]\u5f55\u5165\u6307\u7eb9\uff0c\u5c06\u6307\u7eb9\u7528\u4e8e[\u5b89\u88c5\u9a8c\u8bc1]\uff1b\u6216\u8005\u70b9\u51fb[\u6dfb\u52a0\u9762\u90e8]\u5f55\u5165\u9762\u90e8\uff0c\u5c06\u9762\u90e8\u7528\u4e8e[\u5b89\u88c5\u9a8c\u8bc1]\uff0c\u5373\u53ef\u5b9e\u73b0\u5feb\u901f\u5b89\u88c5";
         } else {
            settingSteps = "\u5f00\u542f\u9501\u5c4f\u5bc6\u7801\uff0c\u518d\u70b9\u51fb[\u6dfb\u52a0\u6307\u7eb9]\u5f55\u5165\u6307\u7eb9\uff0c\u5c06\u6307\u7eb9\u7528\u4e8e[\u89e3\u9501]\uff0c\u5373\u53ef\u5b9e\u73b0\u5feb\u901f\u5b89\u88c5";
         }

         // The uppercase manufacturer name is spliced into the middle, so the text length varies
         // by device. This is why the span offsets below are computed from lengths rather than
         // fixed.
         String appHintText = "1.\u76f4\u63a5\u4f7f\u7528\u5149\u73af\u52a9\u624b\u4e0b\u8f7d\u5e94\u7528\uff0c\u4f46"
               + upperManufacturer
               + "\u624b\u673a\u81ea\u8eab\u5b89\u5168\u6027\u68c0\u6d4b\uff0c\u4e0b\u8f7d\u540e\u9700\u8981\u8fdb\u884c\u9a8c\u8bc1\u8d26\u6237\u5bc6\u7801\u3001\u6307\u7eb9\u7b49\u89e3\u9501\u540e\u5b89\u88c5\n2.\u60a8\u53ef\u4ee5 \u524d\u5f80\u624b\u673a\u8bbe\u7f6e-\u6307\u7eb9\u3001\u9762\u90e8\u4e0e\u5bc6\u7801>"
               + settingSteps;
         // The settings span runs from the total length minus the 16-character link text minus
         // settingSteps' length, up to the total length minus settingSteps' length. For a
         // 120-character text with 40-character steps, it covers 64 to 80, exactly the link just
         // before the steps.
         ColoredSpanBuilder appHintBuilder = new ColoredSpanBuilder(appHintText);
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

         // Opens the system settings page when the settings link is clicked
         final class OpenPhoneSettingsAction extends Lambda implements Function0 {
            /**
             * Runs when the settings span is tapped; the local class reaches the fragment through
             * its enclosing instance.
             */
            @Override
            public Object invoke() {
               openPhoneSettings();
               return Unit.INSTANCE;
            }

            /**
             * Starts the android.settings.SETTINGS intent, which opens the system's main settings
             * screen, using the fragment's context.
             */
            public final void openPhoneSettings() {
               SwitchInstallMethodFragment.this.requireContext()
                     .startActivity(new Intent("android.settings.SETTINGS"));
            }

            public OpenPhoneSettingsAction() {
               super(0);
            }
         }

         // The settings link sits just before the device specific steps
         SpannableStringBuilder appHint = appHintBuilder.addClickableSpan(context,
               appHintText.length()
               - "\u524d\u5f80\u624b\u673a\u8bbe\u7f6e-\u6307\u7eb9\u3001\u9762\u90e8\u4e0e\u5bc6\u7801>".length()
               - settingSteps.length(), appHintText.length() - settingSteps.length(), 2131100643, true, new OpenPhoneSettingsAction()).build();
         // Same text as browserInstallText, plus a trailing paragraph whose last 8 characters are
         // the link to the help page.
         String browserHintText = "1.\u5149\u73af\u52a9\u624b\u4e0b\u8f7d\u5e94\u7528\u540e\uff0c\u901a\u8fc7\u8df3\u8f6c\u9ed8\u8ba4\u6d4f\u89c8\u5668\u5b89\u88c5\u5df2\u4e0b\u8f7d\u7684\u5e94\u7528\uff08\u4e0d\u4f1a\u91cd\u590d\u6d88\u8017\u6d41\u91cf\uff09\uff0c\u5373\u53ef\u5b8c\u6210\u514d\u5bc6\u7801\u5b89\u88c5\n2.\u5185\u5b58\u8f83\u5927\u7684\u6e38\u620f\u5728\u6d4f\u89c8\u5668\u89e3\u538b\u65f6\u95f4\u8f83\u957f\uff0c\u9700\u8981\u7b49\u5f85\u7247\u523b\uff0c\u60a8\u4e5f\u53ef\u4ee5\u901a\u8fc7\u6d4f\u89c8\u5668\u7684\u201c\u4e0b\u8f7d\u8bb0\u5f55\u201d\u67e5\u770b\u89e3\u538b\u8fdb\u5ea6"
               + "\n\n\u4ee5\u4e0a\u672a\u80fd\u89e3\u51b3\u5b89\u88c5\u9700\u8981\u5bc6\u7801\u7684\uff0c"
               + "\u53ef\u67e5\u770b\u4f7f\u7528\u6559\u7a0b>";
         ColoredSpanBuilder browserHintBuilder = new ColoredSpanBuilder(browserHintText);
         Context browserContext = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(browserContext, "requireContext(...)");
         // The span covers the last 8 characters, from the length minus the link text's length up
         // to the full length. It opens OpenInstallHelpAction with the uppercase name, which that
         // class uses to choose its default help URL.
         browserInstallText = browserHintBuilder.addClickableSpan(browserContext, browserHintText.length() - "\u53ef\u67e5\u770b\u4f7f\u7528\u6559\u7a0b>".length(),
               browserHintText.length(), 2131100643, true, new OpenInstallHelpAction(upperManufacturer, this)).build();
         // Only in this branch do both descriptions carry clickable spans.
         appInstallText = appHint;
      }

      // Texts are set first, then movement methods. A TextView needs a movement method to pass
      // taps to clickable spans, so without these the links would not respond.
      binding = this.binding;
      LayoutSettingDesItemBinding hintBinding;
      TextView hintView;
      if (binding != null && (hintBinding = binding.defaultInstallDes) != null) {
         hintView = hintBinding.getRoot();
      } else {
         hintView = null;
      }

      if (hintView != null) {
         hintView.setText(appInstallText);
      }

      binding = this.binding;
      if (binding != null && (hintBinding = binding.browserInstallDes) != null) {
         hintView = hintBinding.getRoot();
      } else {
         hintView = null;
      }

      if (hintView != null) {
         hintView.setText(browserInstallText);
      }

      binding = this.binding;
      if (binding != null && (hintBinding = binding.defaultInstallDes) != null) {
         hintView = hintBinding.getRoot();
      } else {
         hintView = null;
      }

      if (hintView != null) {
         hintView.setMovementMethod(ClickThroughMovementMethod.getInstance());
      }

      binding = this.binding;
      hintView = null;
      if (binding != null) {
         hintBinding = binding.browserInstallDes;
         if (hintBinding != null) {
            hintView = hintBinding.getRoot();
         }
      }

      if (hintView != null) {
         hintView.setMovementMethod(ClickThroughMovementMethod.getInstance());
      }

   }

   /**
    * The toolbar's back arrow finishes the whole host activity, leaving without saving the pending
    * choice.
    */
   public static final void onNavigationBackClick(SwitchInstallMethodFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.requireActivity().finish();
   }
}
