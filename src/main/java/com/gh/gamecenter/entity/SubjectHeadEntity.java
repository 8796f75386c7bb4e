/*
 * Gson model with a tag and a nested TypeEntity that holds a list of content strings and a layout
 * name.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SubjectHeadEntity {
    private String tag;
    /**
     * Gson reads the JSON key type into this field because the Java name differs. Without the
     * annotation the value would stay null.
     */
    @SerializedName(
            "type"
    )
    private SubjectHeadEntity.TypeEntity typeEntity;

    public final SubjectHeadEntity.TypeEntity getTypeEntity() {
        return this.typeEntity;
    }

    public final void setTypeEntity(SubjectHeadEntity.TypeEntity typeEntity) {
        this.typeEntity = typeEntity;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Fields missing from the JSON keep their default null, so content and layout need null checks
     * before use.
     */
    public final class TypeEntity {
        private List<String> content;
        private String layout;

        public final List<String> getContent() {
            return this.content;
        }

        public final void setContent(List<String> content) {
            this.content = content;
        }

        public final String getLayout() {
            return this.layout;
        }

        public final void setLayout(String layout) {
            this.layout = layout;
        }
    }
}
