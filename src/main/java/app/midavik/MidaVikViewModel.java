/*
 * A view model with nothing beyond its constructor; MidaVikFragment obtains one in onCreate.
 */
package app.midavik;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class MidaVikViewModel extends AndroidViewModel {

    public MidaVikViewModel(@NotNull Application application) {
        super(application);
    }
}
