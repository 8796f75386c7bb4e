/*
 * Writes a history count as plain text into the owner's historyDataTv.
 */
package alvoza

class HistoryCountBinder(private val owner: AlvoZaFragment) {

    fun bind(count: Int) {
        owner.binding.historyDataTv.text = count.toString()
    }
}
