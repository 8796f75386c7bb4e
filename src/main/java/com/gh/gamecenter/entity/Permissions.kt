/*
 * Holds one integer per moderation action, such as highlighting, folding or hiding answers,
 * community articles and videos, plus editing questions and their tags. Gson fills it from
 * hyphenated JSON keys. Because every constructor parameter has a default, Kotlin generates a
 * no-argument constructor, so a key missing from the JSON leaves its field at -1. For Android
 * parcelling, writeToParcel writes all 22 values as plain ints, and Creator.createFromParcel reads
 * them back by position into the primary constructor. Both lists must therefore follow the same
 * order.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Permissions(
        @SerializedName("choiceness-answer")
        var highlightAnswer: Int = -1, // 设置精选回答
        @SerializedName("fold-answer")
        var foldAnswer: Int = -1, // 折叠回答
        @SerializedName("hide-answer")
        var hideAnswer: Int = -1, // 隐藏回答
        @SerializedName("top-answer-comment")
        var topAnswerComment: Int = -1, // 置顶回答评论
        @SerializedName("hide-answer-comment")
        var hideAnswerComment: Int = -1, // 隐藏回答评论
        @SerializedName("cancel-choiceness-answer")
        var cancelChoicenessAnswer: Int = -1, // 取消精选回答
        @SerializedName("update-question-tag")
        var updateQuestionTag: Int = -1, // 修改问题标签
        @SerializedName("update-question")
        var updateQuestion: Int = -1, // 修改问题
        @SerializedName("hide-question")
        var hideQuestion: Int = -1, // 隐藏问题
        @SerializedName("get-modified-versions")
        var getModifiedVersions: Int = -1, // 获取修改历史
        @SerializedName("update-question-activity-tag")
        var updateQuestionActivityTag: Int = -1, // 修改问题活动
        @SerializedName("update-community-article")
        var updateCommunityArticle: Int = -1,
        @SerializedName("choiceness-community-article")
        var highlightCommunityArticle: Int = -1,
        @SerializedName("hide-community-article")
        var hideCommunityArticle: Int = -1,
        @SerializedName("top-community-article-comment")
        var topCommunityArticleComment: Int = -1,
        @SerializedName("hide-community-article-comment")
        var hideCommunityArticleComment: Int = -1,
        @SerializedName("cancel-choiceness-community-article")
        var cancelHighlightCommunityArticle: Int = -1,
        @SerializedName("update-community-article-activity-tag")
        var updateArticleActivityTag: Int = -1,
        @SerializedName("choiceness-video")
        var highlightVideo: Int = -1, // 设置精选视频
        @SerializedName("cancel-choiceness-video")
        var cancelHighlightVideo: Int = -1, // 取消精选视频
        @SerializedName("hide-video")
        var hideVideo: Int = -1, // 隐藏视频
        @SerializedName("update-video-activity-tag")
        var updateVideoActivityTag: Int = -1 // 修改视频活动
) : Parcelable {
    // Returns 0 because the parcelled content is only ints and carries no file descriptors.
    override fun describeContents(): Int = 0

    // The write order matches the constructor's parameter order, which createFromParcel relies on.
    // If a field is added or moved here but not there, every later value shifts by one slot. For
    // example, dropping foldAnswer would put hideAnswer's value into foldAnswer on the receiving
    // side.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(highlightAnswer)
        writeInt(foldAnswer)
        writeInt(hideAnswer)
        writeInt(topAnswerComment)
        writeInt(hideAnswerComment)
        writeInt(cancelChoicenessAnswer)
        writeInt(updateQuestionTag)
        writeInt(updateQuestion)
        writeInt(hideQuestion)
        writeInt(getModifiedVersions)
        writeInt(updateQuestionActivityTag)
        writeInt(updateCommunityArticle)
        writeInt(highlightCommunityArticle)
        writeInt(hideCommunityArticle)
        writeInt(topCommunityArticleComment)
        writeInt(hideCommunityArticleComment)
        writeInt(cancelHighlightCommunityArticle)
        writeInt(updateArticleActivityTag)
        writeInt(highlightVideo)
        writeInt(cancelHighlightVideo)
        writeInt(hideVideo)
        writeInt(updateVideoActivityTag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Permissions> = Creator()
    }

    // Rebuilds a Permissions from a parcel written by writeToParcel, so it assumes exactly 22 ints
    // in declaration order.
    class Creator : Parcelable.Creator<Permissions> {
        /**
         * The arguments are positional, not named, so each readInt fills the next constructor
         * parameter in order.
         */
        override fun createFromParcel(parcel: Parcel): Permissions = with(parcel) {
            return Permissions(
                    readInt(), // highlightAnswer
                    readInt(), // foldAnswer
                    readInt(), // hideAnswer
                    readInt(), // topAnswerComment
                    readInt(), // hideAnswerComment
                    readInt(), // cancelChoicenessAnswer
                    readInt(), // updateQuestionTag
                    readInt(), // updateQuestion
                    readInt(), // hideQuestion
                    readInt(), // getModifiedVersions
                    readInt(), // updateQuestionActivityTag
                    readInt(), // updateCommunityArticle
                    readInt(), // highlightCommunityArticle
                    readInt(), // hideCommunityArticle
                    readInt(), // topCommunityArticleComment
                    readInt(), // hideCommunityArticleComment
                    readInt(), // cancelHighlightCommunityArticle
                    readInt(), // updateArticleActivityTag
                    readInt(), // highlightVideo
                    readInt(), // cancelHighlightVideo
                    readInt(), // hideVideo
                    readInt() // updateVideoActivityTag
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the parcel machinery to
         * fill.
         */
        override fun newArray(size: Int): Array<Permissions?> {
            return arrayOfNulls(size)
        }
    }
}
