package unnamed

import com.renvatec.qyvpn.bean.QyAcctGameInfo

import org.json.JSONObject

/**
 * Runs the split flow step, then starts the game acceleration.
 */
internal class StartGameAccWrapper(private val strategy: GameAccelerateStrategy,private val json: JSONObject?,private val info: QyAcctGameInfo) : () -> Unit {
    override fun invoke() {
        runStartGameAcc()
    }

    fun runStartGameAcc() {
        // Acceleration starts only once the split flow step calls this task with its config.
        strategy.processSplitFlowStep(StartGameAccTask(strategy,json,info))
    }
}
