/*
 * Shows a dialog that offers three choices for a batch of reservations: enable Wi-Fi auto
 * download, cancel the reservations, or close. Companion.show finds a FragmentManager, creates the
 * fragment, stores the two callbacks in its fields through the static setters and shows it.
 * onViewCreated then wires each button to a static handler, which dismisses the dialog before
 * running the stored callback, if there is one. A fragment created any other way has null
 * callbacks, so its buttons only dismiss.
 */
package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.databinding.DialogReservationBatchManageBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseBindingDialogFragment;
import app.utils.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatchReservationDialogFragment extends BaseBindingDialogFragment<DialogReservationBatchManageBinding> {
    @NotNull
    public static final Companion companion = new Companion(null);
    @Nullable
    public Function0<Unit> onEnableWifiAutoDownloadListener;
    @Nullable
    public Function0<Unit> onCancelListener;

    /**
     * Static setter used by Companion.show. A null listener makes the cancel button only dismiss.
     */
    public static final void setOnCancelListener(BatchReservationDialogFragment fragment, Function0<Unit> listener) {
        fragment.onCancelListener = listener;
    }

    public static final void setOnEnableWifiListener(BatchReservationDialogFragment fragment, Function0<Unit> listener) {
        fragment.onEnableWifiAutoDownloadListener = listener;
    }

    /**
     * Dismisses first and only then runs the Wi-Fi callback, so the dialog closes even when no
     * callback is set or the callback throws.
     */
    public static final void onEnableWifiClicked(BatchReservationDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function0<Unit> listener;
        if ((listener = fragment.onEnableWifiAutoDownloadListener) != null) {
            listener.invoke();
        }

    }

    /**
     * Same order as the Wi-Fi handler, but it runs the cancel-reservation callback.
     */
    public static final void onCancelClicked(BatchReservationDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function0<Unit> listener;
        if ((listener = fragment.onCancelListener) != null) {
            listener.invoke();
        }

    }

    /**
     * The close button dismisses without calling either callback.
     */
    public static final void onCloseClicked(BatchReservationDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The captured reference lets each click lambda pass this fragment to the static handlers.
        BatchReservationDialogFragment _this;
        _this = this;
        ((DialogReservationBatchManageBinding)_this.getBinding()).enableWifiAutoDownloadTv.setOnClickListener(clickedView -> {
            onEnableWifiClicked(_this, clickedView);
        });
        ((DialogReservationBatchManageBinding)_this.getBinding()).cancelReservationTv.setOnClickListener(clickedView -> {
            onCancelClicked(_this, clickedView);
        });
        ((DialogReservationBatchManageBinding)_this.getBinding()).cancelTv.setOnClickListener(clickedView -> {
            onCloseClicked(_this, clickedView);
        });
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        /**
         * Uses the context's own FragmentManager when the context is an AppCompatActivity.
         * Otherwise it falls back to the activity on top of ActivityStack, if that is an
         * AppCompatActivity. When neither case applies, nothing is shown and neither callback ever
         * runs.
         */
        public final void show(@NotNull Context context, @NotNull Function0<Unit> onEnableWifiAutoDownloadClickListener, @NotNull Function0<Unit> onCancelReservationClickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onEnableWifiAutoDownloadClickListener, "onEnableWifiAutoDownloadClickListener");
            Intrinsics.checkNotNullParameter(onCancelReservationClickListener, "onCancelReservationClickListener");
            FragmentManager manager = null;
            if (context instanceof AppCompatActivity) {
                manager = ((AppCompatActivity)context).getSupportFragmentManager();
            } else {
                Activity topActivity;
                AppCompatActivity activity = (topActivity = ActivityStack.getTopActivity()) instanceof AppCompatActivity ? (AppCompatActivity)topActivity : null;
                if (activity != null) {
                    manager = activity.getSupportFragmentManager();
                }
            }

            if (manager != null) {
                BatchReservationDialogFragment fragment = new BatchReservationDialogFragment();
                BatchReservationDialogFragment.setOnEnableWifiListener(fragment, onEnableWifiAutoDownloadClickListener);
                BatchReservationDialogFragment.setOnCancelListener(fragment, onCancelReservationClickListener);
                // The tag is the simple class name, so the dialog can be found in the manager by
                // that name.
                fragment.show(manager, BatchReservationDialogFragment.class.getSimpleName());
            }

        }

        /**
         * Constructor taking a marker, used to build the static companion instance. It only
         * delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
