/*
 * Holds one item's set of per-user flags (votes, favorites, follows, ownership), an answer id, two
 * drafts, a list and moderator permissions, filled from server JSON through Gson's SerializedName
 * keys, several of which fold many content types into one field. Instances move between Android
 * components as a Parcelable. writeToParcel emits a fixed sequence that Creator.createFromParcel
 * reads back in the same order, rebuilds through the 35-argument constructor and then completes
 * with setTop. Callers change flags through plain setters, and some flags answer to several
 * accessor names that share one field. No method checks that flags agree with each other.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.ArticleDraftEntity;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.google.gson.annotations.SerializedName;

import com.gh.common.syncpage.SyncField;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户行为 数据集
 */
public final class MeEntity implements Parcelable {

    /**
     * Nullable. writeToParcel puts a marker before it so that null and an empty list stay distinct
     * after a round trip.
     */
    @SerializedName("dorsania")
    private List<UserDataDorsaniaEntity> userDataDorsaniaList;

    /**
     * One of five fields here that carry a SyncField name, and each of the five names is
     * different.
     */
    @SerializedName("is_vote")
    @SyncField(syncNames = "ARTICLE_VOTE")
    private boolean isCommunityArticleVote;

    /**
     * Stored apart from isCommunityArticleVote; nothing in this class stops both from being true
     * at once.
     */
    @SerializedName("is_oppose")
    private boolean isCommunityArticleOppose;
    @SerializedName("is_community_voted")
    private boolean isCommunityVoted; // 社区
  @SerializedName("is_follow_bbs")
  private boolean isFollowForum; // 是否关注 论坛
    @SerializedName("is_user_invite")
    private boolean isUserInvite;
    @SerializedName("is_answer_voted")
    @SyncField(syncNames = "ANSWER_VOTE")
    private boolean isAnswerVoted; // 回答问题投票
    @SerializedName("is_answer_opposed")
    private boolean isAnswerOpposed; // 回答反对投票
    @SerializedName("is_answer_favorite")
    private boolean isAnswerFavorite; // 回答问题收藏

    @SerializedName("is_question_followed")
    private boolean isQuestionFollowed;

    @SerializedName("is_smart_invite")
    private boolean isSmartInvited; // 智能邀请
    @SerializedName("is_part_time")
    private boolean isPartTime; // 兼职
    @SerializedName("is_game_concerned")
    private boolean isGameConcerned;

    @SerializedName("is_article_favorite")
    private boolean isArticleFavorite;
    @SerializedName("is_question_favorite")
    private boolean isQuestionFavorite;
    @SerializedName("is_toolkit_favorite")
    private boolean isToolkitFavorite;
    @SerializedName("is_version_requested")
    private boolean isVersionRequested; // 是否请求版本更新中

    /**
     * Final with no setter, so after the constructor or Gson deserialization sets it, this class
     * never changes it.
     */
    @SerializedName("is_moderator")
    private final boolean isModerator;
    /**
     * The only String field; it is parcelled with writeString, which carries null through a round
     * trip.
     */
    @SerializedName("answer_id")
    private String myAnswerId;

    @SerializedName("request_version_apk_uploaded")
    private boolean requestsVersionApkUploaded;

    /**
     * Final as well. The no-arg constructor supplies a fresh Permissions, and writeToParcel calls
     * it directly with no null marker, so it must be non-null whenever the entity is parcelled.
     */
    @SerializedName("permissions")
    private final Permissions moderatorPermissions;

    @SerializedName("is_video_favorite")
    private boolean isVideoFavorite; // 是否收藏了视频
    @SerializedName("is_commented")
    private boolean isCommented;
    /**
     * Gson fills this one field from any of these five keys; if a payload carried more than one of
     * them, the value read last would win.
     */
    @SerializedName(value = "is_answer_own", alternate = { "is_community_article_own", "is_question_own", "is_video_own", "is_game_list_own" })
    private boolean isContentOwner;
    /**
     * Six keys, among them is_game_list_voted, feed this field, so a game-list vote lands here and
     * not in isVoted, which only takes is_voted or vote.
     */
    @SerializedName(value = "is_comment_voted", alternate = { "is_answer_comment_voted", "is_video_comment_voted", "is_community_article_comment_voted", "is_question_comment_voted", "is_game_list_voted" })
    @SyncField(syncNames = "ARTICLE_COMMENT_VOTE")
    private boolean isCommentVoted; // 评论投票

    /**
     * Keys such as is_answer_commented fill this same field as is_comment_own; the key
     * is_commented goes to isCommented instead.
     */
    @SerializedName(value = "is_comment_own", alternate = { "is_answer_commented", "is_community_article_commented", "is_video_commented", "is_question_commented" })
    private boolean isCommentOwner; // 评论所有者

    /**
     * Both is_follower and is_follow fill this field, and isFollowed, isFollowing and
     * isAuthorFollowing read the same value.
     */
    @SerializedName(value = "is_follower", alternate = { "is_follow" })
    @SyncField(syncNames = "IS_FOLLOWER")
    private boolean isFollower;

    /**
     * Filled from is_favorite or favorite; it is separate from the type-specific favorite flags
     * above, so setting one does not touch the others.
     */
    @SerializedName(value = "is_favorite", alternate = { "favorite" })
    private boolean isFavorite;

    /**
     * Shared with isVideoVoted and setVideoVoted, so a video vote and a game-collection vote are
     * the same stored flag.
     */
    @SerializedName(value = "is_voted", alternate = { "vote" })
    @SyncField(syncNames = "GAME_COLLECTION_VOTE")
    private boolean isVoted;

    @SerializedName(value = "is_game_related_concerned")
    private boolean isGameRelatedConcerned;
    /**
     * Nullable; it is parcelled after its own 0/1 presence marker, as is calbeTor below.
     */
    @SerializedName(value = "article_draft")
    private ArticleDraftEntity articleDraft;

    @SerializedName(value = "question_draft")
    private CalbeTorEntity calbeTor;

    /**
     * hasDraft is stored and parcelled on its own. Nothing in this class keeps it in step with
     * articleDraft or calbeTor.
     */
    @SerializedName(value = "has_draft")
    private boolean hasDraft;

    @SerializedName(value = "is_appointment")
    private boolean isGameReserved;

    /**
     * Final like isModerator; isAuthor and isContentAuthor both return it.
     */
    @SerializedName(value = "is_answer_author", alternate = { "is_community_article_author", "is_question_author", "is_video_author" })
    private final boolean isContentAuthor;

    /**
     * Not a constructor parameter. It is parcelled last and restored by setTop after the
     * constructor has run.
     */
    @SerializedName("is_top")
    private boolean isTop;

    /**
     * Takes every parcelled field except isTop, by position. Most neighbouring parameters are
     * booleans, so two swapped arguments still compile and silently swap flags. The order matches
     * neither the field declarations nor the JSON keys, but it is the order writeToParcel writes
     * and createFromParcel reads. isTop, isAdmin and isPraised start false. The list, drafts and
     * permissions are stored by reference.
     */
    public MeEntity(boolean isCommunityVoted, boolean isUserInvite, boolean isAnswerVoted, boolean isAnswerOpposed, boolean isContentOwner, boolean isAnswerFavorite, boolean hasDraft, boolean isQuestionFollowed , String myAnswerId, boolean isPartTime, boolean isGameConcerned, boolean isGameRelatedConcerned, boolean isArticleFavorite, boolean isQuestionFavorite, boolean isToolkitFavorite, boolean isCommentOwner, boolean isCommentVoted, boolean isVersionRequested, boolean isFollower, boolean isFavorite, boolean isCommunityArticleVote, boolean isCommunityArticleOppose, boolean isVoted, boolean isCommented, List<UserDataDorsaniaEntity> userDataDorsaniaList, boolean isVideoFavorite, boolean isModerator, boolean isGameReserved, boolean isSmartInvited, Permissions moderatorPermissions, boolean isContentAuthor, ArticleDraftEntity articleDraft, CalbeTorEntity calbeTor, boolean isFollowForum, boolean requestsVersionApkUploaded) {
        this.isCommunityVoted = isCommunityVoted;
        this.isUserInvite = isUserInvite;
        this.isAnswerVoted = isAnswerVoted;
        this.isAnswerOpposed = isAnswerOpposed;
        this.isContentOwner = isContentOwner;
        this.isAnswerFavorite = isAnswerFavorite;
        this.hasDraft = hasDraft;
        this.isQuestionFollowed = isQuestionFollowed;
        this.myAnswerId = myAnswerId;
        this.isPartTime = isPartTime;
        this.isGameConcerned = isGameConcerned;
        this.isGameRelatedConcerned = isGameRelatedConcerned;
        this.isArticleFavorite = isArticleFavorite;
        this.isQuestionFavorite = isQuestionFavorite;
        this.isToolkitFavorite = isToolkitFavorite;
        this.isCommentOwner = isCommentOwner;
        this.isCommentVoted = isCommentVoted;
        this.isVersionRequested = isVersionRequested;
        this.isFollower = isFollower;
        this.isFavorite = isFavorite;
        this.isCommunityArticleVote = isCommunityArticleVote;
        this.isCommunityArticleOppose = isCommunityArticleOppose;
        this.isVoted = isVoted;
        this.isCommented = isCommented;
        this.userDataDorsaniaList = userDataDorsaniaList;
        this.isVideoFavorite = isVideoFavorite;
        this.isModerator = isModerator;
        this.isGameReserved = isGameReserved;
        this.isSmartInvited = isSmartInvited;
        this.moderatorPermissions = moderatorPermissions;
        this.isContentAuthor = isContentAuthor;
        this.articleDraft = articleDraft;
        this.calbeTor = calbeTor;
        this.isFollowForum = isFollowForum;
        this.requestsVersionApkUploaded = requestsVersionApkUploaded;
    }

    /**
     * Sets every flag to false, leaves myAnswerId, the list and both drafts null, and creates a
     * fresh Permissions. Gson builds the object through this no-arg constructor, so keys missing
     * from the JSON keep these values.
     */
    public MeEntity() {
        this(false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false,
                // all-default permissions
                new Permissions(),
                false, null, null, false, false);
    }

    // Parcelling part
    @Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written, so there are no content flags to
		// report.
		return 0;
	}

	/**
	 * Booleans travel as the ints 1 or 0 and are read back as nonzero. Nested objects are written
	 * inline through their own writeToParcel with the same flags, with no class name, so the
	 * reader must know which type sits at each position.
	 */
	@Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the parcel format. createFromParcel reads the same values in the
        // same order, and that order follows the constructor's parameter list and then isTop, not the field
        // declarations. Adding, dropping or moving one value on a single side shifts every later
        // read.
        out.writeInt(isCommunityVoted ? 1 : 0);
        out.writeInt(isUserInvite ? 1 : 0);
        out.writeInt(isAnswerVoted ? 1 : 0);
        out.writeInt(isAnswerOpposed ? 1 : 0);
        out.writeInt(isContentOwner ? 1 : 0);
        out.writeInt(isAnswerFavorite ? 1 : 0);
        out.writeInt(hasDraft ? 1 : 0);
        out.writeInt(isQuestionFollowed ? 1 : 0);
        out.writeString(myAnswerId);
        out.writeInt(isPartTime ? 1 : 0);
        out.writeInt(isGameConcerned ? 1 : 0);
        out.writeInt(isGameRelatedConcerned ? 1 : 0);
        out.writeInt(isArticleFavorite ? 1 : 0);
        out.writeInt(isQuestionFavorite ? 1 : 0);
        out.writeInt(isToolkitFavorite ? 1 : 0);
        out.writeInt(isCommentOwner ? 1 : 0);
        out.writeInt(isCommentVoted ? 1 : 0);
        out.writeInt(isVersionRequested ? 1 : 0);
        out.writeInt(isFollower ? 1 : 0);
        out.writeInt(isFavorite ? 1 : 0);
        out.writeInt(isCommunityArticleVote ? 1 : 0);
        out.writeInt(isCommunityArticleOppose ? 1 : 0);
        out.writeInt(isVoted ? 1 : 0);
        out.writeInt(isCommented ? 1 : 0);
        // For example, null writes a single 0; an empty list writes 1 then 0; a two-item list
        // writes 1, then 2, then both items. The reader returns null, an empty ArrayList or two
        // items to match.
        if (userDataDorsaniaList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            List<UserDataDorsaniaEntity> userDataDorsaniaList = this.userDataDorsaniaList;
            out.writeInt(userDataDorsaniaList.size());
            for (UserDataDorsaniaEntity userDataDorsaniaEntity : userDataDorsaniaList) {
                userDataDorsaniaEntity.writeToParcel(out, flags);
            }
        }
        out.writeInt(isVideoFavorite ? 1 : 0);
        out.writeInt(isModerator ? 1 : 0);
        out.writeInt(isGameReserved ? 1 : 0);
        out.writeInt(isSmartInvited ? 1 : 0);
        // Written with no presence marker, so moderatorPermissions must not be null at this point.
        moderatorPermissions.writeToParcel(out, flags);
        out.writeInt(isContentAuthor ? 1 : 0);
        if (articleDraft == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            articleDraft.writeToParcel(out, flags);
        }
        if (calbeTor == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            calbeTor.writeToParcel(out, flags);
        }
        out.writeInt(isFollowForum ? 1 : 0);
        out.writeInt(requestsVersionApkUploaded ? 1 : 0);
        out.writeInt(isTop ? 1 : 0);
    }

    /**
     * Android finds this static CREATOR field to rebuild MeEntity objects from a Parcel.
     */
    public static final Parcelable.Creator<MeEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<MeEntity> {
        @Override
        public final MeEntity createFromParcel(Parcel parcel) {
            boolean isCommunityVoted = parcel.readInt() != 0;
            boolean isUserInvite = parcel.readInt() != 0;
            boolean isAnswerVoted = parcel.readInt() != 0;
            boolean isAnswerOpposed = parcel.readInt() != 0;
            boolean isContentOwner = parcel.readInt() != 0;
            boolean isAnswerFavorite = parcel.readInt() != 0;
            boolean hasDraft = parcel.readInt() != 0;
            boolean isQuestionFollowed = parcel.readInt() != 0;
            // readString gives back null when writeString was given null, so a missing answer id
            // stays null.
            String myAnswerId = parcel.readString();
            boolean isPartTime = parcel.readInt() != 0;
            boolean isGameConcerned = parcel.readInt() != 0;
            boolean isGameRelatedConcerned = parcel.readInt() != 0;
            boolean isArticleFavorite = parcel.readInt() != 0;
            boolean isQuestionFavorite = parcel.readInt() != 0;
            boolean isToolkitFavorite = parcel.readInt() != 0;
            boolean isCommentOwner = parcel.readInt() != 0;
            boolean isCommentVoted = parcel.readInt() != 0;
            boolean isVersionRequested = parcel.readInt() != 0;
            boolean isFollower = parcel.readInt() != 0;
            boolean isFavorite = parcel.readInt() != 0;
            boolean isCommunityArticleVote = parcel.readInt() != 0;
            boolean isCommunityArticleOppose = parcel.readInt() != 0;
            boolean isVoted = parcel.readInt() != 0;
            boolean isCommented = parcel.readInt() != 0;

            List<UserDataDorsaniaEntity> userDataDorsaniaList;
            // A marker of 0 means the writer held null, and no size or items follow.
            if (parcel.readInt() == 0) {
                userDataDorsaniaList = null;
            } else {
                // The count sizes the ArrayList up front. The loop then reads exactly that many
                // elements, and each one consumes its own values before the next field.
                int responseSize = parcel.readInt();
                userDataDorsaniaList = new ArrayList<>(responseSize);
                for (int indexResponse = 0; indexResponse != responseSize; ++indexResponse) {
                    userDataDorsaniaList.add(UserDataDorsaniaEntity.CREATOR.createFromParcel(parcel));
                }
            }
            boolean isVideoFavorite = parcel.readInt() != 0;
            boolean isModerator = parcel.readInt() != 0;
            boolean isGameReserved = parcel.readInt() != 0;
            boolean isSmartInvited = parcel.readInt() != 0;
            // Read with no marker check, mirroring the unconditional write.
            Permissions moderatorPermissions = Permissions.CREATOR.createFromParcel(parcel);
            boolean isContentAuthor = parcel.readInt() != 0;
            ArticleDraftEntity articleDraft;
            if (parcel.readInt() == 0) {
                articleDraft = null;
            } else {
                articleDraft = ArticleDraftEntity.CREATOR.createFromParcel(parcel);
            }
            CalbeTorEntity calbeTor;
            if (parcel.readInt() == 0) {
                calbeTor = null;
            } else {
                calbeTor = CalbeTorEntity.CREATOR.createFromParcel(parcel);
            }
            boolean isFollowForum = parcel.readInt() != 0;
            boolean requestsVersionApkUploaded = parcel.readInt() != 0;
            // The arguments follow the same order as the reads above and the constructor's
            // parameters; a swap here compiles but mixes up flags.
            MeEntity entity = new MeEntity(isCommunityVoted, isUserInvite, isAnswerVoted, isAnswerOpposed, isContentOwner, isAnswerFavorite, hasDraft, isQuestionFollowed, myAnswerId, isPartTime, isGameConcerned, isGameRelatedConcerned, isArticleFavorite, isQuestionFavorite, isToolkitFavorite, isCommentOwner, isCommentVoted, isVersionRequested, isFollower, isFavorite, isCommunityArticleVote, isCommunityArticleOppose, isVoted, isCommented, userDataDorsaniaList, isVideoFavorite, isModerator, isGameReserved, isSmartInvited, moderatorPermissions, isContentAuthor, articleDraft, calbeTor, isFollowForum, requestsVersionApkUploaded);
            // isTop was written last, so it is read only after every constructor value has been
            // consumed.
            entity.setTop(parcel.readInt() != 0);
            return entity;
        }

        @Override
        public final MeEntity[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new MeEntity[size];
        }
    }

    /**
     * Returns the stored list itself, not a copy, so any change by the caller changes this entity.
     */
    public final List<UserDataDorsaniaEntity> getUserDataDorsaniaList() {
        return userDataDorsaniaList;
    }

    public final boolean isCommunityArticleVote() {
        return isCommunityArticleVote;
    }

    public final boolean isCommunityArticleOppose() {
        return isCommunityArticleOppose;
    }

    public final boolean isFollower() {
        return isFollower;
    }

    // Callers read isFollower under these names (follow buttons of forums, moderators, authors).
    public final boolean isFollowed() {
        // isFollowed, isFollowing, isAuthorFollowing and isFollower all read one field, and
        // setFollowed, setFollowing and setFollower all write it, so a change through one name is
        // seen through every other.
        return isFollower;
    }

    public final void setFollowed(boolean isFollowed) {
        this.isFollower = isFollowed;
    }

    public final boolean isFollowing() {
        return isFollower;
    }

    public final void setFollowing(boolean isFollowing) {
        this.isFollower = isFollowing;
    }

    /**
     * Read-only name; there is no matching setter.
     */
    public final boolean isAuthorFollowing() {
        return isFollower;
    }

    // isCommentOwner, isContentOwner, isContentAuthor, isVoted and moderatorPermissions under the
    // names the rating, comment and video callers use.
    public final boolean isOwnComment() {
        return isCommentOwner;
    }

    public final boolean isOwner() {
        return isContentOwner;
    }

    public final boolean isAuthor() {
        return isContentAuthor;
    }

    public final boolean isVideoVoted() {
        // Returns the same flag as isVoted(); setVideoVoted and setVoted both write it.
        return isVoted;
    }

    public final void setVideoVoted(boolean isVideoVoted) {
        this.isVoted = isVideoVoted;
    }

    public final Permissions getPermissions() {
        // Returns the same object as getModeratorPermissions(), not a copy.
        return moderatorPermissions;
    }

    public final boolean isCommunityVoted() {
        return isCommunityVoted;
    }

    public final boolean isFollowForum() {
      return isFollowForum;
    }

    public final boolean isUserInvite() {
        return isUserInvite;
    }

    public final boolean isAnswerVoted() {
        return isAnswerVoted;
    }

    public final boolean isAnswerOpposed() {
        return isAnswerOpposed;
    }

    public final boolean isContentOwner() {
        return isContentOwner;
    }

    public final boolean isAnswerFavorite() {
        return isAnswerFavorite;
    }

    public final boolean isQuestionFollowed() {
        return isQuestionFollowed;
    }

    public final boolean isSmartInvited() {
        return isSmartInvited;
    }

    public final boolean isPartTime() {
        return isPartTime;
    }

    public final boolean isGameConcerned() {
        return isGameConcerned;
    }

    public final boolean isArticleFavorite() {
        return isArticleFavorite;
    }

    public final boolean isQuestionFavorite() {
        return isQuestionFavorite;
    }

    public final boolean isToolkitFavorite() {
        return isToolkitFavorite;
    }

    public final boolean isCommentOwner() {
        return isCommentOwner;
    }

    public final boolean isCommentVoted() {
        return isCommentVoted;
    }

    public final boolean isVersionRequested() {
        return isVersionRequested;
    }

    public final boolean isModerator() {
        return isModerator;
    }

    public final boolean isTop() {
        // Not set by the constructor; after unparcelling, the value comes from setTop.
        return isTop;
    }

    public final void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public final String getMyAnswerId() {
        return myAnswerId;
    }

    public final boolean getRequestsVersionApkUploaded() {
        return requestsVersionApkUploaded;
    }

    public final boolean isVideoFavorite() {
        return isVideoFavorite;
    }

    public final boolean isCommented() {
        return isCommented;
    }

    public final boolean isVoted() {
        return isVoted;
    }

    public final boolean isGameRelatedConcerned() {
        return isGameRelatedConcerned;
    }

    public final void setUserDataDorsaniaList(List<UserDataDorsaniaEntity> userDataDorsaniaList) {
        // Stores the given list by reference. Null is allowed and is parcelled as a single 0.
        this.userDataDorsaniaList = userDataDorsaniaList;
    }

    public final void setCommunityArticleVote(boolean isCommunityArticleVote) {
        this.isCommunityArticleVote = isCommunityArticleVote;
    }

    public final void setCommunityArticleOppose(boolean isCommunityArticleOppose) {
        this.isCommunityArticleOppose = isCommunityArticleOppose;
    }

    public final void setFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public final void setCommunityVoted(boolean isCommunityVoted) {
        this.isCommunityVoted = isCommunityVoted;
    }

    public final void setFollowForum(boolean isFollowForum) {
      this.isFollowForum = isFollowForum;
    }

    public final void setUserInvite(boolean isUserInvite) {
        this.isUserInvite = isUserInvite;
    }

    public final void setAnswerVoted(boolean isAnswerVoted) {
        this.isAnswerVoted = isAnswerVoted;
    }

    public final void setAnswerOpposed(boolean isAnswerOpposed) {
        this.isAnswerOpposed = isAnswerOpposed;
    }

    public final void setContentOwner(boolean isContentOwner) {
        this.isContentOwner = isContentOwner;
    }

    public final void setAnswerFavorite(boolean isAnswerFavorite) {
        this.isAnswerFavorite = isAnswerFavorite;
    }

    public final void setQuestionFollowed(boolean isQuestionFollowed) {
        this.isQuestionFollowed = isQuestionFollowed;
    }

    public final void setSmartInvited(boolean isSmartInvited) {
        this.isSmartInvited = isSmartInvited;
    }

    public final void setPartTime(boolean isPartTime) {
        this.isPartTime = isPartTime;
    }

    public final void setGameConcerned(boolean isGameConcerned) {
        this.isGameConcerned = isGameConcerned;
    }

    public final void setGameRelatedConcerned(boolean isGameRelatedConcerned) {
        this.isGameRelatedConcerned = isGameRelatedConcerned;
    }

    public final void setArticleFavorite(boolean isArticleFavorite) {
        this.isArticleFavorite = isArticleFavorite;
    }

    public final void setQuestionFavorite(boolean isQuestionFavorite) {
        this.isQuestionFavorite = isQuestionFavorite;
    }

    public final void setToolkitFavorite(boolean isToolkitFavorite) {
        this.isToolkitFavorite = isToolkitFavorite;
    }

    public final void setCommentOwner(boolean isCommentOwner) {
        this.isCommentOwner = isCommentOwner;
    }

    public final void setCommentVoted(boolean isCommentVoted) {
        this.isCommentVoted = isCommentVoted;
    }

    public final void setVersionRequested(boolean isVersionRequested) {
        this.isVersionRequested = isVersionRequested;
    }

    public final void setVideoFavorite(boolean isVideoFavorite) {
        this.isVideoFavorite = isVideoFavorite;
    }

    public final void setCommented(boolean isCommented) {
        this.isCommented = isCommented;
    }

    public final void setVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public final boolean isContentAuthor() {
        return isContentAuthor;
    }

    public final boolean isGameReserved() {
        return isGameReserved;
    }

    public final Permissions getModeratorPermissions() {
        return moderatorPermissions;
    }

    public final void setGameReserved(boolean isGameReserved) {
        this.isGameReserved = isGameReserved;
    }

    public final ArticleDraftEntity getArticleDraft() {
        return articleDraft;
    }

    public final void setArticleDraft(ArticleDraftEntity articleDraftEntity) {
        // Null is allowed; writeToParcel then writes only the 0 marker. setCalbeTor works the same
        // way.
        articleDraft = articleDraftEntity;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

     public final CalbeTorEntity getCalbeTor() {
         return calbeTor;
     }

    public final void setCalbeTor(CalbeTorEntity calbeTorEntity) {
        calbeTor = calbeTorEntity;
    }

    public final boolean getHasDraft() {
        return hasDraft;
    }

    public final void setHasDraft(boolean hasDraft) {
        this.hasDraft = hasDraft;
    }

    public final void setMyAnswerId(String myAnswerId) {
        // Null is allowed; writeString and readString carry it through a round trip.
        this.myAnswerId = myAnswerId;
    }

    public final void setRequestsVersionApkUploaded(boolean requestsVersionApkUploaded) {
        this.requestsVersionApkUploaded = requestsVersionApkUploaded;
    }

    // The user is an admin (offered 删除 on every comment) and has praised the community article:
    // server data outside the parcel; no file gives their keys (guessed in the style of the others).
    @SerializedName("is_admin")
    private boolean isAdmin;

    @SerializedName("is_praised")
    private boolean isPraised;

    public final boolean isAdmin() {
        // There is no setter, so only Gson deserialization sets this, and a parcel round trip
        // leaves it false.
        return this.isAdmin;
    }

    public final boolean isPraised() {
        return this.isPraised;
    }

    public final void setPraised(boolean praised) {
        // Changes only this instance; the value is not parcelled, so a recreated entity has it
        // false.
        this.isPraised = praised;
    }
}
