package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 新评论详情 Provider 接口
 * 专门用于视频、合集、帖子、答题评论详情页面的跳转
 */
interface INewCommentDetailProvider : IProvider {

    /**
     * 创建跳转到视频评论详情页面的 Intent
     *
     * @param context 上下文
     * @param commentId 评论 ID
     * @param videoId 视频 id
     * @param topCommentId 父评论 ID
     * @param entrance 进入来源
     * @param path 路径
     */
    fun createVideoCommentIntent(
        context: Context,
        commentId: String,
        videoId: String,
        topCommentId: String,
        entrance: String,
        path: String
    ): Intent?

    /**
     * 创建跳转到合集评论详情页面的 Intent
     *
     * @param context 上下文
     * @param commentId 评论 ID
     * @param gameCollectionId 合集 ID
     * @param topCommentId 父评论 ID
     * @param entrance 进入来源
     * @param path 路径
     */
    fun createGameCollectionCommentIntent(
        context: Context,
        commentId: String,
        gameCollectionId: String,
        topCommentId: String,
        entrance: String,
        path: String
    ): Intent?

    /**
     * 创建跳转到帖子评论详情页面的 Intent
     *
     * @param context 上下文
     * @param commentId 评论 ID
     * @param communityId 社区 ID
     * @param articleId 文章 ID
     * @param topCommentId 父评论 ID
     * @param entrance 进入来源
     * @param path 路径
     */
    fun createArticleCommentIntent(
        context: Context,
        commentId: String,
        communityId: String,
        articleId: String,
        topCommentId: String,
        entrance: String,
        path: String
    ): Intent?

    /**
     * 创建跳转到答题评论详情页面的 Intent
     *
     * @param context 上下文
     * @param commentId 评论 ID
     * @param questionId 问题 ID
     * @param topCommentId 父评论 ID
     * @param entrance 进入来源
     * @param path 路径
     */
    fun createQuestionCommentIntent(
        context: Context,
        commentId: String,
        questionId: String,
        topCommentId: String,
        entrance: String,
        path: String
    ): Intent?
}
