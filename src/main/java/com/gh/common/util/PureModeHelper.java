/*
 * Decides whether to prompt the user to turn on a system pure mode, shows the prompt dialog, and
 * reports analytics for each step. checkAndShowPureModeGuide is the entry point; it runs the
 * caller's callback at once unless every precondition holds, then passes a guide from the loaded
 * API settings to showHwHintDialog. The dialog's negative and close actions run the callback. The
 * confirm button instead opens system settings and leaves continuation to a lifecycle observer on
 * resume. The static enhancedMode flag carries the chosen mode from the check to that observer.
 */
package com.gh.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.fenrovio.assistant.HaloApp;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import app.utils.SharedPrefsHelper;

import settings.AppSettings;

import app.analytics.ColorResId;
import app.analytics.GameRouter;
import app.analytics.TextSpanStyler;
import app.analytics.TextViewExtKt;

/**
 * 纯净模式弹窗检测工具类.
 *
 * 检查华为设备的纯净模式系统设置，判断是否弹窗提示用户开启纯净模式。
 * 通过 NewApiSettingsEntity 获取引导配置。
 */
public final class PureModeHelper {
   @NotNull
   public static final String TAG = "PureModeHelper";
   @NotNull
   public static final String HUAWEI_MANUFACTURER = "HUAWEI";
   @NotNull
   public static final String PURE_MODE_STATE_KEY = "pure_mode_state";
   @NotNull
   public static final String PURE_ENHANCED_MODE_STATE_KEY = "pure_enhanced_mode_state";
   @NotNull
   public static final String HARMONY_PURE_MODE_KEY = "harmony_os_pure_mode";
   @NotNull
   public static final String HARMONY_PURE_ENHANCED_MODE_KEY = "harmony_os_pure_enhanced_mode";
   @NotNull
   public static final String USER_IGNORE_GUIDE_KEY = "user_ignore_guide";
   /**
    * The state values read from Secure settings; STATE_UNKNOWN equals the default that
    * getSecureSetting returns when a key is absent or the read fails.
    */
   public static final int STATE_ENABLED = 1;
   public static final int STATE_DISABLED = 0;
   public static final int STATE_UNKNOWN = -1;
   /**
    * Shared mutable state. checkAndShowPureModeGuide writes it before showing a dialog, and the
    * onResume observer reads it to choose which setting to re-check. A later check overwrites it
    * for any dialog still open.
    */
   public static boolean enhancedMode;
   @NotNull
   public static final PureModeHelper INSTANCE = new PureModeHelper();

   public static final boolean getEnhancedMode() {
      return enhancedMode;
   }

   // 默认参数版本：按 mask 位将未传入的扩展参数置为 null
   public static void trackGuideEventWithDefaults$default(PureModeHelper helper, boolean isEnhancedMode, String gameId, String gameName, String gameType, String setEnable, boolean from, String extra1, String extra2, String extra3, int mask, Object marker) {
      // Bits 0x40, 0x80 and 0x100 stand for the seventh, eighth and ninth arguments (extra1 to
      // extra3), so a set bit replaces that argument with null. With mask 448 (0x40 + 0x80 +
      // 0x100), all three become null, and trackGuideEvent then reports each of them as "". The
      // marker argument is ignored.
      helper.trackGuideEvent(isEnhancedMode, gameId, gameName, gameType, setEnable, from, (mask & 0x40) != 0 ? null : extra1, (mask & 0x80) != 0 ? null : extra2, (mask & 0x100) != 0 ? null : extra3);
   }

   /**
    * Despite its name, this opens the guide's link rather than a dialog, then reports a "跳转链接"
    * click with the link's type, link and text. Any null among these is reported as "".
    */
   public final void showGuideDialog(Context context, NewApiSettingsEntity.Guide guide, String gameId, String gameName, String gameType, boolean isEnhancedMode, boolean isIgnored) {
      GameRouter.openLink(context, guide.getLinkEntity(), "纯净模式弹窗", "");
      String linkType = guide.getLinkEntity().getType();
      String extra1 = linkType == null ? "" : linkType;
      String linkId = guide.getLinkEntity().getLink();
      String extra2 = linkId == null ? "" : linkId;
      String linkText = guide.getLinkEntity().getText();
      trackGuideEvent(isEnhancedMode, gameId, gameName, gameType, "跳转链接", isIgnored, extra1, extra2, linkText == null ? "" : linkText);
   }

   /**
    * Each early exit runs the callback, so the caller continues whether or not a dialog appears.
    * Checks run in order: the stored opt-out flag, an exact case-sensitive match of
    * Build.MANUFACTURER, then a resolvable activity context.
    */
   public final void checkAndShowPureModeGuide(@NotNull Context context, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull Function0<Unit> callback) {
      if (SharedPrefsHelper.getBooleanOrDefault("user_ignore_guide", false)) {
         callback.invoke();
      } else if (!Intrinsics.areEqual(Build.MANUFACTURER, "HUAWEI")) {
         callback.invoke();
      } else {
         Context resolvedContext = DialogHelper.INSTANCE.resolveActivityContext(context);
         if (resolvedContext == null) {
            callback.invoke();
         } else {
            // Enhanced state 0 means explicitly off, which selects the enhanced guide. A missing
            // setting reads as -1, which falls through to the plain-mode check below.
            int state = getSecureSetting(resolvedContext, "pure_enhanced_mode_state");
            if (state == 0) {
               enhancedMode = true;
               // Picks the first guide whose id matches. A missing settings object, install
               // section, guide list or matching guide all end with the callback and no dialog.
               NewApiSettingsEntity.Guide guide = null;
               NewApiSettingsEntity apiSettings = AppSettings.loadNewApiSettings();
               if (apiSettings != null) {
                  NewApiSettingsEntity.Install install = apiSettings.getInstall();
                  if (install != null) {
                     Iterable<?> guides = install.getGuides();
                     if (guides != null) {
                        for (Object item : guides) {
                           if (Intrinsics.areEqual(((NewApiSettingsEntity.Guide)item).getId(), "harmony_os_pure_enhanced_mode")) {
                              guide = (NewApiSettingsEntity.Guide)item;
                              break;
                           }
                        }
                     }
                  }
               }

               if (guide != null) {
                  showHwHintDialog(resolvedContext, guide, gameId, gameName, gameType, true, callback);
               } else {
                  callback.invoke();
               }
            } else if (getSecureSetting(resolvedContext, "pure_enhanced_mode_state") != 1 && getSecureSetting(resolvedContext, "pure_mode_state") == 0) {
               enhancedMode = false;
               NewApiSettingsEntity.Guide guide = null;
               NewApiSettingsEntity apiSettings = AppSettings.loadNewApiSettings();
               if (apiSettings != null) {
                  NewApiSettingsEntity.Install install = apiSettings.getInstall();
                  if (install != null) {
                     Iterable<?> guides = install.getGuides();
                     if (guides != null) {
                        for (Object item : guides) {
                           if (Intrinsics.areEqual(((NewApiSettingsEntity.Guide)item).getId(), "harmony_os_pure_mode")) {
                              guide = (NewApiSettingsEntity.Guide)item;
                              break;
                           }
                        }
                     }
                  }
               }

               if (guide != null) {
                  showHwHintDialog(resolvedContext, guide, gameId, gameName, gameType, false, callback);
               } else {
                  callback.invoke();
               }
            } else {
               callback.invoke();
            }
         }
      }
   }

   public final int getSecureSetting(Context context, String key) {
      try {
         // The default of -1 covers a key the device never defines. Any exception also maps to -1,
         // so callers treat both as unknown.
         return Settings.Secure.getInt(context.getContentResolver(), key, -1);
      } catch (Exception e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Builds the guide dialog. isIgnored mirrors the "don't show again" checkbox and is captured by
    * every handler below, so each handler reads its value at click time, not at build time.
    */
   public final void showHwHintDialog(Context context, NewApiSettingsEntity.Guide guide, String gameId, String gameName, String gameType, boolean isEnhancedMode, Function0<Unit> callback) {
      Ref.BooleanRef isIgnored = new Ref.BooleanRef();
      // Set once the dialog is closed by the negative or close action, so the observer stays idle.
      Ref.BooleanRef isClosed = new Ref.BooleanRef();
      // A finishing activity cannot host the dialog, so the flow continues straight to the
      // callback without reporting a show.
      if (context instanceof Activity && ((Activity)context).isFinishing()) {
         callback.invoke();
      } else {
         INSTANCE.trackGuideShow(isEnhancedMode, gameId, gameName, gameType);
         // The positive-action lambda does nothing. The confirm text's listener set in the binding
         // block handles that button, and it neither closes the dialog nor runs the callback.
         DialogHelper.INSTANCE.buildGuideDialog(context, guide.getTitle(), guide.getContent(), guide.getPositiveText(), guide.getNegativeText(), (Function0<Unit>) () -> Unit.INSTANCE, (Function0<Unit>) () -> {
            // The opt-out flag is persisted only for "once" guides with the checkbox ticked, which
            // makes later checkAndShowPureModeGuide calls return immediately.
            if (Intrinsics.areEqual(guide.getFrequency(), "once") && isIgnored.element) {
               SharedPrefsHelper.putBoolean("user_ignore_guide", true);
            }

            trackGuideEventWithDefaults$default(INSTANCE, isEnhancedMode, gameId, gameName, gameType, guide.getNegativeText(), isIgnored.element, null, null, null, 448, null);
            isClosed.element = true;
            callback.invoke();
            return Unit.INSTANCE;
         }, (Function0<Unit>) () -> {
            if (Intrinsics.areEqual(guide.getFrequency(), "once") && isIgnored.element) {
               SharedPrefsHelper.putBoolean("user_ignore_guide", true);
            }

            trackGuideEventWithDefaults$default(INSTANCE, isEnhancedMode, gameId, gameName, gameType, "关闭弹窗", isIgnored.element, null, null, null, 448, null);
            isClosed.element = true;
            callback.invoke();
            return Unit.INSTANCE;
         }, new DialogHelper.DialogConfig("", false, true, false, false, -1, false), (Function1<DialogHelper.GuideDialogHolder, Unit>) binding -> {
            // The hint reads as the plain description followed by the link text in the theme
            // color. Tapping the link text forwards a click to the arrow icon, which opens the
            // guide's link.
            TextViewExtKt.setRichText(binding.getHintText(), (Function1<SpannableBuilder, Unit>) builder -> {
               SpannableBuilder.DefaultImpls.addText$default(builder, guide.getDescription(), null, 2, null);
               builder.addText(guide.getLinkText(), (Function1<TextSpanStyler, Unit>) styler -> {
                  styler.setColorResource(ColorResId.constructor_impl(R.color.text_theme));
                  styler.setClickListener(false, (Function1<View, Unit>) it -> {
                     binding.getExtraHintIcon().performClick();
                     return Unit.INSTANCE;
                  });
                  return Unit.INSTANCE;
               });
               return Unit.INSTANCE;
            });
            binding.getExtraHintIcon().setImageResource(R.drawable.ic_home_head_arrow);
            ImageView extraHintIcon = binding.getExtraHintIcon();
            extraHintIcon.setOnClickListener(view -> INSTANCE.showGuideDialog(context, guide, gameId, gameName, gameType, isEnhancedMode, isIgnored.element));
            com.gh.gamecenter.common.utils.ExtensionsKt.enlargeTouchArea(binding.getExtraHintIcon(), 100);
            // The selector appears only for "once" guides.
            binding.getExtraHintIcon().setVisibility(View.VISIBLE);
            binding.getHintText().setVisibility(View.VISIBLE);
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            binding.getSelectorContainer().setVisibility(Intrinsics.areEqual(guide.getFrequency(), "once") ? 0 : 8);
            LinearLayout selectorContainer = binding.getSelectorContainer();
            selectorContainer.setOnClickListener(view -> {
               // Toggles the checkbox and copies the new checked state into isIgnored, which the
               // close handlers and analytics read later.
               binding.getBinding().checkableImageView.setChecked(!binding.getBinding().checkableImageView.isChecked());
               isIgnored.element = binding.getBinding().checkableImageView.isChecked();
            });
            TextView confirmText = binding.getConfirmText();
            // Opens the system setting page and reports the positive click, with the checkbox
            // state as the "from" value.
            confirmText.setOnClickListener(view -> {
               INSTANCE.launchPureModeActivity(context);
               trackGuideEventWithDefaults$default(INSTANCE, isEnhancedMode, gameId, gameName, gameType, guide.getPositiveText(), isIgnored.element, null, null, null, 448, null);
            });
            if (context instanceof AppCompatActivity) {
               Lifecycle lifecycle = ((AppCompatActivity)context).getLifecycle();
               // 用户从系统设置返回后，若对应模式已不再是关闭状态则关闭弹窗并继续
               lifecycle.addObserver(new DefaultLifecycleObserver() {
                  @Override
                  public void onDestroy(@NotNull LifecycleOwner owner) {
                     // Removing the observer on destroy keeps it from outliving the activity when
                     // the resume condition never fires.
                     DefaultLifecycleObserver.super.onDestroy(owner);
                     lifecycle.removeObserver(this);
                  }

                  @Override
                  public void onResume(@NotNull LifecycleOwner owner) {
                     // On returning from settings, a mode whose state is no longer 0 ends the
                     // dialog; a setting that now reads -1 also counts. Example: enhanced mode
                     // turned on reads 1, which is not 0, so the dialog is dismissed and the
                     // callback runs. isClosed stops a second callback after the user has already
                     // closed the dialog.
                     if (!isClosed.element && (getEnhancedMode() && INSTANCE.getSecureSetting(context, "pure_enhanced_mode_state") != 0
                           || !getEnhancedMode() && INSTANCE.getSecureSetting(context, "pure_mode_state") != 0)) {
                        binding.getDialog().dismiss();
                        callback.invoke();
                        lifecycle.removeObserver(this);
                     }
                  }
               });
            }

            return Unit.INSTANCE;
         }, false, "", "");
      }
   }

   /**
    * Targets the mode's settings screen by an explicit package and action. Any failure to start
    * it, such as no matching activity, falls back to the general settings screen through the given
    * context.
    */
   public final void launchPureModeActivity(Context context) {
      try {
         Intent intent = new Intent();
         intent.setPackage("com.huawei.security.privacycenter");
         intent.setAction("com.huawei.securitycenter.PURE_MODE_ACTIVITY");
         intent.putExtra("intent_from_settings", true);
         // FLAG_ACTIVITY_NEW_TASK is required because the application context
         // starts the activity.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         HaloApp.getInstance().startActivity(intent);
      } catch (Exception e) {
         INSTANCE.openSystemSettings(context);
      }

   }

   public final void openSystemSettings(Context context) {
      try {
         // Starts the activity from the caller's context without adding a task flag; if the start
         // fails, the error is only printed.
         context.startActivity(new Intent("android.settings.SETTINGS"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Routes the click to one of two analytics events according to the mode. Null extras are sent
    * as "".
    */
   public final void trackGuideEvent(boolean isEnhancedMode, String gameId, String gameName, String gameType, String setEnable, boolean from, String extra1, String extra2, String extra3) {
      if (isEnhancedMode) {
         SensorsBridge.INSTANCE.reportAddedProtectionDialogClick(gameId, gameName, gameType, setEnable, from, extra1 != null ? extra1 : "", extra2 != null ? extra2 : "", extra3 != null ? extra3 : "");
      } else {
         SensorsBridge.INSTANCE.trackPureModeDialogClick(gameId, gameName, gameType, setEnable, from, extra1 != null ? extra1 : "", extra2 != null ? extra2 : "", extra3 != null ? extra3 : "");
      }

   }

   /**
    * Reports that the dialog was shown, using the enhanced-mode or plain-mode event.
    */
   public final void trackGuideShow(boolean isEnhancedMode, String gameId, String gameName, String gameType) {
      if (isEnhancedMode) {
         SensorsBridge.INSTANCE.reportAddedProtectionDialogShow(gameId, gameName, gameType);
      } else {
         SensorsBridge.INSTANCE.trackPureModeDialogShow(gameId, gameName, gameType);
      }

   }
}
