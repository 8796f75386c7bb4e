/*
 * Declares a service contract that builds Intents for a game collection's detail screen and its
 * comment screen.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * isFromSquare defaults to false here, and implementations inherit that default because Kotlin
 * overrides cannot redeclare it.
 */
interface IGameCollectionDetailProvider : IProvider {

    /**
     * 创建跳转到游戏合集详情页面的 Intent
     *
     * @param context 上下文
     * @param gameCollectionId 游戏合集 ID
     */
    fun getIntent(
        context: Context,
        gameCollectionId: String,
        isFromSquare: Boolean = false,
    ): Intent?

    fun createCollectionCommentIntent(
        context: Context,
        gameCollectionId: String,
        topCommentId: String
    ): Intent?
}
