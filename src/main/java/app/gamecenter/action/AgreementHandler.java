/*
 * Lets games whose plugin is ready pass straight through, while other games first see the package
 * check dialog and continue only once it confirms. All forwarding goes through the static
 * dispatch, which sends the same arguments to the next handler or, at the end of the chain, passes
 * the flag and a null result to the final callback.
 */
package app.gamecenter.action;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.PackageCheckDialogFragment;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AgreementHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        if (gameEntity.isPluginReady()) {
            dispatch(this, context, gameEntity, asVGame);
        } else {
            // Nothing continues after this call; the chain resumes only from the confirm lambda.
            // The context must be an activity because of the cast.
            PackageCheckDialogFragment.showIfNeeded(
                (AppCompatActivity) context,
                gameEntity,
                () -> onDialogConfirmed(this, context, gameEntity, asVGame)
            );
        }
    }

    /**
     * Static entry point used by the dialog lambda; it only delegates to dispatch.
     */
    public static final void onDialogConfirmed(AgreementHandler agreementHandler, Context ctx, GameEntity entity, boolean vspace) {
        dispatch(agreementHandler, ctx, entity, vspace);
    }

    public static final void dispatch(AgreementHandler agreementHandler, Context ctx, GameEntity entity, boolean vspace) {
        if (agreementHandler.hasNext()) {
            ActionHandler next = agreementHandler.getNext();
            if (next != null) {
                next.handle(ctx, entity, vspace);
            }
        } else {
            Function2<Boolean, Object, Unit> finalCallback = agreementHandler.getCallback();
            if (finalCallback != null) {
                finalCallback.invoke(vspace, null);
            }
        }
    }
}
