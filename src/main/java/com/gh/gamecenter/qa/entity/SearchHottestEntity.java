/*
 * Gson fills these fields from the search response, keyed by the SerializedName names where they
 * differ; only title and brief have setters, which SearchContentAdapter uses to swap the server's
 * em marks for colour markup before the rows are shown.
 */
package com.gh.gamecenter.qa.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of the question search's content tabs: an answer, a question or a post, by type.
 */
public class SearchHottestEntity {

    /**
     * For an answer row this is the answer's id, and questionId names the question it opens under.
     */
    @SerializedName("_id")
    private String id;

    // answer, question or community_article
    private String type;

    private String title;

    private String brief;

    /**
     * Only the first image is shown in a row.
     */
    private List<String> images;

    @SerializedName("answer_count")
    private int answerCount;

    private int vote;

    // mm:ss of the post's video, empty without one
    @SerializedName("video_duration")
    private String videoDuration;

    @SerializedName("question_id")
    private String questionId;

    /**
     * Used for post rows; the adapter substitutes an empty CommunityEntity when this is null.
     */
    private CommunityEntity community;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<String> getImages() {
        return images;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getVote() {
        return vote;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getQuestionId() {
        return questionId;
    }

    public CommunityEntity getCommunity() {
        return community;
    }
}
