/*
 * Base fragment that passes its layout id to Fragment and supplies overridable defaults: an empty
 * title, not cancelable, and layout id 0.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NotNull
    public String getTitle() {
        return "";
    }

    public boolean isCancelable() {
        return false;
    }

    @NotNull
    public final BaseFragment withArguments(@NotNull Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    public int getLayoutId() {
        return 0;
    }
}
