package app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The running application, for code that has no Context at hand.
 */
public final class AppContext {

    public static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public Application getApplication() {
        return Utils.getApp();
    }

    public Context getContext() {
        return getApplication();
    }
}
