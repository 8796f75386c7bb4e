/*
 * Holds a component id, a link, an optional game and an optional subject, passing the id and link
 * to LinkComponentItem with null as the third argument. Only the game can change after
 * construction, through setGame. Unlike the other holders here, it declares no equals, hashCode,
 * toString or copy of its own.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameSubjectItemDto extends LinkComponentItem {
    @NotNull
    public final String componentId;
    @NotNull
    public final LinkEntity link;
    @Nullable
    public GameEntity game;
    @Nullable
    public final SubjectEntity subject;

    public GameSubjectItemDto(@NotNull String _componentId, @NotNull LinkEntity _link, @Nullable GameEntity game, @Nullable SubjectEntity subject) {
        super(_componentId, _link, null);
        this.componentId = _componentId;
        this.link = _link;

        this.game = game;
        this.subject = subject;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    @Nullable
    public final SubjectEntity getSubject() {
        return this.subject;
    }

    public final void setGame(@Nullable GameEntity game) {
        this.game = game;
    }
}
