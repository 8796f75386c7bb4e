/*
 * Exposes the help and feedback screens as an ARouter service under the /help/helpAndFeedback
 * path. Each IHelpAndFeedbackProvider call is forwarded to SuggestionActivity, CategoryListSource,
 * HelpContainerFragment or HelpPageNavigator. The class holds no state of its own and init does
 * nothing, so its methods can be called in any order.
 */
package com.gh.gamecenter.feedback.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.provider.IHelpAndFeedbackProvider
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity

import shared.CategoryList

import category.CategoryListSource

import com.gh.gamecenter.feedback.view.qa.HelpContainerFragment
import help.HelpPageNavigator

@Route(path = "/help/helpAndFeedback", name = "HelpAndFeedbackActivity暴露服务")
class HelpAndFeedbackProviderImpl : IHelpAndFeedbackProvider {

    override fun createFeedbackIntent(context: Context?, suggestType: SuggestType?, hiddenHint: String?,
                                      suggestHintType: String?, content: String?, game: SimpleGameEntity?, isQaFeedback: Boolean,
                                      qaContentId: String?, fromRatingKey: Boolean, diagnosis: String, forceLogin: Boolean,
                                      isSmoothGame: Boolean): Intent {
        // Passes all twelve arguments through in the same order, so the interface signature and
        // SuggestionActivity.createIntent must stay aligned.
        return SuggestionActivity.createIntent(context, suggestType, hiddenHint, suggestHintType, content, game,
                isQaFeedback, qaContentId, fromRatingKey, diagnosis, forceLogin, isSmoothGame)
    }

    override fun getSuggestionCategoryIntent(context: Context, supportDirectory: Bundle?): Intent {
        return SuggestionActivity.getSuggestionCategoryIntent(context, supportDirectory)
    }

    override fun startFeedback(context: Context?, type: SuggestType?, mobile: String?, hintText: String?) {
        // The mobile argument is passed as suggestHintType and hintText as content, while every
        // other parameter of startSuggestion keeps its default.
        SuggestionActivity.startSuggestion(context, type, suggestHintType = mobile, content = hintText)
    }

    override fun getCategoryList(): CategoryList<Any> {
        // Returns a new CategoryListSource on every call, and nothing is cached.
        return CategoryListSource()
    }

    override fun startFeedbackWithGame(context: Context?, type: SuggestType?, mobile: String?, hintText: String?,
                                       game: SimpleGameEntity?) {
        SuggestionActivity.startSuggestion(context, type, suggestHintType = mobile, content = hintText, game = game)
    }

    override fun startFeedbackWithType(context: Context?, ignoreType: SuggestType?, ignoreWords: String?) {
        // The ignoreType and ignoreWords values are passed positionally as the second and third
        // arguments of startSuggestion.
        SuggestionActivity.startSuggestion(context, ignoreType, ignoreWords)
    }

    /**
     * Returns only the fully qualified class name of HelpContainerFragment, not any collected
     * data.
     */
    override fun getDiagnosisInfo(): String = HelpContainerFragment::class.java.name

    /**
     * True for a SuggestionActivity or any subclass of it.
     */
    override fun isSuggestionSupported(activity: Activity): Boolean = activity is SuggestionActivity

    override fun init(context: Context?) {

    }

    override fun showHelpPage(activity: AppCompatActivity, contentId: String) {
        HelpPageNavigator.openPage(activity, contentId)
    }
}
