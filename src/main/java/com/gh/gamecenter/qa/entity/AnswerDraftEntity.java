/*
 * Answer draft read by Gson, with _id mapped to id and answer_id mapped to answerId. All fields
 * must be non-null. The no-argument constructor sets every field to an empty string.
 */
package com.gh.gamecenter.qa.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AnswerDraftEntity {
    @SerializedName("_id")
    private String id;
    private final String content;
    @SerializedName("answer_id")
    private final String answerId;

    public AnswerDraftEntity(String id, String content, String answerId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(answerId, "answerId");
        this.id = id;
        this.content = content;
        this.answerId = answerId;
    }

    public final String getAnswerId() {
        return this.answerId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Each set bit in mask replaces one argument with an empty string: 1 for id, 2 for content, 4
     * for answerId. For example, mask 5 blanks id and answerId and keeps content.
     */
    public AnswerDraftEntity(String id, String content, String answerId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : answerId);
    }

    public AnswerDraftEntity() {
        // 7 is 1|2|4, so all three fields become empty strings.
        this(null, null, null, 7, null);
    }
}
