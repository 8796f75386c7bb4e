/*
 * Stores 30 int values, each tied to one action name, so they can arrive as JSON through Gson and
 * move between Android components as a Parcel. A default instance has every value at -1: the
 * no-arg constructor sends an all-ones mask for the 28 constructor parameters, and the two comment
 * fields get -1 from their initializers. writeToParcel and Creator.createFromParcel share one
 * fixed sequence: the 28 parameters in declared order, then choicenessComment and
 * cancelChoicenessComment, which Creator assigns straight into the fields after construction. Each
 * getter and setter reads or replaces a single field with no checks.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds 30 int permission values, one per action. Gson fills them from the hyphenated JSON keys,
 * and all of them are parceled as ints in field order.
 */
@Parcelize
public final class Permissions implements Parcelable {
    public static final int REPORTER = 0;
    /**
     * Created with a null marker, which the Companion constructor ignores; Companion carries no
     * fields.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * GUEST equals -1, the value every field holds in a default instance, while REPORTER and ADMIN
     * are 0 and 1.
     */
    public static final int GUEST = -1;
    public static final int ADMIN = 1;

    /**
     * Gson matches this field by the annotation string, not by the field name, so renaming the
     * field keeps the JSON mapping, while editing the string changes which key fills it. The same
     * holds for every annotated field below, and the parcel order does not depend on these keys at
     * all.
     */
    @SerializedName("choiceness-answer")
    private int highlightAnswer;

    @SerializedName("fold-answer")
    private int foldAnswer;

    @SerializedName("hide-answer")
    private int hideAnswer;

    @SerializedName("top-answer-comment")
    private int topAnswerComment;

    @SerializedName("hide-answer-comment")
    private int hideAnswerComment;

    @SerializedName("cancel-choiceness-answer")
    private int cancelChoicenessAnswer;

    @SerializedName("update-question-tag")
    private int updateQuestionTag;

    @SerializedName("update-question")
    private int updateQuestion;

    @SerializedName("hide-question")
    private int hideQuestion;

    /**
     * The field name itself starts with get, so its accessors are named getGetModifiedVersions and
     * setGetModifiedVersions.
     */
    @SerializedName("get-modified-versions")
    private int getModifiedVersions;

    @SerializedName("update-question-activity-tag")
    private int updateQuestionActivityTag;

    @SerializedName("update-community-article")
    private int updateCommunityArticle;

    @SerializedName("choiceness-community-article")
    private int highlightCommunityArticle;

    @SerializedName("hide-community-article")
    private int hideCommunityArticle;

    @SerializedName("top-community-article-comment")
    private int topCommunityArticleComment;

    @SerializedName("hide-community-article-comment")
    private int hideCommunityArticleComment;

    @SerializedName("cancel-choiceness-community-article")
    private int cancelHighlightCommunityArticle;

    @SerializedName("update-community-article-activity-tag")
    private int updateArticleActivityTag;

    @SerializedName("cancel-top-community-article")
    private int cancelTopCommunityArticle;

    @SerializedName("top-community-article")
    private int topCommunityArticle;

    @SerializedName("cancel-top-question")
    private int cancelTopQuestion;

    @SerializedName("top-question")
    private int topQuestion;

    @SerializedName("cancel-top-video")
    private int cancelTopVideo;

    @SerializedName("top-video")
    private int topVideo;

    @SerializedName("choiceness-video")
    private int highlightVideo;

    @SerializedName("cancel-choiceness-video")
    private int cancelHighlightVideo;

    @SerializedName("hide-video")
    private int hideVideo;

    @SerializedName("update-video-activity-tag")
    private int updateVideoActivityTag;

    /**
     * Not a constructor parameter. It starts at -1 from this initializer, which runs whichever
     * constructor is used, and is then changed by Gson from its key or by Creator's direct
     * assignment.
     */
    @SerializedName("choiceness-comment")
    private int choicenessComment = -1;

    /**
     * Same arrangement as choicenessComment: -1 from the initializer, and it is the last int in
     * the parcel.
     */
    @SerializedName("cancel-choiceness-comment")
    private int cancelChoicenessComment = -1;

    /**
     * Android finds this static CREATOR field by name to rebuild Permissions objects from a
     * Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<Permissions> CREATOR = new Permissions.Creator();

    /**
     * Copies each argument into the field of the same name with no range check, so any int is
     * kept. The two comment fields are not listed, so they keep their -1 initializers.
     */
    public Permissions(int highlightAnswer, int foldAnswer, int hideAnswer, int topAnswerComment, int hideAnswerComment, int cancelChoicenessAnswer, int updateQuestionTag, int updateQuestion, int hideQuestion, int getModifiedVersions, int updateQuestionActivityTag, int updateCommunityArticle, int highlightCommunityArticle, int hideCommunityArticle, int topCommunityArticleComment, int hideCommunityArticleComment, int cancelHighlightCommunityArticle, int updateArticleActivityTag, int cancelTopCommunityArticle, int topCommunityArticle, int cancelTopQuestion, int topQuestion, int cancelTopVideo, int topVideo, int highlightVideo, int cancelHighlightVideo, int hideVideo, int updateVideoActivityTag) {
        this.highlightAnswer = highlightAnswer;
        this.foldAnswer = foldAnswer;
        this.hideAnswer = hideAnswer;
        this.topAnswerComment = topAnswerComment;
        this.hideAnswerComment = hideAnswerComment;
        this.cancelChoicenessAnswer = cancelChoicenessAnswer;
        this.updateQuestionTag = updateQuestionTag;
        this.updateQuestion = updateQuestion;
        this.hideQuestion = hideQuestion;
        this.getModifiedVersions = getModifiedVersions;
        this.updateQuestionActivityTag = updateQuestionActivityTag;
        this.updateCommunityArticle = updateCommunityArticle;
        this.highlightCommunityArticle = highlightCommunityArticle;
        this.hideCommunityArticle = hideCommunityArticle;
        this.topCommunityArticleComment = topCommunityArticleComment;
        this.hideCommunityArticleComment = hideCommunityArticleComment;
        this.cancelHighlightCommunityArticle = cancelHighlightCommunityArticle;
        this.updateArticleActivityTag = updateArticleActivityTag;
        this.cancelTopCommunityArticle = cancelTopCommunityArticle;
        this.topCommunityArticle = topCommunityArticle;
        this.cancelTopQuestion = cancelTopQuestion;
        this.topQuestion = topQuestion;
        this.cancelTopVideo = cancelTopVideo;
        this.topVideo = topVideo;
        this.highlightVideo = highlightVideo;
        this.cancelHighlightVideo = cancelHighlightVideo;
        this.hideVideo = hideVideo;
        this.updateVideoActivityTag = updateVideoActivityTag;
    }

    // Each set bit in mask replaces the matching argument with -1.
    public Permissions(int highlightAnswer, int foldAnswer, int hideAnswer, int topAnswerComment, int hideAnswerComment, int cancelChoicenessAnswer, int updateQuestionTag, int updateQuestion, int hideQuestion, int getModifiedVersions, int updateQuestionActivityTag, int updateCommunityArticle, int highlightCommunityArticle, int hideCommunityArticle, int topCommunityArticleComment, int hideCommunityArticleComment, int cancelHighlightCommunityArticle, int updateArticleActivityTag, int cancelTopCommunityArticle, int topCommunityArticle, int cancelTopQuestion, int topQuestion, int cancelTopVideo, int topVideo, int highlightVideo, int cancelHighlightVideo, int hideVideo, int updateVideoActivityTag, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 1 << k) belongs to parameter k+1: 1 is highlightAnswer, 4 is hideAnswer,
        // and 134217728 (1 << 27) is updateVideoActivityTag. With mask 6, foldAnswer and
        // hideAnswer become -1 and the rest keep their arguments. Bits 28 and above match no
        // parameter and change nothing, and the marker is not read.
        this((mask & 1) != 0 ? -1 : highlightAnswer, (mask & 2) != 0 ? -1 : foldAnswer, (mask & 4) != 0 ? -1 : hideAnswer, (mask & 8) != 0 ? -1 : topAnswerComment, (mask & 16) != 0 ? -1 : hideAnswerComment, (mask & 32) != 0 ? -1 : cancelChoicenessAnswer, (mask & 64) != 0 ? -1 : updateQuestionTag, (mask & 128) != 0 ? -1 : updateQuestion, (mask & 256) != 0 ? -1 : hideQuestion, (mask & 512) != 0 ? -1 : getModifiedVersions, (mask & 1024) != 0 ? -1 : updateQuestionActivityTag, (mask & 2048) != 0 ? -1 : updateCommunityArticle, (mask & 4096) != 0 ? -1 : highlightCommunityArticle, (mask & 8192) != 0 ? -1 : hideCommunityArticle, (mask & 16384) != 0 ? -1 : topCommunityArticleComment, (mask & 32768) != 0 ? -1 : hideCommunityArticleComment, (mask & 65536) != 0 ? -1 : cancelHighlightCommunityArticle, (mask & 131072) != 0 ? -1 : updateArticleActivityTag, (mask & 262144) != 0 ? -1 : cancelTopCommunityArticle, (mask & 524288) != 0 ? -1 : topCommunityArticle, (mask & 1048576) != 0 ? -1 : cancelTopQuestion, (mask & 2097152) != 0 ? -1 : topQuestion, (mask & 4194304) != 0 ? -1 : cancelTopVideo, (mask & 8388608) != 0 ? -1 : topVideo, (mask & 16777216) != 0 ? -1 : highlightVideo, (mask & 33554432) != 0 ? -1 : cancelHighlightVideo, (mask & 67108864) != 0 ? -1 : hideVideo, (mask & 134217728) != 0 ? -1 : updateVideoActivityTag);
    }

    /**
     * Returns the stored int unchanged; a default instance answers -1 here and from every other
     * getter.
     */
    public final int getUpdateQuestionActivityTag() {
        return this.updateQuestionActivityTag;
    }

    /**
     * Setters write only their own field, with no validation.
     */
    public final void setUpdateCommunityArticle(int updateCommunityArticle) {
        this.updateCommunityArticle = updateCommunityArticle;
    }

    public final int getUpdateQuestionTag() {
        return this.updateQuestionTag;
    }

    public final void setUpdateQuestion(int updateQuestion) {
        this.updateQuestion = updateQuestion;
    }

    public final int getUpdateVideoActivityTag() {
        return this.updateVideoActivityTag;
    }

    public final void setUpdateQuestionActivityTag(int updateQuestionActivityTag) {
        this.updateQuestionActivityTag = updateQuestionActivityTag;
    }

    public final void setCancelChoicenessAnswer(int cancelChoicenessAnswer) {
        this.cancelChoicenessAnswer = cancelChoicenessAnswer;
    }

    public final void setUpdateQuestionTag(int updateQuestionTag) {
        this.updateQuestionTag = updateQuestionTag;
    }

    public final void setCancelHighlightCommunityArticle(int cancelHighlightCommunityArticle) {
        this.cancelHighlightCommunityArticle = cancelHighlightCommunityArticle;
    }

    public final void setUpdateVideoActivityTag(int updateVideoActivityTag) {
        this.updateVideoActivityTag = updateVideoActivityTag;
    }

    public final void setCancelHighlightVideo(int cancelHighlightVideo) {
        this.cancelHighlightVideo = cancelHighlightVideo;
    }

    public final void setCancelTopCommunityArticle(int cancelTopCommunityArticle) {
        this.cancelTopCommunityArticle = cancelTopCommunityArticle;
    }

    public final void setCancelTopQuestion(int cancelTopQuestion) {
        this.cancelTopQuestion = cancelTopQuestion;
    }

    public final void setCancelTopVideo(int cancelTopVideo) {
        this.cancelTopVideo = cancelTopVideo;
    }

    public final void setFoldAnswer(int foldAnswer) {
        this.foldAnswer = foldAnswer;
    }

    public final void setGetModifiedVersions(int getModifiedVersions) {
        this.getModifiedVersions = getModifiedVersions;
    }

    public final void setHideAnswer(int hideAnswer) {
        this.hideAnswer = hideAnswer;
    }

    public final void setHideAnswerComment(int hideAnswerComment) {
        this.hideAnswerComment = hideAnswerComment;
    }

    public final int getCancelChoicenessAnswer() {
        return this.cancelChoicenessAnswer;
    }

    public final int getCancelHighlightCommunityArticle() {
        return this.cancelHighlightCommunityArticle;
    }

    public final int getCancelHighlightVideo() {
        return this.cancelHighlightVideo;
    }

    public final int getCancelTopCommunityArticle() {
        return this.cancelTopCommunityArticle;
    }

    public final void setHideCommunityArticle(int hideCommunityArticle) {
        this.hideCommunityArticle = hideCommunityArticle;
    }

    public final int getCancelTopQuestion() {
        return this.cancelTopQuestion;
    }

    public final void setHideCommunityArticleComment(int hideCommunityArticleComment) {
        this.hideCommunityArticleComment = hideCommunityArticleComment;
    }

    public final int getCancelTopVideo() {
        return this.cancelTopVideo;
    }

    public final int getFoldAnswer() {
        return this.foldAnswer;
    }

    public final int getGetModifiedVersions() {
        return this.getModifiedVersions;
    }

    public final int getHideAnswer() {
        return this.hideAnswer;
    }

    public final int getHideAnswerComment() {
        return this.hideAnswerComment;
    }

    public final int getHideCommunityArticle() {
        return this.hideCommunityArticle;
    }

    public final int getHideCommunityArticleComment() {
        return this.hideCommunityArticleComment;
    }

    public final void setHideQuestion(int hideQuestion) {
        this.hideQuestion = hideQuestion;
    }

    public final int getHideQuestion() {
        return this.hideQuestion;
    }

    public final int getHideVideo() {
        return this.hideVideo;
    }

    public final void setHideVideo(int hideVideo) {
        this.hideVideo = hideVideo;
    }

    /**
     * No constructor parameter feeds this value; it reads -1 unless Gson or Creator has written
     * it.
     */
    public final int getChoicenessComment() {
        return this.choicenessComment;
    }

    /**
     * As with getChoicenessComment, this is -1 in a default instance, or else the value from Gson
     * or from the parcel's 30th int.
     */
    public final int getCancelChoicenessComment() {
        return this.cancelChoicenessComment;
    }

    public final int getHighlightAnswer() {
        return this.highlightAnswer;
    }

    public final int getHighlightCommunityArticle() {
        return this.highlightCommunityArticle;
    }

    public final void setHighlightAnswer(int highlightAnswer) {
        this.highlightAnswer = highlightAnswer;
    }

    public final int getHighlightVideo() {
        return this.highlightVideo;
    }

    public final int getTopAnswerComment() {
        return this.topAnswerComment;
    }

    public final void setHighlightCommunityArticle(int highlightCommunityArticle) {
        this.highlightCommunityArticle = highlightCommunityArticle;
    }

    public final void setHighlightVideo(int highlightVideo) {
        this.highlightVideo = highlightVideo;
    }

    public final void setTopAnswerComment(int topAnswerComment) {
        this.topAnswerComment = topAnswerComment;
    }

    public final void setTopCommunityArticle(int topCommunityArticle) {
        this.topCommunityArticle = topCommunityArticle;
    }

    public final int getTopCommunityArticle() {
        return this.topCommunityArticle;
    }

    public final int getTopCommunityArticleComment() {
        return this.topCommunityArticleComment;
    }

    public final void setTopCommunityArticleComment(int topCommunityArticleComment) {
        this.topCommunityArticleComment = topCommunityArticleComment;
    }

    public final int getTopQuestion() {
        return this.topQuestion;
    }

    public final void setTopQuestion(int topQuestion) {
        this.topQuestion = topQuestion;
    }

    public final int getTopVideo() {
        return this.topVideo;
    }

    public final void setTopVideo(int topVideo) {
        this.topVideo = topVideo;
    }

    public final int getUpdateArticleActivityTag() {
        return this.updateArticleActivityTag;
    }

    public final int getUpdateCommunityArticle() {
        return this.updateCommunityArticle;
    }

    public final int getUpdateQuestion() {
        return this.updateQuestion;
    }

    public final void setUpdateArticleActivityTag(int updateArticleActivityTag) {
        this.updateArticleActivityTag = updateArticleActivityTag;
    }

    public Permissions() {
        // 268435455 is 2^28 - 1, so all 28 mask bits are set and each zero argument is replaced by
        // -1; with the two initializers, every field starts at -1. When Gson builds the object
        // through this constructor, any key absent from the JSON leaves its field at -1.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 268435455, null);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // flags is not consulted, since every value is written as a plain int.
        Intrinsics.checkNotNullParameter(out, "out");
        // The first 28 writes follow constructor order, and the two comment fields follow them.
        // Adding, removing or moving a field means updating the constructor, the mask
        // constructor, this method and Creator together.
        // Otherwise every later value lands in the wrong field, and a parcel written with one
        // layout cannot be read with another.
        out.writeInt(this.highlightAnswer);
        out.writeInt(this.foldAnswer);
        out.writeInt(this.hideAnswer);
        out.writeInt(this.topAnswerComment);
        out.writeInt(this.hideAnswerComment);
        out.writeInt(this.cancelChoicenessAnswer);
        out.writeInt(this.updateQuestionTag);
        out.writeInt(this.updateQuestion);
        out.writeInt(this.hideQuestion);
        out.writeInt(this.getModifiedVersions);
        out.writeInt(this.updateQuestionActivityTag);
        out.writeInt(this.updateCommunityArticle);
        out.writeInt(this.highlightCommunityArticle);
        out.writeInt(this.hideCommunityArticle);
        out.writeInt(this.topCommunityArticleComment);
        out.writeInt(this.hideCommunityArticleComment);
        out.writeInt(this.cancelHighlightCommunityArticle);
        out.writeInt(this.updateArticleActivityTag);
        out.writeInt(this.cancelTopCommunityArticle);
        out.writeInt(this.topCommunityArticle);
        out.writeInt(this.cancelTopQuestion);
        out.writeInt(this.topQuestion);
        out.writeInt(this.cancelTopVideo);
        out.writeInt(this.topVideo);
        out.writeInt(this.highlightVideo);
        out.writeInt(this.cancelHighlightVideo);
        out.writeInt(this.hideVideo);
        // Closes the 28 values that match the constructor's parameters; updateVideoActivityTag is
        // the last parameter and mask bit 27.
        out.writeInt(this.updateVideoActivityTag);
        // Written last to match Creator, which reads these two after building the object from the
        // first 28 ints.
        out.writeInt(this.choicenessComment);
        out.writeInt(this.cancelChoicenessComment);
    }

    /**
     * Has no fields or methods besides its two constructors; the marker variant ignores its
     * argument and delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reverses writeToParcel, reading exactly 30 ints and nothing else.
     */
    public static final class Creator implements Parcelable.Creator<Permissions> {
        @Override
        @NotNull
        public final Permissions createFromParcel(@NotNull Parcel parcel) {
            // A null parcel is rejected here, before any int is consumed.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the Nth readInt fills the Nth constructor
            // parameter. This lines up with the write order, from highlightAnswer to
            // updateVideoActivityTag, and the two comment fields are read after them.
            Permissions permissions = new Permissions(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            );
            // Replaces the -1 initializer with the 29th int. The direct assignment compiles
            // because a nested class can reach the outer class's private fields.
            permissions.choicenessComment = parcel.readInt();
            // This must stay after the constructor call, whose arguments consume ints 1 to 28
            // first; reading it earlier would shift every value.
            permissions.cancelChoicenessComment = parcel.readInt();
            return permissions;
        }

        @Override
        @NotNull
        public final Permissions[] newArray(int size) {
            // Parcel uses this for typed arrays; the slots start null and are filled by
            // createFromParcel.
            return new Permissions[size];
        }
    }
}
