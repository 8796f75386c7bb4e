/*
 * Requests a permission through PackageHelper on the current activity as a chain step. Priority
 * -1000 sorts it ahead of any handler with a higher number, and the constructor marks it active,
 * so no outside call is needed before it runs.
 */
package app.floating;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gh.common.util.PackageHelper;
import app.crash.GlobalActivityState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FragmentActivityHandler extends PriorityChainHandler {
    public FragmentActivityHandler() {
        super(-1000);
        setState(2);
    }

    @Override
    public boolean tryHandle() {
        Activity currentActivity = GlobalActivityState.INSTANCE.getCurrentActivity();
        // Without a current FragmentActivity it returns false and stays active at the head, so a
        // later dispatch or tryDispatch tries again.
        if (currentActivity == null) {
            return false;
        }
        if (!(currentActivity instanceof FragmentActivity)) {
            return false;
        }
        final class ResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * The result value is ignored: granted or not, the handler leaves the queue.
             */
            public final void invoke(boolean result) {
                FragmentActivityHandler.this.removeAndNotify();
            }

            public ResultCallback() {
                super(1);
            }
        }
        PackageHelper.INSTANCE.requestPermission((FragmentActivity) currentActivity, true, new ResultCallback());
        return true;
    }
}
