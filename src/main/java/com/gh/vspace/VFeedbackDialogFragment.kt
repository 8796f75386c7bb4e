package com.gh.vspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.archive.VFeedbackSuppressedKey
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.toRequestBody
import com.gh.gamecenter.databinding.DialogVgameFeedbackBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asked when the user comes back within seconds of launching a V-space game
 * (VHelper.showFeedbackIfNeeded): the game's icon and name, a box for what went wrong, submit,
 * close, and "don't show again", which keeps the package in VFeedbackSuppressedKey so that
 * showFeedbackIfNeeded skips it from then on. Submit sends the text as a game suggestion
 * (the suggestions endpoint, with the keys GameDetailViewModel.postSuggestion sends); an empty
 * text sends nothing.
 */
class VFeedbackDialogFragment : DialogFragment() {

    private var game: GameEntity? = null

    private lateinit var binding: DialogVgameFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        game = arguments?.getParcelable(GAME_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVgameFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        game?.let {
            binding.gameIconIv.displayGameIcon(it)
            binding.gameNameTv.text = it.name
        }
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        binding.dontShowAgainTv.setOnClickListener {
            val packageName = game?.packageName
            if (!packageName.isNullOrEmpty()) {
                VFeedbackSuppressedKey().addRecord(packageName)
            }
            dismissAllowingStateLoss()
        }
        binding.submitTv.setOnClickListener {
            val text = binding.feedbackEt.text.toString().trim()
            if (text.isNotEmpty()) {
                submit(text)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun submit(text: String) {
        val body = hashMapOf(
            "suggestion_type" to SuggestType.GAME.type,
            "game_id" to (game?.id ?: ""),
            "message" to text
        ).toRequestBody()
        RetrofitManager.getInstance().api.postSuggestion(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.printStackTrace() })
    }

    companion object {
        private const val GAME_KEY = "game"

        private const val TAG = "VFeedbackDialogFragment"

        fun show(activity: AppCompatActivity, game: GameEntity) {
            val fragment = VFeedbackDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(GAME_KEY, game) }
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }
}
