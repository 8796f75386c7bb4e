/*
 * Builds a settings screen from a fixed set of reusable row bindings. Each row gets a title,
 * optional trailing text, a tips label or a switch, and a click handler. A handler opens another
 * screen, flips a stored preference, or runs an action such as clearing cache or logging out. The
 * fragment inflates its binding in createContentView and wires every row in initItems from
 * onCreate. It then refreshes row state (switches, logout button, real-name, teen-mode and
 * language labels) in onCreate, onResume and onNightModeChanged. The nested SettingViewModel
 * measures cache size off the caller's thread and publishes a formatted string through LiveData,
 * which fills the clear-cache row. Optional services come from TheRouter and are null-checked
 * before they are called.
 */
package com.gh.gamecenter.setting.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LanguageUtils;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.setting.databinding.FragmentSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.setting.view.security.SecurityActivity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.UserAccountManager;
import account.UserInfoViewModel;
import account.UserSession;

import app.fragment.tabs.ToolbarHostFragment;

import com.gh.gamecenter.R;

import com.gh.gamecenter.R;
import core.ThreadUtils;

import core.ThreadUtils;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.therouter.TheRouter;

import provider.AccountBridge;
import app.bridge2.AppConfig;
import app.bridge2.ChannelInfo;
import app.bridge2.DialogFactory;
import provider.FeatureBridge;
import app.bridge2.Navigator;
import app.bridge2.PageRouter;
import app.bridge2.ParcelableIntentFactory;
import app.bridge2.ShareIntentProvider;
import app.bridge2.StorageBridge;

import com.therouter.TheRouter;

import com.gh.gamecenter.R;

import app.utils.ToastUtils2;

import app.tracking.DialogHelper;
import app.tracking.EnvHelper;
import app.tracking.EventTracker2;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.NotificationPermissionHelper;
import app.tracking.PermissionHelper;
import app.tracking.SensorsBridge;

import video.VideoPlaybackHelper;

public final class SettingsFragment extends ToolbarHostFragment {
    /**
     * Request code used when the account-security row opens SecurityActivity; onActivityResult
     * matches it and re-runs updateLoginStatus so the logout button reflects the current token.
     */
    public static final int REQUEST_LOGIN = 411;
    /**
     * Request code handed to StorageBridge.showBadge by the usage-stats row; onActivityResult
     * matches it to re-read availability, store it under "usage_status_sp_key" and redraw the
     * switch.
     */
    public static final int REQUEST_USAGE_STATUS = 233;
    /**
     * True only when a StorageBridge is registered, reports itself available, and
     * "usage_status_sp_key" is not stored as false. Written by updateUsageStatus and read again by
     * onNightModeChanged. It stays false below API 22 because updateUsageStatus returns before
     * assigning it.
     */
    public boolean usageStatusEnabled;
    /**
     * Progress dialog shared by the cache-clearing and logout flows. Each flow assigns it before
     * starting work and dismisses it when done. It is null when no DialogFactory is registered, so
     * every dismissal checks for null first.
     */
    @Nullable public Dialog dialog;
    /**
     * Set in onCreate from the "versionUpdate" argument. It decides whether the about row shows
     * its red dot and is passed on to AboutActivity when that row is tapped.
     */
    public boolean versionUpdate;
    /**
     * Assigned in createContentView. Every method that touches rows reads this field without a
     * null check.
     */
    public FragmentSettingBinding binding;
    /**
     * Loaded in onCreate from the "fontsize" preference, with a stored 0 mapped to 1. saveFontSize
     * writes it back from both onPause and onStop.
     */
    public int fontSize;

    /**
     * Holds a SettingViewModel created on the first getViewModel call rather than at construction.
     */
    @NotNull public final Lazy viewModel;
    /**
     * Resolved lazily from TheRouter. Callers treat a null result as no provider, and the
     * five document rows depend on it.
     */
    @NotNull public final Lazy feedbackHelper;
    /**
     * Returns 0; the screen's view is produced by createContentView from the generated binding
     * instead of a layout id.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }
    @NotNull public static final Companion Companion = new Companion();

    /**
     * Only sets up the two lazy holders. Neither the view model nor the router lookup runs until
     * first accessed, so constructing the fragment touches no services.
     */
    public SettingsFragment() {
        this.viewModel = LazyKt.lazy(new Function0<SettingViewModel>() {
            @Override
            @NotNull
            public SettingViewModel invoke() {
                // Scoped to this fragment, so the same SettingViewModel, and its cached size
                // string, is returned for the fragment's whole lifetime, including across
                // configuration changes.
                return ViewModelProviders.of(SettingsFragment.this, null).get(SettingViewModel.class);
            }
        });
        this.feedbackHelper = LazyKt.lazy(new Function0<ShareIntentProvider>() {
            @Override
            @Nullable
            public ShareIntentProvider invoke() {
                // Returns whatever TheRouter has registered for ShareIntentProvider, which may be
                // null; getFeedbackHelper passes that null straight through.
                return TheRouter.get(ShareIntentProvider.class);
            }
        });
    }

    /**
     * Deletes the internal and external cache directories on the io scheduler, then handles the
     * terminal event on the main thread. Both success and error dismiss the progress dialog and
     * trigger a fresh size calculation, so the row shows what is actually left on disk. Only
     * success shows the toast. The caller must assign the dialog field before calling this,
     * because the handlers read it.
     */
    public final void clearCache() {
        Observable
                .create((ObservableOnSubscribe<Object>) (ObservableEmitter<Object> emitter) -> {
                    long currentTime = System.currentTimeMillis();
                    FileUtils.deleteRecursively(requireContext().getCacheDir());
                    FileUtils.deleteRecursively(requireContext().getExternalCacheDir());
                    long finishTime = System.currentTimeMillis();
                    long timeDiff = finishTime - currentTime;
                    // 清理过程至少持续一秒
                    if (timeDiff < 1000L) {
                        try {
                            Thread.sleep(1000 - timeDiff);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // The stream emits no items, so the observer only acts on onError or
                    // onComplete.
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull Object t) {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // On failure there is no toast, but the dialog is still closed and the
                        // size is recomputed, so the row does not keep showing the old figure.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        getViewModel().calculateCacheSize();
                    }

                    @Override
                    public void onComplete() {
                        if (dialog != null) {
                            Dialog dialog = SettingsFragment.this.dialog;
                            dialog.dismiss();
                        }
                        // calculateCacheSize is asynchronous. The tips label changes only when the
                        // posted value reaches the observer registered in onCreate, which may be
                        // after the toast appears.
                        getViewModel().calculateCacheSize();
                        ToastUtils2.showToast(getContext(), getString(R.string.clear_cache_success));
                    }
                });
    }

    @Override
    @NotNull
    public ScrollView createContentView() {
        // The binding is kept in a field because initItems, onResume and the status updaters all
        // reach rows through it.
        FragmentSettingBinding fragmentSettingBinding = FragmentSettingBinding.inflate(this.getLayoutInflater());
        this.binding = fragmentSettingBinding;
        ScrollView root = fragmentSettingBinding.getRoot();
        return root;
    }

    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        FragmentSettingBinding binding = this.binding;
        ScrollView root = binding.getRoot();
        int backgroundColor = R.color.ui_background;
        Context context = this.requireContext();
        root.setBackgroundColor(ExtensionsKt.toColor(backgroundColor, context));
        LottieAnimationView switchLottie = binding.itemTwelve.switchLottie;
        // Uses the same key and the same default of true as the click handler and onCreate, so all
        // three read the switch the same way when nothing is stored yet.
        ExtensionsKt.setSwitchAnimation(switchLottie, SharedPrefsHelper.getBooleanOrDefault("personalrecommend", true));
        LottieAnimationView lottieAnimationView2 = binding.itemNine.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView2, this.usageStatusEnabled);
        LottieAnimationView lottieAnimationView3 = binding.itemEleven.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView3, NotificationPermissionHelper.isNotificationEnabled());
    }

    public final ShareIntentProvider getFeedbackHelper() {
        return (ShareIntentProvider) this.feedbackHelper.getValue();
    }

    /**
     * Shows the logout text only while UserSession holds a login token; a missing token hides it
     * with GONE, so it takes no layout space.
     */
    public final void updateLoginStatus() {
        LoginTokenEntity token = UserSession.getInstance().getLoginToken();
        if (token != null) {
            FragmentSettingBinding mBinding = this.binding;
            mBinding.settingText.setVisibility(View.VISIBLE);
        } else {
            FragmentSettingBinding mBinding = this.binding;
            mBinding.settingText.setVisibility(View.GONE);
        }
    }

    /**
     * Below API 22 it returns immediately, leaving both usageStatusEnabled and the switch as they
     * were.
     */
    public final void updateUsageStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        StorageBridge storageBridge = TheRouter.get(StorageBridge.class);
        boolean stat = storageBridge != null && storageBridge.isAvailable();
        // Example: bridge available and no stored value gives true. Bridge available but
        // "usage_status_sp_key" stored as false gives false. No bridge gives false whatever is
        // stored.
        this.usageStatusEnabled = stat && SharedPrefsHelper.getBooleanOrDefault("usage_status_sp_key", true);

        FragmentSettingBinding mBinding = this.binding;
        LottieAnimationView switchLottie = mBinding.itemNine.switchLottie;
        ExtensionsKt.setSwitchAnimation(switchLottie, usageStatusEnabled);
    }

    /**
     * Fills every row in a fixed order: set the title, show trailing text, tips or a switch, then
     * attach a click listener. onCreate calls it once, so the one-time visibility choices below
     * for the dark-mode and language rows are not revisited later.
     */
    public final void initItems() {
        FragmentSettingBinding mBinding = this.binding;

        // Alias captured by the lambdas and anonymous classes below that need the fragment itself.
        final SettingsFragment fragment = this;
        // 账号与安全
        LayoutSettingItemBinding accountSecurityItem = mBinding.itemOne;
        accountSecurityItem.titleTv.setText(this.getString(R.string.account_security));
        accountSecurityItem.textMoreTv.setVisibility(View.VISIBLE);
        accountSecurityItem.getRoot().setOnClickListener(view -> {
            // Hands ifLogin a prompt text and a block. The block opens SecurityActivity for a
            // result with REQUEST_LOGIN, so returning from it refreshes the logout button through
            // onActivityResult.
            com.gh.gamecenter.common.utils.ExtensionsKt.ifLogin(this, "设置-账号与安全-请先登录", () -> {
                this.startActivityForResult(SecurityActivity.newIntent(this.requireContext(), entrance, false), REQUEST_LOGIN);
                return Unit.INSTANCE;
            });
        });

        // 实名认证
        LayoutSettingItemBinding realNameItem = mBinding.itemTwo;
        realNameItem.titleTv.setText(getString(R.string.real_name_certification));
        realNameItem.textMoreTv.setVisibility(View.VISIBLE);
        realNameItem.getRoot().setOnClickListener(view -> {
            ParcelableIntentFactory factory = TheRouter.get(ParcelableIntentFactory.class);
            // The intent is built only when a ParcelableIntentFactory is registered, with null
            // passed as its second argument.
            Intent intent = factory != null ? factory.createPreviewIntent(requireContext(), null) : null;
            startActivity(intent);
        });

        // 收货信息
        LayoutSettingItemBinding receivingInfoItem = mBinding.itemThree;
        receivingInfoItem.titleTv.setText(getString(R.string.receiving_info));
        receivingInfoItem.textMoreTv.setVisibility(View.VISIBLE);
        receivingInfoItem.getRoot().setOnClickListener(view -> {
            // A path-only URI whose query carries "require_login" and "source". Its string form is
            // handed to TheRouter, which resolves the route.
            Uri uri = new Uri.Builder()
                    .path("/activity/receiving_information")
                    .appendQueryParameter("require_login", "true")
                    .appendQueryParameter("source", "设置")
                    .build();

            TheRouter.build(uri.toString()).navigation();
        });

        // 深色模式
        LayoutSettingItemBinding darkModeItem = mBinding.itemFour;
        {
            // status stays false when no FeatureBridge is registered. The row's visibility is
            // driven by !status, and the block that sets its title and click listener is passed
            // alongside.
            FeatureBridge featureBridge = TheRouter.get(FeatureBridge.class);
            boolean status = false;
            if (featureBridge != null) {
                status = featureBridge.isEnabled();
            }
            ConstraintLayout root = darkModeItem.getRoot();
            ExtensionsKt.setVisibleOrHide(root, !status, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    darkModeItem.titleTv.setText(getString(R.string.dark_mode));
                    darkModeItem.textMoreTv.setVisibility(View.VISIBLE);
                    darkModeItem
                            .getRoot()
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = SettingsFragment.this.requireContext();
                            startActivity(DarkModeSettingActivity.newIntent(context, "设置"));
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }

        // 视频设置
        LayoutSettingItemBinding videoItem = mBinding.itemFive;
        {
            videoItem.titleTv.setText(getString(R.string.video_setting));
            videoItem.textMoreTv.setVisibility(View.VISIBLE);
            videoItem.getRoot().setOnClickListener(v -> {
                Context context = this.requireContext();
                this.startActivity(VideoSettingActivity.newIntent(context, "设置"));
            });
        }

        // 语言设置
        LayoutSettingItemBinding languageItem = mBinding.itemSix;
        {
            languageItem.titleTv.setText(this.getString(R.string.language_setting));
            languageItem.textMoreTv.setVisibility(View.VISIBLE);
            // Visibility follows EnvHelper.isTestFlagEnabled at setup time only. The click
            // listener is attached either way, and onResume fills the trailing label under the
            // same flag.
            languageItem.getRoot().setVisibility(EnvHelper.isTestFlagEnabled() ? View.VISIBLE : View.GONE);
            languageItem.getRoot().setOnClickListener(v -> {
                Intent intent = LanguageSettingActivity.newIntent(fragment.requireContext());
                fragment.startActivity(intent);
            });
        }

        // 下载设置
        LayoutSettingItemBinding downloadItem = mBinding.itemSeven;
        {
            downloadItem.titleTv.setText(getString(R.string.download_setting));
            downloadItem.textMoreTv.setVisibility(View.VISIBLE);
            downloadItem.getRoot().setOnClickListener(view -> {
                Intent intent = GameDownloadSettingActivity.newIntent(fragment.requireContext(), "设置");
                fragment.startActivity(intent);
            });
        }

        // 游戏投稿
        LayoutSettingItemBinding gameSubmissionItem = mBinding.itemEight;
        {
            gameSubmissionItem.titleTv.setText(getString(R.string.game_submission));
            gameSubmissionItem.textMoreTv.setVisibility(View.VISIBLE);
            gameSubmissionItem.getRoot().setOnClickListener(v -> {
                com.gh.gamecenter.common.utils.ExtensionsKt.ifLogin(this, "设置-游戏投稿-请先登录", () -> {
                    Context context = this.requireContext();
                    // The navigation runs inside the permission callback, so the submission screen
                    // opens only once PermissionHelper invokes it. The entrance extra combines the
                    // inherited entrance with "游戏上传".
                    PermissionHelper.requestStoragePermission(context, "", "", "", "", () -> {
                        TheRouter.build("/app/gameSubmissionActivity")
                                        .withString("entrance", BaseActivity.combineTitles(entrance, "游戏上传"))
                                .navigation(this);
                    });
                    return Unit.INSTANCE;
                });
            });
        }

        // 使用情况访问权限
        LayoutSettingItemBinding usageStatsItem = mBinding.itemNine;
        {
            usageStatsItem.titleTv.setText(getString(R.string.usage_stats));
            usageStatsItem.switchLottie.setVisibility(View.VISIBLE);
            // The click listener is attached only on API 22 and above; on older devices the row
            // shows its switch but does nothing when tapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                usageStatsItem.getRoot().setOnClickListener(view -> {
                    StorageBridge usageStatsHelper = TheRouter.get(StorageBridge.class);

                    // Two paths lead to the same showBadge call. If the helper is available, an
                    // alert dialog asks first. Otherwise, when a DialogFactory is registered, the
                    // usage-stats dialog is shown and its confirm action calls showBadge only if
                    // the helper exists. Both pass REQUEST_USAGE_STATUS, so the outcome returns
                    // through onActivityResult.
                    if (usageStatsHelper != null && usageStatsHelper.isAvailable()) {
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        Context context = requireContext();
                        String string = getString(R.string.usage_stats_dialog_title);
                        String string2 = getString(R.string.usage_stats_dialog_content);
                        String string3 = getString(R.string.confirm);
                        String string4 = getString(R.string.cancel);
                        // The confirm block calls showBadge; the cancel block does nothing; the
                        // config is built with an empty string and the flags false, true, true.
                        dialogHelper.buildAlertDialog(
                                context,
                                string,
                                string2,
                                string3,
                                string4,
                                () -> {
                                    Context context2 = this.requireContext();
                                    usageStatsHelper.showBadge(context2, REQUEST_USAGE_STATUS);
                                    return Unit.INSTANCE;
                                },
                                () -> Unit.INSTANCE,
                                null, null,
                                new DialogHelper.DialogConfig("", false,
                                        true, true));
                    } else {
                        DialogFactory dialogUtils = TheRouter.get(DialogFactory.class);
                        if (dialogUtils != null) {
                            Context context3 = this.requireContext();
                            app.analytics.DialogHelper.showUsageStatsDialog(context3,
                                    () -> {
                                        if (usageStatsHelper != null) {
                                            Context context4 = this.requireContext();
                                            usageStatsHelper.showBadge(context4, REQUEST_USAGE_STATUS);
                                        }
                                    },
                                    () -> {});
                        }
                    }
                });

            }
        }

        // 微信提醒
        LayoutSettingItemBinding wechatRemindItem = mBinding.itemTen;
        {
            wechatRemindItem.titleTv.setText(getString(R.string.wechat_remind));
            wechatRemindItem.textMoreTv.setVisibility(View.VISIBLE);
            wechatRemindItem.getRoot().setOnClickListener(view -> {
                if (UserSession.getInstance().isLoggedIn()) {
                    // The stored WeChat config is parsed from JSON. The report fires only when
                    // parsing yields a non-null entity; navigation and sensor tracking happen
                    // regardless.
                    String entity = SharedPrefsHelper.getString2("wechat_config");
                    final WechatConfigEntity config = JsonUtils.fromJson(entity, WechatConfigEntity.class);
                    if (config != null) {
                        EventTracker2.reportWechatRemind(config.isBind(), config.isFollow(), config.isNotice());
                    }
                    // to wechat config page
                    TheRouter.build("/activity/wechat_config_activity").navigation(this.requireContext());
                    SensorsBridge.trackEventArgs("AppointmenWechatRemindConfigPageShow", "source_entrance", "设置-微信提醒");
                } else {
                    // When logged out, ifLogin gets a block that does nothing, so no config page
                    // is opened from this branch.
                    com.gh.gamecenter.common.utils.ExtensionsKt.ifLogin(this, "我的星辰_设置", () -> Unit.INSTANCE);
                }
            });
        }

        // 通知权限
        LayoutSettingItemBinding notificationItem = mBinding.itemEleven;
        {
            notificationItem.titleTv.setText(getString(R.string.notification));
            notificationItem.contentTv.setText(getString(R.string.notification_desc));
            notificationItem.switchLottie.setVisibility(View.VISIBLE);
            notificationItem.contentTv.setVisibility(View.VISIBLE);
            notificationItem.getRoot().setOnClickListener(view -> {
                // On API 26 and above it opens the app's notification settings, passing the
                // package name from AppConfig, which is null when AppConfig is missing. Older
                // versions go through PermissionHelper.openPermissionSettings. The switch is
                // redrawn in onResume after the user returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    AppConfig appConfig = TheRouter.get(AppConfig.class);
                    String packageName = appConfig != null ? appConfig.getPackageName() : null;
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                    this.startActivity(intent);
                } else {
                    FragmentActivity activity = this.requireActivity();
                    PermissionHelper.openPermissionSettings(activity);
                }
            });
        }

        // 个性化推荐
        LayoutSettingItemBinding personalRecommendItem = mBinding.itemTwelve;
        {
            personalRecommendItem.titleTv.setText(getString(R.string.personal_recommend));
            personalRecommendItem.contentTv.setText(getString(R.string.personal_recommend_desc));
            personalRecommendItem.contentTv.setVisibility(View.VISIBLE);
            personalRecommendItem.switchLottie.setVisibility(View.VISIBLE);
            personalRecommendItem.getRoot().setOnClickListener(view -> {
                // Taps during a running animation are ignored, so a fast double tap cannot flip
                // the stored value twice while the switch is mid-animation.
                if (personalRecommendItem.switchLottie.isAnimating()) {
                    return;
                }
                boolean status = SharedPrefsHelper.getBooleanOrDefault("personalrecommend", true);
                LottieAnimationView switchLottie = personalRecommendItem.switchLottie;
                // The animation is set from the old value and played, then the inverse is stored.
                // Example: stored true, the true animation plays and false is written; the next
                // tap reads false and writes true.
                ExtensionsKt.setSwitchAnimation(switchLottie, status);
                personalRecommendItem.switchLottie.playAnimation();
                SharedPrefsHelper.putBoolean2("personalrecommend", !status);
            });
        }

        // 关于
        LayoutSettingItemBinding aboutItem = mBinding.itemThirteen;
        {
            aboutItem.titleTv.setText(getString(R.string.about));
            aboutItem.getRoot().setOnClickListener(view -> {
                // Passes versionUpdate so the about screen receives the same flag that drives the
                // red dot.
                startActivity(AboutActivity.newIntent(this.requireContext(), this.versionUpdate));
            });
        }

        // 清理缓存
        LayoutSettingItemBinding clearCacheItem = mBinding.itemFourteen;
        {
            clearCacheItem.titleTv.setText(getString(R.string.clear_cache));
            clearCacheItem.tipsTv.setVisibility(View.VISIBLE);
            clearCacheItem.getRoot().setOnClickListener((view) -> {
                DialogHelper.showSingleButtonDialog(
                        this.requireContext(),
                        getString(R.string.clear_cache_dialog_title),
                        getString(R.string.clear_cache_dialog_content),
                        () -> {
                                    // The progress dialog is assigned before clearCache runs,
                                    // because clearCache's terminal handlers read this field to
                                    // dismiss it. The "game_server_test_v2_category" preference is
                                    // removed together with the file caches.
                                    DialogFactory dialogFactory = TheRouter.get(DialogFactory.class);
                                    this.dialog = dialogFactory != null
                                            ? dialogFactory.createProgressDialog(this.requireContext(), this.getString(R.string.clear_cache_loading))
                                            : null;
                                    SharedPrefsHelper.remove("game_server_test_v2_category");
                                    this.clearCache();
                                });
            });
        }

        // 网络诊断
        LayoutSettingItemBinding networkDiagnosisItem = mBinding.itemFifteen;
        {
            networkDiagnosisItem.titleTv.setText(getString(R.string.network_diagnosis));
            networkDiagnosisItem.getRoot().setOnClickListener(v -> {
                Intent diagnosisActivityIntent = new Intent(this.requireContext(), NetworkDiagnosisActivity.class);
                startActivity(diagnosisActivityIntent);
            });
        }

        // 退出登录
        mBinding.settingText.setOnClickListener(view -> {
                // DialogFactory is looked up when the button is tapped. The confirm action creates
                // the progress dialog first, then posts a task that logs out, dismisses the
                // dialog, finishes the host activity if still attached, resets the PageRouter and
                // unbinds "qq". Each service step is skipped when its lookup returns null.
                DialogFactory dialogUtils = TheRouter.get(DialogFactory.class);
                Function0<Unit> unbindFn = () -> {
                    this.dialog = dialogUtils != null
                            ? dialogUtils.createProgressDialog(this.requireContext(), this.getString(R.string.logout_loading))
                            : null;

                    ThreadUtils.postTask(() -> {
                        UserAccountManager.getInstance().logout();

                        if (dialog != null) {
                            Dialog dialog = SettingsFragment.this.dialog;
                            dialog.dismiss();
                        }

                        // getActivity guards requireActivity, which would throw if the fragment
                        // had already detached by the time the posted task runs.
                        if (getActivity() != null) {
                            requireActivity().finish();
                        }

                        PageRouter pageRouter = TheRouter.get(PageRouter.class);
                        if (pageRouter != null) {
                            pageRouter.reset(true);
                        }

                        AccountBridge accountBridge = TheRouter.get(AccountBridge.class);
                        if (accountBridge != null) {
                            accountBridge.unbind("qq");
                        }
                        return Unit.INSTANCE;
                    });

                    return Unit.INSTANCE;
                };

            // Title, content, confirm and cancel texts are string resources. unbindFn is the
            // confirm action. The last callback recolors the confirm button with text_subtitle
            // once the dialog holder exists.
            DialogHelper.INSTANCE.buildAlertDialog(
                this.requireContext(),
                    ExtensionsKt.getStringRes(R.string.logout_dialog_title),
                    ExtensionsKt.getStringRes(R.string.logout_dialog_content),
                    ExtensionsKt.getStringRes(R.string.logout_dialog_confirm),
                    ExtensionsKt.getStringRes(R.string.cancel),
                    unbindFn,
                    null, null, null, new DialogHelper.DialogConfig("", false, true, true),
                    new Function1<DialogHelper.AlertDialogHolder, Unit>() {
                        @Override
                        public Unit invoke(@NotNull DialogHelper.AlertDialogHolder it) {
                            TextView buttonView = it.getConfirmButton();
                            int textColor = R.color.text_subtitle;
                            Context context = fragment.requireContext();
                            buttonView.setTextColor(ExtensionsKt.toColor(textColor, context));
                            return Unit.INSTANCE;
                        }
                    });
            });

        // 青少年模式
        LayoutSettingItemBinding teenModeItem = mBinding.itemSixteen;
        {
            teenModeItem.titleTv.setText(getString(R.string.teen_mode));
            teenModeItem.textMoreTv.setVisibility(View.VISIBLE);
            teenModeItem.getRoot().setOnClickListener(view -> {
                // Same path-plus-query routing as the receiving-info row, without "require_login";
                // the on/off label for this row is set in onResume.
                Uri uri = new Uri.Builder()
                        .path("/activity/teen_mode")
                        .appendQueryParameter("source", "设置")
                        .build();

                TheRouter.build(uri.toString()).navigation();
            });
        }

        LayoutSettingItemBinding privacyItem = mBinding.itemSeventeen;
        {
            privacyItem.titleTv.setText(getString(R.string.privacy_policy));
            privacyItem.textMoreTv.setVisibility(View.VISIBLE);
            privacyItem.getRoot().setOnClickListener(view -> {
                // Each of the document rows from here to the feedback row builds its intent from a
                // title resource and a URL resource through the lazily resolved provider. When
                // none is registered, the intent is null.
                ShareIntentProvider feedbackHelper = this.getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                        this.requireContext().getString(R.string.privacy_policy_title),
                        requireContext().getString(R.string.privacy_policy_url))
                        : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding userAgreementItem = mBinding.itemEighteen;
        {
            userAgreementItem.titleTv.setText(getString(R.string.user_agreement));
            userAgreementItem.textMoreTv.setVisibility(View.VISIBLE);
            userAgreementItem.getRoot().setOnClickListener(view -> {
                ShareIntentProvider feedbackHelper = getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                        this.requireContext().getString(R.string.user_agreement_title),
                        requireContext().getString(R.string.user_agreement_url))
                        : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding copyrightItem = mBinding.itemNineteen;
        {
            copyrightItem.titleTv.setText(getString(R.string.copyright_title));
            copyrightItem.textMoreTv.setVisibility(View.VISIBLE);
            copyrightItem.getRoot().setOnClickListener(view -> {
                ShareIntentProvider feedbackHelper = this.getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                        this.getString(R.string.copyright_title),
                        requireContext().getString(R.string.copyright_url))
                        : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding helpItem = mBinding.itemTwenty;
        {
            helpItem.titleTv.setText(getString(R.string.help_title));
            helpItem.textMoreTv.setVisibility(View.VISIBLE);
            helpItem.getRoot().setOnClickListener(view -> {
                ShareIntentProvider feedbackHelper = this.getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                        this.getString(R.string.help_title),
                        requireContext().getString(R.string.help_url)) : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding serviceItem = mBinding.itemTwentyOne;
        {
            serviceItem.titleTv.setText(getString(R.string.service_title));
            serviceItem.textMoreTv.setVisibility(View.VISIBLE);
            serviceItem.getRoot().setOnClickListener(view -> {
                ShareIntentProvider feedbackHelper = this.getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                        this.getString(R.string.service_title),
                        requireContext().getString(R.string.service_url)) : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding feedbackItem = mBinding.itemTwentyTwo;
        {
            feedbackItem.titleTv.setText(getString(R.string.feedback_title));
            feedbackItem.textMoreTv.setVisibility(View.VISIBLE);
            feedbackItem.getRoot().setOnClickListener(view -> {
                ShareIntentProvider feedbackHelper = this.getFeedbackHelper();
                Intent intent = feedbackHelper != null ? feedbackHelper.createIntent(this.requireContext(),
                                this.getString(R.string.feedback_title),
                                requireContext().getString(R.string.feedback_url))
                        : null;
                this.startActivity(intent);
            });
        }

        LayoutSettingItemBinding debugItem = mBinding.itemTwentyThree;
        {
                debugItem.titleTv.setText(this.getString(R.string.debug_entry));
                debugItem.textMoreTv.setVisibility(View.VISIBLE);
                debugItem.getRoot().setOnClickListener(view -> {
                    // Opens the debug entry through Navigator with a bundle whose "entrance" is
                    // "设置". Nothing happens when no Navigator is registered.
                    Navigator navigator = TheRouter.get(Navigator.class);
                    if (navigator != null) {
                        Context context = this.requireContext();
                        navigator.navigate(context, BundleKt.bundleOf(TuplesKt.to("entrance", "设置")));
                    }
                });
        }

        LayoutSettingItemBinding shareItem = mBinding.itemTwentyFour;
        {
                shareItem.titleTv.setText(this.getString(R.string.share_app));
                shareItem.textMoreTv.setVisibility(View.VISIBLE);
            shareItem.getRoot().setOnClickListener(view ->
            {
                // Opens the share screen purely by route path, with no extras.
                TheRouter.build("/activity/share_gh").navigation();
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The stored flag is overwritten with real availability rather than the user's intent.
        // Example: returning without granting access makes isAvailable false, false is stored, and
        // updateUsageStatus then turns the switch off.
        if (requestCode == REQUEST_USAGE_STATUS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StorageBridge usageStatsHelper = TheRouter.get(StorageBridge.class);
            boolean isAvailable = usageStatsHelper != null && usageStatsHelper.isAvailable();
            SharedPrefsHelper.putBoolean2("usage_status_sp_key", isAvailable);
            this.updateUsageStatus();
        }

        // Checked separately from the usage-status branch; the two codes differ, so at most one
        // branch runs per result.
        if (requestCode == REQUEST_LOGIN) {
            this.updateLoginStatus();
        }

    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentSettingBinding mBinding;

        // Rows are wired before their state is filled in, so the red dot, switch and labels set
        // below land on configured rows.
        this.initItems();

        Bundle args = this.getArguments();
        // Without arguments the red dot is left as the layout defines it and versionUpdate stays
        // false.
        if (args != null) {
            if (this.requireArguments().getBoolean("versionUpdate", false)) {
                this.versionUpdate = true;

                mBinding = this.binding;
                LayoutSettingItemBinding aboutItem = mBinding.itemThirteen;
                aboutItem.redDot.setVisibility(View.VISIBLE);
            } else {
                mBinding = this.binding;
                LayoutSettingItemBinding aboutItem = mBinding.itemThirteen;
                aboutItem.redDot.setVisibility(View.GONE);
            }
        }
        // Obtains a UserInfoViewModel scoped to this fragment, built by a factory that receives
        // the host activity's Application.
        UserInfoViewModel userInfoViewModel = new ViewModelProvider(
                this, new UserInfoViewModel.ViewModelFactory(this.requireActivity().getApplication()))
                .get(UserInfoViewModel.class);

        final Function1<String, Unit> onCacheSizeChanged = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                binding.itemFourteen.tipsTv.setText(it);
                return Unit.INSTANCE;
            }
        };
        // The observer is registered with this fragment as lifecycle owner before the calculation
        // is triggered, so the posted size string reaches the clear-cache tips label.
        LiveData<String> cacheSize = this.getViewModel().getCurrentCacheSize();
        cacheSize.observe(this, onCacheSizeChanged::invoke);
        this.getViewModel().calculateCacheSize();

        mBinding = this.binding;
        LottieAnimationView switchLottie = mBinding.itemTwelve.switchLottie;
        ExtensionsKt.setSwitchAnimation(switchLottie, SharedPrefsHelper.getBooleanOrDefault("personalrecommend", true));

        // Example: missing key gives the default 1; stored 0 is raised to 1; stored 2 stays 2.
        this.fontSize = SharedPrefsHelper.getIntOrDefault("fontsize", 1);
        if (this.fontSize == 0) {
            this.fontSize = 1;
        }

        // Login and usage states are refreshed last, after the row listeners and switches above
        // exist.
        this.updateLoginStatus();
        this.updateUsageStatus();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        // Only the "logout_and_login_tag" event type is handled. The web page opens only while the
        // fragment is attached to an activity; otherwise the event is dropped.
        if ("logout_and_login_tag".equals(reuse.getType())) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                app.analytics.GameRouter.openWebPage(activity, "内部网页");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists fontSize on every pause; onStop writes the same value again.
        this.saveFontSize();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes what can change while the user is on another screen: the notification switch,
        // the real-name label, the teen-mode label and, under the test flag, the language label.
        this.setSubtitle(this.getString(R.string.settings_title));
        FragmentSettingBinding mBinding = this.binding;

        LottieAnimationView switchLottie = mBinding.itemEleven.switchLottie;
        ExtensionsKt.setSwitchAnimation(switchLottie, NotificationPermissionHelper.isNotificationEnabled());

        // 实名认证状态
        TextView realNameTextView = mBinding.itemTwo.textMoreTv;
        UserInfoEntity userInfoEntity = getViewModel().getUserInfo();
        IdCardEntity idCard = userInfoEntity != null ? userInfoEntity.getIdCard() : null;
        CharSequence name = idCard != null ? idCard.getName() : null;
        // Example: a null user, a null id card, or an empty name all give "未认证"; any non-empty
        // name gives "已认证". getUserInfo may substitute the cached certification record.
        String string = (name != null && name.length() != 0) ? "已认证" : "未认证";
        realNameTextView.setText(string);

        // 青少年模式状态
        mBinding.itemSixteen.textMoreTv.setText(SharedPrefsHelper.getBooleanOrDefault("teenager_mode", false) ? "已开启" : "未开启");

        // 语言设置
        if (EnvHelper.isTestFlagEnabled()) {
                String display;
                // Only an applied traditional-Chinese locale shows the traditional label; every
                // other locale shows the simplified one.
                if (LanguageUtils.isAppliedLanguage(Locale.TRADITIONAL_CHINESE)) {
                    display = this.getString(R.string.language_traditional);
                } else {
                    display = this.getString(R.string.language_simplified);
                }
                mBinding.itemSix.textMoreTv.setText(display);
        }
    }

    /**
     * Writes under the same "fontsize" key that onCreate reads, so a value saved here becomes the
     * starting value next time.
     */
    public final void saveFontSize() {
        SharedPrefsHelper.putInt2("fontsize", this.fontSize);
    }

    @Override
    public void onStop() {
        this.saveFontSize();
        super.onStop();
    }

    /**
     * Static long-click handlers receive the fragment explicitly. This one opens the channel
     * dialog and returns true so the long press is consumed.
     */
    public static final boolean onDarkModeLongClick(SettingsFragment this$0, View view) {
        EnvHelper envHelper = EnvHelper.INSTANCE;
        Context context = this$0.requireContext();
        envHelper.showChannelDialog(context, true);
        return true;
    }

    /**
     * Clears VideoPlaybackHelper state, confirms with a toast, and returns true to consume the
     * long press.
     */
    public static final boolean onDebugLongClick(SettingsFragment this$0, View it) {
        VideoPlaybackHelper.getInstance().clear();
        ToastUtils2.showToast(this$0.getContext(), this$0.getString(R.string.video_clear_toast));
        return true;
    }

    public static final boolean onIpSwitchLongClick(SettingsFragment this$0, View it) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = this$0.requireContext();

        // The confirm block opens the IP dialog; no cancel block is passed. Returning true
        // consumes the long press.
        dialogHelper.buildAlertDialog(context,
                "切换 IP 地区",
                "是否切换 IP 地区并重启助手",
                "是",
                "否",
                () -> {
                        EnvHelper.INSTANCE.showIpDialog(this$0.requireContext());

                        return Unit.INSTANCE;
                    });

        return true;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Holds the formatted cache size in LiveData and rebuilds the real-name user view.
     * calculateCacheSize posts into currentCacheSize, which the fragment observes.
     */
    public static final class SettingViewModel extends AndroidViewModel {
        @NotNull public final MutableLiveData<String> currentCacheSize;

        public SettingViewModel(@NotNull Application application) {
            super(application);
            this.currentCacheSize = new MutableLiveData<>();
        }

        /**
         * Sums sizes recursively, excluding anything whose own name is "video-cache" or "exo". The
         * name check runs for the root and for each subdirectory passed back into this method.
         * Plain child files are counted through child.length() without the name check. Example: a
         * cache dir holding a 100-byte file and an "exo" subdirectory counts 100 plus the cache
         * dir's own length().
         */
        public final long getFileSize(File file) {
            // 视频缓存不计入
            if ("video-cache".equals(file.getName())
                    || "exo".equals(file.getName())) {
                return 0L;
            }

            long fileSize = file.length();
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // A null result from listFiles or an empty array adds nothing, leaving only the
                // entry's own length.
                if (files != null && files.length != 0) {
                    int i = 0;
                    for (int length = files.length; i < length; ++i) {
                        File child = files[i];
                        fileSize += child.isDirectory() ? this.getFileSize(child) : child.length();
                    }
                }
            }

            return fileSize;
        }

        @NotNull
        public final MutableLiveData<String> getCurrentCacheSize() {
            return this.currentCacheSize;
        }

        /**
         * Adds the internal cache size to the external one only when getExternalCacheDir is
         * non-null. It uses postValue so the result can be delivered from the posted task's
         * thread.
         */
        public final void calculateCacheSize() {
            ThreadUtils.postTask(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    File externalCacheDir = getApplication().getExternalCacheDir();
                    final long totalCacheSize = getFileSize(getApplication().getCacheDir());
                    long cacheSize2 = externalCacheDir != null ? totalCacheSize + getFileSize(externalCacheDir) : totalCacheSize;
                    getCurrentCacheSize().postValue(formatSize(cacheSize2));
                    return Unit.INSTANCE;
                }
            });
        }

        public final String formatSize(long size) {
            // Converts bytes to megabytes as a float and cuts the string to two decimals without
            // rounding. Example: 1234567 bytes gives about 1.17737, printed "1.17M"; 1572864 gives
            // "1.5M"; 0 gives "0.0M".
            String result = String.valueOf(size / 1024.0f / 1024.0f);
            int dotIndex = result.indexOf(".");

            // 保留两位小数
            if (dotIndex != -1 && result.length() > dotIndex + 3) {
                result = result.substring(0, dotIndex + 3);
            }
            return result + "M";
        }

        @Nullable
        public final UserInfoEntity getUserInfo() {
            // Starts from the session's user info, then consults a cached record stored under the
            // prefix plus the channel gid. If ChannelInfo is missing, gid is null and string
            // concatenation makes the key end with the text "null".
            ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            String cachePrefix = "device_certification_prefix";

            String gid = channelInfo != null ? channelInfo.getGid() : null;
            String userJson = SharedPrefsHelper.getString2(cachePrefix + gid);

            boolean hasUserJson = !TextUtils.isEmpty(userJson);
            if (hasUserJson) {
                UserInfoEntity cacheUserInfo;
                try {
                    // Parse failures are logged and treated as no cached record, so a corrupt
                    // entry falls back to the session data.
                    cacheUserInfo = JsonUtils.getGson().fromJson(userJson, new TypeToken<UserInfoEntity>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheUserInfo = null;
                }

                // The cached record replaces the session one only when the session has no id card.
                // A session id card always wins.
                if ((userInfo != null ? userInfo.getIdCard() : null) == null && cacheUserInfo != null) {
                    userInfo = cacheUserInfo;
                }

                // The id card's revise flag is always replaced with the cached id card's value, or
                // null when the cache has none, on whichever entity was chosen. When no cached
                // JSON exists, the session info is returned untouched and may be null.
                IdCardEntity idCard = userInfo != null ? userInfo.getIdCard() : null;
                if (idCard != null) {
                    Boolean revise = null;
                    if (cacheUserInfo != null) {
                        IdCardEntity cacheIdCard = cacheUserInfo.getIdCard();
                        if (cacheIdCard != null) {
                            revise = cacheIdCard.getRevise();
                        }
                    }
                    idCard.setRevise(revise);
                }
            }

            return userInfo;
        }
    }
}
