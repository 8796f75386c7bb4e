/*
 * Shows a bottom sheet for one calendar day with no server entries, where the user adds or cancels
 * a launch reminder for the host activity's game, by in-app notice, by WeChat subscription
 * message, or both. onCreate builds a dialog-scoped ServerCalendarViewModel2 for that day's
 * midnight timestamp and a WeChat session. onCreateView inflates the frame and its no-data stub,
 * and onViewCreated requests the current setting and observes four LiveData streams. Each setting
 * that arrives goes through applyNotifySetting, which switches the sheet between add mode and a
 * locked cancel mode and rewires the click listeners. Adding with WeChat checked continues as
 * config LiveData, a subscribe request, a filtered WeChat response and finally subscribeWechat,
 * and login or logout events from EventBus reload the setting.
 */
package servers.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStore;

import app.analytics.GameBbsTracker;
import app.analytics.LoginChecker;
import app.livedata.StickyLiveData;
import app.tracking.SensorsBridge;
import app.tracking.WxShareHelper;
import app.ui.widget.DrawableFactory;

import account.UserSession;
import android.view.Gravity;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.DialogServersCalendearDetailBinding;
import com.gh.gamecenter.databinding.LayoutServersCalendarDetailNoDataBinding;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvifen.view.CheckableImageView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import suggest.SuggestRouter;

import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;

/**
 * Needs an attached activity that holds a ServersCalendarViewModel with a game loaded, because
 * nearly every handler reads that game's id, name or category. It also needs the arguments
 * calendar_year, calendar_month (1-based) and calendar_day. requireArguments throws if no bundle
 * was set, and a missing key reads as 0.
 */
@SourceDebugExtension("SMAP\nServersCalendarDetailNoDataDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarDetailNoDataDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarDetailNoDataDialog\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,288:1\n78#2,3:289\n134#3:292\n*S KotlinDebug\n*F\n+ 1 ServersCalendarDetailNoDataDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarDetailNoDataDialog\n*L\n52#1:289,3\n77#1:292\n*E\n")
public final class ServersCalendarDetailNoDataDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated. Like the next three fields it stays null
     * until assigned, and every read goes through a check that throws
     * UninitializedPropertyAccessException naming the field.
     */
    public DialogServersCalendearDetailBinding detailViewBinding;
    /**
     * Binds the layout inflated from the content stub: the two reminder rows, their check icons
     * and the add-or-cancel button that applyNotifySetting rewires on each setting.
     */
    public LayoutServersCalendarDetailNoDataBinding noDataViewBinding;
    /**
     * Created in onCreate with this fragment as owner, so it is separate from activityViewModel.
     * It holds the day's timestamp, the by-app and by-WeChat flags, and the setting, config and
     * error LiveData this dialog observes.
     */
    public ServerCalendarViewModel2 viewModel;
    /**
     * Created in onCreate. The wxConfig observer sends subscribe requests through it, and
     * onViewCreated observes its filtered responses.
     */
    public WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxApi;

    /**
     * Used only for the header: a two-digit month, a hyphen and a two-digit day. Locale.CHINA
     * fixes the formatting locale, and the time zone stays the device default.
     */
    @NotNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    /**
     * This lazy resolves against the host activity's ViewModelStore, so the dialog shares the
     * activity's ServersCalendarViewModel and its game. Both factories call requireActivity(), so the
     * first getValue() must happen while the fragment is attached, or it throws.
     */
    @NotNull
    public final Lazy<ServersCalendarViewModel> activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServersCalendarViewModel.class), new Function0<ViewModelStore>() {
        @Override
        @NotNull
        public final ViewModelStore invoke() {
            ComponentActivity activity = ServersCalendarDetailNoDataDialog.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        @NotNull
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = ServersCalendarDetailNoDataDialog.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    });

    /**
     * Click handler of the button in cancel mode. It passes submitCancelRemind to LoginChecker as
     * the action, tagged with this page's entrance label, so the cancel work runs only through
     * that callback.
     */
    public static final void onUnknownServerClick(ServersCalendarDetailNoDataDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        LoginChecker.requireLoginWithoutCallback(view.getContext(), "游戏详情-开服日历表-未知服详情", () -> {
            ServersCalendarDetailNoDataDialog.submitCancelRemind(dialog);
        });
    }

    /**
     * Calls refreshSetting with the game id, then reports the cancellation to GameBbsTracker and
     * SensorsBridge. The interval is read twice and passed in two argument slots, and the server
     * label is the literal "未知服". A null game name becomes "" in both reports, so neither tracker
     * receives null.
     */
    public static final void submitCancelRemind(ServersCalendarDetailNoDataDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ServerCalendarViewModel2 vm = dialog.viewModel;
        ServerCalendarViewModel2 vm2 = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs; every repeated check of this form below behaves the same way.
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.refreshSetting(dialog.getActivityViewModel().getGame().getId());
        GameBbsTracker tracker = GameBbsTracker.INSTANCE;
        String gameId = dialog.getActivityViewModel().getGame().getId();
        String gameName = dialog.getActivityViewModel().getGame().getName();
        if (gameName == null) {
            gameName = "";
        }
        ServerCalendarViewModel2 vm3 = dialog.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm3 = null;
        }
        int seconds = vm3.getIntervalSeconds();
        ServerCalendarViewModel2 vm4 = dialog.viewModel;
        if (vm4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm4 = null;
        }
        int seconds2 = vm4.getIntervalSeconds();
        ServerCalendarViewModel2 vm5 = dialog.viewModel;
        if (vm5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm5 = null;
        }
        boolean byApp = vm5.getByApp();
        ServerCalendarViewModel2 vm6 = dialog.viewModel;
        if (vm6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            vm2 = vm6;
        }
        // The by-WeChat flag goes before the by-app flag here, even though byApp was read first
        // into a local; keep this order if the tracker signature changes.
        tracker.trackLaunchReminderCancel(gameId, gameName, seconds, "未知服", seconds2, "", vm2.getByWechat(), byApp);
        String gameId2 = dialog.getActivityViewModel().getGame().getId();
        String gameName2 = dialog.getActivityViewModel().getGame().getName();
        SensorsBridge.reportLaunchServerReminderCancelClick(gameId2, gameName2 != null ? gameName2 : "", dialog.getActivityViewModel().getGame().getCategory(), "未知服");
    }

    /**
     * Flips the app check icon, then copies the icon's new state into the view model through
     * setByApp and stores it under "servers_calendar_by_app". The flip must come first because
     * both later calls read the icon. Example: an unchecked icon becomes checked, and both the
     * view model and the preference receive true.
     */
    public static final void onAppToggleClick(LayoutServersCalendarDetailNoDataBinding binding, ServersCalendarDetailNoDataDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        CheckableImageView appRemindCheckIv = binding.appRemindCheckIv;
        appRemindCheckIv.setChecked(!appRemindCheckIv.isChecked());
        ServerCalendarViewModel2 vm = dialog.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.setByApp(binding.appRemindCheckIv.isChecked());
        SharedPrefsHelper.putBoolean2("servers_calendar_by_app", binding.appRemindCheckIv.isChecked());
    }

    /**
     * This flips the checkbox and persists it under "servers_calendar_by_wechat". The click
     * listener then copies the new state to the view model's by-wechat flag.
     */
    public static final void onWechatToggleClick(LayoutServersCalendarDetailNoDataBinding binding, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        CheckableImageView wechatRemindCheckIv = binding.wechatRemindCheckIv;
        wechatRemindCheckIv.setChecked(!wechatRemindCheckIv.isChecked());
        SharedPrefsHelper.putBoolean2("servers_calendar_by_wechat", binding.wechatRemindCheckIv.isChecked());
    }

    /**
     * Click handler of the button in add mode. It uses the same login gate and entrance label as
     * the cancel path but runs submitAddRemind.
     */
    public static final void onAddRemindClick(ServersCalendarDetailNoDataDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        LoginChecker.requireLoginWithoutCallback(view.getContext(), "游戏详情-开服日历表-未知服详情", () -> {
            ServersCalendarDetailNoDataDialog.submitAddRemind(dialog);
        });
    }

    /**
     * Runs the add flow in order: reject when no channel is checked, report the add, then branch
     * on the WeChat flag. Example: byApp=true and byWechat=false ends at saveRemindPrefs. Example:
     * byWechat=true ends either with a not-installed toast or with loadWxConfig.
     */
    public static final void submitAddRemind(ServersCalendarDetailNoDataDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ServerCalendarViewModel2 vm = dialog.viewModel;
        ServerCalendarViewModel2 vm2 = null;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        // Stops only when both flags are false, for example byApp=false and byWechat=false. In
        // that case the hint toast shows and nothing is tracked. Any single checked channel passes
        // this gate.
        if (!vm.getByWechat()) {
            ServerCalendarViewModel2 vm3 = dialog.viewModel;
            if (vm3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                vm3 = null;
            }
            if (!vm3.getByApp()) {
                String string = dialog.getString(R.string.servers_calendar_no_remind_checked_hint);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils2.show(string);
                return;
            }
        }
        // Tracking runs before the channel branch, so an add event is reported even when the
        // WeChat-installed check below stops the flow.
        GameBbsTracker tracker = GameBbsTracker.INSTANCE;
        String gameId = dialog.getActivityViewModel().getGame().getId();
        String gameName = dialog.getActivityViewModel().getGame().getName();
        if (gameName == null) {
            gameName = "";
        }
        ServerCalendarViewModel2 vm4 = dialog.viewModel;
        if (vm4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm4 = null;
        }
        int seconds = vm4.getIntervalSeconds();
        ServerCalendarViewModel2 vm5 = dialog.viewModel;
        if (vm5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm5 = null;
        }
        int seconds2 = vm5.getIntervalSeconds();
        ServerCalendarViewModel2 vm6 = dialog.viewModel;
        if (vm6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm6 = null;
        }
        boolean byApp = vm6.getByApp();
        ServerCalendarViewModel2 vm7 = dialog.viewModel;
        if (vm7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm7 = null;
        }
        tracker.trackLaunchReminderAdd(gameId, gameName, seconds, "未知服", seconds2, "", vm7.getByWechat(), byApp);
        String gameId2 = dialog.getActivityViewModel().getGame().getId();
        String gameName2 = dialog.getActivityViewModel().getGame().getName();
        SensorsBridge.reportLaunchServerReminderClick(gameId2, gameName2 != null ? gameName2 : "", dialog.getActivityViewModel().getGame().getCategory(), "未知服");
        ServerCalendarViewModel2 vm8 = dialog.viewModel;
        if (vm8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm8 = null;
        }
        // App-only path: saves the reminder preferences for the game and returns without touching
        // the WeChat session.
        if (!vm8.getByWechat()) {
            ServerCalendarViewModel2 vm9 = dialog.viewModel;
            if (vm9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                vm2 = vm9;
            }
            vm2.saveRemindPrefs(dialog.getActivityViewModel().getGame().getId());
            return;
        }
        WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxSession = dialog.wxApi;
        if (wxSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            wxSession = null;
        }
        // With WeChat checked, the app must be installed. Otherwise a toast shows and this method
        // saves nothing, even when the app channel is also checked.
        if (!wxSession.isWxInstalled()) {
            String string2 = dialog.getString(R.string.wechat_not_install_toast);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ToastUtils2.show(string2);
            return;
        }
        ServerCalendarViewModel2 vm10 = dialog.viewModel;
        if (vm10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            vm2 = vm10;
        }
        // Nothing more happens here. The subscribe request itself is sent by the wxConfigLiveData
        // observer in onViewCreated whenever that LiveData delivers a config.
        vm2.loadWxConfig();
    }

    /**
     * Adapts a LiveData observer to the Kotlin handler by passing the value straight to invoke.
     * The value arrives as Object, so a value of the wrong type fails with ClassCastException
     * inside the handler's bridge method.
     */
    public static final void observeError(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Same adapter as observeError, used for the WeChat responses LiveData.
     */
    public static final void observeResult(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Opens the suggestion screen with type GAME and no extra content, using the clicked view's
     * context.
     */
    public static final void openFeedback(View view) {
        SuggestRouter.submitSuggest(view.getContext(), SuggestType.GAME, null);
    }

    /**
     * Dismissing removes the fragment, which later reaches onDestroy and the EventBus unregister
     * there.
     */
    public static final void onCloseClick(ServersCalendarDetailNoDataDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Same adapter as observeError, used for the setting LiveData that drives applyNotifySetting.
     */
    public static final void observeSetting(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Same adapter as observeError, used for the WeChat config LiveData.
     */
    public static final void observeWxConfig(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Runs for every value the setting LiveData delivers. A non-null setting puts the sheet in
     * cancel mode, and null puts it in add mode. The view model is updated first, so the check
     * icons then mirror the flags that applySetting left behind.
     */
    public final void applyNotifySetting(ServerCalendarNotifySetting setting) {
        ServerCalendarViewModel2 vm = this.viewModel;
        ServerCalendarViewModel2 vm2 = null;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.applySetting(setting);
        LayoutServersCalendarDetailNoDataBinding binding = this.noDataViewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noDataViewBinding");
            binding = null;
        }
        CheckableImageView appRemindCheckIv = binding.appRemindCheckIv;
        ServerCalendarViewModel2 vm3 = this.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm3 = null;
        }
        appRemindCheckIv.setChecked(vm3.getByApp());
        CheckableImageView wechatRemindCheckIv = binding.wechatRemindCheckIv;
        ServerCalendarViewModel2 vm4 = this.viewModel;
        if (vm4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            vm2 = vm4;
        }
        wechatRemindCheckIv.setChecked(vm2.getByWechat());
        // A reminder is already set: lock the options and offer cancelling instead
        if (setting != null) {
            binding.appRemind.setEnabled(false);
            binding.appRemindCheckIv.setAlpha(0.4f);
            // The rows are disabled and their listeners removed. Add mode installs fresh
            // listeners, so each pass leaves at most one listener per row, whichever mode came
            // last.
            binding.appRemind.setOnClickListener(null);
            binding.wechatRemind.setEnabled(false);
            binding.wechatRemindCheckIv.setAlpha(0.4f);
            binding.wechatRemind.setOnClickListener(null);
            binding.addOrCancelRemind.setText(getString(R.string.servers_detail_cancel_remind));
            binding.addOrCancelRemind.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_servers_detail_cancel_no_data));
            binding.addOrCancelRemind.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary));
            // In cancel mode the button leads through the login gate to submitCancelRemind.
            binding.addOrCancelRemind.setOnClickListener(view -> ServersCalendarDetailNoDataDialog.onUnknownServerClick(this, view));
            return;
        }
        // Add mode undoes every change cancel mode made (enabled state, full alpha, listeners,
        // text, color, background), so a later setting can switch the sheet either way.
        binding.appRemind.setEnabled(true);
        binding.appRemindCheckIv.setAlpha(1.0f);
        LayoutServersCalendarDetailNoDataBinding toggleBinding = binding;
        // The app row needs nothing else here, because onAppToggleClick updates both the view
        // model and the preference itself.
        binding.appRemind.setOnClickListener(view2 -> ServersCalendarDetailNoDataDialog.onAppToggleClick(toggleBinding, this, view2));
        binding.wechatRemind.setEnabled(true);
        binding.wechatRemindCheckIv.setAlpha(1.0f);
        // The field write runs after the helper has flipped the icon, so the view model receives
        // the new state. Example: a checked icon becomes unchecked and byWechat becomes false.
        binding.wechatRemind.setOnClickListener(view3 -> {
            ServersCalendarDetailNoDataDialog.onWechatToggleClick(toggleBinding, view3);
            this.viewModel.byWechat = toggleBinding.wechatRemindCheckIv.isChecked();
        });
        binding.addOrCancelRemind.setText(getString(R.string.servers_detail_add_remind));
        binding.addOrCancelRemind.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.addOrCancelRemind.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.download_button_normal_style));
        // The add button reads both flags at click time, so any toggles made since the last
        // setting apply.
        binding.addOrCancelRemind.setOnClickListener(view4 -> ServersCalendarDetailNoDataDialog.onAddRemindClick(this, view4));
    }

    /**
     * The first call resolves the lazy against the host activity. Later calls return that same
     * instance.
     */
    public final ServersCalendarViewModel getActivityViewModel() {
        return (ServersCalendarViewModel) this.activityViewModel.getValue();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Window changes are applied after super builds the dialog. getWindow can return null, so
        // each change is guarded. The bottom gravity keeps the sheet at the screen's bottom edge.
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists. The handler touches only the view models and never the bindings, and onDestroy
        // runs before detach, so getActivityViewModel still finds the activity.
        EventBus.getDefault().register(this);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(1, R.style.DialogWindowTransparent);
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-based argument is shifted. For example,
        // calendar_month 3 becomes month index 2. Hour, minute and second are zeroed.
        instance.set(requireArguments().getInt("calendar_year", 0), requireArguments().getInt("calendar_month", 0) - 1, requireArguments().getInt("calendar_day", 0), 0, 0, 0);
        // Field 14 is Calendar.MILLISECOND. The six-argument set leaves the current millisecond
        // from getInstance, so without this line the timestamp would sit up to 999 ms past
        // midnight.
        instance.set(14, 0);
        // The factory passes the day's millis into the view model. Because the owner is this
        // fragment, the instance is kept across configuration changes of this dialog and is not
        // shared with the activity.
        this.viewModel = (ServerCalendarViewModel2) ViewModelProviders.of(this, new ServerCalendarViewModel2.Factory(instance.getTimeInMillis())).get(ServerCalendarViewModel2.class);
        WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxSession = WxShareHelper.createSession(requireContext(), "YOUR_WX_APP_ID", new WxShareHelper.RequestHandler<SubscribeMessage.Req, SubscribeMessage.Resp>() {

            // Tags each request so that only the matching response is accepted
            @NotNull
            private final String requestId;

            {
                // Set once when the handler is constructed, so every request this dialog instance
                // sends carries the same id. A dialog re-created through onCreate gets a new id.
                this.requestId = String.valueOf(System.currentTimeMillis());
            }

            @Override
            public void fillRequest(@NotNull SubscribeMessage.Req req) {
                Intrinsics.checkNotNullParameter(req, "req");
                // Writes the tag into the request's reserved field, which WeChat echoes back in
                // the response.
                req.reserved = this.requestId;
            }

            @Override
            @Nullable
            public SubscribeMessage.Resp parseResponse(@NotNull BaseResp resp) {
                Intrinsics.checkNotNullParameter(resp, "resp");
                // Accepts a response only when it is a SubscribeMessage.Resp and its reserved
                // value equals requestId. Any other BaseResp, or a mismatched tag, returns null so
                // it is rejected.
                if ((resp instanceof SubscribeMessage.Resp) && Intrinsics.areEqual(this.requestId, ((SubscribeMessage.Resp) resp).reserved)) {
                    return (SubscribeMessage.Resp) resp;
                }
                return null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(wxSession, "createWXAPI(...)");
        // Stored only after the null check, so later reads never see a null session from this
        // path.
        this.wxApi = wxSession;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the framework attaches the returned root itself.
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBindingInflate = DialogServersCalendearDetailBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNull(dialogServersCalendearDetailBindingInflate);
        // The stub's layout must be set before inflate(), which swaps the stub for that layout and
        // returns the new view for binding. A stub inflates only once, and each onCreateView call
        // starts from a freshly inflated binding.
        dialogServersCalendearDetailBindingInflate.content.setLayoutResource(R.layout.layout_servers_calendar_detail_no_data);
        LayoutServersCalendarDetailNoDataBinding layoutServersCalendarDetailNoDataBindingBind = LayoutServersCalendarDetailNoDataBinding.bind(dialogServersCalendearDetailBindingInflate.content.inflate());
        Intrinsics.checkNotNullExpressionValue(layoutServersCalendarDetailNoDataBindingBind, "bind(...)");
        this.noDataViewBinding = layoutServersCalendarDetailNoDataBindingBind;
        ViewStub content = dialogServersCalendearDetailBindingInflate.content;
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        layoutParams.height = -2;
        content.setLayoutParams(layoutParams);
        this.detailViewBinding = dialogServersCalendearDetailBindingInflate;
        ViewGroup container = dialogServersCalendearDetailBindingInflate.container;
        ViewGroup.LayoutParams layoutParams2 = container.getLayoutParams();
        // WRAP_CONTENT on the container lets the sheet take the height of the no-data content
        // instead of a fixed size.
        layoutParams2.height = -2;
        container.setLayoutParams(layoutParams2);
        FrameLayout root = dialogServersCalendearDetailBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        Intrinsics.checkNotNullParameter(reuse, "reuse");
        // Only login and logout types are handled, and any other EBReuse type is ignored. The
        // setting is re-requested for the same game, and the result reaches applyNotifySetting
        // through the setting observer.
        if (Intrinsics.areEqual(reuse.getType(), "login_tag") || Intrinsics.areEqual(reuse.getType(), "logout_tag")) {
            ServerCalendarViewModel2 serverCalendarViewModel2 = this.viewModel;
            if (serverCalendarViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                serverCalendarViewModel2 = null;
            }
            serverCalendarViewModel2.loadSetting(getActivityViewModel().getGame().getId());
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding = null;
        }
        TextView textView = dialogServersCalendearDetailBinding.calendarHint;
        StringBuilder sb2 = new StringBuilder();
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        ServerCalendarViewModel2 serverCalendarViewModel22 = this.viewModel;
        if (serverCalendarViewModel22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel22 = null;
        }
        // The header is the formatted day followed by the literal "详细开服". The millis come from the
        // view model that onCreate created, so they match the argument date.
        textView.setText(sb2.append(simpleDateFormat.format(Long.valueOf(serverCalendarViewModel22.getTimeMillis()))).append("详细开服").toString());
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding2 = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding2 = null;
        }
        // 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every paint flag, including
        // anti-aliasing, so the next step turns anti-aliasing back on.
        dialogServersCalendearDetailBinding2.feedback.getPaint().setFlags(8);
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding3 = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding3 = null;
        }
        dialogServersCalendearDetailBinding3.feedback.getPaint().setAntiAlias(true);
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding4 = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding4 = null;
        }
        dialogServersCalendearDetailBinding4.feedback.setText("意见反馈");
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding5 = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding5 = null;
        }
        dialogServersCalendearDetailBinding5.feedback.setOnClickListener(view2 -> ServersCalendarDetailNoDataDialog.openFeedback(view2));
        DialogServersCalendearDetailBinding dialogServersCalendearDetailBinding6 = this.detailViewBinding;
        if (dialogServersCalendearDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewBinding");
            dialogServersCalendearDetailBinding6 = null;
        }
        dialogServersCalendearDetailBinding6.close.setOnClickListener(view3 -> ServersCalendarDetailNoDataDialog.onCloseClick(this, view3));
        LayoutServersCalendarDetailNoDataBinding layoutServersCalendarDetailNoDataBinding = this.noDataViewBinding;
        if (layoutServersCalendarDetailNoDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noDataViewBinding");
            layoutServersCalendarDetailNoDataBinding = null;
        }
        AppCompatImageView appCompatImageView = layoutServersCalendarDetailNoDataBinding.appRemindCheckIv;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // Both check icons get a checkable selector drawable, so setChecked in the toggle handlers
        // and in applyNotifySetting changes how they look.
        appCompatImageView.setImageDrawable(DrawableFactory.createCheckableSelector(contextRequireContext));
        LayoutServersCalendarDetailNoDataBinding layoutServersCalendarDetailNoDataBinding2 = this.noDataViewBinding;
        if (layoutServersCalendarDetailNoDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noDataViewBinding");
            layoutServersCalendarDetailNoDataBinding2 = null;
        }
        AppCompatImageView appCompatImageView2 = layoutServersCalendarDetailNoDataBinding2.wechatRemindCheckIv;
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
        appCompatImageView2.setImageDrawable(DrawableFactory.createCheckableSelector(contextRequireContext2));
        ServerCalendarViewModel2 serverCalendarViewModel23 = this.viewModel;
        if (serverCalendarViewModel23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel23 = null;
        }
        // Starts the first setting request. The observer registered next feeds its result to
        // applyNotifySetting.
        serverCalendarViewModel23.loadSetting(getActivityViewModel().getGame().getId());
        ServerCalendarViewModel2 serverCalendarViewModel24 = this.viewModel;
        if (serverCalendarViewModel24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel24 = null;
        }
        Function1<ServerCalendarNotifySetting, Unit> settingHandler = new Function1<ServerCalendarNotifySetting, Unit>() {
            @Override
            public Unit invoke(ServerCalendarNotifySetting serverCalendarNotifySetting) {
                handle(serverCalendarNotifySetting);
                return Unit.INSTANCE;
            }

            public final void handle(@Nullable ServerCalendarNotifySetting serverCalendarNotifySetting) {
                ServersCalendarDetailNoDataDialog.this.applyNotifySetting(serverCalendarNotifySetting);
            }
        };
        // All four observers use the view lifecycle owner, so they stop delivering once the view
        // is destroyed, while the dialog-scoped view model can outlive the view.
        serverCalendarViewModel24.getSettingLiveData().observe(getViewLifecycleOwner(), o -> ServersCalendarDetailNoDataDialog.observeSetting(settingHandler, o));
        ServerCalendarViewModel2 serverCalendarViewModel25 = this.viewModel;
        if (serverCalendarViewModel25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel25 = null;
        }
        Function1<WXSubscribeMsgConfig, Unit> wxConfigHandler = new Function1<WXSubscribeMsgConfig, Unit>() {
            @Override
            public Unit invoke(WXSubscribeMsgConfig wXSubscribeMsgConfig) {
                handle(wXSubscribeMsgConfig);
                return Unit.INSTANCE;
            }

            public final void handle(WXSubscribeMsgConfig wXSubscribeMsgConfig) {
                WxShareHelper.WxSession wxSession = ServersCalendarDetailNoDataDialog.this.wxApi;
                if (wxSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                    wxSession = null;
                }
                SubscribeMessage.Req req = new SubscribeMessage.Req();
                req.scene = wXSubscribeMsgConfig.getScene();
                req.templateID = wXSubscribeMsgConfig.getTemplateId();
                // scene, templateID and reserved all come from the config. The session's
                // RequestHandler also writes reserved through fillRequest.
                req.reserved = wXSubscribeMsgConfig.getReserved();
                wxSession.sendRequest(req);
            }
        };
        // Every config delivered here sends one subscribe request.
        serverCalendarViewModel25.getWxConfigLiveData().observe(getViewLifecycleOwner(), o -> ServersCalendarDetailNoDataDialog.observeWxConfig(wxConfigHandler, o));
        ServerCalendarViewModel2 serverCalendarViewModel26 = this.viewModel;
        if (serverCalendarViewModel26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel26 = null;
        }
        StickyLiveData<Throwable> errorLiveData = serverCalendarViewModel26.getErrorLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        Function1<Throwable, Unit> errorHandler = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                handle(th);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable th) {
                String string = ServersCalendarDetailNoDataDialog.this.getString(R.string.network_error_hint);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils2.show(string);
            }
        };
        // Every error value shows the same network-error toast; the Throwable itself is not shown.
        errorLiveData.observe(viewLifecycleOwner, o -> ServersCalendarDetailNoDataDialog.observeError(errorHandler, o));
        WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxSession = this.wxApi;
        if (wxSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            wxSession = null;
        }
        // This LiveData carries only responses that passed parseResponse, so their reserved value
        // already matched this dialog's tag.
        LiveData<SubscribeMessage.Resp> responses = wxSession.getResponses();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1<SubscribeMessage.Resp, Unit> responseHandler = new Function1<SubscribeMessage.Resp, Unit>() {
            @Override
            public Unit invoke(SubscribeMessage.Resp resp) {
                handle(resp);
                return Unit.INSTANCE;
            }

            public final void handle(SubscribeMessage.Resp resp) {
                // Only the "confirm" action subscribes, and any other action is ignored.
                if (Intrinsics.areEqual(resp.action, "confirm")) {
                    ServerCalendarViewModel2 vm = ServersCalendarDetailNoDataDialog.this.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        vm = null;
                    }
                    String id = ServersCalendarDetailNoDataDialog.this.getActivityViewModel().getGame().getId();
                    String openId = resp.openId;
                    String templateID = resp.templateID;
                    String action = resp.action;
                    Intrinsics.checkNotNullExpressionValue(action, "action");
                    String userId = UserSession.getInstance().getUserId();
                    // checkNotNullExpressionValue throws NullPointerException when no user id is
                    // available, so the subscription needs a signed-in session.
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    // Sends the game id together with WeChat's openId, template id, action and
                    // scene, plus the app's user id, so the view model can record the WeChat
                    // subscription.
                    vm.subscribeWechat(id, openId, templateID, action, userId, resp.scene);
                }
            }
        };
        responses.observe(viewLifecycleOwner2, o -> ServersCalendarDetailNoDataDialog.observeResult(responseHandler, o));
    }
}
