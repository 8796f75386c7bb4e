/*
 * Confirms a speed-up request by subscribing to updates through the fragment's view model.
 */
package com.gh.gamecenter.gamedetail.detail

class SpeedUpRequestAction(
    private val fragment: GameDetailFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.subscribeUpdate()
    }
}
