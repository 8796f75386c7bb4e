/*
 * Setup follows the fragment lifecycle in a fixed order. onCreate builds the WeChat session and
 * the per-entry ServerCalendarViewModel and binds it to the parent model's matched entity;
 * onCreateView inflates the binding; onViewCreated wires the observers and click listeners. The
 * viewModel, wxApi and viewBinding fields are therefore only usable after those steps. Each entry
 * value redraws the sheet and switches the main button between add and cancel. Adding checks the
 * channels and the reminder moment, then saves at once for app-only reminders or, with WeChat
 * checked, loads a subscribe config, sends a subscribe request and posts the confirmed answer.
 * Results on notifySettingLiveData are relayed to the activity model.
 */
package servers.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogServersDetailRemindBinding;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvifen.view.CheckableImageView;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import app.analytics.GameBbsTracker;
import app.analytics.LoginChecker;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.WxShareHelper;
import account.UserSession;
import android.view.Gravity;
import app.ui.widget.DrawableFactory;

import app.livedata.StickyLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Bottom sheet for setting or cancelling a launch-server reminder for one calendar entry. The user
 * picks the remind time, how far ahead to be reminded, and whether to be told by the app, by
 * WeChat, or both. The entry id comes from the "server_calendar_id" argument, and a missing
 * argument becomes an empty id. Saved or cancelled settings are forwarded to the activity-scoped
 * ServersCalendarViewModel, so screens sharing that activity see the change.
 */
@SourceDebugExtension({"SMAP\nServersCalendarDetailsRemindDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarDetailsRemindDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarDetailsRemindDialog\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,319:1\n57#2,2:320\n78#2,3:322\n134#3:325\n*S KotlinDebug\n*F\n+ 1 ServersCalendarDetailsRemindDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarDetailsRemindDialog\n*L\n43#1:320,2\n49#1:322,3\n72#1:325\n*E\n"})
public final class ServersCalendarRemindDialog extends BottomSheetDialogFragment {

    // Pattern yyyy-MM-dd HH:mm in the device's default locale, used for serverTime by the entry
    // observer and, through dateFormatOf, by TimeSelectedCallback. SimpleDateFormat keeps mutable
    // state, so this shared instance must stay on one thread.
    @NotNull
    public final SimpleDateFormat dateFormat;

    // Activity-scoped, so this is the same ServersCalendarViewModel instance the hosting activity and its
    // other fragments use. Its game supplies the game id, game name and game type for
    // tracking, saving and cancelling. Those come from the activity's game, not from this
    // dialog's own entry.
    @NotNull
    public final Lazy kaifuViewModel$delegate;
    // Created in onCreate. It is read by addRemind's install check, by the config observer that
    // sends the subscribe request, and by the response observer; reading it before onCreate throws
    // UninitializedPropertyAccessException.
    public WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxApi;
    // Assigned in onCreateView. Every click handler, observer and picker callback writes through
    // it, so none of them may run before the view exists.
    public DialogServersDetailRemindBinding viewBinding;
    // A per-entry model kept in this dialog's own ViewModelStore, not the activity's, and built
    // for the calendar id argument. It holds the notify time, advance timing and channel flags
    // that the sheet edits.
    public ServerCalendarViewModel viewModel;

    // The parent fragment's view model store is used when present, otherwise this dialog's own
    @NotNull
    public final Lazy parentViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CalendarEntityViewModel.class), new OwnerViewModelStoreProducer(new Function0<ViewModelStoreOwner>() {
        // Runs only when parentViewModel$delegate is first read, which happens in onCreate.
        // Because no factory producer is passed, the dialog's default factory builds
        // CalendarEntityViewModel inside the store of whichever owner is returned here.
        @Override
        @NotNull
        public final ViewModelStoreOwner invoke() {
            // getParentFragment is null when the dialog is attached directly to an activity's
            // fragment manager rather than to a child manager.
            Fragment parentFragment = ServersCalendarRemindDialog.this.getParentFragment();
            ServersCalendarRemindDialog serversCalendarRemindDialog = ServersCalendarRemindDialog.this;
            return parentFragment == null ? serversCalendarRemindDialog : parentFragment;
        }
    }), null);

    // Toggles the app channel: it flips the check icon, then reads the new state back from the
    // view for both the model and shared preferences. For example, unchecked becomes checked, and
    // true goes to setNotifyByApp and under "servers_calendar_by_app". It is only reachable while
    // the appRemind row is enabled, which the entry observer turns off once a reminder exists.
    public static final void onAppRemindClick(ServersCalendarRemindDialog serversCalendarRemindDialog, View view) {
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding = serversCalendarRemindDialog.viewBinding;
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding5 = null;
        // Each of these null checks throws UninitializedPropertyAccessException naming the field,
        // so the null assignment after it never takes effect; the method needs onCreate and
        // onCreateView to have run.
        if (dialogServersDetailRemindBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding = null;
        }
        CheckableImageView appRemindCheckIv = dialogServersDetailRemindBinding.appRemindCheckIv;
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding2 = serversCalendarRemindDialog.viewBinding;
        if (dialogServersDetailRemindBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding2 = null;
        }
        // The toggle is based on the icon's own checked state, not on the model's flag.
        appRemindCheckIv.setChecked(!dialogServersDetailRemindBinding2.appRemindCheckIv.isChecked());
        ServerCalendarViewModel serverCalendarViewModel2 = serversCalendarRemindDialog.viewModel;
        if (serverCalendarViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel2 = null;
        }
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding3 = serversCalendarRemindDialog.viewBinding;
        if (dialogServersDetailRemindBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding3 = null;
        }
        // Read after the flip, so the model receives the new state rather than the old one.
        serverCalendarViewModel2.setNotifyByApp(dialogServersDetailRemindBinding3.appRemindCheckIv.isChecked());
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding4 = serversCalendarRemindDialog.viewBinding;
        if (dialogServersDetailRemindBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersDetailRemindBinding5 = dialogServersDetailRemindBinding4;
        }
        // The same new value is persisted under this key in shared preferences.
        SharedPrefsHelper.putBoolean("servers_calendar_by_app", dialogServersDetailRemindBinding5.appRemindCheckIv.isChecked());
    }

    // The same toggle for the WeChat channel, except that the model's notifyByWechat field is set
    // directly instead of through a setter, and the state is persisted under
    // "servers_calendar_by_wechat".
    public static final void onWechatRemindClick(ServersCalendarRemindDialog serversCalendarRemindDialog, View view) {
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding = serversCalendarRemindDialog.viewBinding;
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding4 = null;
        if (dialogServersDetailRemindBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding = null;
        }
        CheckableImageView wechatRemindCheckIv = dialogServersDetailRemindBinding.wechatRemindCheckIv;
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding2 = serversCalendarRemindDialog.viewBinding;
        if (dialogServersDetailRemindBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding2 = null;
        }
        wechatRemindCheckIv.setChecked(!dialogServersDetailRemindBinding2.wechatRemindCheckIv.isChecked());
        ServerCalendarViewModel serverCalendarViewModel2 = serversCalendarRemindDialog.viewModel;
        if (serverCalendarViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel2 = null;
        }
        // wechatRemindCheckIv is the same view as the binding's, so reading it here already sees
        // the flipped state.
        serverCalendarViewModel2.notifyByWechat = wechatRemindCheckIv.isChecked();
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding3 = serversCalendarRemindDialog.viewBinding;
        if (dialogServersDetailRemindBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersDetailRemindBinding4 = dialogServersDetailRemindBinding3;
        }
        SharedPrefsHelper.putBoolean("servers_calendar_by_wechat", dialogServersDetailRemindBinding4.wechatRemindCheckIv.isChecked());
    }

    // The activity-scoped lazy takes both its store and its factory from requireActivity, so it
    // can only be resolved once the dialog is attached; constructing the dialog resolves nothing.
    public ServersCalendarRemindDialog() {
        this.kaifuViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServersCalendarViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));
        // One formatter per dialog, built with the locale current at construction; a later locale
        // change does not reach this instance.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    // The first call resolves the lazy and fixes the instance for this dialog. Every caller reads
    // getGame() from it for the id, name and game type used in tracking, saving and cancelling.
    public final ServersCalendarViewModel getKaifuViewModel() {
        return (ServersCalendarViewModel) this.kaifuViewModel$delegate.getValue();
    }

    // The first call happens in onCreate and picks the owner store at that moment.
    public final CalendarEntityViewModel getParentViewModel() {
        return (CalendarEntityViewModel) this.parentViewModel$delegate.getValue();
    }

    // Static accessor that the observer objects use to reach the lazy getter.
    public static final ServersCalendarViewModel access$getKaifuViewModel(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        return serversCalendarRemindDialog.getKaifuViewModel();
    }

    // Shared with TimeSelectedCallback, so picked times are printed in the same pattern the entry
    // observer uses.
    public static final SimpleDateFormat dateFormatOf(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        return serversCalendarRemindDialog.dateFormat;
    }

    // Returns the raw field, which is null before onCreateView; callers turn null into
    // UninitializedPropertyAccessException.
    public static final DialogServersDetailRemindBinding bindingOf(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        return serversCalendarRemindDialog.viewBinding;
    }

    // Returns the raw field, which is null before onCreate. RemindTimeSelectedCallback,
    // TimeSelectedCallback and the response observer read the model through it.
    public static final ServerCalendarViewModel viewModelOf(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        return serversCalendarRemindDialog.viewModel;
    }

    // Returns the raw field, which is null before onCreate; addRemind and the config observer read
    // the session through it.
    public static final WxShareHelper.WxSession wxApiOf(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        return serversCalendarRemindDialog.wxApi;
    }

    // Customises the dialog that the bottom-sheet base class builds, giving it a window animation
    // style and bottom gravity; both steps are skipped when the dialog has no window.
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Keeping the sheet anchored to the bottom edge.
            window2.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL. The theme must be set here because setStyle only
        // affects dialogs created afterwards, and onCreateDialog runs after onCreate.
        setStyle(0, R.style.DialogWindowTransparent);
        // A fresh session and a fresh WxSubscribeCallback are made on every onCreate, so the
        // callback's nonce is taken at this moment.
        WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> createSession = WxShareHelper.createSession(requireContext(), "WECHAT_APP_ID_PLACEHOLDER", new WxSubscribeCallback());
        Intrinsics.checkNotNullExpressionValue(createSession, "createWXAPI(...)");
        this.wxApi = createSession;
        Bundle arguments = getArguments();
        // Null arguments give null here and a missing key gives ""; both reach the factory as "".
        // For example, a dialog shown with no arguments builds its model for "".
        String calendarId = arguments != null ? arguments.getString("server_calendar_id", "") : null;
        // The factory is only used when this dialog's store has no ServerCalendarViewModel yet.
        // After a configuration change the existing instance, built with the earlier id, is
        // returned and the id read now is not used.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this, new ServerCalendarViewModel.ServerCalendarViewModelFactory(calendarId == null ? "" : calendarId));
        ServerCalendarViewModel serverCalendarViewModel = (ServerCalendarViewModel) viewModelProvider.get(ServerCalendarViewModel.class);
        this.viewModel = serverCalendarViewModel;
        if (serverCalendarViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel = null;
        }
        // Resolves parentViewModel$delegate here, so the owner choice is made during onCreate.
        // That model's matched entity is passed to this dialog's model before any observer is
        // attached.
        serverCalendarViewModel.bindCalendarSource(getParentViewModel().getMatchedEntity());
    }

    // Inflates without attaching to the container, because the dialog adds the returned root
    // itself. The binding stored here is the one used by onViewCreated and by every handler.
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogServersDetailRemindBinding binding = DialogServersDetailRemindBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNull(binding);
        this.viewBinding = binding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void onCloseClick(ServersCalendarRemindDialog serversCalendarRemindDialog, View view) {
        // Closing dismisses this sheet; pickers shown through its child fragment manager belong to
        // it.
        serversCalendarRemindDialog.dismiss();
    }

    // Opens the start-time picker for the current entry. A click before the first entry arrives
    // does nothing, because the LiveData value is still null. The picked milliseconds come back
    // through TimeSelectedCallback.
    public static final void onTimeClick(ServersCalendarRemindDialog serversCalendarRemindDialog, View view) {
        ServerCalendarViewModel serverCalendarViewModel = serversCalendarRemindDialog.viewModel;
        if (serverCalendarViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel = null;
        }
        // getValue returns the latest entry, or null if none has been set yet.
        ServerCalendarEntity serverCalendarEntity = (ServerCalendarEntity) serverCalendarViewModel.getServerCalendarLiveData().getValue();
        if (serverCalendarEntity == null) {
            return;
        }
        ServersCalendarDialog.Companion companion = ServersCalendarDialog.Companion;
        ServerCalendarViewModel serverCalendarViewModel2 = serversCalendarRemindDialog.viewModel;
        if (serverCalendarViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel2 = null;
        }
        // The entry time is in seconds and is scaled to milliseconds for the picker, so 120
        // becomes 120,000. It is passed alongside the model's current notify time in milliseconds.
        ServersCalendarDialog newInstance = companion.newInstance(serverCalendarViewModel2.getNotifyTimeMillis(), serverCalendarEntity.getTime() * 1000, new TimeSelectedCallback(serversCalendarRemindDialog));
        // Shown in the child fragment manager, so the picker belongs to this dialog rather than to
        // the activity.
        newInstance.show(serversCalendarRemindDialog.getChildFragmentManager(), (String) null);
    }

    // Each click shows a new RemindTimeDialog. Its picked advance time comes back through
    // RemindTimeSelectedCallback, which updates the model and the serverRemindTime label.
    public static final void onRemindTimeClick(ServersCalendarRemindDialog serversCalendarRemindDialog, View view) {
        RemindTimeDialog remindTimeDialog = new RemindTimeDialog();
        remindTimeDialog.setItemCallback(new RemindTimeSelectedCallback(serversCalendarRemindDialog));
        remindTimeDialog.show(serversCalendarRemindDialog.getChildFragmentManager(), (String) null);
    }

    // Wires the sheet in a fixed order: first the check-icon drawables, then five observers on the
    // view lifecycle (entry, WeChat config, errors, WeChat responses, notify-setting results),
    // then the click listeners. Observers on getViewLifecycleOwner are removed when the view is
    // destroyed, so a recreated view registers them again without duplicates.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding = this.viewBinding;
        ServerCalendarViewModel serverCalendarViewModel = null;
        if (dialogServersDetailRemindBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding = null;
        }
        AppCompatImageView appCompatImageView = dialogServersDetailRemindBinding.appRemindCheckIv;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Each check icon gets its own selector drawable from DrawableFactory; the two do not
        // share one instance.
        appCompatImageView.setImageDrawable(DrawableFactory.createCheckableSelector(requireContext));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding2 = this.viewBinding;
        if (dialogServersDetailRemindBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding2 = null;
        }
        AppCompatImageView appCompatImageView2 = dialogServersDetailRemindBinding2.wechatRemindCheckIv;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        appCompatImageView2.setImageDrawable(DrawableFactory.createCheckableSelector(requireContext2));
        ServerCalendarViewModel serverCalendarViewModel2 = this.viewModel;
        if (serverCalendarViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel2 = null;
        }
        LiveData serverCalendarLiveData = serverCalendarViewModel2.getServerCalendarLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Redraws the whole sheet from one entry and decides, from whether the entry carries a
        // notify setting, whether the main button adds or cancels. It runs for every entry value
        // delivered while the view is started.
        final Function1 entryObserver = new Function1() {

            // Cancels the existing reminder after login
            private void cancelRemindAfterLogin(View view2, ServersCalendarRemindDialog serversCalendarRemindDialog, String remark, View view3) {
                // Hands cancelRemind to LoginChecker together with the root view's context and a
                // fixed source label. The clicked view passed in is not used.
                LoginChecker.requireLoginWithoutCallback(view2.getContext(),
                        "\u6e38\u620f\u8be6\u60c5-\u5f00\u670d\u65e5\u5386\u8868-\u5df2\u77e5\u670d\u8be6\u60c5",
                        () -> cancelRemind(serversCalendarRemindDialog, remark));
            }

            // Reports the cancel to GameBbsTracker and SensorsBridge, then asks this dialog's
            // model to cancel. The game id, name and type come from the activity model.
            private void cancelRemind(ServersCalendarRemindDialog serversCalendarRemindDialog, String remark) {
                String serverId = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId();
                String serverName = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getName();
                String emptyName = "";
                // A null name is reported as ""; the SensorsBridge call below applies the same
                // rule through emptyName.
                String reportedName = serverName == null ? "" : serverName;
                ServerCalendarViewModel serverCalendarViewModel = serversCalendarRemindDialog.viewModel;
                ServerCalendarViewModel serverCalendarViewModel7 = null;
                if (serverCalendarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel = null;
                }
                int notifyTimeSeconds = serverCalendarViewModel.getNotifyTimeSeconds();
                ServerCalendarViewModel serverCalendarViewModel2 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel2 = null;
                }
                // The reminder moment in seconds is the notify time minus the advance timing; for
                // example, 36,000 − 600 = 35,400.
                int value = notifyTimeSeconds - serverCalendarViewModel2.getNotifyTiming().getValue();
                // A null remark is reported as "".
                String reportedRemark = remark == null ? "" : remark;
                ServerCalendarViewModel serverCalendarViewModel3 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel3 = null;
                }
                int notifyTimeSeconds2 = serverCalendarViewModel3.getNotifyTimeSeconds();
                ServerCalendarViewModel serverCalendarViewModel4 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel4 = null;
                }
                boolean isNotifyByApp = serverCalendarViewModel4.isNotifyByApp();
                ServerCalendarViewModel serverCalendarViewModel5 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel5 = null;
                }
                // isNotifyByApp is read first but passed last, after the WeChat flag; keep this
                // argument order when editing.
                GameBbsTracker.trackLaunchReminderCancel(serverId, reportedName, value, "\u5df2\u77e5\u670d", notifyTimeSeconds2, reportedRemark, serverCalendarViewModel5.isNotifyByWechat(), isNotifyByApp);
                String serverId2 = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId();
                String serverName2 = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getName();
                // Uses the same fixed label as the tracker call, plus the game type.
                SensorsBridge.reportLaunchServerReminderCancelClick(serverId2, serverName2 != null ? serverName2 : emptyName, ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getGameType(), "\u5df2\u77e5\u670d");
                ServerCalendarViewModel serverCalendarViewModel6 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    serverCalendarViewModel7 = serverCalendarViewModel6;
                }
                // Cancel is keyed by the game id of the activity model. The outcome reaches the
                // activity model through notifySettingLiveData.
                serverCalendarViewModel7.cancelNotifySetting(ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId());
            }

            // Adds a reminder after login
            private void addRemindAfterLogin(ServersCalendarRemindDialog serversCalendarRemindDialog, String remark, View view2) {
                // The same login gate as the cancel path, but it takes its context from the
                // clicked button rather than from the root view.
                LoginChecker.requireLoginWithoutCallback(view2.getContext(),
                        "\u6e38\u620f\u8be6\u60c5-\u5f00\u670d\u65e5\u5386\u8868-\u5df2\u77e5\u670d\u8be6\u60c5",
                        () -> addRemind(serversCalendarRemindDialog, remark));
            }

            // Runs its checks in order before anything is saved: at least one channel must be
            // checked, the reminder moment must not be in the past, and for WeChat the client must
            // be installed. Each failing check shows a toast and returns. The first two checks
            // stop before tracking; the install check comes after tracking has been sent.
            private void addRemind(ServersCalendarRemindDialog serversCalendarRemindDialog, String remark) {
                ServerCalendarViewModel serverCalendarViewModel = serversCalendarRemindDialog.viewModel;
                ServerCalendarViewModel serverCalendarViewModel11 = null;
                if (serverCalendarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel = null;
                }
                if (!serverCalendarViewModel.isNotifyByWechat()) {
                    ServerCalendarViewModel serverCalendarViewModel2 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel2 = null;
                    }
                    // This is reached only when WeChat is unchecked, so the hint shows exactly
                    // when neither channel is checked.
                    if (!serverCalendarViewModel2.isNotifyByApp()) {
                        String noChannelHint = serversCalendarRemindDialog.getString(R.string.servers_calendar_no_remind_checked_hint);
                        Intrinsics.checkNotNullExpressionValue(noChannelHint, "getString(...)");
                        ToastUtils2.show(noChannelHint);
                        return;
                    }
                }
                ServerCalendarViewModel serverCalendarViewModel3 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel3 = null;
                }
                long notifyTimeMillis = serverCalendarViewModel3.getNotifyTimeMillis();
                ServerCalendarViewModel serverCalendarViewModel4 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel4 = null;
                }
                // Compares in milliseconds, with the timing value in seconds multiplied by 1000.
                // For example, a notify time of 3,600,000 ms with a 600 s timing gives 3,000,000
                // ms, which must not lie before the current time.
                if (notifyTimeMillis - serverCalendarViewModel4.getNotifyTiming().getValue() * 1000 < System.currentTimeMillis()) {
                    String outOfDateHint = serversCalendarRemindDialog.getString(R.string.servers_calendar_remind_time_out_of_date);
                    Intrinsics.checkNotNullExpressionValue(outOfDateHint, "getString(...)");
                    ToastUtils2.show(outOfDateHint);
                    return;
                }
                // The game id and name again come from the activity model, not from this dialog's
                // entry.
                String serverId = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId();
                String serverName = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getName();
                String emptyName = "";
                String reportedName = serverName == null ? "" : serverName;
                ServerCalendarViewModel serverCalendarViewModel5 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel5 = null;
                }
                int notifyTimeSeconds = serverCalendarViewModel5.getNotifyTimeSeconds();
                ServerCalendarViewModel serverCalendarViewModel6 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel6 = null;
                }
                int value = notifyTimeSeconds - serverCalendarViewModel6.getNotifyTiming().getValue();
                String reportedRemark = remark == null ? "" : remark;
                ServerCalendarViewModel serverCalendarViewModel7 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel7 = null;
                }
                int notifyTimeSeconds2 = serverCalendarViewModel7.getNotifyTimeSeconds();
                ServerCalendarViewModel serverCalendarViewModel8 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel8 = null;
                }
                // The channel flags are read after the checks above, so they are the ones that
                // passed the channel check.
                boolean isNotifyByApp = serverCalendarViewModel8.isNotifyByApp();
                ServerCalendarViewModel serverCalendarViewModel9 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel9 = null;
                }
                // Tracking is sent here, before the WeChat install check, so a click that then
                // stops on a missing client is still tracked.
                GameBbsTracker.trackLaunchReminderAdd(serverId, reportedName, value, "\u5df2\u77e5\u670d", notifyTimeSeconds2, reportedRemark, serverCalendarViewModel9.isNotifyByWechat(), isNotifyByApp);
                String serverId2 = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId();
                String serverName2 = ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getName();
                // Reports the add click, the counterpart of the cancel report.
                SensorsBridge.reportLaunchServerReminderClick(serverId2, serverName2 != null ? serverName2 : emptyName, ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getGameType(), "\u5df2\u77e5\u670d");
                ServerCalendarViewModel serverCalendarViewModel10 = serversCalendarRemindDialog.viewModel;
                if (serverCalendarViewModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    serverCalendarViewModel10 = null;
                }
                // With WeChat checked, alone or together with the app channel, this branch runs
                // and saveNotifySetting is not called here; the flow continues in the config and
                // response observers.
                if (serverCalendarViewModel10.isNotifyByWechat()) {
                    WxShareHelper.WxSession wxSession = ServersCalendarRemindDialog.wxApiOf(serversCalendarRemindDialog);
                    if (wxSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                        wxSession = null;
                    }
                    // Without an installed client the flow stops after the toast, and no config is
                    // loaded.
                    if (!wxSession.isWxInstalled()) {
                        String notInstalledHint = serversCalendarRemindDialog.getString(R.string.wechat_not_install_toast);
                        Intrinsics.checkNotNullExpressionValue(notInstalledHint, "getString(...)");
                        ToastUtils2.show(notInstalledHint);
                        return;
                    }
                    ServerCalendarViewModel serverCalendarViewModel12 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    } else {
                        serverCalendarViewModel11 = serverCalendarViewModel12;
                    }
                    // The config arrives on wxConfigLiveData, whose observer builds and sends the
                    // subscribe request.
                    serverCalendarViewModel11.loadWxSubscribeConfig();
                } else {
                    ServerCalendarViewModel serverCalendarViewModel12 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    } else {
                        serverCalendarViewModel11 = serverCalendarViewModel12;
                    }
                    // App-only reminders are saved straight away, keyed by the activity model's
                    // game id.
                    serverCalendarViewModel11.saveNotifySetting(ServersCalendarRemindDialog.access$getKaifuViewModel(serversCalendarRemindDialog).getGame().getId());
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The LiveData value is cast, so it must be a ServerCalendarEntity or null.
                invoke((ServerCalendarEntity) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(@Nullable ServerCalendarEntity serverCalendarEntity) {
                // A null entry leaves the sheet as it is.
                if (serverCalendarEntity != null) {
                    final ServersCalendarRemindDialog serversCalendarRemindDialog = ServersCalendarRemindDialog.this;
                    CharSequence note = serverCalendarEntity.getNote();
                    // The note is used unless it is null or empty, in which case the entity's
                    // remark is used, and that may itself be null. The chosen text drives the
                    // serverName label and is captured by both the add and the cancel listeners.
                    final String remark = (note == null || note.length() == 0) ? serverCalendarEntity.getRemark() : serverCalendarEntity.getNote();
                    ServerCalendarViewModel serverCalendarViewModel3 = serversCalendarRemindDialog.viewModel;
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding7 = null;
                    if (serverCalendarViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel3 = null;
                    }
                    // Runs before the reads below, which take the notify time, advance timing and
                    // channel flags from the model for the labels and check icons.
                    serverCalendarViewModel3.applyCalendarEntity(serverCalendarEntity);
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding8 = serversCalendarRemindDialog.viewBinding;
                    if (dialogServersDetailRemindBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        dialogServersDetailRemindBinding8 = null;
                    }
                    // The serverName label shows the chosen remark text, not the game name.
                    dialogServersDetailRemindBinding8.serverName.setText(remark);
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding9 = serversCalendarRemindDialog.viewBinding;
                    if (dialogServersDetailRemindBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        dialogServersDetailRemindBinding9 = null;
                    }
                    TextView textView = dialogServersDetailRemindBinding9.serverTime;
                    SimpleDateFormat simpleDateFormat = serversCalendarRemindDialog.dateFormat;
                    ServerCalendarViewModel serverCalendarViewModel4 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel4 = null;
                    }
                    // Formats the model's notify time, not the entry's raw time, with the
                    // minute-level pattern.
                    textView.setText(simpleDateFormat.format(Long.valueOf(serverCalendarViewModel4.getNotifyTimeMillis())));
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding10 = serversCalendarRemindDialog.viewBinding;
                    if (dialogServersDetailRemindBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        dialogServersDetailRemindBinding10 = null;
                    }
                    TextView textView2 = dialogServersDetailRemindBinding10.serverRemindTime;
                    ServerCalendarViewModel serverCalendarViewModel5 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel5 = null;
                    }
                    // Shows the model's current advance timing; RemindTimeSelectedCallback later
                    // overwrites this label with a new pick.
                    textView2.setText(serverCalendarViewModel5.getNotifyTiming().getText());
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding11 = serversCalendarRemindDialog.viewBinding;
                    if (dialogServersDetailRemindBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        dialogServersDetailRemindBinding11 = null;
                    }
                    CheckableImageView appRemindCheckIv = dialogServersDetailRemindBinding11.appRemindCheckIv;
                    ServerCalendarViewModel serverCalendarViewModel6 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel6 = null;
                    }
                    // The check states come from the model and overwrite any earlier toggles
                    // whenever the sheet is redrawn.
                    appRemindCheckIv.setChecked(serverCalendarViewModel6.isNotifyByApp());
                    DialogServersDetailRemindBinding dialogServersDetailRemindBinding12 = serversCalendarRemindDialog.viewBinding;
                    if (dialogServersDetailRemindBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        dialogServersDetailRemindBinding12 = null;
                    }
                    CheckableImageView wechatRemindCheckIv = dialogServersDetailRemindBinding12.wechatRemindCheckIv;
                    ServerCalendarViewModel serverCalendarViewModel7 = serversCalendarRemindDialog.viewModel;
                    if (serverCalendarViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel7 = null;
                    }
                    wechatRemindCheckIv.setChecked(serverCalendarViewModel7.isNotifyByWechat());
                    // An existing notify setting means a reminder is already set: lock the inputs and offer cancel
                    if (serverCalendarEntity.getNotifySetting() != null) {
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding13 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding13 = null;
                        }
                        // Disabling the pickers and channel rows stops their click listeners from
                        // firing while a reminder is set.
                        dialogServersDetailRemindBinding13.serverTime.setEnabled(false);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding14 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding14 = null;
                        }
                        // Only left padding is set, because the arrow drawable is cleared next;
                        // the editable branch keeps 12dp on both sides.
                        dialogServersDetailRemindBinding14.serverTime.setPadding(ExtensionsKt.dpToPxFloat(12.0f), 0, 0, 0);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding15 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding15 = null;
                        }
                        TextView textView3 = dialogServersDetailRemindBinding15.serverTime;
                        Intrinsics.checkNotNullExpressionValue(textView3, "serverTime");
                        // Removes the picker arrow so the locked time reads as plain text.
                        com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(textView3);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding16 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding16 = null;
                        }
                        // Disabled background and tertiary text colour mark the time as fixed.
                        dialogServersDetailRemindBinding16.serverTime.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.bg_server_detail_remind_time_disabled));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding17 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding17 = null;
                        }
                        dialogServersDetailRemindBinding17.serverTime.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.text_tertiary));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding18 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding18 = null;
                        }
                        // The advance-time label is locked the same way as the start time.
                        dialogServersDetailRemindBinding18.serverRemindTime.setEnabled(false);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding19 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding19 = null;
                        }
                        dialogServersDetailRemindBinding19.serverRemindTime.setPadding(ExtensionsKt.dpToPxFloat(12.0f), 0, 0, 0);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding20 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding20 = null;
                        }
                        TextView textView4 = dialogServersDetailRemindBinding20.serverRemindTime;
                        Intrinsics.checkNotNullExpressionValue(textView4, "serverRemindTime");
                        com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(textView4);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding21 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding21 = null;
                        }
                        dialogServersDetailRemindBinding21.serverRemindTime.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.bg_server_detail_remind_time_disabled));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding22 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding22 = null;
                        }
                        dialogServersDetailRemindBinding22.serverRemindTime.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.text_tertiary));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding23 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding23 = null;
                        }
                        // 0.4 alpha dims the check icons to match their disabled rows.
                        dialogServersDetailRemindBinding23.appRemindCheckIv.setAlpha(0.4f);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding24 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding24 = null;
                        }
                        // Disabling the whole row, not just the icon, is what stops
                        // onAppRemindClick.
                        dialogServersDetailRemindBinding24.appRemind.setEnabled(false);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding25 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding25 = null;
                        }
                        dialogServersDetailRemindBinding25.wechatRemindCheckIv.setAlpha(0.4f);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding26 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding26 = null;
                        }
                        dialogServersDetailRemindBinding26.wechatRemind.setEnabled(false);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding27 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding27 = null;
                        }
                        // The main button turns into the cancel button, with its own background
                        // and secondary text colour.
                        dialogServersDetailRemindBinding27.addOrCancelRemind.setText(serversCalendarRemindDialog.getString(R.string.servers_detail_cancel_remind));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding28 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding28 = null;
                        }
                        dialogServersDetailRemindBinding28.addOrCancelRemind.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.bg_servers_detail_cancel_remind));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding29 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding29 = null;
                        }
                        dialogServersDetailRemindBinding29.addOrCancelRemind.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.text_secondary));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding30 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        } else {
                            dialogServersDetailRemindBinding7 = dialogServersDetailRemindBinding30;
                        }
                        // setOnClickListener replaces any previous listener, so after a redraw the
                        // button runs only the current branch's action, with the current remark.
                        dialogServersDetailRemindBinding7.addOrCancelRemind.setOnClickListener(view3 -> cancelRemindAfterLogin(view, serversCalendarRemindDialog, remark, view3));
                    } else {
                        // The editable branch resets every attribute the locked branch changes. An
                        // entry that loses its notify setting, for example after a cancel,
                        // therefore gets working inputs again.
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding13 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding13 = null;
                        }
                        dialogServersDetailRemindBinding13.serverTime.setEnabled(true);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding14 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding14 = null;
                        }
                        // 12dp on both sides leaves room for the arrow drawable set below.
                        dialogServersDetailRemindBinding14.serverTime.setPadding(ExtensionsKt.dpToPxFloat(12.0f), 0, ExtensionsKt.dpToPxFloat(12.0f), 0);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding15 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding15 = null;
                        }
                        dialogServersDetailRemindBinding15.serverTime.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.bg_server_detail_remind_time));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding16 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding16 = null;
                        }
                        TextView textView5 = dialogServersDetailRemindBinding16.serverTime;
                        Intrinsics.checkNotNullExpressionValue(textView5, "serverTime");
                        // Restores the grey arrow that the locked branch clears.
                        com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(textView5, R.drawable.ic_arrow_gray, null, null);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding17 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding17 = null;
                        }
                        dialogServersDetailRemindBinding17.serverTime.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.text_secondary));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding18 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding18 = null;
                        }
                        // Re-enables the advance-time picker so onRemindTimeClick fires again.
                        dialogServersDetailRemindBinding18.serverRemindTime.setEnabled(true);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding19 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding19 = null;
                        }
                        dialogServersDetailRemindBinding19.serverRemindTime.setPadding(ExtensionsKt.dpToPxFloat(12.0f), 0, ExtensionsKt.dpToPxFloat(12.0f), 0);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding20 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding20 = null;
                        }
                        dialogServersDetailRemindBinding20.serverRemindTime.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.bg_server_detail_remind_time));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding21 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding21 = null;
                        }
                        TextView textView6 = dialogServersDetailRemindBinding21.serverRemindTime;
                        Intrinsics.checkNotNullExpressionValue(textView6, "serverRemindTime");
                        com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(textView6, R.drawable.ic_arrow_gray, null, null);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding22 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding22 = null;
                        }
                        dialogServersDetailRemindBinding22.serverRemindTime.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.text_secondary));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding23 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding23 = null;
                        }
                        // Full alpha undoes the 0.4 dimming from the locked branch.
                        dialogServersDetailRemindBinding23.appRemindCheckIv.setAlpha(1.0f);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding24 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding24 = null;
                        }
                        // Re-enabling the row is what lets onAppRemindClick fire again.
                        dialogServersDetailRemindBinding24.appRemind.setEnabled(true);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding25 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding25 = null;
                        }
                        dialogServersDetailRemindBinding25.wechatRemindCheckIv.setAlpha(1.0f);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding26 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding26 = null;
                        }
                        dialogServersDetailRemindBinding26.wechatRemind.setEnabled(true);
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding27 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding27 = null;
                        }
                        dialogServersDetailRemindBinding27.addOrCancelRemind.setText(serversCalendarRemindDialog.getString(R.string.servers_detail_add_remind));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding28 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding28 = null;
                        }
                        // White text on the normal download-button background marks the add
                        // action.
                        dialogServersDetailRemindBinding28.addOrCancelRemind.setTextColor(ContextCompat.getColor(serversCalendarRemindDialog.requireContext(), R.color.white));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding29 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            dialogServersDetailRemindBinding29 = null;
                        }
                        dialogServersDetailRemindBinding29.addOrCancelRemind.setBackground(ContextCompat.getDrawable(serversCalendarRemindDialog.requireContext(), R.drawable.download_button_normal_style));
                        DialogServersDetailRemindBinding dialogServersDetailRemindBinding30 = serversCalendarRemindDialog.viewBinding;
                        if (dialogServersDetailRemindBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        } else {
                            dialogServersDetailRemindBinding7 = dialogServersDetailRemindBinding30;
                        }
                        // On the add path the remark comes from this entry, and the login gate
                        // uses the clicked view's context.
                        dialogServersDetailRemindBinding7.addOrCancelRemind.setOnClickListener(view2 -> addRemindAfterLogin(serversCalendarRemindDialog, remark, view2));
                    }
                }
            }
        };
        // Observed with the view lifecycle rather than the fragment's, so this observer is removed
        // when the view is destroyed.
        serverCalendarLiveData.observe(viewLifecycleOwner, obj -> ServersCalendarRemindDialog.onEntryChanged(entryObserver, obj));
        ServerCalendarViewModel serverCalendarViewModel3 = this.viewModel;
        if (serverCalendarViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel3 = null;
        }
        LiveData wxConfigLiveData = serverCalendarViewModel3.getWxConfigLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final Function1 wxConfigObserver = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((WXSubscribeMsgConfig) obj);
                return Unit.INSTANCE;
            }

            // Builds a subscribe request from the loaded config and sends it through the session;
            // the user's answer comes back on the session's responses LiveData.
            public final void invoke(WXSubscribeMsgConfig wXSubscribeMsgConfig) {
                WxShareHelper.WxSession wxSession = ServersCalendarRemindDialog.wxApiOf(ServersCalendarRemindDialog.this);
                if (wxSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wxApi");
                    wxSession = null;
                }
                // A new request object is built for each config value.
                SubscribeMessage.Req req = new SubscribeMessage.Req();
                req.scene = wXSubscribeMsgConfig.getScene();
                req.templateID = wXSubscribeMsgConfig.getTemplateId();
                // reserved comes from the config. WxSubscribeCallback.parseResponse only passes on
                // a response whose reserved equals that callback's nonce.
                req.reserved = wXSubscribeMsgConfig.getReserved();
                wxSession.sendRequest(req);
            }
        };
        wxConfigLiveData.observe(viewLifecycleOwner2, obj -> ServersCalendarRemindDialog.onWxConfigLoaded(wxConfigObserver, obj));
        ServerCalendarViewModel serverCalendarViewModel4 = this.viewModel;
        if (serverCalendarViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel4 = null;
        }
        // Any error event shows the same network error toast, whatever the Throwable.
        // StickyLiveData is observed with the view lifecycle like the other sources.
        StickyLiveData errorEvent = serverCalendarViewModel4.getErrorEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        final Function1 errorObserver = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // The Throwable itself is not shown to the user.
                String networkErrorHint = ServersCalendarRemindDialog.this.getString(R.string.network_error_hint);
                Intrinsics.checkNotNullExpressionValue(networkErrorHint, "getString(...)");
                ToastUtils2.show(networkErrorHint);
            }
        };
        errorEvent.observe(viewLifecycleOwner3, obj -> ServersCalendarRemindDialog.onErrorEvent(errorObserver, obj));
        WxShareHelper.WxSession<SubscribeMessage.Req, SubscribeMessage.Resp> wxSession = this.wxApi;
        if (wxSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            wxSession = null;
        }
        // Responses come from the session created in onCreate and are observed here only while the
        // view is alive.
        LiveData<SubscribeMessage.Resp> responses = wxSession.getResponses();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final Function1 wxResponseObserver = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((SubscribeMessage.Resp) obj);
                return Unit.INSTANCE;
            }

            // Only a "confirm" answer posts the subscription. Any other action is dropped without
            // feedback. The subscription is keyed by the activity model's game id and the
            // logged-in user's id. checkNotNull throws if there is no user id.
            public final void invoke(SubscribeMessage.Resp resp) {
                if (Intrinsics.areEqual(resp.action, "confirm")) {
                    ServerCalendarViewModel serverCalendarViewModel5 = ServersCalendarRemindDialog.viewModelOf(ServersCalendarRemindDialog.this);
                    if (serverCalendarViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        serverCalendarViewModel5 = null;
                    }
                    String serverId = ServersCalendarRemindDialog.access$getKaifuViewModel(ServersCalendarRemindDialog.this).getGame().getId();
                    String openId = resp.openId;
                    String templateId = resp.templateID;
                    String action = resp.action;
                    Intrinsics.checkNotNullExpressionValue(action, "action");
                    String userId = UserSession.getInstance().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    // openId, templateID and scene are passed as received; only action has a null
                    // check.
                    serverCalendarViewModel5.sendWechatSubscribe(serverId, openId, templateId, action, userId, resp.scene);
                }
            }
        };
        // Because it is bound to the view lifecycle, a response that arrives after the view is
        // destroyed is not handled by this observer.
        responses.observe(viewLifecycleOwner4, obj -> ServersCalendarRemindDialog.onWxResponse(wxResponseObserver, obj));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding3 = this.viewBinding;
        if (dialogServersDetailRemindBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding3 = null;
        }
        // Click wiring comes after the observers; every handler reads viewBinding and viewModel,
        // and both are set by now.
        dialogServersDetailRemindBinding3.close.setOnClickListener(view2 -> ServersCalendarRemindDialog.onCloseClick(this, view2));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding4 = this.viewBinding;
        if (dialogServersDetailRemindBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding4 = null;
        }
        // serverTime opens the start-time picker through onTimeClick; the entry observer disables
        // it while a reminder is set.
        dialogServersDetailRemindBinding4.serverTime.setOnClickListener(view2 -> ServersCalendarRemindDialog.onTimeClick(this, view2));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding5 = this.viewBinding;
        if (dialogServersDetailRemindBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding5 = null;
        }
        // serverRemindTime opens the advance-time picker, and it is locked the same way.
        dialogServersDetailRemindBinding5.serverRemindTime.setOnClickListener(view2 -> ServersCalendarRemindDialog.onRemindTimeClick(this, view2));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding6 = this.viewBinding;
        if (dialogServersDetailRemindBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding6 = null;
        }
        // The channel rows toggle the check icons; the entry observer disables these rows while a
        // reminder is set.
        dialogServersDetailRemindBinding6.appRemind.setOnClickListener(view2 -> ServersCalendarRemindDialog.onAppRemindClick(this, view2));
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding7 = this.viewBinding;
        if (dialogServersDetailRemindBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersDetailRemindBinding7 = null;
        }
        dialogServersDetailRemindBinding7.wechatRemind.setOnClickListener(view2 -> ServersCalendarRemindDialog.onWechatRemindClick(this, view2));
        ServerCalendarViewModel serverCalendarViewModel5 = this.viewModel;
        if (serverCalendarViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            serverCalendarViewModel = serverCalendarViewModel5;
        }
        // Carries the result of a save or a cancel as a pair of an id and a setting.
        LiveData<Pair<String, ServerCalendarNotifySetting>> notifySettingLiveData = serverCalendarViewModel.getNotifySettingLiveData();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        final Function1 notifySettingObserver = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Pair) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<String, ServerCalendarNotifySetting> pair) {
                // Relays the pair unchanged to the activity model; LiveData delivers only while
                // the view lifecycle is at least started.
                ServersCalendarRemindDialog.access$getKaifuViewModel(ServersCalendarRemindDialog.this).updateServerNotify(pair.getFirst(), pair.getSecond());
            }
        };
        // Registered last, after the click listeners, again on the view lifecycle.
        notifySettingLiveData.observe(viewLifecycleOwner5, obj -> ServersCalendarRemindDialog.onNotifySettingChanged(notifySettingObserver, obj));
    }

    // Passes each entry value, as received, to entryObserver.
    public static final void onEntryChanged(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Passes each loaded config to wxConfigObserver.
    public static final void onWxConfigLoaded(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Passes each error event to errorObserver.
    public static final void onErrorEvent(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Passes each WeChat response to wxResponseObserver.
    public static final void onWxResponse(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Passes each id and setting pair to notifySettingObserver.
    public static final void onNotifySettingChanged(Function1 function1, Object obj) {
        function1.invoke(obj);
    }
}
