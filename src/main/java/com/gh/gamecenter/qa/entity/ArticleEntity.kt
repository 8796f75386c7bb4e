/*
 * Holds a community article or answer that Gson fills from JSON, with the @SerializedName keys
 * mapping JSON names to properties. It travels between Android components as a Parcelable. Two
 * conversion methods copy its fields into the AnswerEntity or ForumVideoEntity types that other
 * views expect. transformAnswerEntity also changes this object's questions as a side effect.
 * writeToParcel and CREATOR.createFromParcel read and write the same fields in the same order,
 * because a Parcel is read back purely by position.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.entity.VideoInfo
import com.google.gson.annotations.SerializedName

import annotation.FieldTag

import com.gh.common.util.PreferenceUtils
import app.utils.TimeUtils

import com.gh.gamecenter.feature.entity.AnswerEntity

import account.UserSession

/**
 * Every property has a default, so any subset of fields can be supplied. time is the only nullable
 * property, which is why it alone is parcelled behind a presence flag.
 */
data class ArticleEntity(
        @SerializedName("_id")
        var id: String = "",
        var title: String = "",
        var brief: String = "",
        var active: Boolean = true,
        var orderTag: Long = 0,
        var images: List<String> = ArrayList(),
        @SerializedName("images_info")
        var imagesInfo: List<ImageInfo> = ArrayList(),
        var videos: List<CommunityVideoEntity> = ArrayList(),
        var count: Count = Count(),
        var community: CommunityEntity = CommunityEntity(),
        var time: TimeEntity? = TimeEntity(),
        var user: UserEntity = UserEntity(),
        var read: Boolean = true,
        var me: MeEntity = MeEntity(),
        var commentable: Boolean = true,
        var bbs: CommunityEntity = CommunityEntity(),
        var des: String = "",
        var url: String = "",
        @SerializedName("video_info")
        var videoInfo: VideoInfo = VideoInfo(),
        var poster: String = "",
        var length: Long = 0,
        var type: String = "",
        var status: String = "",
        var content: String = "",
        @SerializedName("question")
        @FieldTag
        var questions: Questions = Questions(),
        @SerializedName("recommend_id")
        var recommendId: String = ""
) : Parcelable {

    /**
     * Recomputed on every access by filtering videos whose status is exactly "pass", so it yields
     * an empty list when none match. transformForumVideoEntity shows this list to viewers who are
     * not the author.
     */
    val passVideos: List<CommunityVideoEntity>
        get() = videos.filter { it.status == "pass" }

    /**
     * Builds a new AnswerEntity by plain assignment, so lists and nested objects such as user, me
     * and count are the same references and are not copies.
     */
    fun transformAnswerEntity(): AnswerEntity {
        // This overwrites this object's own questions, so any Questions that Gson parsed for a
        // non-answer type is lost after the first call. For example, type "article" with title "A"
        // and brief "B" leaves questions as Questions(title = "A", description = "B").
        if (type != "answer") {
            questions = Questions(title = title, description = brief)
        }
        return AnswerEntity().apply {
            this.id = this@ArticleEntity.id
            this.articleTitle = this@ArticleEntity.title
            this.questions = this@ArticleEntity.questions
            this.brief = this@ArticleEntity.brief
            this.images = this@ArticleEntity.images
            this.videos = this@ArticleEntity.videos
            this.user = this@ArticleEntity.user
            // Any type containing "video" takes the upload time and every other type takes the
            // create time. The result is null when time itself is null.
            this.time = if (this@ArticleEntity.type.contains("video")) this@ArticleEntity.time?.upload else this@ArticleEntity.time?.create
            this.vote = this@ArticleEntity.count.vote
            this.active = this@ArticleEntity.active
            this.commentCount = this@ArticleEntity.count.comment
            this.answerCount = this@ArticleEntity.count.answer
            this.orderTag = this@ArticleEntity.orderTag
            this.read = this@ArticleEntity.read
            this.me = this@ArticleEntity.me
            this.commentable = this@ArticleEntity.commentable
            this.communityId = this@ArticleEntity.community.id
            this.communityName = this@ArticleEntity.community.name
            this.bbs = this@ArticleEntity.bbs
            this.type = this@ArticleEntity.type
            this.imagesInfo = this@ArticleEntity.imagesInfo
            this.des = this@ArticleEntity.des
            this.url = this@ArticleEntity.url
            this.videoInfo = this@ArticleEntity.videoInfo
            this.poster = this@ArticleEntity.poster
            this.length = this@ArticleEntity.length
            this.count = this@ArticleEntity.count
            this.status = this@ArticleEntity.status
            this.content = this@ArticleEntity.content
        }
    }

    /**
     * Fills a ForumVideoEntity in one of two ways. A video-type article maps its own video fields
     * directly. Any other article borrows the first of its attached videos that the current viewer
     * may see.
     */
    fun transformForumVideoEntity(): ForumVideoEntity {
        return ForumVideoEntity().apply {
            if (this@ArticleEntity.type.contains("video")) {
                this.id = this@ArticleEntity.id ?: ""
                this.title = this@ArticleEntity.title
                this.des = this@ArticleEntity.des
                this.url = this@ArticleEntity.url
                this.status = this@ArticleEntity.status
                this.poster = this@ArticleEntity.poster
                this.length = this@ArticleEntity.length
                // The display duration is derived from length through TimeUtils.formatDuration,
                // while the raw length is kept alongside it.
                this.duration = TimeUtils.formatDuration(this@ArticleEntity.length)
                this.videoInfo = this@ArticleEntity.videoInfo
                // The mute state comes from the "video_play_mute" preference and counts as muted
                // when that preference is unset. Both branches set it.
                this.videoIsMuted = PreferenceUtils.getBoolean("video_play_mute", true)
            } else {
                this.title = this@ArticleEntity.title ?: ""
                this.des = this@ArticleEntity.brief ?: ""
                this.videoIsMuted = PreferenceUtils.getBoolean("video_play_mute", true)
                // The author sees all own videos, others only approved ones
                val videos = if (this@ArticleEntity.user.id == UserSession.getInstance().getUserId()) this@ArticleEntity.videos else this@ArticleEntity.passVideos
                // When no visible video exists, id, url, poster, status, duration and videoInfo
                // keep ForumVideoEntity's defaults. Only title, des and the mute flag are set in
                // that case.
                if (videos.isNotEmpty()) {
                    this.id = videos[0].id
                    this.url = videos[0].url
                    this.poster = videos[0].poster
                    // Status is taken from the article rather than from the borrowed video.
                    this.status = this@ArticleEntity.status
                    this.duration = videos[0].duration
                    // Only width and height carry over, so every other VideoInfo property takes
                    // its default.
                    this.videoInfo = VideoInfo(videos[0].width, videos[0].height)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints. Each list of objects is written as a size followed by
     * each element, and createFromParcel mirrors this order exactly. Adding a field here without
     * adding it in the same position there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(brief)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(orderTag)
        parcel.writeStringList(images)
        // The count prefix tells the reader how many ImageInfo records follow, because elements
        // are written raw with no terminator.
        parcel.writeInt(imagesInfo.size)
        for (element in imagesInfo) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeInt(videos.size)
        for (element in videos) {
            element.writeToParcel(parcel, flags)
        }
        count.writeToParcel(parcel, flags)
        // community and bbs go through writeParcelable, which also records the class name. The
        // reader must therefore use readParcelable for these two, unlike the other nested objects,
        // which write only their fields.
        parcel.writeParcelable(community, flags)
        // The 0/1 flag comes before time so the reader knows whether a TimeEntity record follows.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            time!!.writeToParcel(parcel, flags)
        }
        user.writeToParcel(parcel, flags)
        parcel.writeInt(if (read) 1 else 0)
        me.writeToParcel(parcel, flags)
        parcel.writeInt(if (commentable) 1 else 0)
        parcel.writeParcelable(bbs, flags)
        parcel.writeString(des)
        parcel.writeString(url)
        videoInfo.writeToParcel(parcel, flags)
        parcel.writeString(poster)
        parcel.writeLong(length)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(content)
        questions.writeToParcel(parcel, flags)
        parcel.writeString(recommendId)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<ArticleEntity> {
        override fun createFromParcel(parcel: Parcel): ArticleEntity {
            // The !! operators throw if a null string is read. writeToParcel only writes non-null
            // properties, so a matching parcel never triggers this.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val brief = parcel.readString()!!
            val active = parcel.readInt() != 0
            val orderTag = parcel.readLong()
            val images = parcel.createStringArrayList()!!
            val imagesInfoSize = parcel.readInt()
            val imagesInfo = ArrayList<ImageInfo>(imagesInfoSize)
            var index = 0
            // The loop reads exactly as many records as were counted. For a size of 2, it reads at
            // index 0 and 1 and stops when index reaches 2.
            while (index != imagesInfoSize) {
                imagesInfo.add(ImageInfo.CREATOR.createFromParcel(parcel))
                index++
            }
            val videosSize = parcel.readInt()
            val videos = ArrayList<CommunityVideoEntity>(videosSize)
            index = 0
            while (index != videosSize) {
                videos.add(CommunityVideoEntity.CREATOR.createFromParcel(parcel))
                index++
            }
            val count = Count.CREATOR.createFromParcel(parcel)
            // ArticleEntity's class loader resolves the class name that writeParcelable stored.
            val community = parcel.readParcelable<CommunityEntity>(ArticleEntity::class.java.classLoader)!!
            // A 0 flag means no TimeEntity bytes were written, so none are read.
            val time = if (parcel.readInt() == 0) null else TimeEntity.CREATOR.createFromParcel(parcel)
            val user = UserEntity.CREATOR.createFromParcel(parcel)
            val read = parcel.readInt() != 0
            val me = MeEntity.CREATOR.createFromParcel(parcel)
            val commentable = parcel.readInt() != 0
            val bbs = parcel.readParcelable<CommunityEntity>(ArticleEntity::class.java.classLoader)!!
            val des = parcel.readString()!!
            val url = parcel.readString()!!
            val videoInfo = VideoInfo.CREATOR.createFromParcel(parcel)
            val poster = parcel.readString()!!
            val length = parcel.readLong()
            val type = parcel.readString()!!
            val status = parcel.readString()!!
            val content = parcel.readString()!!
            val questions = Questions.CREATOR.createFromParcel(parcel)
            val recommendId = parcel.readString()!!
            // The arguments are positional and must follow the constructor's declaration order.
            return ArticleEntity(id, title, brief, active, orderTag, images, imagesInfo, videos, count, community,
                    time, user, read, me, commentable, bbs, des, url, videoInfo, poster, length, type, status,
                    content, questions, recommendId)
        }

        /**
         * The array starts filled with nulls, and the Parcel machinery fills it.
         */
        override fun newArray(size: Int): Array<ArticleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
