/*
 * Renders a two-option poll for one PKEntity, showing either the vote buttons or a result bar with
 * percentages, chosen by the entity's isResultVisible flag. setData stores the entity and calls
 * refreshState, which picks the panel, while startResultAnimation cross-fades from buttons to
 * results over one second. vote only changes the entity's counts and never touches the views, so
 * callers must follow it with refreshState or startResultAnimation to show the change. Results are
 * not shown while both options have zero votes.
 */
package com.gh.gamecenter.common.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.databinding.ViewPkBinding
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.common.utils.getColorWithContext
import java.math.BigDecimal

class PKView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {

    private val binding = ViewPkBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_pk, this, true))

    /**
     * Null until setData runs; while it is null the other public methods return early or report
     * false, and clicks are ignored.
     */
    private var entity: PKEntity? = null

    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.positiveTv.setOnClickListener {
            // Callbacks fire only when an entity is set and its poll is not ended, since a null
            // entity makes this comparison false.
            if (entity?.isEnded == false) {
                onPositiveClick?.invoke()
            }
        }
        binding.negativeTv.setOnClickListener {
            if (entity?.isEnded == false) {
                onNegativeClick?.invoke()
            }
        }
    }

    fun hasEntity(): Boolean {
        return entity != null
    }

    fun isVoted(): Boolean {
        return entity?.isJoined == true
    }

    private fun showPkContainer() {
        binding.positiveTv.text = entity?.option1?.text
        binding.negativeTv.text = entity?.option2?.text
        binding.resultContainer.isVisible = false
        binding.pkContainer.isVisible = true
        // The assertion relies on refreshState having checked entity first; an ended poll keeps
        // its buttons visible but dimmed to 30% opacity.
        binding.pkContainer.alpha = if (entity!!.isEnded) 0.3f else 1f
    }

    private fun hidePkIfFinished() {
        val pkEntity = entity ?: return
        // With both counts at zero there is no result to draw, so the current panel is left
        // unchanged.
        if (pkEntity.option1?.num == 0 && pkEntity.option2?.num == 0) {
            // empty state
            return
        }
        showResult()
        binding.pkContainer.isVisible = false
    }

    fun startResultAnimation() {
        val pkEntity = entity ?: return
        if (pkEntity.option1?.num == 0 && pkEntity.option2?.num == 0) {
            // empty state
            return
        }
        // Both animators run together for 1000 ms. The result views are filled and made
        // transparent at start, and the button panel is hidden at the end.
        val left = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { binding.pkContainer.alpha = it.animatedValue as Float }
        }
        val right = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { binding.resultContainer.alpha = it.animatedValue as Float }
        }
        AnimatorSet().apply {
            duration = 1000
            playTogether(left, right)
            doOnStart {
                showResult()
                binding.resultContainer.alpha = 0f
            }
            doOnEnd {
                hidePkIfFinished()
            }
            start()
        }
    }

    private fun showResult() {
        val pkEntity = entity ?: return
        if (pkEntity.option1?.num == 0 && pkEntity.option2?.num == 0) {
            // empty state
            return
        }
        binding.run {
            // The voted option's percentage switches to the primary text colour, so it stands out
            // from the default white for option 1 or red for option 2.
            positivePercentTv.setTextColor(getColorWithContext(if (pkEntity.isVotedOption1) R.color.text_primary else R.color.white, context))
            negativePercentTv.setTextColor(getColorWithContext(if (pkEntity.isVotedOption2) R.color.text_primary else R.color.red, context))
            rightName.setTextColor(getColorWithContext(R.color.white, context))
            leftName.setTextColor(getColorWithContext(R.color.red, context))
            rightName.alpha = if (pkEntity.isEnded) 0.3f else 1f
            leftName.alpha = if (pkEntity.isEnded) 0.3f else 1f
            progressBar.setState(pkEntity.isVotedOption1, pkEntity.isVotedOption2, pkEntity.option1Ratio)

            // option1's label goes to rightName and option2's label to leftName.
            rightName.text = pkEntity.option1Label
            leftName.text = pkEntity.option2Label

            // Converts the ratio to a percent with one decimal through the number's string form.
            // For example, 0.25 becomes 25.00 and then 25.0, shown as "25.0%" beside "75.0%".
            val ratio = BigDecimal(pkEntity.option1Ratio.toString()).multiply(BigDecimal(100)).setScale(1)
            // The positive text is hidden at 0.0 and the negative text at 100.0, so no "0%" side
            // is shown.
            positivePercentTv.visibility = if (ratio.toFloat() == 0f) View.GONE else View.VISIBLE
            negativePercentTv.visibility = if (ratio.toFloat() == 100f) View.GONE else View.VISIBLE
            positivePercentTv.text = "${ratio}%"
            negativePercentTv.text = "${BigDecimal(100).subtract(ratio)}%"

            resultContainer.isVisible = true
        }
    }

    fun refreshState() {
        val pkEntity = entity ?: return
        if (pkEntity.isResultVisible) {
            hidePkIfFinished()
        } else {
            showPkContainer()
        }
    }

    fun vote(isPositive: Boolean) {
        val pkEntity = entity ?: return
        // Records the side as the string "option1" or "option2" and adds one to that count; the
        // matching option must be non-null or the assertion throws.
        pkEntity.setJoin(true)
        pkEntity.userOption = if (isPositive) "option1" else "option2"
        if (isPositive) {
            pkEntity.option1!!.num += 1
        } else {
            pkEntity.option2!!.num += 1
        }
    }

    fun setData(entity: PKEntity) {
        // An equal entity is ignored, so re-passing the same instance after vote does not redraw;
        // call refreshState for that.
        if (entity == this.entity) return
        this.entity = entity
        refreshState()
    }
}
