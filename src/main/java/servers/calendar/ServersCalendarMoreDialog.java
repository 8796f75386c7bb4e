/*
 * Shows a sheet anchored to the bottom of the screen that lets the user confirm or back out of
 * resetting the calendar state held in a ServersCalendarViewModel shared with the host activity.
 * onCreate sets the transparent theme, onCreateDialog adjusts the window, onCreateView inflates
 * the binding into viewBinding, and onViewCreated wires the two buttons. The unsubscribe button
 * resets the state, reports to GameBbsTracker and SensorsBridge, and dismisses, while the cancel
 * button only dismisses. The view model is resolved through requireActivity(), so it can only be
 * touched while the fragment is attached.
 */
package servers.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.analytics.GameBbsTracker;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogServersCalendarMoreBinding;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nServersCalendarMoreDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarMoreDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarMoreDialog\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n*L\n1#1,63:1\n78#2,3:64\n*S KotlinDebug\n*F\n+ 1 ServersCalendarMoreDialog.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarMoreDialog\n*L\n22#1:64,3\n*E\n")
public final class ServersCalendarMoreDialog extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView. Reading it before then makes onViewCreated throw
     * UninitializedPropertyAccessException through the checks there.
     */
    public DialogServersCalendarMoreBinding viewBinding;
    @NotNull
    public final Lazy<ServersCalendarViewModel> viewModelLazy;

    /**
     * The view model is bound lazily and is only resolved on first getViewModel(). Its store and
     * factory come from the host activity, so this dialog shares one ServersCalendarViewModel with the
     * other fragments of that activity.
     */
    public ServersCalendarMoreDialog() {
        ServersCalendarMoreDialog $this$viewModelLazy_u24default$iv = this;
        // Both providers capture this fragment but call requireActivity() only when the lazy is
        // forced, so constructing the dialog before it is attached does not touch the activity.
        Function0 factoryProducer$iv = new ActivityViewModelFactoryProvider($this$viewModelLazy_u24default$iv);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy($this$viewModelLazy_u24default$iv, Reflection.getOrCreateKotlinClass(ServersCalendarViewModel.class), new ActivityViewModelStoreProvider($this$viewModelLazy_u24default$iv), factoryProducer$iv);
    }

    /**
     * Forces the lazy on the first call, which runs requireActivity() through both providers and
     * so throws IllegalStateException if the fragment is detached.
     */
    public final ServersCalendarViewModel getViewModel() {
        return (ServersCalendarViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. setStyle has to run here, before onCreateDialog
        // builds the dialog, for the transparent theme to apply.
        setStyle(0, R.style.DialogWindowTransparent);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // getWindow() can return null, so each window change is guarded. The animation style and
        // Gravity.BOTTOM place the window at the bottom edge of the screen.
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
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false because the returned root is added to the container
        // by the fragment itself.
        DialogServersCalendarMoreBinding dialogServersCalendarMoreBinding = (DialogServersCalendarMoreBinding) DialogServersCalendarMoreBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(dialogServersCalendarMoreBinding);
        this.viewBinding = dialogServersCalendarMoreBinding;
        ConstraintLayout root = dialogServersCalendarMoreBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogServersCalendarMoreBinding dialogServersCalendarMoreBinding = this.viewBinding;
        DialogServersCalendarMoreBinding dialogServersCalendarMoreBinding3 = null;
        if (dialogServersCalendarMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersCalendarMoreBinding = null;
        }
        // The unsubscribe button runs the full path in onConfirmClick, while the cancel button
        // wired below only closes the sheet.
        dialogServersCalendarMoreBinding.unsubscribe.setOnClickListener(view2 -> onConfirmClick(this, view2));
        DialogServersCalendarMoreBinding dialogServersCalendarMoreBinding2 = this.viewBinding;
        if (dialogServersCalendarMoreBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersCalendarMoreBinding3 = dialogServersCalendarMoreBinding2;
        }
        dialogServersCalendarMoreBinding3.cancel.setOnClickListener(view2 -> onCancelClick(this, view2));
    }

    /**
     * Calls resetCalendarState() on the shared view model, which deletes the subscription, reports
     * the click to both trackers, and then dismisses. A null game name is reported as "" to both
     * trackers. The id and source are passed on as returned.
     */
    public static final void onConfirmClick(ServersCalendarMoreDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The reset runs first, so both trackers report whatever getGame() returns after
        // resetCalendarState() has been called.
        this$0.getViewModel().resetCalendarState();
        String id = this$0.getViewModel().getGame().getId();
        // reportedName starts as the empty fallback and is reused for the second report, replaced
        // only when the game's name is non-null.
        String reportedName = "";
        String name = this$0.getViewModel().getGame().getName();
        if (name == null) {
            name = reportedName;
        }
        GameBbsTracker.trackLaunchSubscribeCancel(id, name);
        String reportedId = this$0.getViewModel().getGame().getId();
        String reportedNameOrNull = this$0.getViewModel().getGame().getName();
        if (reportedNameOrNull != null) {
            reportedName = reportedNameOrNull;
        }
        SensorsBridge.reportLaunchServerSubscribeCancelClick(reportedId, reportedName, this$0.getViewModel().getGame().getSource());
        // Dismissed last so that every getViewModel() call above runs while the fragment is still
        // attached.
        this$0.dismiss();
    }

    /**
     * Closes the sheet without touching the view model or reporting anything.
     */
    public static final void onCancelClick(ServersCalendarMoreDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Supplies the host activity's ViewModelStore, so the view model outlives this dialog and is
     * shared with every other user of that store. requireActivity() throws if this is invoked
     * while the fragment is detached.
     */
    @SourceDebugExtension("SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$activityViewModels$1\n*L\n1#1,96:1\n*E\n")
    public static final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public ActivityViewModelStoreProvider(Fragment $receiver) {
            super(0);
            this.fragment = $receiver;
        }

        @Override
        @NotNull
        public final ViewModelStore invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the host activity's default factory, which creates ServersCalendarViewModel only
     * when the activity's store has none yet. Later lookups reuse the stored instance.
     */
    @SourceDebugExtension("SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$activityViewModels$2\n*L\n1#1,96:1\n*E\n")
    public static final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public ActivityViewModelFactoryProvider(Fragment $receiver) {
            super(0);
            this.fragment = $receiver;
        }

        @Override
        @NotNull
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
