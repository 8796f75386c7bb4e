package unnamed

import com.renvatec.qyvpn.bean.QyAcctGameInfo

import org.json.JSONObject

/**
 * Runs the five-tuple step before continuing with the game acceleration start.
 */
internal class DelayedStartGameAccWrapper(private val strategy: GameAccelerateStrategy,private val json: JSONObject?,private val info: QyAcctGameInfo) : () -> Unit {
    override fun invoke() {
        runDelayedStartGameAcc()
    }

    fun runDelayedStartGameAcc() {
        // The steps run in order: the five-tuple step, then the split flow step, then the
        // acceleration start.
        strategy.runFiveTupleStep(StartGameAccWrapper(strategy,json,info))
    }
}
