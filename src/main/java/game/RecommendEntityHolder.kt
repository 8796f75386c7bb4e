package game

import com.gh.gamecenter.entity.SubjectRecommendEntity

/**
 * The block a game page loads, as a Kotlin property. BaseGameViewModel (Java) implements it
 * through getRecommendEntity/setRecommendEntity, so that Kotlin subclasses (the F4
 * com.gh.gamecenter.game.GameViewModel) can override it as a var.
 */
interface RecommendEntityHolder {
    var recommendEntity: SubjectRecommendEntity?
}
