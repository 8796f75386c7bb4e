package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import id0.d_2;

import app.tracking.a_2;

import annotations3.l_2;
import annotations3.m_2;

import xb0.n_2;

import zb0.w_2;

@d_2
public final class EditorInsertEntity implements Parcelable {
    @l_2
    public static final Parcelable.Creator<EditorInsertEntity> CREATOR;
    @l_2
    public static final Companion Companion = new Companion(null);
    @m_2
    private String id;
    @m_2
    private String communityId;
    @m_2
    private String type;
    @m_2
    private String title;
    @m_2
    private String brief;
    @m_2
    private String icon;
    static {
        CREATOR = new Creator();
    }

    @m_2
    public final String getBrief() {
        return this.brief;
    }

    @m_2
    public final String getCommunityId() {
        return this.communityId;
    }

    @m_2
    public final String getIcon() {
        return this.icon;
    }

    @m_2
    public final String getId() {
        return this.id;
    }

    @m_2
    public final String getTitle() {
        return this.title;
    }

    @m_2
    public final String getType() {
        return this.type;
    }

    public final void setBrief(@m_2 String brief) {
        this.brief = brief;
    }

    public final void setCommunityId(@m_2 String communityId) {
        this.communityId = communityId;
    }

    public final void setIcon(@m_2 String icon) {
        this.icon = icon;
    }

    public final void setId(@m_2 String id) {
        this.id = id;
    }

    public final void setTitle(@m_2 String title) {
        this.title = title;
    }

    public final void setType(@m_2 String type) {
        this.type = type;
    }

    public EditorInsertEntity(@m_2 String id, @m_2 String communityId, @m_2 String type, @m_2 String title, @m_2 String brief, @m_2 String icon) {
        super();
        this.id = id;
        this.communityId = communityId;
        this.type = type;
        this.title = title;
        this.brief = brief;
        this.icon = icon;
    }

    // Each set bit of mask replaces the matching argument with an empty string.
    public EditorInsertEntity(String id, String communityId, String type, String title, String brief, String icon, int mask, w_2 marker) {
        // Any bit set in the mask wins over the argument passed. Only the low six bits are
        // checked, and the marker is ignored.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : communityId, (mask & 4) != 0 ? "" : type,
                (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : brief, (mask & 0x20) != 0 ? "" : icon);
    }

    public EditorInsertEntity() {
        // 0x3F sets bits 1, 2, 4, 8, 16 and 32, so every field starts as an empty string rather
        // than null.
        this(null, null, null, null, null, null, 0x3F, null);
    }

    @n_2
    @l_2
    public static final EditorInsertEntity fromGamesCollection(@l_2 GamesCollectionEntity game) {
        // These static methods only delegate to Companion, so the factories can be called without
        // going through Companion.
        return EditorInsertEntity.Companion.fromGamesCollection(game);
    }

    @n_2
    @l_2
    public static final EditorInsertEntity fromVideo(@l_2 MyVideoEntity video) {
        return EditorInsertEntity.Companion.fromVideo(video);
    }

    @n_2
    @l_2
    public static final EditorInsertEntity fromAnswer(@l_2 AnswerEntity answer) {
        return EditorInsertEntity.Companion.fromAnswer(answer);
    }

    @n_2
    @l_2
    public static final EditorInsertEntity fromArticle(@l_2 ArticleEntity article) {
        return EditorInsertEntity.Companion.fromArticle(article);
    }

    @n_2
    @l_2
    public static final EditorInsertEntity fromGame(@l_2 GameEntity game) {
        return EditorInsertEntity.Companion.fromGame(game);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(@l_2 Parcel out, int flags) {
        // Fields are written in constructor order: id, communityId, type, title, brief, icon.
        // createFromParcel reads them back positionally, so any reordering or added field must
        // change both places together.
        out.writeString(this.id);
        out.writeString(this.communityId);
        out.writeString(this.type);
        out.writeString(this.title);
        out.writeString(this.brief);
        out.writeString(this.icon);
    }

    public static final class Companion {
        public Companion() {
        }

        @n_2
        @l_2
        public final EditorInsertEntity fromGamesCollection(@l_2 GamesCollectionEntity game) {
            // Starts from the all-empty entity. Fields this factory does not set, such as
            // communityId, stay as empty strings.
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(game.getId());
            entity.setType("game_collection");
            entity.setTitle(game.getTitle());
            entity.setBrief(game.getBrief());
            entity.setIcon("https://cdn.example/web/website-static/images/icon_game_collection.png");
            return entity;
        }

        @n_2
        @l_2
        public final EditorInsertEntity fromVideo(@l_2 MyVideoEntity video) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(video.getId());
            entity.setType("video");
            entity.setTitle(video.getTitle());
            entity.setBrief(video.getBrief());
            entity.setIcon("https://cdn.example/web/website-static/images/icon_video.png");
            return entity;
        }

        @n_2
        @l_2
        public final EditorInsertEntity fromAnswer(@l_2 AnswerEntity answer) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(answer.getId());
            entity.setType("answer");
            // The title comes from the answer's question, not from the answer itself.
            // getQuestion() must not return null here.
            String questionTitle = answer.getQuestion().getTitle();
            // A null question title is stored as null, replacing the empty default.
            entity.setTitle(questionTitle != null ? a_2.l0(questionTitle) : null);
            String answerBrief = answer.getBrief();
            entity.setBrief(answerBrief != null ? a_2.l0(answerBrief) : null);
            entity.setIcon("https://cdn.example/web/website-static/images/icon_new_reply.png");
            return entity;
        }

        @n_2
        @l_2
        public final EditorInsertEntity fromArticle(@l_2 ArticleEntity article) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(article.getId());
            // Only the article factory fills communityId, and it requires a non-null community.
            entity.setCommunityId(article.getCommunity().getId());
            entity.setType("community_article");
            // Unlike fromAnswer, title and brief go through l0 with no null check.
            entity.setTitle(a_2.l0(article.getTitle()));
            entity.setBrief(a_2.l0(article.getBrief()));
            entity.setIcon("https://cdn.example/web/website-static/images/icon_new_article.png");
            return entity;
        }

        @n_2
        @l_2
        public final EditorInsertEntity fromGame(@l_2 GameEntity game) {
            // Brief and communityId are left as empty strings for games.
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(game.getId());
            entity.setType("game");
            entity.setTitle(game.getName());
            // Games keep their own icon. Every other type gets a fixed per-type image.
            entity.setIcon(game.getIcon());
            return entity;
        }

        public Companion(w_2 marker) {
            // The marker argument is ignored.
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<EditorInsertEntity> {
        @Override
        @l_2
        public final EditorInsertEntity createFromParcel(@l_2 Parcel parcel) {
            // Java evaluates arguments left to right, so the six reads consume the parcel in the
            // order writeToParcel wrote them.
            return new EditorInsertEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @l_2
        public final EditorInsertEntity[] newArray(int size) {
            // Every slot starts as null, as the Parcelable.Creator contract allows.
            return new EditorInsertEntity[size];
        }
    }
}
