/*
 * Abstract AndroidViewModel base that only forwards the Application to its superclass.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * ViewModel 基类
 */
public abstract class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NotNull Application application) {
        super(application);
    }
}
