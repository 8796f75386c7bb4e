package home.custom;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

/**
 * Events the DSP game repository posts to the custom home page: a plain "nothing to show"
 * signal, DSP games to insert into a component, and the two game lists of a DSP component.
 */
public abstract class HomeAction {

    private HomeAction() {
    }

    public static final class EmptyAction extends HomeAction {
        public static final EmptyAction INSTANCE = new EmptyAction();

        private EmptyAction() {
        }
    }

    public static final class InsertDspGame extends HomeAction {
        public final String componentId;
        /** True when the request sent allowed ids. */
        public final boolean hasAllowList;
        public final List<GameEntity> dspGames;

        public InsertDspGame(String componentId, boolean hasAllowList, List<GameEntity> dspGames) {
            this.componentId = componentId;
            this.hasAllowList = hasAllowList;
            this.dspGames = dspGames;
        }
    }

    public static final class UpdateDSPItem extends HomeAction {
        public final String componentId;
        public final List<GameEntity> firstGames;
        public final List<GameEntity> secondGames;

        public UpdateDSPItem(String componentId, List<GameEntity> firstGames, List<GameEntity> secondGames) {
            this.componentId = componentId;
            this.firstGames = firstGames;
            this.secondGames = secondGames;
        }
    }
}
