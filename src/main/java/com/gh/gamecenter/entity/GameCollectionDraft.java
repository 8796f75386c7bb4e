/*
 * Represents a saved draft of a game collection. Room stores it in a table keyed by primaryKey,
 * while id, which Room ignores, carries the "_id" value from JSON. The three lists go through the
 * type converters named on the constructor and may be null. toGamesCollectionEntity turns a draft
 * into a GamesCollectionEntity. writeToParcel and the Creator move a draft between components,
 * writing each list as a presence flag, a count and its items. The class declares no equals or
 * hashCode, so two drafts compare by identity.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.google.gson.annotations.SerializedName;

import app.room.converter.ActivityLabelListConverter;
import app.room.converter.SimpleGameListConverter;
import app.room.converter.TagInfoListConverter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
@Entity
public final class GameCollectionDraft implements Parcelable {
    @NotNull
    private String cover;
    @NotNull
    private String display;
    @Nullable
    private ArrayList<SimpleGame> games;

    @SerializedName("_id")
    @Ignore
    @NotNull
    private String id;
    @NotNull
    private String intro;
    /**
     * The Room key is kept separate from id, and toGamesCollectionEntity does not carry it across.
     */
    @PrimaryKey
    @NotNull
    private String primaryKey;
    @Nullable
    private ArrayList<TagInfoEntity> tags;

    /**
     * The JSON key is "activity_tags".
     */
    @SerializedName("activity_tags")
    @Nullable
    private ArrayList<ActivityLabelEntity> activityTags;

    @NotNull
    private String title;
    @NotNull
    public static final Parcelable.Creator<GameCollectionDraft> CREATOR = new GameCollectionDraft.Creator();

    /**
     * The TypeConverters on the three list parameters tell Room how to store each list in a
     * column. The six strings are checked for null, while the lists may be null.
     */
    public GameCollectionDraft(@NotNull String id, @NotNull String primaryKey, @TypeConverters({TagInfoListConverter.class}) @Nullable ArrayList<TagInfoEntity> tags, @TypeConverters({SimpleGameListConverter.class}) @Nullable ArrayList<SimpleGame> games, @TypeConverters({ActivityLabelListConverter.class}) @Nullable ArrayList<ActivityLabelEntity> activityTags, @NotNull String title, @NotNull String intro, @NotNull String cover, @NotNull String display) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(display, "display");
        this.id = id;
        this.primaryKey = primaryKey;
        this.tags = tags;
        this.games = games;
        this.activityTags = activityTags;
        this.title = title;
        this.intro = intro;
        this.cover = cover;
        this.display = display;
    }

    /**
     * Starts from a GamesCollectionEntity with all 17 defaults (its no-argument constructor).
     * It copies over only id, tags, activity tags, games, title, intro, cover and display.
     * primaryKey is not carried across, and every other field stays as that constructor leaves it.
     */
    @NotNull
    public final GamesCollectionEntity toGamesCollectionEntity() {
        GamesCollectionEntity gamesCollectionEntity = new GamesCollectionEntity();
        gamesCollectionEntity.setId(this.id);
        gamesCollectionEntity.setTags(this.tags);
        gamesCollectionEntity.setActivityTags(this.activityTags);
        gamesCollectionEntity.setGames(this.games);
        gamesCollectionEntity.setTitle(this.title);
        gamesCollectionEntity.setIntro(this.intro);
        gamesCollectionEntity.setCover(this.cover);
        gamesCollectionEntity.setDisplay(this.display);
        return gamesCollectionEntity;
    }

    @Nullable
    public final ArrayList<ActivityLabelEntity> getActivityTags() {
        return this.activityTags;
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @NotNull
    public final String getDisplay() {
        return this.display;
    }

    @Nullable
    public final ArrayList<SimpleGame> getGames() {
        return this.games;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getIntro() {
        return this.intro;
    }

    @NotNull
    public final String getPrimaryKey() {
        return this.primaryKey;
    }

    @Nullable
    public final ArrayList<TagInfoEntity> getTags() {
        return this.tags;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setActivityTags(@Nullable ArrayList<ActivityLabelEntity> activityTags) {
        this.activityTags = activityTags;
    }

    public final void setCover(@NotNull String cover) {
        Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setDisplay(@NotNull String display) {
        Intrinsics.checkNotNullParameter(display, "<set-?>");
        this.display = display;
    }

    public final void setGames(@Nullable ArrayList<SimpleGame> games) {
        this.games = games;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setIntro(@NotNull String intro) {
        Intrinsics.checkNotNullParameter(intro, "<set-?>");
        this.intro = intro;
    }

    public final void setPrimaryKey(@NotNull String primaryKey) {
        Intrinsics.checkNotNullParameter(primaryKey, "<set-?>");
        this.primaryKey = primaryKey;
    }

    public final void setTags(@Nullable ArrayList<TagInfoEntity> tags) {
        this.tags = tags;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public /* synthetic */ GameCollectionDraft(String id, String primaryKey, ArrayList tags, ArrayList games, ArrayList activityTags, String title, String intro, String cover, String display, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 cover id and primaryKey. Bits 4, 8 and 16 cover the three lists, which
        // default to null. Bits 32 to 256 cover title, intro, cover and display, which default to
        // empty strings.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : primaryKey, (mask & 4) != 0 ? null : tags, (mask & 8) != 0 ? null : games, (mask & 16) != 0 ? null : activityTags, (mask & 32) != 0 ? "" : title, (mask & 64) != 0 ? "" : intro, (mask & 128) != 0 ? "" : cover, (mask & 256) == 0 ? display : "");
    }

    public GameCollectionDraft() {
        // 511 is 1+2+4+...+256, so all nine arguments take their defaults.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.primaryKey);
        // A null list is written as int 0; otherwise as int 1, then its size, then its items. For
        // example, null tags followed by two games writes 0, then 1, 2 and the two games.
        ArrayList<TagInfoEntity> tagList = this.tags;
        if (tagList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(tagList.size());
            for (TagInfoEntity tagInfoEntity : tagList) {
                // Tags are written with their own writeToParcel, which records no class name, so
                // the reader must rebuild them through TagInfoEntity.CREATOR.
                tagInfoEntity.writeToParcel(out, flags);
            }
        }
        ArrayList<SimpleGame> gameList = this.games;
        if (gameList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(gameList.size());
            for (SimpleGame simpleGame : gameList) {
                // Games go through writeParcelable, which records each item's class, so
                // createFromParcel reads them with readParcelable and a class loader.
                out.writeParcelable(simpleGame, flags);
            }
        }
        ArrayList<ActivityLabelEntity> activityTagList = this.activityTags;
        if (activityTagList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(activityTagList.size());
            for (ActivityLabelEntity activityLabelEntity : activityTagList) {
                activityLabelEntity.writeToParcel(out, flags);
            }
        }
        // The four strings come last, in this order, and the constructor call in createFromParcel
        // reads them in the same order.
        out.writeString(this.title);
        out.writeString(this.intro);
        out.writeString(this.cover);
        out.writeString(this.display);
    }

    public static final class Creator implements Parcelable.Creator<GameCollectionDraft> {
        @Override
        @NotNull
        public final GameCollectionDraft createFromParcel(@NotNull Parcel parcel) {
            ArrayList tagList;
            int index;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String primaryKey = parcel.readString();
            // A zero flag means the list was null; otherwise the next int is the list's size.
            if (parcel.readInt() == 0) {
                tagList = null;
            } else {
                int tagCount = parcel.readInt();
                ArrayList tags = new ArrayList(tagCount);
                // The loop runs exactly tagCount times; passing tagCount to ArrayList only
                // presizes the list.
                for (int i = 0; i != tagCount; i++) {
                    tags.add(TagInfoEntity.CREATOR.createFromParcel(parcel));
                }
                tagList = tags;
            }
            ArrayList gameList = null;
            if (parcel.readInt() == 0) {
                // index is set to zero in both branches, so the activity-tag loop below counts
                // from zero whichever branch ran.
                index = 0;
            } else {
                int gameCount = parcel.readInt();
                ArrayList games = new ArrayList(gameCount);
                for (int i = 0; i != gameCount; i++) {
                    games.add(parcel.readParcelable(GameCollectionDraft.class.getClassLoader()));
                }
                index = 0;
                gameList = games;
            }
            ArrayList activityTagList = null;
            if (parcel.readInt() != 0) {
                int activityTagCount = parcel.readInt();
                ArrayList activityTags = new ArrayList(activityTagCount);
                // Reads exactly activityTagCount labels, reusing index as the loop counter.
                while (index != activityTagCount) {
                    activityTags.add(ActivityLabelEntity.CREATOR.createFromParcel(parcel));
                    index++;
                }
                activityTagList = activityTags;
            }
            // Java evaluates arguments left to right, so the four readString calls consume title,
            // intro, cover and display in the order they were written.
            return new GameCollectionDraft(id, primaryKey, tagList, gameList, activityTagList, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final GameCollectionDraft[] newArray(int size) {
            return new GameCollectionDraft[size];
        }
    }
}
