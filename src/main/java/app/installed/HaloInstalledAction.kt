package app.installed

import android.content.Context
import app.comment.CommentActions
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * Usable wherever a no-argument callback is expected.
 */
class HaloInstalledAction(
    private val context: Context,
    private val lastAcctGame: AcctGameInfo?,
    private val gameEntity: GameEntity
) : () -> Unit {
    override fun invoke() {
        // Zone id is null without a last account game or its zone info.
        CommentActions.start(
            context,
            lastAcctGame?.zoneInfo?.id,
            gameEntity.getItemList().toArrayList(),
            gameEntity,
            "我的光环-已安装"
        )
    }
}
