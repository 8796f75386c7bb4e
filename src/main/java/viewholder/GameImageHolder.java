/*
 * Binds a game entry shown as a wide image with an optional download row, and reports exposure for
 * it. bindGame stores the entity and fills the icon, name, size and download button. It then loads
 * the image at the screen width less 16 dp, rounding the corners if asked. getExposureEvent reads
 * the stored entity, so it returns null until bindGame has run. bindGame$default lets callers
 * leave out the rounded argument.
 */
package viewholder;

import android.content.Context;
import android.widget.LinearLayout;

import app.crash.ItemViewHolder;
import app.download8.GameDownloadViews;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameImageItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.Objects;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import com.facebook.drawee.generic.RoundingParams;

public final class GameImageHolder extends ItemViewHolder<Object> implements ExposureEventProvider {

    @NonNull
    public GameImageItemBinding binding;

    /**
     * Set by bindGame and read by getExposureEvent; null before the first bind.
     */
    @Nullable
    public GameEntity gameEntity;

    public GameImageHolder(@NonNull GameImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, rounded becomes false; marker is
     * ignored.
     */
    public static void bindGame$default(GameImageHolder gameImageHolder, GameEntity entity, boolean rounded, int mask, Object marker) {
        if ((mask & 2) != 0) {
            rounded = false;
        }
        gameImageHolder.bindGame(entity, rounded);
    }

    public final void bindGame(@NonNull GameEntity entity, boolean rounded) {
        this.gameEntity = entity;

        GameImageItemBinding binding = this.binding;

        LinearLayout gameContainer = binding.gameContainer;
        // goneIf receives true when the entry is not of type "game" or has no APK, for example
        // type "game" with an empty APK list.
        ExtensionsKt.goneIf(gameContainer, !Objects.equals(entity.getType(), "game") || entity.getApk().isEmpty());

        binding.gameIcon.setGame(entity);
        binding.gameName.setText(entity.getName());

        // The size comes from the first APK only; with no APK the text is empty instead of
        // indexing an empty list.
        String sizeText = entity.getApk().isEmpty() ? "" : String.valueOf(entity.getApk().get(0).getSizeValue());
        binding.gameSize.setText(sizeText);

        GameDownloadViews.bindDownloadButton(binding.progressBar, entity, null, null, null, "");

        Context context = binding.getRoot().getContext();
        // Target width for the image load: the screen width in pixels less 16 dp.
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 16f);

        // The radius comes from the home_large_image_radius dimension; when rounded is false, no
        // rounding params are set here.
        if (rounded) {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(binding.getRoot().getResources().getDimensionPixelSize(R.dimen.home_large_image_radius));
            binding.gameImageIcon.getHierarchy().setRoundingParams(roundingParams);
        }

        ImageUtils.loadImageWithFixedWidth(binding.gameImageIcon, entity.getImage(), displayWidth);
    }

    @NonNull
    public final GameImageItemBinding getBinding() {
        return this.binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Copies the field to a local so the null check and the call both see the same entity.
        GameEntity gameEntity = this.gameEntity;
        if (gameEntity != null) {
            ExposureEvent event = gameEntity.getExposureEvent();
            if (event != null) {
                return event.getFreshExposureEvent();
            }
        }
        return null;
    }

    public final void setBinding(@NonNull GameImageItemBinding binding) {
        this.binding = binding;
    }
}
