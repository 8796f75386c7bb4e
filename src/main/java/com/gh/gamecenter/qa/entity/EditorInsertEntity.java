/*
 * Builds a six-field summary record (id, communityId, type, title, brief, icon) from a game, games
 * collection, video, answer or article, and carries it between Android components as a Parcelable.
 * The outer static from* methods forward to Companion. Each factory there starts from an instance
 * whose fields are all empty strings, then overwrites the fields it knows, including a fixed type
 * tag. writeToParcel and Creator.createFromParcel must agree on one field order: id, communityId,
 * type, title, brief, icon.
 */
package com.gh.gamecenter.qa.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlinx.parcelize.Parcelize;

import app.utils.HtmlUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class EditorInsertEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<EditorInsertEntity> CREATOR;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private String id;
    @Nullable
    private String communityId;
    @Nullable
    private String type;
    @Nullable
    private String title;
    @Nullable
    private String brief;
    @Nullable
    private String icon;
    static {
        CREATOR = new Creator();
    }

    @Nullable
    public final String getBrief() {
        return this.brief;
    }

    @Nullable
    public final String getCommunityId() {
        return this.communityId;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setBrief(@Nullable String brief) {
        this.brief = brief;
    }

    public final void setCommunityId(@Nullable String communityId) {
        this.communityId = communityId;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    /**
     * Stores every argument exactly as given, nulls included, with no defaults applied. The
     * Creator uses this form so a field written as null comes back as null.
     */
    public EditorInsertEntity(@Nullable String id, @Nullable String communityId, @Nullable String type, @Nullable String title, @Nullable String brief, @Nullable String icon) {
        super();
        this.id = id;
        this.communityId = communityId;
        this.type = type;
        this.title = title;
        this.brief = brief;
        this.icon = icon;
    }

    // Each set bit of mask replaces the matching argument with an empty string.
    public EditorInsertEntity(String id, String communityId, String type, String title, String brief, String icon, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x3F (binary 111111) sets all six bits, so every field becomes ""
        // whatever was passed. Mask 0 keeps all six arguments, and mask 4 blanks only type.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : communityId, (mask & 4) != 0 ? "" : type,
                (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : brief, (mask & 0x20) != 0 ? "" : icon);
    }

    /**
     * Passes mask 0x3F, so a no-argument instance has six empty strings rather than nulls.
     */
    public EditorInsertEntity() {
        this(null, null, null, null, null, null, 0x3F, null);
    }

    /**
     * These static wrappers let Java callers write EditorInsertEntity.fromGame(...) instead of
     * going through the Companion instance; each returns exactly what the Companion method
     * returns.
     */
    @JvmStatic
    @NotNull
    public static final EditorInsertEntity fromGamesCollection(@NotNull GamesCollectionEntity game) {
        return EditorInsertEntity.Companion.fromGamesCollection(game);
    }

    @JvmStatic
    @NotNull
    public static final EditorInsertEntity fromVideo(@NotNull MyVideoEntity video) {
        return EditorInsertEntity.Companion.fromVideo(video);
    }

    @JvmStatic
    @NotNull
    public static final EditorInsertEntity fromAnswer(@NotNull AnswerEntity answer) {
        return EditorInsertEntity.Companion.fromAnswer(answer);
    }

    @JvmStatic
    @NotNull
    public static final EditorInsertEntity fromArticle(@NotNull ArticleEntity article) {
        return EditorInsertEntity.Companion.fromArticle(article);
    }

    @JvmStatic
    @NotNull
    public static final EditorInsertEntity fromGame(@NotNull GameEntity game) {
        return EditorInsertEntity.Companion.fromGame(game);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Write order is the contract with createFromParcel, which reads positionally. Reordering
        // either side without the other would shift values into the wrong fields.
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

        @JvmStatic
        @NotNull
        public final EditorInsertEntity fromGamesCollection(@NotNull GamesCollectionEntity game) {
            // Because of mask 0x3F, communityId stays "" here, since this factory never sets it.
            // Id, title and brief copy the collection's values unchanged, and the icon is a fixed
            // image for every collection.
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(game.getId());
            entity.setType("game_collection");
            entity.setTitle(game.getTitle());
            entity.setBrief(game.getIntro());
            entity.setIcon("https://cdn.example/web/website-static/images/icon_game_collection.png");
            return entity;
        }

        @JvmStatic
        @NotNull
        public final EditorInsertEntity fromVideo(@NotNull MyVideoEntity video) {
            // Same pattern as the games collection: communityId stays "", brief comes from the
            // video's description, and the icon is fixed.
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(video.getId());
            entity.setType("video");
            entity.setTitle(video.getTitle());
            entity.setBrief(video.getDes());
            entity.setIcon("https://cdn.example/web/website-static/images/icon_video.png");
            return entity;
        }

        @JvmStatic
        @NotNull
        public final EditorInsertEntity fromAnswer(@NotNull AnswerEntity answer) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(answer.getId());
            entity.setType("answer");
            // The title is taken from the answer's parent question, not from the answer itself.
            String questionTitle = answer.getQuestion().getTitle();
            // HTML tags are stripped only when a value exists; a null question title or brief is
            // stored as null, replacing the "" default.
            entity.setTitle(questionTitle != null ? HtmlUtils.stripHtml(questionTitle) : null);
            String answerBrief = answer.getBrief();
            entity.setBrief(answerBrief != null ? HtmlUtils.stripHtml(answerBrief) : null);
            entity.setIcon("https://cdn.example/web/website-static/images/icon_new_reply.png");
            return entity;
        }

        @JvmStatic
        @NotNull
        public final EditorInsertEntity fromArticle(@NotNull ArticleEntity article) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            entity.setId(article.getId());
            // The only factory that fills communityId, taken from the article's community; the
            // other factories leave it as "".
            entity.setCommunityId(article.getCommunity().getId());
            entity.setType("community_article");
            // Unlike fromAnswer, title and brief go through stripHtml with no null check.
            entity.setTitle(HtmlUtils.stripHtml(article.getTitle()));
            entity.setBrief(HtmlUtils.stripHtml(article.getBrief()));
            entity.setIcon("https://cdn.example/web/website-static/images/icon_new_article.png");
            return entity;
        }

        @JvmStatic
        @NotNull
        public final EditorInsertEntity fromGame(@NotNull GameEntity game) {
            EditorInsertEntity entity = new EditorInsertEntity(null, null, null, null, null, null, 0x3F, null);
            // Unlike the other factories, brief is never set, so it stays "", and the icon comes
            // from the game itself rather than a fixed image.
            entity.setId(game.getId());
            entity.setType("game");
            entity.setTitle(game.getName());
            entity.setIcon(game.getIcon());
            return entity;
        }

        /**
         * Only chains to the no-argument constructor; the static Companion field is created
         * through this form with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<EditorInsertEntity> {
        @Override
        @NotNull
        public final EditorInsertEntity createFromParcel(@NotNull Parcel parcel) {
            // Six readString calls in the write order rebuild the fields. The six-argument
            // constructor is used so no empty-string defaults replace values read as null.
            return new EditorInsertEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final EditorInsertEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new EditorInsertEntity[size];
        }
    }
}
