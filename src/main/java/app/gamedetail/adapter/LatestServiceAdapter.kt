/*
 * Shows a game's server-opening calendar, collapsed to three entries near the current time and
 * expandable to the first ten. The constructor builds two lists once from the given data: a
 * preview of the first ten, and a collapsed set built around upcoming openings. Item count, view
 * type and binding all compare the preview size with three, and add a trailing toggle row only
 * when it is larger. Tapping that row flips the expanded flag and rebinds every row.
 */
package app.gamedetail.adapter

import app.analytics.GameBbsTracker
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.databinding.ItemGameDetailLatestServiceBinding
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import common.getItemOrNull
import app.tracking.layoutInflaterOf
import app.utils.TimeUtils

class LatestServiceAdapter(
    val context: Context, val gameEntity: GameEntity?,
    datas: ArrayList<ServerCalendarEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 完整数据
     */
    val serverCalendars = datas

    /**
     * 折叠时显示的数量
     */
    private val collapsedCount = 3

    /**
     * 预览数据最多10个
     */
    private val previewLimit = 10

    /**
     * 是否展开标识
     */
    private var expanded = false

    /**
     * 预览数据
     */
    private var previewServices = ArrayList<ServerCalendarEntity>()

    /**
     * 折叠时显示的数据，还没到开服时间的数据
     */
    private var visibleServices = ArrayList<ServerCalendarEntity>()

    /**
     * Runs once, so the collapsed set is fixed by the hour the adapter was built;
     * `serverCalendars` is the same list as `datas`, so later changes to it do not rebuild either
     * list.
     */
    init {
        previewServices.clear()
        previewServices.addAll(datas.take(previewLimit))

        visibleServices.clear()
        // Hours become ten-digit numbers in year-month-day-hour order, so comparing the numbers
        // compares the times to the hour.
        val currentHour = TimeUtils.formatTime(System.currentTimeMillis() / 1000, "yyyyMMddHH").toLong()
        // Collects, in list order, up to 3 entries whose date and hour are strictly after the
        // current ones, so an entry in the current hour counts as already opened. Entries are
        // drawn from the full list, not just the first 10.
        for (serverCalendar in datas) {
            val hour = TimeUtils.formatTime(serverCalendar.time, "yyyyMMddHH").toLong()
            if (hour > currentHour && visibleServices.size < collapsedCount) {
                visibleServices.add(serverCalendar)
            }
        }

        // Fewer than three upcoming entries: with none, the last three are shown; otherwise
        // earlier entries are added in front.
        if (visibleServices.size < collapsedCount) {
            if (visibleServices.isEmpty()) {
                // 一个都没有，取serverCalendars的后3个
                visibleServices.addAll(serverCalendars.takeLast(collapsedCount))
            } else {
                // Example: six entries where only index 5 is upcoming gives [5]; indices 4 and
                // then 3 are inserted at the front, giving [3, 4, 5] in list order. If the first
                // upcoming entry sits at index 0, nothing can be added.
                val findIndex = serverCalendars.indexOf(visibleServices[0])
                // 从第一个未开服数据往前补足3个
                for (index in serverCalendars.size - 1 downTo 0) {
                    if (index < findIndex && visibleServices.size < collapsedCount) {
                        visibleServices.add(0, serverCalendars[index])
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LatestServiceViewHolder) {
            // With three or fewer previews there is no toggle row and the preview list is used
            // directly; otherwise the expanded flag picks between the preview list and the
            // collapsed set.
            val data = if (previewServices.size <= collapsedCount) {
                previewServices.getItemOrNull(position)
            } else {
                if (expanded) previewServices.getItemOrNull(position) else visibleServices.getItemOrNull(
                    position
                )
            } ?: return
            holder.binding.timeTv.text = TimeUtils.formatSmartTime(data.time)
            holder.binding.serviceNameTv.text = data.note + " " + data.remark
            // A new listener is added on each bind, and each listener removes itself after its
            // first layout pass.
            holder.binding.serviceNameTv.viewTreeObserver.addOnGlobalLayoutListener(
                TextMarqueeLayoutListener(
                    holder
                )
            )
        } else if (holder is MoreViewHolder) {
            holder.binding.arrowIv.rotation = if (expanded) 180f else 0f
            holder.itemView.setOnClickListener {
                // The full rebind is needed because the item count, the toggle arrow and the list
                // each row reads from all change with the flag.
                expanded = !expanded
                notifyDataSetChanged()
                if (gameEntity != null) {
                    GameBbsTracker.trackGameOpenListClick(gameEntity.name ?: "", gameEntity.id, "展开")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SERVICE) {
            val binding = ItemGameDetailLatestServiceBinding.inflate(
                parent.layoutInflaterOf,
                parent,
                false
            )
            LatestServiceViewHolder(binding)
        } else {
            val binding = ItemGameDetailMoreBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            MoreViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // Example: eight entries collapsed give 3 + 1 = 4 rows; expanded, they give the eight
        // previews plus the toggle row, 9 rows.
        return if (previewServices.size != 0) {
            if (previewServices.size <= collapsedCount) {
                previewServices.size
            } else {
                if (expanded) {
                    previewServices.size + 1
                } else {
                    collapsedCount + 1
                }
            }
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (previewServices.size <= collapsedCount) {
            TYPE_SERVICE
        } else {
            // The toggle row is always the last position, so its type follows the current item
            // count.
            if (position == itemCount - 1) TYPE_MORE else TYPE_SERVICE
        }
    }

    class TextMarqueeLayoutListener(private val holder: RecyclerView.ViewHolder) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val textView = (holder as LatestServiceViewHolder).binding.serviceNameTv
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Measuring with an unspecified spec gives the text's natural width. When that is
            // wider than the laid-out width, the view is selected so it can scroll and is
            // left-aligned; otherwise it is right-aligned.
            textView.measure(0, 0)
            if (textView.measuredWidth > textView.width) {
                textView.isSelected = true
                textView.gravity = Gravity.LEFT
            } else {
                textView.gravity = Gravity.RIGHT
            }
        }
    }

    class LatestServiceViewHolder(var binding: ItemGameDetailLatestServiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_MORE = 0
        const val TYPE_SERVICE = 1
    }
}
