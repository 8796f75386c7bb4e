package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;

import id0.d_2;

import iu.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

@d_2
public final class CalbeTorEntity implements Parcelable {
    private @c_2("_id")
    @l_2 String id;
    private @c_2("community_id")
    @l_2 String communityId;
    private @m_2 CommunityEntity bbs;
    private @l_2 String title;
    private @l_2 String description;
    private @l_2 ArrayList<String> images;
    private @l_2 ArrayList<CommunityVideoEntity> videos;
    private @l_2 List<String> tags;
    private @c_2("question_id")
    @l_2 String questionId;
    private @c_2("game_id")
    @l_2 String gameId;
    private @c_2("tag_activity_id")
    @l_2 String tagActivityId;
    private @c_2("tag_activity_name")
    @l_2 String tagActivityName;
    private @l_2 String type;
    private @m_2 GameEntity gameEntity;
    @l_2
    public static final Parcelable.Creator<CalbeTorEntity> CREATOR = new CalbeTorEntity.Creator();

    @l_2
    public final String getId() {
        return this.id;
    }

    public final void setId(@l_2 String id) {
        l0_2.p(id, "<set-?>");
        this.id = id;
    }

    @l_2
    public final String getCommunityId() {
        return this.communityId;
    }

    public final void setCommunityId(@l_2 String communityId) {
        l0_2.p(communityId, "<set-?>");
        this.communityId = communityId;
    }

    @m_2
    public final CommunityEntity getBbs() {
        return this.bbs;
    }

    public final void setBbs(@m_2 CommunityEntity bbs) {
        this.bbs = bbs;
    }

    @l_2
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@l_2 String title) {
        l0_2.p(title, "<set-?>");
        this.title = title;
    }

    @l_2
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@l_2 String description) {
        l0_2.p(description, "<set-?>");
        this.description = description;
    }

    @l_2
    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final void setImages(@l_2 ArrayList<String> images) {
        l0_2.p(images, "<set-?>");
        this.images = images;
    }

    @l_2
    public final ArrayList<CommunityVideoEntity> getVideos() {
        return this.videos;
    }

    public final void setVideos(@l_2 ArrayList<CommunityVideoEntity> videos) {
        l0_2.p(videos, "<set-?>");
        this.videos = videos;
    }

    @l_2
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setTags(@l_2 List<String> tags) {
        l0_2.p(tags, "<set-?>");
        this.tags = tags;
    }

    @l_2
    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(@l_2 String questionId) {
        l0_2.p(questionId, "<set-?>");
        this.questionId = questionId;
    }

    @l_2
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@l_2 String gameId) {
        l0_2.p(gameId, "<set-?>");
        this.gameId = gameId;
    }

    @l_2
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setTagActivityId(@l_2 String tagActivityId) {
        l0_2.p(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    @l_2
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setTagActivityName(@l_2 String tagActivityName) {
        l0_2.p(tagActivityName, "<set-?>");
        this.tagActivityName = tagActivityName;
    }

    @l_2
    public final String getType() {
        return this.type;
    }

    public final void setType(@l_2 String type) {
        l0_2.p(type, "<set-?>");
        this.type = type;
    }

    @m_2
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    public final void setGameEntity(@m_2 GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    /**
     * Each *Value getter returns the same field as its plain getter.
     */
    @l_2
    public final String getIdValue() {
        return this.id;
    }

    @l_2
    public final String getCommunityIdValue() {
        return this.communityId;
    }

    @m_2
    public final CommunityEntity getBbsValue() {
        return this.bbs;
    }

    @l_2
    public final String getTitleValue() {
        return this.title;
    }

    @l_2
    public final String getDescriptionValue() {
        return this.description;
    }

    @l_2
    public final ArrayList<String> getImagesValue() {
        return this.images;
    }

    @l_2
    public final ArrayList<CommunityVideoEntity> getVideosValue() {
        return this.videos;
    }

    @l_2
    public final List<String> getTagsValue() {
        return this.tags;
    }

    @l_2
    public final String getQuestionIdValue() {
        return this.questionId;
    }

    @l_2
    public final String getGameIdValue() {
        return this.gameId;
    }

    @l_2
    public final String getTagActivityIdValue() {
        return this.tagActivityId;
    }

    @l_2
    public final String getTagActivityNameValue() {
        return this.tagActivityName;
    }

    @l_2
    public final String getTypeValue() {
        return this.type;
    }

    @m_2
    public final GameEntity getGameEntityValue() {
        return this.gameEntity;
    }

    public CalbeTorEntity(@l_2 String id, @l_2 String communityId, @m_2 CommunityEntity bbs, @l_2 String title, @l_2 String description, @l_2 ArrayList<String> images, @l_2 ArrayList<CommunityVideoEntity> videos, @l_2 List<String> tags, @l_2 String questionId, @l_2 String gameId, @l_2 String tagActivityId, @l_2 String tagActivityName, @l_2 String type, @m_2 GameEntity gameEntity) {
        super();
        l0_2.p(id, "id");
        l0_2.p(communityId, "communityId");
        l0_2.p(title, "title");
        l0_2.p(description, "description");
        l0_2.p(images, "images");
        l0_2.p(videos, "videos");
        l0_2.p(tags, "tags");
        l0_2.p(questionId, "questionId");
        l0_2.p(gameId, "gameId");
        l0_2.p(tagActivityId, "tagActivityId");
        l0_2.p(tagActivityName, "tagActivityName");
        l0_2.p(type, "type");
        this.id = id;
        this.communityId = communityId;
        this.bbs = bbs;
        this.title = title;
        this.description = description;
        this.images = images;
        this.videos = videos;
        this.tags = tags;
        this.questionId = questionId;
        this.gameId = gameId;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.type = type;
        this.gameEntity = gameEntity;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public CalbeTorEntity(String id, String communityId, CommunityEntity bbs, String title, String description, ArrayList images, ArrayList videos, List tags, String questionId, String gameId, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, w_2 marker) {
        // Bit n belongs to the n-th parameter, counting from 0 at id. For example, a mask of 9 (1
        // | 8) defaults id and title and keeps all other arguments.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : communityId,
                (mask & 4) != 0 ? null : bbs,
                (mask & 8) != 0 ? "" : title,
                (mask & 16) != 0 ? "" : description,
                (mask & 32) != 0 ? new ArrayList() : images,
                (mask & 64) != 0 ? new ArrayList() : videos,
                (mask & 128) != 0 ? new ArrayList() : tags,
                (mask & 256) != 0 ? "" : questionId,
                (mask & 512) != 0 ? "" : gameId,
                (mask & 1024) != 0 ? "" : tagActivityId,
                (mask & 2048) != 0 ? "" : tagActivityName,
                (mask & 4096) != 0 ? "" : type,
                (mask & 8192) != 0 ? null : gameEntity);
    }

    // Each bit set in mask keeps the source entity's value for the matching argument.
    public static CalbeTorEntity copy$default(CalbeTorEntity source, String id, String communityId, CommunityEntity bbs, String title, String description, ArrayList images, ArrayList videos, List tags, String questionId, String gameId, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = source.id;
        }

        if ((mask & 2) != 0) {
            communityId = source.communityId;
        }

        if ((mask & 4) != 0) {
            bbs = source.bbs;
        }

        if ((mask & 8) != 0) {
            title = source.title;
        }

        if ((mask & 16) != 0) {
            description = source.description;
        }

        if ((mask & 32) != 0) {
            images = source.images;
        }

        if ((mask & 64) != 0) {
            videos = source.videos;
        }

        if ((mask & 128) != 0) {
            tags = source.tags;
        }

        if ((mask & 256) != 0) {
            questionId = source.questionId;
        }

        if ((mask & 512) != 0) {
            gameId = source.gameId;
        }

        if ((mask & 1024) != 0) {
            tagActivityId = source.tagActivityId;
        }

        if ((mask & 2048) != 0) {
            tagActivityName = source.tagActivityName;
        }

        if ((mask & 4096) != 0) {
            type = source.type;
        }

        if ((mask & 8192) != 0) {
            gameEntity = source.gameEntity;
        }

        // Values taken from source are the same instances, not copies. A list kept this way is
        // shared between source and the result, so a change to one shows in the other.
        return source.copy(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
    }

    public CalbeTorEntity() {
        // 16383 is 0x3FFF, so bits 0 through 13 are all set and every one of the 14 arguments
        // takes its default. The null arguments passed here are never used.
        this((String)null, (String)null, (CommunityEntity)null, (String)null, (String)null, (ArrayList)null, (ArrayList)null, (List)null, (String)null, (String)null, (String)null, (String)null, (String)null, (GameEntity)null, 16383, (w_2)null);
    }

    @l_2
    public final CalbeTorEntity copy(@l_2 String id, @l_2 String communityId, @m_2 CommunityEntity bbs, @l_2 String title, @l_2 String description, @l_2 ArrayList<String> images, @l_2 ArrayList<CommunityVideoEntity> videos, @l_2 List<String> tags, @l_2 String questionId, @l_2 String gameId, @l_2 String tagActivityId, @l_2 String tagActivityName, @l_2 String type, @m_2 GameEntity gameEntity) {
        l0_2.p(id, "id");
        l0_2.p(communityId, "communityId");
        l0_2.p(title, "title");
        l0_2.p(description, "description");
        l0_2.p(images, "images");
        l0_2.p(videos, "videos");
        l0_2.p(tags, "tags");
        l0_2.p(questionId, "questionId");
        l0_2.p(gameId, "gameId");
        l0_2.p(tagActivityId, "tagActivityId");
        l0_2.p(tagActivityName, "tagActivityName");
        l0_2.p(type, "type");
        // The new entity stores the given lists and objects directly, without copying them.
        return new CalbeTorEntity(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
        out.writeString(this.id);
        out.writeString(this.communityId);
        // writeParcelable records the object's class together with its data, so bbs can be null
        // here. The reader needs a class loader to restore it.
        out.writeParcelable(this.bbs, flags);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeStringList(this.images);
        // Videos are written as a count followed by each element's own parcel data, with no
        // per-element type marker. The reader must use the same count-then-loop layout.
        ArrayList<CommunityVideoEntity> videoList = this.videos;
        int videoCount = videoList.size();
        out.writeInt(videoCount);

        for (Iterator<CommunityVideoEntity> iterator = videoList.iterator(); iterator.hasNext(); ) {
            CommunityVideoEntity video = iterator.next();
            video.writeToParcel(out, flags);
        }

        out.writeStringList(this.tags);
        out.writeString(this.questionId);
        out.writeString(this.gameId);
        out.writeString(this.tagActivityId);
        out.writeString(this.tagActivityName);
        out.writeString(this.type);
        // A leading int marks whether gameEntity is present: 0 for null, 1 for a parcelled
        // GameEntity that follows. The reader checks only for 0, so any other value counts as
        // present.
        GameEntity game = this.gameEntity;
        if (game == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            game.writeToParcel(out, flags);
        }

    }

    @Override
    @l_2
    public String toString() {
        // Every field appears in declaration order, so lists and nested entities show through
        // their own toString.
        return "CalbeTorEntity(id=" + this.id + ", communityId=" + this.communityId + ", bbs=" + this.bbs + ", title=" + this.title + ", description=" + this.description + ", images=" + this.images + ", videos=" + this.videos + ", tags=" + this.tags + ", questionId=" + this.questionId + ", gameId=" + this.gameId + ", tagActivityId=" + this.tagActivityId + ", tagActivityName=" + this.tagActivityName + ", type=" + this.type + ", gameEntity=" + this.gameEntity + ")";
    }

    @Override
    public boolean equals(@m_2 Object objj) {
        if (this == objj) {
            return true;
        } else if (!(objj instanceof CalbeTorEntity)) {
            return false;
        } else {
            CalbeTorEntity other = (CalbeTorEntity)objj;
            if (!l0_2.g(this.id, other.id)) {
                return false;
            }
            if (!l0_2.g(this.communityId, other.communityId)) {
                return false;
            }
            if (!l0_2.g(this.bbs, other.bbs)) {
                return false;
            }
            if (!l0_2.g(this.title, other.title)) {
                return false;
            }
            if (!l0_2.g(this.description, other.description)) {
                return false;
            }
            if (!l0_2.g(this.images, other.images)) {
                return false;
            }
            if (!l0_2.g(this.videos, other.videos)) {
                return false;
            }
            if (!l0_2.g(this.tags, other.tags)) {
                return false;
            }
            if (!l0_2.g(this.questionId, other.questionId)) {
                return false;
            }
            if (!l0_2.g(this.gameId, other.gameId)) {
                return false;
            }
            if (!l0_2.g(this.tagActivityId, other.tagActivityId)) {
                return false;
            }
            if (!l0_2.g(this.tagActivityName, other.tagActivityName)) {
                return false;
            }
            if (!l0_2.g(this.type, other.type)) {
                return false;
            }
            return l0_2.g(this.gameEntity, other.gameEntity);
        }
    }

    @Override
    public int hashCode() {
        // This uses the usual 31-multiplier combination over the same 14 fields that equals
        // compares. The two nullable fields, bbs and gameEntity, add 0 when null, and all other
        // fields are read without a null check. A field added to equals must also be added here.
        return ((((((((((((this.id.hashCode() * 31 + this.communityId.hashCode()) * 31 + (this.bbs == null ? 0 : this.bbs.hashCode())) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.images.hashCode()) * 31 + this.videos.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.questionId.hashCode()) * 31 + this.gameId.hashCode()) * 31 + this.tagActivityId.hashCode()) * 31 + this.tagActivityName.hashCode()) * 31 + this.type.hashCode()) * 31 + (this.gameEntity == null ? 0 : this.gameEntity.hashCode());
    }

    public static final class Creator implements Parcelable.Creator<CalbeTorEntity> {
        @Override
        @l_2
        public final CalbeTorEntity createFromParcel(@l_2 Parcel in) {
            l0_2.p(in, "parcel");
            String id = in.readString();
            String communityId = in.readString();
            CommunityEntity bbs = (CommunityEntity) in.readParcelable(CalbeTorEntity.class.getClassLoader());
            String title = in.readString();
            String description = in.readString();
            ArrayList<String> images = in.createStringArrayList();
            // The count written by writeToParcel decides how many CommunityVideoEntity records are
            // read next. For example, a count of 2 reads two records before the tags list.
            int videoCount = in.readInt();
            ArrayList videos = new ArrayList(videoCount);

            for (int i = 0; i != videoCount; i++) {
                videos.add(CommunityVideoEntity.CREATOR.createFromParcel(in));
            }

            List<String> tags = in.createStringArrayList();
            String questionId = in.readString();
            String gameId = in.readString();
            String tagActivityId = in.readString();
            String tagActivityName = in.readString();
            String type = in.readString();
            GameEntity gameEntity;
            // The flag mirrors the one written in writeToParcel, and a GameEntity is read only
            // when the flag is not 0.
            if (in.readInt() == 0) {
                gameEntity = null;
            } else {
                gameEntity = (GameEntity) GameEntity.CREATOR.createFromParcel(in);
            }

            return new CalbeTorEntity(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
        }

        @Override
        @l_2
        public final CalbeTorEntity[] newArray(int size) {
            return new CalbeTorEntity[size];
        }
    }
}
