package download.dialog;

import android.content.Intent;
import android.view.View;

import com.gh.gamecenter.VoteActivity;
import com.gh.gamecenter.databinding.DownloadDialogPlatformRequestItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.crash.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadPlatformRequestViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final DownloadDialogPlatformRequestItemBinding binding;

    public DownloadPlatformRequestViewHolder(@NotNull DownloadDialogPlatformRequestItemBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final DownloadDialogPlatformRequestItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Replaces any earlier listener on content, so a recycled holder always opens the vote page
     * for the game from its latest bind.
     */
    public final void bindVoteClick(@NotNull final GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.binding.content.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownloadPlatformRequestViewHolder.startVoteActivity(gameEntity, view);
            }
        });
    }

    /**
     * The clicked view's context both builds and starts the intent. The vote page receives the
     * game's name and id.
     */
    public static final void startVoteActivity(GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        Intent intent = VoteActivity.createIntent(view.getContext(), gameEntity.getName(), gameEntity.getId());
        // Throws if createIntent returned null instead of starting nothing.
        Intrinsics.checkNotNullExpressionValue(intent, "createIntent(...)");
        view.getContext().startActivity(intent);
    }
}
