/*
 * Opens a bottom menu for a single played game, with clear and cancel actions. Companion.show
 * finds a FragmentManager, puts the game into the arguments and attaches the clear callback before
 * showing the dialog. onCreate reads the game back from the arguments, and onViewCreated binds its
 * icon and name and wires both buttons.
 */
package playedgame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.fragment.tabs.BaseBindingDialogFragment;

import com.gh.gamecenter.databinding.DialogPlayedGameMoreBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;

/**
 * Dialog for one played game, offering clear and cancel. The game travels in the arguments, but
 * the clear listener lives only in a field. A fragment restored from saved state has no listener,
 * and clear then only calls dismiss.
 */
public final class PlayedGameMoreDialogFragment extends BaseBindingDialogFragment<DialogPlayedGameMoreBinding> {
    /**
     * The arguments key used by Companion.show to write the game and by onCreate to read it back
     * as a Parcelable.
     */
    private static final String GAME_ENTITY = "game_entity";
    @NotNull
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Null when there are no arguments. Both the icon and the name binding check for that case.
     */
    @Nullable
    public GameEntity gameEntity;
    @Nullable
    public Function0<Unit> onClearClickListener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Uses the given context's fragment manager when it is an AppCompatActivity, and otherwise
         * falls back to ActivityStack's current activity. If neither yields one, it returns
         * without showing anything.
         */
        public final void show(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull Function0<Unit> onClearClickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            Intrinsics.checkNotNullParameter(onClearClickListener, "onClearClickListener");
            FragmentManager supportFragmentManager = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getSupportFragmentManager() : null;
            if (supportFragmentManager == null) {
                Activity activity = ActivityStack.getCurrentActivity();
                AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                if (appCompatActivity != null) {
                    supportFragmentManager = appCompatActivity.getSupportFragmentManager();
                }
            }
            if (supportFragmentManager == null) {
                return;
            }
            PlayedGameMoreDialogFragment playedGameMoreDialogFragment = new PlayedGameMoreDialogFragment();
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to(PlayedGameMoreDialogFragment.GAME_ENTITY, gameEntity));
            playedGameMoreDialogFragment.setArguments(bundle);
            // Set directly on the instance after the arguments, so the callback is present only on
            // this fresh instance.
            playedGameMoreDialogFragment.onClearClickListener = onClearClickListener;
            // The class's simple name serves as the fragment tag.
            playedGameMoreDialogFragment.show(supportFragmentManager, PlayedGameMoreDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Reads the game before the view exists, so onViewCreated can bind it.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable(GAME_ENTITY) : null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GameEntity gameEntity = this.gameEntity;
        if (gameEntity != null) {
            ((DialogPlayedGameMoreBinding) getBinding()).gameIconView.setGame(gameEntity);
        }
        // When there is no game, the name view is given null.
        GameEntity currentEntity = this.gameEntity;
        ((DialogPlayedGameMoreBinding) getBinding()).gameNameTv.setText(currentEntity != null ? currentEntity.getName() : null);
        ((DialogPlayedGameMoreBinding) getBinding()).clearTv.setOnClickListener(view2 -> onClearClicked(view2));
        ((DialogPlayedGameMoreBinding) getBinding()).cancelTv.setOnClickListener(view2 -> dismiss());
    }

    /**
     * Calls dismiss first, then the listener only if one was set.
     */
    public final void onClearClicked(View view) {
        dismiss();
        Function0<Unit> function0 = this.onClearClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
