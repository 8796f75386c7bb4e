/*
 * Keeps an AcceleratorState in public mutable fields, checking only that a description set through
 * the setter is not null. A new holder has the given game and flag, status 1, an empty description
 * and no cover. The second constructor serves callers that leave out the game.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.CoverEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AcceleratorStateHolder implements AcceleratorState {
   @Nullable
   public CoverEntity cover;
   @Nullable
   public GameEntity game;
   public boolean accelerating;
   public int status;
   @NotNull
   public String description;

   /**
    * The cover is not a parameter and stays null until setCover is called.
    */
   public AcceleratorStateHolder(@Nullable GameEntity game, boolean accelerating) {
      this.game = game;
      this.accelerating = accelerating;
      this.status = 1;
      this.description = "";
   }

   // Default-argument constructor: bit 0 of the mask leaves the game null
   public AcceleratorStateHolder(GameEntity game, boolean accelerating, int mask, DefaultConstructorMarker marker) {
      // With mask 1 the game argument is ignored and the holder starts with a null game; with mask
      // 0 it keeps the game. The marker is not read.
      this((mask & 1) != 0 ? null : game, accelerating);
   }

   @Override
   public boolean getAccelerating() {
      return this.accelerating;
   }

   @Override
   @NotNull
   public String getDescription() {
      return this.description;
   }

   @Override
   public void setAccelerating(boolean accelerating) {
      this.accelerating = accelerating;
   }

   @Override
   @Nullable
   public CoverEntity getCover() {
      return this.cover;
   }

   @Override
   public void setDescription(@NotNull String value) {
      // Null is rejected here with an exception, which keeps description non-null when it is set
      // through this method.
      Intrinsics.checkNotNullParameter(value, "value");
      this.description = value;
   }

   @Override
   public void setCover(@Nullable CoverEntity value) {
      this.cover = value;
   }

   @Override
   public void setStatus(int value) {
      this.status = value;
   }

   @Override
   @Nullable
   public GameEntity getGame() {
      return this.game;
   }

   @Override
   public void setGame(@Nullable GameEntity value) {
      this.game = value;
   }

   @Override
   public int getStatus() {
      return this.status;
   }
}
