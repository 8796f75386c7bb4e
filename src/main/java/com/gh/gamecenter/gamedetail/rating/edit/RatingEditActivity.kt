package com.gh.gamecenter.gamedetail.rating.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.utils.ToastUtils2
import com.gh.common.view.RichEditor
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.databinding.ActivityRatingEditBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.RatingDraftEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.toJsonBody
import resource.Status

/**
 * Writes a new rating of a game or edits one of the user's ratings: the star bar, the text from
 * the editor page in [ActivityRatingEditBinding.mWebView] and whether the device is shown. A new
 * rating starts from the saved draft; leaving with text saves it again. On success the result is
 * RESULT_OK with the comment id and type.
 */
class RatingEditActivity : ToolBarActivity() {

    enum class SaveType { EXIT }

    private lateinit var binding: ActivityRatingEditBinding
    private lateinit var viewModel: RatingEditViewModel
    private var game: GameEntity? = null
    private var comment: RatingComment? = null

    override fun getLayoutResId(): Int = R.layout.activity_rating_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingEditBinding.bind(mContentView)
        game = intent.getParcelableExtra(KEY_GAME)
        comment = intent.getParcelableExtra(KEY_COMMENT)
        val game = game ?: run { finish(); return }
        viewModel = ViewModelProvider(this, RatingEditViewModel.ViewModelFactory(application, game.id))
            .get(RatingEditViewModel::class.java)

        binding.ratingEditName.text = game.name
        binding.givThumb.displayGameIcon(game)
        binding.ratingScore.rating = comment?.star?.toFloat() ?: intent.getFloatExtra(KEY_STAR, 0f)
        binding.deviceBox.isChecked = true
        binding.mWebView.loadUrl(RichEditor.EDITOR_URL)
        comment?.let { setEditorContent(it.content) }
        inflateMenu(R.menu.menu_button)

        viewModel.aliasLiveData.observe(this) { binding.deviceName.text = it }
        viewModel.draftLiveData.observe(this) { draft ->
            if (draft == null) return@observe
            binding.ratingScore.rating = draft.star.toFloat()
            binding.deviceBox.isChecked = draft.showDevice
            setEditorContent(draft.content)
        }
        viewModel.commentResultLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                setResult(RESULT_OK, Intent().putExtra(KEY_COMMENT_ID, it.data?.first).putExtra(KEY_COMMENT_TYPE, it.data?.second))
                finish()
            } else if (it.status == Status.ERROR) {
                ToastUtils2.showToast(this, "提交失败")
            }
        }
        viewModel.saveResultLiveData.observe(this) { if (it.first == SaveType.EXIT) finish() }
        viewModel.fetchAlias()
        if (comment == null) viewModel.loadDraft()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_button) return super.onMenuItemClick(item)
        val star = binding.ratingScore.rating.toInt()
        if (star == 0) {
            ToastUtils2.showToast(this, "请先评分")
            return true
        }
        readEditorContent { content ->
            val body = toJsonBody(mapOf("star" to star, "content" to content, "show_device" to binding.deviceBox.isChecked))
            viewModel.submitComment(comment?.id ?: "", body)
        }
        return true
    }

    override fun onBackPressed() {
        if (comment != null || !::viewModel.isInitialized) return super.onBackPressed()
        readEditorContent { content ->
            if (content.isBlank()) finish()
            else viewModel.saveDraft(SaveType.EXIT, RatingDraftEntity("", binding.deviceBox.isChecked, binding.ratingScore.rating.toInt(), content))
        }
    }

    private fun setEditorContent(content: String) {
        binding.mWebView.callHandler("setContent", arrayOf<Any>(content))
    }

    private fun readEditorContent(onContent: (String) -> Unit) {
        binding.mWebView.callHandler("getContent") { onContent(it?.toString() ?: "") }
    }

    companion object {
        const val KEY_GAME = "game"
        const val KEY_COMMENT = "comment"
        const val KEY_STAR = "star"
        const val KEY_COMMENT_ID = "comment_id"
        const val KEY_COMMENT_TYPE = "comment_type"

        /** Edits [comment], one of the user's ratings of [game]. */
        @JvmStatic
        fun createIntent(context: Context, game: GameEntity, comment: RatingComment): Intent =
            Intent(context, RatingEditActivity::class.java).putExtra(KEY_GAME, game).putExtra(KEY_COMMENT, comment)

        /**
         * Writes a new rating of [game] starting at [star] stars; [installedPackage], [fromBravimex]
         * and [isSkipSuccessPage] travel with it for the pages that follow.
         */
        @JvmStatic
        fun createIntent(context: Context, entrance: String, game: GameEntity?, star: Float, installedPackage: String?,
                         fromBravimex: Boolean = false, isSkipSuccessPage: Boolean = false): Intent =
            Intent(context, RatingEditActivity::class.java).putExtra(KEY_GAME, game).putExtra(KEY_STAR, star)
                .putExtra("entrance", entrance).putExtra("installed_package", installedPackage)
                .putExtra("from_bravimex", fromBravimex).putExtra("skip_success_page", isSkipSuccessPage)
    }
}
