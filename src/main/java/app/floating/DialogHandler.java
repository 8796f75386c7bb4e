/*
 * Puts a dialog into the priority chain. setDialog records the dialog and whether it is ready, and
 * when the chain reaches this handler it attaches a callback that removes the handler and advances
 * the chain.
 */
package app.floating;

import app.pulldown.PullDownHost;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DialogHandler extends PriorityChainHandler {
    @Nullable
    public PullDownHost dialog;

    public DialogHandler(int i) {
        super(i);
    }

    @Override
    public boolean tryHandle() {
        int state = getState();
        if (state == 1) {
            removeAndNotify();
            return false;
        } else if (state != 2) {
            return false;
        } else {
            // The dialog is not shown here; only the callback is attached. Returning true marks
            // the handler done, so later handlers wait until that callback runs.
            PullDownHost dialog = this.dialog;
            if (dialog != null) {
                final class DismissCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        DialogHandler.this.removeAndNotify();
                    }

                    public DismissCallback() {
                        super(0);
                    }
                }
                dialog.setOnDismissCallback(new DismissCallback());
            }
            return true;
        }
    }

    public final void setDialog(@Nullable PullDownHost dialog, boolean isReady) {
        this.dialog = dialog;
        // Waiting means the chain has already reached this handler, so a ready dialog is handled
        // at once and anything else is dropped. Before that point, only the state is set for
        // tryHandle to act on.
        if (getState() == STATE_WAITING) {
            if (isReady && dialog != null) {
                setState(STATE_ACTIVE);
                advance();
                return;
            }
            removeAndNotify();
        } else if (isReady && dialog != null) {
            setState(STATE_ACTIVE);
        } else {
            setState(STATE_SKIPPED);
        }
    }
}
