/*
 * Represents one community post (an answer, an article or a video) in the form used by list rows,
 * Gson and a Room history table, and passes it between screens as a Parcelable. The title,
 * isActive and description properties are aliases over the stored articleTitle, active and des
 * fields, so list interfaces and rows can read them under their own names. The parcel constructor
 * reads the fields back in the exact order writeToParcel writes them. activityTag, quote, comment,
 * tagActivityName, sections, contentLabel and labels are not parcelled. Two converters turn the
 * entry into an article row or an inline video player entry, and each picks its media by whether
 * type contains "video".
 */
package com.gh.gamecenter.feature.entity

import android.os.Parcel
import android.os.Parcelable

import app.bridge2.AccountManager
import app.utils.SharedPrefsHelper
import app.utils.TimeUtils
import com.gh.gamecenter.common.entity.CommunityEntity
import com.therouter.TheRouter
import com.google.gson.annotations.SerializedName

class AnswerEntity() : Parcelable, CommunityItemData {
    companion object {
        const val TAG = "AnswerEntity"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerEntity> {
            override fun createFromParcel(parcel: Parcel): AnswerEntity {
                return AnswerEntity(parcel)
            }

            override fun newArray(size: Int): Array<AnswerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("_id")
    override var id: String = ""
    override var brief: String = ""
    override var images: List<String> = mutableListOf()
    var vote: Int = 0
    override var user: UserEntity = UserEntity()

    @SerializedName("question")
    override var questions: Questions = Questions()

    @SerializedName("community_name")
    override var communityName: String? = null

    // Room columns of the answer history table (AnswerDao_Impl binds them by these names).
    var primaryKey: String = ""
    override var communityId: String? = null
    var orderTag: Long = 0
    var sequenceId: String? = null
    @SerializedName("title")
    var articleTitle: String? = null
    @SerializedName("images_info")
    var imagesInfo: List<ImageInfo> = ArrayList()
    var videos: List<CommunityVideoEntity> = ArrayList()
    var commentCount: Int = 0
    // Its JVM setter is renamed: setActive is the isActive override (same field).
    @set:JvmName("setActiveValue")
    var active: Boolean = true
    /**
     * Both converters test this with contains("video"), so any type whose name includes video
     * takes the video branch.
     */
    override var type: String = ""
    /**
     * Null when unknown. toArticleEntity puts it into a different TimeEntity slot for video posts
     * than for other posts.
     */
    var time: Long? = null
    var des: String = ""
    var url: String = ""
    @SerializedName("video_info")
    var videoInfo: VideoInfo = VideoInfo()
    var poster: String = ""
    var length: Long = 0
    override var status: String = ""
    var content: String = ""
    // The published answer a draft belongs to (empty for a draft of a new answer).
    @SerializedName("answer_id")
    var answerId: String = ""

    // Not stored in the history table.
    override var me: MeEntity = MeEntity()
    /**
     * bbs and community are parcelled separately, bbs first. Only community is copied by
     * toArticleEntity.
     */
    var bbs: CommunityEntity = CommunityEntity()
    override var community: CommunityEntity = CommunityEntity()
    override var count: Count = Count()
    var answerCount: Int = 0
    var read: Boolean = true
    override var commentable: Boolean = true
    /**
     * articleCommunityId and hideTitleLabel are parcelled last but are not copied to the
     * ArticleEntity.
     */
    var articleCommunityId: String? = null
    var hideTitleLabel: Boolean = false
    @SerializedName("tag_activity_name")
    override var tagActivityName: String = ""
    override var sections: List<SectionEntity> = ArrayList()
    @SerializedName("content_label")
    override var contentLabel: String = ""
    override var labels: List<String> = ArrayList()

    // The article's activity tag, copied from the article detail (not parcelled).
    @SerializedName("activity_tag")
    var activityTag: com.gh.gamecenter.qa.entity.ActivityTagEntity? = null

    /** The answer quoted above this one, and the answer shown under a question row (author, brief). */
    var quote: AnswerEntity? = null
    var comment: AnswerEntity? = null

    /** The list rows read the title and the question under these names. */
    override var title: String
        get() = articleTitle ?: ""
        set(value) {
            // Writing title writes articleTitle. Reading it gives "" when articleTitle is null, so
            // the getter does not return null.
            articleTitle = value
        }

    /**
     * A read-only alias of questions; both names return the same object.
     */
    val question: Questions
        get() = questions

    /** The videos that passed review (status "pass"), as ArticleEntity.getPassVideos. */
    val passedVideos: List<CommunityVideoEntity>
        get() = videos.filter { it.statusValue == "pass" }

    /** The rows read active under the list item name. */
    override var isActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    /** Video rows show des under this name. */
    var description: String
        get() = des
        set(value) {
            des = value
        }

    constructor(parcel: Parcel) : this() {
        // Each read for a non-null property falls back to an empty string, an empty list or a new
        // default object if the parcel gives null. This way a read does not leave such a property
        // null.
        id = parcel.readString() ?: ""
        brief = parcel.readString() ?: ""
        questions = parcel.readParcelable(Questions::class.java.classLoader) ?: Questions()
        images = parcel.createStringArrayList() ?: ArrayList()
        vote = parcel.readInt()
        user = parcel.readParcelable(UserEntity::class.java.classLoader) ?: UserEntity()
        communityName = parcel.readString()
        primaryKey = parcel.readString() ?: ""
        communityId = parcel.readString()
        orderTag = parcel.readLong()
        sequenceId = parcel.readString()
        articleTitle = parcel.readString()
        // Typed lists are rebuilt with their element classes' CREATORs, matching writeTypedList on
        // the write side.
        imagesInfo = parcel.createTypedArrayList(ImageInfo.CREATOR) ?: ArrayList()
        videos = parcel.createTypedArrayList(CommunityVideoEntity.CREATOR) ?: ArrayList()
        commentCount = parcel.readInt()
        // Booleans travel as ints, 1 or 0, and any nonzero int reads back as true. active, read,
        // commentable and hideTitleLabel all use this form.
        active = parcel.readInt() != 0
        type = parcel.readString() ?: ""
        // time goes through writeValue and readValue, so a null time stays null instead of
        // becoming 0.
        time = parcel.readValue(Long::class.java.classLoader) as Long?
        des = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        videoInfo = parcel.readParcelable(VideoInfo::class.java.classLoader) ?: VideoInfo()
        poster = parcel.readString() ?: ""
        length = parcel.readLong()
        status = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        me = parcel.readParcelable(MeEntity::class.java.classLoader) ?: MeEntity()
        bbs = parcel.readParcelable(CommunityEntity::class.java.classLoader) ?: CommunityEntity()
        community = parcel.readParcelable(CommunityEntity::class.java.classLoader) ?: CommunityEntity()
        count = parcel.readParcelable(Count::class.java.classLoader) ?: Count()
        answerCount = parcel.readInt()
        read = parcel.readInt() != 0
        commentable = parcel.readInt() != 0
        articleCommunityId = parcel.readString()
        hideTitleLabel = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the parcel constructor exactly. Each field is read back by
        // position, not by name, so inserting or moving one write without the matching read shifts
        // every later field.
        parcel.writeString(id)
        parcel.writeString(brief)
        parcel.writeParcelable(questions, flags)
        parcel.writeStringList(images)
        parcel.writeInt(vote)
        parcel.writeParcelable(user, flags)
        parcel.writeString(communityName)
        parcel.writeString(primaryKey)
        parcel.writeString(communityId)
        parcel.writeLong(orderTag)
        parcel.writeString(sequenceId)
        parcel.writeString(articleTitle)
        parcel.writeTypedList(imagesInfo)
        parcel.writeTypedList(videos)
        parcel.writeInt(commentCount)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(type)
        parcel.writeValue(time)
        parcel.writeString(des)
        parcel.writeString(url)
        parcel.writeParcelable(videoInfo, flags)
        parcel.writeString(poster)
        parcel.writeLong(length)
        parcel.writeString(status)
        parcel.writeString(content)
        parcel.writeParcelable(me, flags)
        parcel.writeParcelable(bbs, flags)
        parcel.writeParcelable(community, flags)
        parcel.writeParcelable(count, flags)
        parcel.writeInt(answerCount)
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(if (commentable) 1 else 0)
        parcel.writeString(articleCommunityId)
        parcel.writeInt(if (hideTitleLabel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The entry as the inline video player takes it, as ArticleEntity.toForumVideoEntity does: a
     * video post gives its own media; any other post the first of its videos (all of them for the
     * author, the passed ones for others), or only title and text when it has none.
     */
    /**
     * The entry as an article row, the reverse of ArticleEntity.toAnswerEntity: the time is a video
     * post's upload time or any other post's creation time.
     */
    fun toArticleEntity(): ArticleEntity {
        val articleEntity = ArticleEntity()
        articleEntity.id = id
        articleEntity.title = title
        articleEntity.questions = questions
        articleEntity.brief = brief
        articleEntity.images = images
        articleEntity.setVideos(videos)
        articleEntity.user = user
        // For example, type "video" puts time into the fifth TimeEntity argument, while type
        // "answer" puts it into the second; the other slots stay null.
        articleEntity.setTime(if (type.contains("video")) TimeEntity(null, null, null, null, time, null) else TimeEntity(null, time, null, null, null, null))
        articleEntity.isActive = active
        articleEntity.setOrderTag(orderTag)
        articleEntity.setRead(read)
        articleEntity.me = me
        articleEntity.commentable = commentable
        articleEntity.community = community
        articleEntity.communityId = communityId
        articleEntity.communityName = communityName
        articleEntity.type = type
        articleEntity.setImagesInfo(imagesInfo)
        articleEntity.setDes(des)
        articleEntity.setUrl(url)
        articleEntity.setVideoInfo(videoInfo)
        articleEntity.setPoster(poster)
        articleEntity.setLength(length)
        articleEntity.count = count
        articleEntity.status = status
        articleEntity.setContent(content)
        // sections and tagActivityName are copied here but are not parcelled. After a parcel round
        // trip they arrive as an empty list and an empty string.
        articleEntity.sections = sections
        articleEntity.tagActivityName = tagActivityName
        return articleEntity
    }

    fun toForumVideoEntity(): ForumVideoEntity {
        val forumVideoEntity = ForumVideoEntity()
        // A video post carries its media in its own fields, so they are copied directly and the
        // duration text is formatted from length.
        if (type.contains("video")) {
            forumVideoEntity.setId(id)
            forumVideoEntity.setTitle(title)
            forumVideoEntity.setDes(des)
            forumVideoEntity.setUrl(url)
            forumVideoEntity.setStatus(status)
            forumVideoEntity.setPoster(poster)
            forumVideoEntity.setLength(length)
            forumVideoEntity.setDuration(TimeUtils.formatMinutesSeconds(length))
            forumVideoEntity.setVideoInfo(videoInfo)
        } else {
            forumVideoEntity.setTitle(title)
            // A non-video post puts its brief into the description slot, where a video post puts
            // des.
            forumVideoEntity.setDes(brief)
            // userId is null when the router returns no AccountManager.
            val userId = TheRouter.get(AccountManager::class.java)?.userId
            // For example, with videos whose statuses are "pending" then "pass", the author gets
            // the pending one and anyone else gets the passed one.
            val videoList = if (user.id == userId) videos else passedVideos
            // With no matching video, the entry keeps only its title and brief, and its id, url
            // and poster stay at the ForumVideoEntity defaults.
            videoList.firstOrNull()?.let {
                forumVideoEntity.setId(it.idValue)
                forumVideoEntity.setUrl(it.urlValue)
                forumVideoEntity.setPoster(it.posterValue)
                forumVideoEntity.setStatus(it.statusValue)
                forumVideoEntity.setDuration(it.durationValue)
                // Only width and height are passed to VideoInfo here, unlike the video branch,
                // which copies the post's whole videoInfo.
                forumVideoEntity.setVideoInfo(VideoInfo(it.width, it.height))
            }
        }
        // The mute state comes from the stored "video_play_mute" preference, true when unset, and
        // applies in both branches.
        forumVideoEntity.setVideoIsMuted(SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true))
        return forumVideoEntity
    }
}
