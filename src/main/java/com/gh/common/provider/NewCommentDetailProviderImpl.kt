/*
 * Routed service that builds Intents for NewCommentDetailActivity, with one factory for each
 * commented content type: video, game collection, community article and question. Each factory
 * passes its ids, entrance and path straight to the matching static creator on the activity.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.INewCommentDetailProvider
import com.gh.gamecenter.qa.comment.NewCommentDetailActivity

@Route(path = "/services/newCommentDetail", name = "NewCommentDetailActivity暴露服务")
class NewCommentDetailProviderImpl : INewCommentDetailProvider {

    override fun createVideoCommentIntent(context: Context, commentId: String, videoId: String, topCommentId: String, entrance: String, path: String): Intent {
        return NewCommentDetailActivity.createVideoIntent(context, commentId, videoId, topCommentId, entrance, path)
    }

    override fun createGameCollectionCommentIntent(context: Context, commentId: String, gameCollectionId: String, topCommentId: String, entrance: String, path: String): Intent {
        return NewCommentDetailActivity.createGameCollectionIntent(context, commentId, gameCollectionId, topCommentId, entrance, path)
    }

    override fun createArticleCommentIntent(context: Context, commentId: String, communityId: String, articleId: String, topCommentId: String, entrance: String, path: String): Intent {
        // Article comments need both the community id and the article id, while the other types
        // take a single content id.
        return NewCommentDetailActivity.createCommunityIntent(context, commentId, communityId, articleId, topCommentId, entrance, path)
    }

    override fun createQuestionCommentIntent(context: Context, commentId: String, questionId: String, topCommentId: String, entrance: String, path: String): Intent {
        // Question comments go through createCommentIntent, with questionId in the content-id
        // position.
        return NewCommentDetailActivity.createCommentIntent(context, commentId, questionId, topCommentId, entrance, path)
    }

    override fun init(context: Context?) {
    }
}
