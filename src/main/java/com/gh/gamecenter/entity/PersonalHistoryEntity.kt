/*
 * Holds one community content item (answer, article, question or video, told apart by type) that
 * Gson fills from JSON and that can travel in a Parcel, and presents it to list code through
 * CommunityItemData. The JSON keys land on private underscore fields, and override properties read
 * and write those same fields. Counters live in the nested Count, which has its own Parceler and
 * is turned into the shared feature Count whenever count is read. The to… methods copy the item
 * into AnswerEntity, ForumVideoEntity or Questions, and each picks its fields from type.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import account.UserSession
import app.utils.SharedPrefsHelper
import app.utils.TimeUtils
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.CommunityItemData
import com.gh.gamecenter.feature.entity.CommunityVideoEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.ImageInfo
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.Questions
import com.gh.gamecenter.feature.entity.SectionEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.feature.entity.VideoInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import androidx.room.Ignore
import annotations2.SyncedField

/**
 * Parcelize writes only primary-constructor properties, so the Gson-mapped fields here survive a
 * parcel round trip. The properties declared in the body do not. The nullable _status and _user
 * are shielded by getters that return "" or a fresh UserEntity.
 */
@Parcelize
data class PersonalHistoryEntity(
    @SerializedName("_id")
    private var _id: String = "",

    @SerializedName("type")
    private var _type: String = "",

    var question: Question = Question(),

    @SerializedName("brief")
    private var _brief: String = "",

    var des: String = "",

    var url: String = "",

    @SerializedName("status")
    private var _status: String? = "",

    @SerializedName("video_info")
    var videoInfo: VideoInfo = VideoInfo(),

    var poster: String = "",

    var length: Long = 0,

    @SerializedName("count")
    private var _count: Count = Count(),

    val time: Long = 0,

    @SerializedName("title")
    private var _title: String = "",

    var description: String = "",

    @SerializedName("community")
    private var _community: CommunityEntity = CommunityEntity(),

    var videos: List<CommunityVideoEntity> = arrayListOf(),

    @SerializedName("user")
    private var _user: UserEntity? = null,

    @SerializedName("fold_users")
    var foldUsers: List<UserEntity>? = null,

    @SerializedName("images")
    private var _images: List<String> = arrayListOf(),

    @SerializedName("images_info")
    var imagesInfo: List<ImageInfo> = arrayListOf(),

    @SerializedName("me")
    private var _me: MeEntity = MeEntity(),

    var comment: Comment = Comment(),

    private var _commentable: Boolean = true,

    @SerializedName("is_edit")
    var isEdit: Boolean = false,

    @SerializedName("active")
    private var _active: Boolean? = true,

    private var _tagActivityName: String = "",

    @SerializedName("sections")
    @Ignore
    private var _sections: List<SectionEntity> = arrayListOf()
): Parcelable, CommunityItemData {
    // Each read gives a new empty Questions and every assignment is dropped. An answer's parent
    // question is kept in question and reaches AnswerEntity through toAnswerEntity.
    override var questions: Questions
        get() = Questions()
        set(_) {}

    // Reported as true whatever _active holds, and assignments are ignored.
    override var isActive: Boolean
        get() = true
        set(value) {}

    override var tagActivityName: String
        get() = _tagActivityName
        set(value) {
            _tagActivityName = value
        }

    // These are declared in the class body, so Parcelize does not write them and they come back at
    // their defaults after unparcelling. The same holds for labels and gameIcon. Room's @Ignore
    // keeps them out of any table.
    @SerializedName("content_label")
    @Ignore
    override var contentLabel: String = ""

    @Ignore
    override var labels: List<String> = arrayListOf()

    /** The icon of the entry's game (guessed key, as VideoEntity's game_icon). */
    @SerializedName("game_icon")
    var gameIcon: String = ""

    /** The video's play count: getCount() gives the shared Count, which holds none. */
    val playCount: Int
        get() = _count.playCount

    // Because it has a custom Parceler in its companion, the body properties answer and playCount
    // are parcelled too, not only the constructor ones.
    @Parcelize
    class Count(
        @SyncedField(syncNames = ["ANSWER_COMMENT_COUNT", "ARTICLE_COMMENT_COUNT"])
        var comment: Int = 0,

        @SyncedField(syncNames = ["ANSWER_VOTE_COUNT", "ARTICLE_VOTE_COUNT"])
        var vote: Int = 0,

        var reply: Int = 0
    ) : Parcelable {
        @SyncedField(syncNames = ["ANSWER_COUNT"])
        var answer: Int = 0
            set(value) {
                field = value
            }

        /**
         * Sum of answers and replies, for example answer 3 and reply 2 give 5. Both the parcel
         * form and the feature Count carry this sum in place of the raw answer count.
         */
        val total: Int
            get() = answer + reply

        /** The play count of a video entry (guessed key, in the style of the others). */
        @SerializedName("play_count")
        var playCount: Int = 0

        /** The comment count under the name the video list uses. */
        val commentCount: Int
            get() = comment

        /**
         * Builds a new feature Count on every call, with its answer slot holding total. For type
         * "answer" the reply slot takes the comment count. Example: comment 4, vote 1, reply 2,
         * answer 3 gives answer 5 for any type, and reply 2 for "article" but 4 for "answer".
         */
        fun toCountEntity(type: String): com.gh.gamecenter.feature.entity.Count {
            return com.gh.gamecenter.feature.entity.Count().apply {
                this.comment = this@Count.comment
                this.vote = this@Count.vote
                answer = this@Count.total
                reply = if (type == "answer") this@Count.comment else this@Count.reply
            }
        }

        // The total (answer + reply) is written instead of the answer count, and answer is restored from it on read
        companion object : Parceler<Count> {
            /**
             * The write order (comment, vote, reply, total, playCount) must match the read order
             * in create exactly. A Parcel has no field names, so reordering either side shifts
             * every later value.
             */
            override fun Count.write(parcel: Parcel, flags: Int) {
                parcel.writeInt(comment)
                parcel.writeInt(vote)
                parcel.writeInt(reply)
                parcel.writeInt(total)
                parcel.writeInt(playCount)
            }

            override fun create(parcel: Parcel): Count {
                return Count().apply {
                    comment = parcel.readInt()
                    vote = parcel.readInt()
                    reply = parcel.readInt()
                    // reply has already been read at this point, so a written total of 5 with
                    // reply 2 restores answer 3.
                    answer = parcel.readInt() - reply
                    playCount = parcel.readInt()
                }
            }
        }
    }

    // Id and title of the question an answer belongs to. toAnswerEntity reads them only when type
    // is "answer".
    @Parcelize
    class Question(
        @SerializedName("_id")
        val id: String = "",

        var title: String = ""
    ) : Parcelable

    // The game attached to a comment, with both a plain and an original icon.
    @Parcelize
    class Game(
            @SerializedName("_id")
            val id: String = "",

            @SerializedName("name")
            private var mName: String = "",

            val icon: String = "",

            @SerializedName("new_tag_style")
            val tag: ArrayList<TagStyleEntity> = arrayListOf(),

            val star: Float = 0F,

            val active: Boolean = true,

            @SerializedName("ori_icon")
            var rawIcon: String? = null,

            @SerializedName("icon_subscript")
            var iconSubscript: String? = null,

            @SerializedName("icon_float")
            var iconFloat: IconFloat? = null,

            @SerializedName("played_time")
            val playedTime: Long = 0,
    ) : Parcelable {
        var name: String
            get() {
                // Drops at most one trailing dot: "Foo." reads as "Foo", while "Foo.." reads as
                // "Foo.".
                return mName.removeSuffix(".")
            }
            set(value) {
                mName = value
            }

        val displayIcon: String
            get() {
                // rawIcon wins whenever it is non-null, even if it is empty. icon is used only
                // when the JSON had no ori_icon.
                return rawIcon ?: icon
            }
    }

    // A comment with its star rating, text and the game it refers to.
    @Parcelize
    class Comment(
        @SerializedName("_id")
        val id: String = "",

        var star: Int = 0,

        var content: String = "",

        val game: Game = Game()
    ) : Parcelable


    // Like the overrides below, this reads and writes the Gson-mapped private field directly.
    // Changes made through the interface therefore show up in the parcel and in the to…
    // conversions.
    override var id: String
        get() = _id
        set(value) {
            _id = value
        }

    override var type: String
        get() = _type
        set(value) {
            _type = value
        }

    override var title: String
        get() = _title
        set(value) {
            _title = value
        }

    override var brief: String
        get() = _brief
        set(value) {
            _brief = value
        }

    override var images: List<String>
        get() = _images
        set(value) {
            _images = value
        }

    override var me: MeEntity
        get() = _me
        set(value) {
            _me = value
        }

    override var sections: List<SectionEntity>
        get() = _sections
        set(value) {
            _sections = value
        }

    override var commentable: Boolean
        get() = _commentable
        set(value) {
            _commentable = value
        }

    // Changes the stored vote counter by one. Any count read afterwards reflects it, because count
    // is rebuilt from _count each time.
    override fun setFollowed(b: Boolean) {
        if (b) {
            _count.vote++
        } else {
            _count.vote--
        }
    }

    // A null status from JSON reads as an empty string.
    override var status: String
        get() = _status ?: ""
        set(value) {
            _status = value
        }

    override var community: CommunityEntity
        get() = _community
        set(value) {
            _community = value
        }

    // Both community values come from community, and their setters do nothing. To change them,
    // assign community.
    override var communityId: String?
        get() = community.id
        set(value) {}

    override var communityName: String?
        get() = community.name
        set(value) {}

    // With no user in the JSON, each read returns a new UserEntity, so edits to that object are
    // lost unless it is assigned back.
    override var user: UserEntity
        get() = _user ?: UserEntity()
        set(value) {
            _user = value
        }

    // Reading gives a fresh converted copy, so changing the returned object leaves _count
    // untouched; the object must be assigned back. For a non-answer item with answer 3 and reply
    // 2, a read gives answer 5, and assigning it back restores answer 3.
    override var count: com.gh.gamecenter.feature.entity.Count
        get() = _count.toCountEntity(type)
        set(value) {
            // Comment, vote and reply are carried over. The incoming answer holds answer + reply, as
            // the getter gives it, so reply is taken off to restore the answer count. The incoming
            // count holds no play count, so the current one is kept.
            _count = Count(value.comment, value.vote, value.reply).apply {
                answer = value.answer - reply
                playCount = _count.playCount
            }
        }

    // Keeps only videos whose status is exactly "pass", and returns an empty list if none match.
    fun getPassedVideos(): List<CommunityVideoEntity> {
        return videos.filter { it.status == "pass" }
    }


    // Only answers carry the parent question's id. Other types pass just their own title as the
    // question title. count goes through the converting getter, so the answer slot holds answer +
    // reply. images is passed on as a new mutable list.
    fun toAnswerEntity(): AnswerEntity {
        val questions = if (type == "answer") Questions().apply { id = question.id; title = question.title } else Questions().apply { title = this@PersonalHistoryEntity.title }
        return AnswerEntity().apply {
            id = this@PersonalHistoryEntity.id
            this.questions = questions
            brief = this@PersonalHistoryEntity.brief
            images = this@PersonalHistoryEntity.images.toMutableList()
            videos = this@PersonalHistoryEntity.videos
            time = this@PersonalHistoryEntity.time
            count = this@PersonalHistoryEntity.count
            me = this@PersonalHistoryEntity.me
            commentable = this@PersonalHistoryEntity.commentable
            articleCommunityId = this@PersonalHistoryEntity.community.id
            communityId = this@PersonalHistoryEntity.community.id
            communityName = this@PersonalHistoryEntity.community.name
            type = this@PersonalHistoryEntity.type
            status = this@PersonalHistoryEntity.status ?: "pending"
        }
    }

    // For type "video" the item is itself the video, and its fields are copied over with length
    // formatted into duration. For any other type the first entry of the item's video list is
    // used. In both cases the mute flag is read from the "video_play_mute" preference, with true
    // when it is unset.
    fun toForumVideoEntity(): ForumVideoEntity {
        val video = if (type == "video") {
            ForumVideoEntity().apply {
                id = this@PersonalHistoryEntity.id
                title = this@PersonalHistoryEntity.title
                des = this@PersonalHistoryEntity.des
                url = this@PersonalHistoryEntity.url
                status = this@PersonalHistoryEntity.status ?: "pending"
                poster = this@PersonalHistoryEntity.poster
                length = this@PersonalHistoryEntity.length
                duration = TimeUtils.formatMinutesSeconds(this@PersonalHistoryEntity.length)
                videoInfo = this@PersonalHistoryEntity.videoInfo
                videoIsMuted = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
            }
        } else {
            ForumVideoEntity().apply {
                title = this@PersonalHistoryEntity.title
                des = this@PersonalHistoryEntity.brief
                videoIsMuted = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
                // The author sees all their videos, others only those that passed review
                val videos = if (this@PersonalHistoryEntity.user.id == UserSession.getInstance().userId) {
                    this@PersonalHistoryEntity.videos
                } else {
                    this@PersonalHistoryEntity.getPassedVideos()
                }
                // With no usable video, id, url, poster, status, duration and videoInfo keep
                // ForumVideoEntity's defaults. Only title, des and the mute flag are set.
                if (videos.isNotEmpty()) {
                    id = videos[0].idValue
                    url = videos[0].urlValue
                    poster = videos[0].posterValue
                    status = videos[0].statusValue
                    duration = videos[0].durationValue

                    videoInfo = VideoInfo(
                        videos[0].width,
                        videos[0].height
                    )
                }
            }
        }
        return video
    }

    // answerCount comes from the converted count, not from the raw Count.
    fun toQuestions(): Questions {
        return Questions().apply {
            title = this@PersonalHistoryEntity.title
            answerCount = this@PersonalHistoryEntity.count.answerTotal
            setMe(this@PersonalHistoryEntity.me)
            setId(this@PersonalHistoryEntity.id)
            // The cast requires images to be an ArrayList at runtime. The arrayListOf default
            // satisfies this, but any other List assigned through the images setter would throw
            // ClassCastException here.
            setImages(this@PersonalHistoryEntity.images as ArrayList<String>)
            communityName = this@PersonalHistoryEntity.community.name
        }
    }
}
