/*
 * Describes the mutable state of a game's accelerator entry: the game and its cover, both
 * nullable, whether acceleration is on, an integer status and a non-null description, each with a
 * getter and a setter. AcceleratorStateHolder implements it with plain fields.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.CoverEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AcceleratorState {
                                                                 boolean getAccelerating();

                                                                 @Nullable
                                                                 CoverEntity getCover();

                                                                 @NotNull
                                                                 String getDescription();

                                                                 @Nullable
                                                                 GameEntity getGame();

                                                                 /**
                                                                  * Status values have no named meaning in this
                                                                  * interface; the holder starts at 1.
                                                                  */
                                                                 int getStatus();

                                                                 void setAccelerating(boolean accelerating);

                                                                 void setCover(@Nullable CoverEntity cover);

                                                                 void setDescription(@NotNull String description);

                                                                 void setGame(@Nullable GameEntity game);

                                                                 void setStatus(int status);
}
