/*
 * Binds the list of picked games, where each row lets the user edit a recommendation text and a
 * star rating and trigger delete, drag and move-to-top actions through DragListener. Each bind
 * stores the entity id in the row's root tag and attaches fresh text watchers. The watchers and
 * the rating callback write into their GameEntity only while that tag still matches its id,
 * because watchers from earlier binds stay attached to a recycled EditText. Diffing compares ids
 * for identity and equals for content.
 */
package com.gh.gamecenter.gamecollection.choose

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.TextHelper
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemChooseGamesBinding
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.TextChecker

class ChooseGamesAdapter(context: Context, val dragListener: DragListener) :
    BaseListAdapter<GameEntity>(context) {

    class ChooseGameHolder(val binding: ItemChooseGamesBinding) :
        ItemViewHolder<GameEntity>(binding.root)

    interface DragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
        fun onMoveToTop(viewHolder: RecyclerView.ViewHolder)
        fun onDeleteGame(gameDetailsEntity: GameEntity)
    }

    /**
     * Shows data (null clears the list) through the base adapter's diffing submitList.
     */
    override fun setData(data: List<GameEntity>?) {
        super.setData(data)
    }

    override fun areItemsTheSame(old: GameEntity?, new: GameEntity?): Boolean {
        return old?.id == new?.id
    }

    override fun areContentsTheSame(old: GameEntity?, new: GameEntity?): Boolean {
        return old == new
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The suppression is needed because dragIv gets a touch listener that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ChooseGameHolder) return
        holder.binding.apply {
            // Colours and icons are reapplied on every bind, so a rebind after a theme change
            // picks up the current resources.
            root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            recommendContainer.background = getDrawableWithContext(R.drawable.bg_shape_f8_radius_6, mContext)
            gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            recommendReasonEt.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            ratingScoreTv.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
            recommendReasonEt.setHintTextColor(getColorWithContext(R.color.text_tertiary, mContext))
            deleteIv.setImageResource(R.drawable.ic_choose_game_delete)
            dragIv.setImageResource(R.drawable.ic_choose_games_drag)
            topIv.setImageResource(R.drawable.ic_choose_games_top)

            val entity = items[position]
            // The tag is set before setText below, so watchers left from an earlier entity on this
            // recycled row see a different id and ignore the text change.
            root.tag = entity.id
            gameNameTv.text = entity.name
            gameIcon.setGame(entity)

            recommendReasonEt.setText(entity.recommendText)
            ratingScore.rating = entity.recommendStar.toFloat()
            // Multi-line input lets the text wrap, while ReasonInputWatcher strips any newline
            // that is typed or pasted.
            recommendReasonEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            recommendReasonEt.isSingleLine = false
            // Assigning the array replaces any earlier filters and caps the reason at 45
            // characters through TextHelper.maxLengthFilter.
            recommendReasonEt.filters = arrayOf(TextHelper.maxLengthFilter(45, "最多输入45个字"))
            recommendReasonEt.addTextChangedListener(ReasonTextWatcher(holder, entity))
            recommendReasonEt.addTextChangedListener(ReasonInputWatcher(holder, entity, recommendReasonEt))
            ratingScore.setOnRatingChangeListener { _, rating -> onRatingChanged(holder, entity, rating) }
            deleteIv.setOnClickListener { onDeleteClick(entity, it) }
            dragIv.setOnTouchListener { _, event -> onDragTouch(holder, event) }
            topIv.setOnClickListener { onTopClick(holder, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChooseGamesBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return ChooseGameHolder(binding)
    }

    class ReasonTextWatcher(
        private val holder: RecyclerView.ViewHolder,
        private val entity: GameEntity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Copies every edit into the entity, so the next bind restores the text exactly as it
            // was typed.
            if ((holder as ChooseGameHolder).binding.root.tag == entity.id) {
                entity.recommendText = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    class ReasonInputWatcher(
        private val holder: RecyclerView.ViewHolder,
        private val entity: GameEntity,
        private val editText: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((holder as ChooseGameHolder).binding.root.tag == entity.id) {
                // Replacing the text calls this watcher again, and the second pass finds no
                // newline, so the loop stops. If a newline is typed at index 5, start is 5 and the
                // cursor returns to index 5, where the newline was.
                if (s?.contains("\n") == true) {
                    // 过滤换行
                    editText.setText(s.toString().replace("\n", ""))
                    editText.setSelection(start)
                } else if (TextChecker.hasMultipleSpaces(s.toString())) {
                    // When TextChecker reports repeated spaces, the text is replaced by its
                    // collapseSpaces result and the cursor returns to the start of the edit.
                    editText.setText(TextChecker.collapseSpaces(s.toString()))
                    editText.setSelection(start)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    private fun onRatingChanged(
        holder: RecyclerView.ViewHolder,
        entity: GameEntity,
        rating: Float
    ) {
        if ((holder as ChooseGameHolder).binding.root.tag != entity.id) return

        // toInt truncates, so a 3.5-star rating is stored as 3.
        entity.recommendStar = rating.toInt()
    }

    private fun onDeleteClick(entity: GameEntity, view: View) {
        this@ChooseGamesAdapter.dragListener.onDeleteGame(entity)
    }

    private fun onDragTouch(holder: RecyclerView.ViewHolder, event: MotionEvent): Boolean {
        // Only ACTION_DOWN starts a drag. Returning true consumes every event on the handle, so
        // the view's own touch handling never runs.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this@ChooseGamesAdapter.dragListener.onStartDrag(holder)
            }
        }
        return true
    }

    private fun onTopClick(holder: RecyclerView.ViewHolder, view: View) {
        this@ChooseGamesAdapter.dragListener.onMoveToTop(holder)
    }
}
