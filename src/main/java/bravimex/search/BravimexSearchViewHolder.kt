/*
 * Binds one game row and handles taps on it. bind sets the icon and name, then styles the row by
 * isShowComment. A tap hides the keyboard and, for a game that allows comments, asks CommentUtils
 * for the comment status through a weakly referenced CommentCheckCallback. That callback opens the
 * game detail when a comment exists. Otherwise, inside checkRegulationAndRun, it opens
 * RatingEditActivity and finishes the current activity, or shows a toast when there is no way to
 * comment.
 */
package bravimex.search

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommentUtils
import extensions.checkRegulationAndRun
import app.tracking.setVisible
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.BravimexSearchItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.fenrovio.assistant.HaloApp
import keyboard.KeyboardUtils
import app.utils.ToastUtils2
import ui.events.ValueCallback2
import java.lang.ref.WeakReference

class BravimexSearchViewHolder(var binding: BravimexSearchItemBinding, val mViewModel: BravimexSearchViewModel) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A new tap overwrites this field, so only the most recent callback keeps a strong reference.
     */
    private var pendingCommentCheck: CommentCheckCallback? = null


    fun bind(gameEntity: GameEntity, entrance: String) {
        binding.gameIconView.displayGameIcon(gameEntity)
        binding.gameNameTv.text = gameEntity.name

        // addIv and hintTv take opposite values of isShowComment, so only one of them is visible
        // at a time.
        binding.addIv.setVisible(!gameEntity.isShowComment)
        binding.hintTv.setVisible(gameEntity.isShowComment)

        if (gameEntity.isShowComment) {
            binding.gameNameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_primary))
            binding.gameNameTv.setTypeface(binding.gameNameTv.typeface, Typeface.BOLD)
        } else {
            binding.gameNameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_tertiary))
            // Rows are recycled, so a name made bold earlier has to be reset. Deriving a NORMAL
            // typeface drops the bold carried by the current typeface.
            binding.gameNameTv.setTypeface(Typeface.create(binding.gameNameTv.typeface, Typeface.NORMAL))
        }

        // Requests the comment status: with a comment the game detail opens,
        // otherwise the install state is checked before opening the rating editor
        binding.root.setOnClickListener { onRootClick(this, gameEntity, entrance, it) }
    }

    /**
     * Receives the status from CommentUtils. It captures the row, game, tapped view, entrance and
     * activity so the result can be handled after the request returns.
     */
    private class CommentCheckCallback(
        private val viewHolder: BravimexSearchViewHolder,
        private val gameEntity: GameEntity,
        private val view: View,
        private val entrance: String,
        private val activity: Activity
    ) : ValueCallback2<Boolean> {
        override fun onValue(value: Boolean) {
            handleResult(value as Boolean);
        }
    
        fun handleResult(hasComment: Boolean) {
            if (hasComment) {
                val context = viewHolder.binding.root.context
                GameDetailActivity.startGameDetailActivity(context, gameEntity, "安利墙")
            } else {
                val contextFromView = view.context
                // The editor and the toast both depend on checkRegulationAndRun running this
                // block.
                checkRegulationAndRun(contextFromView) {
                    val iniPkg = viewHolder.mViewModel.findSupportedApkPackage(gameEntity)
                    // Example: with isDirectComment false, a null or empty package leads to the
                    // toast, while a returned package name opens the editor with that package.
                    if (gameEntity.isDirectComment 
                        || (iniPkg != null && iniPkg.isNotEmpty())) {
                        val intent = RatingEditActivity.createIntent(viewHolder.binding.root.context,
                            entrance,
                            gameEntity,
                            0F, 
                            iniPkg,
                            true)
                        activity.startActivity(intent)
                        // The hosting activity is finished once the editor starts, so it is not
                        // returned to from the editor.
                        activity.finish()
                    } else {
                        ToastUtils2.showToast(activity, "安装游戏后才能评论哦")
                    }
                } 
            }
        }
    }
    
    private fun onRootClick(viewHolder: BravimexSearchViewHolder, gameEntity: GameEntity, entrance: String, view: View) {
        // Assumes the row's context is an Activity; any other context makes this cast throw.
        val activity = viewHolder.binding.root.context as Activity
        KeyboardUtils.hideKeyboard(viewHolder.binding.root.context, viewHolder.binding.root.windowToken)
        if (gameEntity.isShowComment) {            
            val commentCheckCallback = CommentCheckCallback(viewHolder, gameEntity, view, entrance, activity)
            // The callback is handed over through a WeakReference; the view holder keeps it reachable.
            viewHolder.pendingCommentCheck = commentCheckCallback
            CommentUtils.requestStatus(gameEntity.id, WeakReference(commentCheckCallback))
        } else {
            // Games without isShowComment get only this toast, and no status request is made.
            ToastUtils2.showToast(HaloApp.getInstance().asApplication(), "该游戏暂不支持发表评论哦")
        }
    }
}
