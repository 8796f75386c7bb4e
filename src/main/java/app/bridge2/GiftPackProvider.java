package app.bridge2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Builds the gift pack row of a list and hands out its views, handed out by the service locator.
 * The other names its callers use stand for the same calls and forward to these.
 */
public interface GiftPackProvider {
    @NonNull TextView getGameNameView(@NonNull ViewBinding viewBinding);

    @NonNull TextView getTimeView(@NonNull ViewBinding viewBinding);

    @NonNull ViewBinding createGiftPackBinding(@NonNull ViewGroup parent);

    @NonNull TextView getGiftNameView(@NonNull ViewBinding viewBinding);

    @NonNull TextView getContentView(@NonNull ViewBinding viewBinding);

    void applyGiftTheme(@NonNull ViewBinding viewBinding);

    @NonNull View getIconView(@NonNull ViewBinding viewBinding);

    @NonNull default ViewBinding createBinding(@NonNull ViewGroup parent) {
        return createGiftPackBinding(parent);
    }

    @NonNull default TextView getNameView(@NonNull ViewBinding viewBinding) {
        return getGiftNameView(viewBinding);
    }

    default void reset(@NonNull ViewBinding viewBinding) {
        applyGiftTheme(viewBinding);
    }
}
