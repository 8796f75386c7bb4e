/*
 * Shows a dialog for one installed game with its icon and name and four actions: add an icon to
 * the desktop, clear game data, delete the game, or cancel. Companion.show finds a
 * FragmentManager, puts the GameEntity into the arguments and attaches the three action callbacks.
 * It then shows the dialog. onCreate reads the entity back from the arguments, and onViewCreated
 * binds it and wires the four buttons. Every action dismisses the dialog first and then runs its
 * callback, if one is set.
 */
package app.installed.vgame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.databinding.DialogInstalledVgameMoreBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import androidx.core.os.BundleKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseBindingDialogFragment;
import app.utils.ActivityStack;

import kotlin.jvm.functions.Function0;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nInstalledVGameMoreDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InstalledVGameMoreDialogFragment.kt\ncom/gh/gamecenter/personal/vgame/InstalledVGameMoreDialogFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,71:1\n1#2:72\n*E\n"})
public final class InstalledVGameMoreDialogFragment extends BaseBindingDialogFragment<DialogInstalledVgameMoreBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Filled in onCreate from the "game_entity" argument. It is null when the fragment has no
    // arguments or that key is missing.
    @Nullable
    public GameEntity gameEntity;
    // The three callbacks are set only through Companion.show. When a callback is null, its button
    // just dismisses the dialog.
    @Nullable
    public Function0<Unit> onAddIconClickListener;
    @Nullable
    public Function0<Unit> onClearDataClickListener;
    @Nullable
    public Function0<Unit> onDeleteClickListener;

    public static final void onClearDataClick(InstalledVGameMoreDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dismiss is requested before the callback runs, so the dialog closes even if the callback
        // opens other UI.
        fragment.dismiss();
        Function0<Unit> function0 = fragment.onClearDataClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onDeleteClick(InstalledVGameMoreDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function0<Unit> function0 = fragment.onDeleteClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    // Cancel has no callback and only closes the dialog.
    public static final void onCancelClick(InstalledVGameMoreDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    // Companion.show uses these static setters to attach callbacks after it builds the fragment.
    public static final void setOnAddIconClickListener(InstalledVGameMoreDialogFragment fragment, Function0 function0) {
        fragment.onAddIconClickListener = function0;
    }

    public static final void setOnClearDataClickListener(InstalledVGameMoreDialogFragment fragment, Function0 function0) {
        fragment.onClearDataClickListener = function0;
    }

    public static final void setOnDeleteClickListener(InstalledVGameMoreDialogFragment fragment, Function0 function0) {
        fragment.onDeleteClickListener = function0;
    }

    public static final void onAddIconClick(InstalledVGameMoreDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function0<Unit> function0 = fragment.onAddIconClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The key must match the one that Companion.show writes into the bundle.
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game_entity") : null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GameEntity entity = this.gameEntity;
        // With no entity, the icon view is left unbound and the name below is set to null text.
        if (entity != null) {
            ((DialogInstalledVgameMoreBinding) getBinding()).gameIconView.setGame(entity);
        }
        TextView textView = ((DialogInstalledVgameMoreBinding) getBinding()).gameNameTv;
        GameEntity nameEntity = this.gameEntity;
        textView.setText(nameEntity != null ? nameEntity.getName() : null);
        ((DialogInstalledVgameMoreBinding) getBinding()).addIconToDesktopTv.setOnClickListener(clicked -> onAddIconClick(this, clicked));
        ((DialogInstalledVgameMoreBinding) getBinding()).cleanGameDataTv.setOnClickListener(clicked -> onClearDataClick(this, clicked));
        ((DialogInstalledVgameMoreBinding) getBinding()).deleteGameTv.setOnClickListener(clicked -> onDeleteClick(this, clicked));
        ((DialogInstalledVgameMoreBinding) getBinding()).cancelTv.setOnClickListener(clicked -> onCancelClick(this, clicked));
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Picks a FragmentManager in two steps. It tries the given context if that is an
         * AppCompatActivity, and otherwise tries the activity on top of ActivityStack.
         */
        public final void show(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull Function0<Unit> onAddIconToLauncherClickListener, @NotNull Function0<Unit> onClearGameDataClickListener, @NotNull Function0<Unit> onDeleteGameClickListener) {
            FragmentActivity fragmentActivity;
            FragmentManager fragmentManager = null;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            Intrinsics.checkNotNullParameter(onAddIconToLauncherClickListener, "onAddIconToLauncherClickListener");
            Intrinsics.checkNotNullParameter(onClearGameDataClickListener, "onClearGameDataClickListener");
            Intrinsics.checkNotNullParameter(onDeleteGameClickListener, "onDeleteGameClickListener");
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                // Fall back to the activity currently on top of the stack
                Activity activity = ActivityStack.getCurrentActivity();
                if (activity instanceof AppCompatActivity) {
                    fragmentActivity = (AppCompatActivity) activity;
                } else {
                    fragmentActivity = null;
                }
                if (fragmentActivity != null) {
                    fragmentManager = fragmentActivity.getSupportFragmentManager();
                }
            }
            // If neither the context nor the top activity is an AppCompatActivity, no dialog is
            // shown and no error is raised.
            if (fragmentManager != null) {
                InstalledVGameMoreDialogFragment fragment = new InstalledVGameMoreDialogFragment();
                // Only the entity goes into the arguments bundle. The callbacks are stored in
                // fields on this instance.
                fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("game_entity", gameEntity)));
                InstalledVGameMoreDialogFragment.setOnAddIconClickListener(fragment, onAddIconToLauncherClickListener);
                InstalledVGameMoreDialogFragment.setOnClearDataClickListener(fragment, onClearGameDataClickListener);
                InstalledVGameMoreDialogFragment.setOnDeleteClickListener(fragment, onDeleteGameClickListener);
                // The simple class name serves as the fragment tag.
                fragment.show(fragmentManager, InstalledVGameMoreDialogFragment.class.getSimpleName());
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
