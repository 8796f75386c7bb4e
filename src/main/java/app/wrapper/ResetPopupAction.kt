/*
 * Asks the fragment's push chain to dispatch, and does nothing when the fragment has no chain.
 */
package app.wrapper

class ResetPopupAction(private val fragment: SearchToolbarTabWrapperFragment) : () -> Unit {

    override fun invoke() {
        fragment.getPushChain()?.dispatch()
    }

}
