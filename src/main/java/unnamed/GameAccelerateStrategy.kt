package unnamed

import com.renvatec.qyvpn.bean.QyAcctGameInfo
import org.json.JSONObject

class GameAccelerateStrategy {
    // Runs node selection first, then the CN2 step for the given game
    class StartAccelerationAction(private val strategy: GameAccelerateStrategy, private val jo: JSONObject, private val info: QyAcctGameInfo) : Function0<Unit> {
        override fun invoke() {
            runNodeSelection(strategy) {
                runCn2Step(strategy,
                    DelayedStartGameAccWrapper(strategy, jo, info))
            }
        }

    }
}
