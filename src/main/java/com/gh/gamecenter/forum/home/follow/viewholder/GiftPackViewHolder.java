/*
 * Renders a gift-pack entry in the follow feed. It shows the game's icon and name, the relative
 * time, the pack's title and subtitle, and a code area whose visibility and text depend on the
 * entity's code. bind acts only when the entity has a game that converts to a GameEntity. In that
 * case it routes taps on the icon or name to onGameClick, the copy button to onCodeCopy, and the
 * rest of the row to onDorsaniaClick. The static handlers receive the holder and the values
 * captured in bind and forward them to the listener.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RecyclerGiftPackBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import app.analytics.ArticleUiUtils;

import text.StringHelper;

public final class GiftPackViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerGiftPackBinding binding;
    public final OnGiftPackActionListener listener;

    /**
     * Callbacks the hosting list implements. The copy callback always receives a non-null string.
     */
    public interface OnGiftPackActionListener {
        void onCodeCopy(String str);

        void onGameClick(GameEntity gameEntity);

        void onDorsaniaClick(DorsaniaEntity dorsaniaEntity);
    }

    public GiftPackViewHolder(RecyclerGiftPackBinding binding, OnGiftPackActionListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }

    public final RecyclerGiftPackBinding getBinding() {
        return this.binding;
    }

    public final OnGiftPackActionListener getListener() {
        return this.listener;
    }

    public final void bind(final DorsaniaEntity dorsania, long timestamp) {
        Intrinsics.checkNotNullParameter(dorsania, "dorsania");
        SimpleGame game = dorsania.getGame();
        // Both checks must pass before any view is touched. With a null game or a null conversion,
        // the method returns without setting text, visibility or listeners.
        if (game != null) {
            final GameEntity gameEntity = game.toGameEntity();
            if (gameEntity != null) {
                this.binding.ivIcon.displayGameIcon(gameEntity);
                this.binding.tvGameName.setText(gameEntity.getName());
                this.binding.tvTime.setText(ArticleUiUtils.formatRelativeTime(dorsania.getTime()));
                this.binding.tvGiftPackName.setText(dorsania.getTitle());
                this.binding.tvGiftPackContent.setText(dorsania.getSubtitle());
                // gCode is a ConstraintLayout Group, and a Group applies its visibility to every
                // view it references.
                final Group group = this.binding.gCode;
                Intrinsics.checkNotNullExpressionValue(group, "gCode");
                String code = dorsania.getCode();
                // Reads the code from dorsania when invoked, so tvCode shows the value at callback
                // time.
                final class CodeTextUpdater extends Lambda<Unit> implements Function0<Unit> {
                    final DorsaniaEntity $dorsania;
                    final GiftPackViewHolder holder;

                    CodeTextUpdater(GiftPackViewHolder giftPackViewHolder, DorsaniaEntity dorsaniaEntity) {
                        super(0);
                        this.holder = giftPackViewHolder;
                        this.$dorsania = dorsaniaEntity;
                    }

                    @Override
                    public Unit invoke() {
                        updateCodeText();
                        return Unit.INSTANCE;
                    }

                    public final void updateCodeText() {
                        this.holder.getBinding().tvCode.setText(this.$dorsania.getCode());
                    }
                }
                // The flag is true when the code is null or blank: null or "   " gives true, while
                // "AB12" gives false. The updater is handed to the extension, which decides when
                // to call it.
                ExtensionsKt.setVisibilityWithCallback(group, code == null || StringHelper.isBlank(code), new CodeTextUpdater(this, dorsania));
                // The icon and the game name share one handler, which passes the converted
                // GameEntity rather than the raw SimpleGame.
                for (View target : new View[]{this.binding.ivIcon, this.binding.tvGameName}) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            GiftPackViewHolder.onGameViewClick(GiftPackViewHolder.this, gameEntity, view);
                        }
                    });
                }
                // Set on every bind, so the button copies the code of the entity bound most
                // recently.
                this.binding.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GiftPackViewHolder.onCopyCodeViewClick(GiftPackViewHolder.this, dorsania, view);
                    }
                });
                // Taps anywhere else on the row go to onDorsaniaClick with the whole entity.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GiftPackViewHolder.onItemViewClick(GiftPackViewHolder.this, dorsania, view);
                    }
                });
            }
        }
    }

    public static final void onGameViewClick(GiftPackViewHolder this$0, GameEntity game, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        this$0.listener.onGameClick(game);
    }

    /**
     * A null code is sent as an empty string, so onCodeCopy never receives null. A blank code is
     * passed as it is.
     */
    public static final void onCopyCodeViewClick(GiftPackViewHolder this$0, DorsaniaEntity dorsaniaEntity, View view) {
        String str;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dorsaniaEntity, "$dorsania");
        OnGiftPackActionListener onGiftPackActionListener = this$0.listener;
        String code = dorsaniaEntity.getCode();
        if (code != null) {
            str = code;
        } else {
            str = "";
        }
        onGiftPackActionListener.onCodeCopy(str);
    }

    /**
     * Forwards the whole entity captured in bind, not only its game or code.
     */
    public static final void onItemViewClick(GiftPackViewHolder this$0, DorsaniaEntity dorsaniaEntity, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dorsaniaEntity, "$dorsania");
        this$0.listener.onDorsaniaClick(dorsaniaEntity);
    }
}
