/*
 * Callback that passes the item captured at construction to the adapter's view model for removal.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity

// 从ViewModel中移除数据项
class RemoveEntityAction(private val adapter: GamesCollectionAdapter, private val itemEntity: GamesCollectionEntity) : () -> Unit {
    override fun invoke() {
        adapter.viewModel.removeEntity(itemEntity)
    }
}
