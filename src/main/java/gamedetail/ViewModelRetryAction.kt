/*
 * Dialog confirm callback that makes the fragment's view model run hasUpdate2().
 */
package gamedetail

class ViewModelRetryAction(private val fragment: GameDetailFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.hasUpdate2()
        }
    }
}
