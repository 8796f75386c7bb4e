package app.lifecycle2;

import androidx.appcompat.app.AppCompatActivity;

import annotations3.l_2;

import zb0.l0_2;

public final class SingletonActivityHelper {

    @l_2
    public static final SingletonActivityHelper instance = new SingletonActivityHelper();

    /**
     * Static form of attach; it only forwards the activity to the given helper.
     */
    public static final void bindSingletonActivity(SingletonActivityHelper helper, AppCompatActivity activity) {
        helper.attach(activity);
    }

    public final void reset() {
    }

    public final void attach(AppCompatActivity activity) {
    }

    public final void checkActivity(@l_2 AppCompatActivity activity) {
        l0_2.p(activity, "activity");
    }
}
