/*
 * Declares the help-and-feedback service that other modules obtain through ARouter's IProvider
 * lookup, so they can open help pages and feedback screens without depending on the module that
 * implements them. The start methods take a nullable Context and launch feedback themselves.
 * createFeedbackIntent and getSuggestionCategoryIntent only build a nullable Intent, which the
 * caller then starts.
 */
package com.gh.gamecenter.common.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.common.entity.SuggestType
import xc.j_2

interface IHelpAndFeedbackProvider : IProvider {
    val diagnosisInfo: String
    val categoryList: j_2<Any>
    fun showHelpPage(activity: AppCompatActivity, url: String)
    fun isSuggestionSupported(activity: Activity): Boolean
    fun startFeedbackWithType(context: Context?, suggestType: SuggestType?, suggestHintType: String?, hiddenHint: String?)
    fun startFeedback(context: Context?, suggestType: SuggestType?, suggestHintType: String?)
    fun startFeedbackWithGame(context: Context?, suggestType: SuggestType?, suggestHintType: String?, hiddenHint: String?, game: SimpleGameEntity?)
    /**
     * Every feedback option here is a required argument with no default, so each caller must pass
     * diagnosis, forceLogin and isSmoothGame every time; the start methods take fewer of these
     * options.
     */
    fun createFeedbackIntent(
        context: Context?,
        suggestType: SuggestType?,
        hiddenHint: String?,
        suggestHintType: String?,
        content: String?,
        game: SimpleGameEntity?,
        isQaFeedback: Boolean,
        qaContentId: String?,
        fromRatingKey: Boolean,
        diagnosis: String,
        forceLogin: Boolean,
        isSmoothGame: Boolean
    ): Intent?
    fun getSuggestionCategoryIntent(context: Context, bundle: Bundle? = null): Intent?
}
