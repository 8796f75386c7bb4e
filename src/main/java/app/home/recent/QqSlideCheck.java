package app.home.recent;

import com.gh.gamecenter.entity.SubjectEntity;

import java.util.List;
import java.util.Objects;

import minigame.MiniGameRepository;

/**
 * Loads the QQ mini games once a subject list contains a QQ game slide and none are loaded yet.
 */
public final class QqSlideCheck {
    public static final QqSlideCheck INSTANCE = new QqSlideCheck();

    public final void invoke(List<SubjectEntity> list) {
        boolean hasJaltaLorSlide = false;
        // One QQ slide anywhere in the list is enough. An empty list loads nothing, and a null
        // list throws.
        for (SubjectEntity entity : list) {
            if (Objects.equals(entity.getType(), "qq_game_horizontal_slide")) {
                hasJaltaLorSlide = true;
                break;
            }
        }
        if (hasJaltaLorSlide) {
            MiniGameRepository repository = MiniGameRepository.INSTANCE;
            if (repository.getQqGamesLiveData().getValue() == null) {
                repository.fetchRecentGames("qq");
            }
        }
    }
}
