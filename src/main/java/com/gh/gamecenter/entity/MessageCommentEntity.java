/*
 * Gson-mapped holder for one comment message: the JSON keys article_id, _id, parent_content and
 * user fill fields with other names, while content, num, read, receive, time and type match by
 * field name. The accessors only read and write fields, with no checks or conversion.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.UserEntity;
import com.google.gson.annotations.SerializedName;

public class MessageCommentEntity {
    @SerializedName("article_id")
    private String articleId;
    private String content;
    /**
     * The identifier arrives under the key _id, not id, so changing this annotation stops the id
     * from being parsed.
     */
    @SerializedName("_id")
    private String id;
    private int num;
    @SerializedName("parent_content")
    private String parentContent;
    /**
     * Primitive flags and counters stay false or 0 when their keys are absent from the JSON, so a
     * missing value cannot be told apart from an explicit false or 0.
     */
    private boolean read;
    private boolean receive;
    private long time;
    private String type;
    @SerializedName("user")
    private UserEntity userEntity;


    public String getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getParentContent() {
        return parentContent;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }


    public UserEntity getUserEntity() {
        return userEntity;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
