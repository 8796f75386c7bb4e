/*
 * Holds one content block of a zone. It has a type string, optional lists of notices, articles,
 * toolkit items and answers, and an optional community. Gson fills it from JSON by the serialized
 * names, and Android passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: type, notice, article,
 * toolkit, community, answer. Each list is preceded by a 0/1 presence flag and, when present, its
 * size. Equality, hash and string form cover all six fields, while getType turns a null type into
 * an empty string.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ZoneContentEntity implements Parcelable {
    /**
     * Android finds the rebuilder for a Parcel by this exact static name; it hands reading to the
     * nested Creator.
     */
    @NotNull
    public static final Parcelable.Creator<ZoneContentEntity> CREATOR = new Creator();

    /**
     * Kept nullable because JSON may omit "type"; callers should read it through getType, which
     * never returns null.
     */
    @SerializedName("type")
    @Nullable
    private String _type;

    @Nullable
    private ArrayList<NewsEntity> notice;

    @Nullable
    private ArrayList<NewsEntity> article;

    @Nullable
    private ArrayList<ToolBoxEntity> toolkit;

    @Nullable
    private CommunityEntity community;

    /**
     * Filled from the JSON key "community_column_content", so a payload with an "answer" key
     * leaves this null.
     */
    @SerializedName("community_column_content")
    @Nullable
    private ArrayList<AnswerEntity> answer;

    public ZoneContentEntity() {
        // Mask 63 is 1+2+4+8+16+32, every bit set, so all six fields start null.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Each list is written as int 1, its size and its elements, or as int 0 alone when null. This
     * keeps a null list (0) apart from an empty one (1, 0). For example, two notices write 1, 2,
     * notice, notice.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._type);
        ArrayList<NewsEntity> notice = this.notice;
        if (notice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(notice.size());
            Iterator<NewsEntity> iterator = notice.iterator();
            while (iterator.hasNext()) {
                // NewsEntity items are written inline without a class name, so the reader must
                // rebuild them with NewsEntity.CREATOR in the same count.
                iterator.next().writeToParcel(out, flags);
            }
        }
        ArrayList<NewsEntity> article = this.article;
        if (article == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(article.size());
            Iterator<NewsEntity> iterator2 = article.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().writeToParcel(out, flags);
            }
        }
        ArrayList<ToolBoxEntity> toolkit = this.toolkit;
        if (toolkit == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(toolkit.size());
            Iterator<ToolBoxEntity> iterator3 = toolkit.iterator();
            while (iterator3.hasNext()) {
                // writeParcelable records each item's class name before its data, which is why the
                // reader uses readParcelable here rather than a CREATOR.
                out.writeParcelable(iterator3.next(), flags);
            }
        }
        // No presence flag is needed because writeParcelable marks a null community itself.
        out.writeParcelable(this.community, flags);
        ArrayList<AnswerEntity> answer = this.answer;
        if (answer == null) {
            out.writeInt(0);
            // Returning early is fine since answer is the last field in the layout.
            return;
        }
        out.writeInt(1);
        out.writeInt(answer.size());
        Iterator<AnswerEntity> iterator4 = answer.iterator();
        while (iterator4.hasNext()) {
            iterator4.next().writeToParcel(out, flags);
        }
    }

    public ZoneContentEntity(@Nullable String _type, @Nullable ArrayList<NewsEntity> notice, @Nullable ArrayList<NewsEntity> article, @Nullable ArrayList<ToolBoxEntity> toolkit, @Nullable CommunityEntity community, @Nullable ArrayList<AnswerEntity> answer) {
        this._type = _type;
        this.notice = notice;
        this.article = article;
        this.toolkit = toolkit;
        this.community = community;
        this.answer = answer;
    }

    public ZoneContentEntity(String _type, ArrayList notice, ArrayList article, ArrayList toolkit, CommunityEntity community, ArrayList answer, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces the matching argument with null: 1 type, 2 notice, 4
        // article, 8 toolkit, 16 community, 32 answer. For example, 6 nulls notice and article.
        this((mask & 1) != 0 ? null : _type, (mask & 2) != 0 ? null : notice, (mask & 4) != 0 ? null : article, (mask & 8) != 0 ? null : toolkit, (mask & 16) != 0 ? null : community, (mask & 32) != 0 ? null : answer);
    }

    /**
     * Each set bit keeps the receiver's current value for that field instead of the argument
     * passed. With the same bit values as the constructor, mask 62 keeps everything except the
     * type, which is replaced.
     */
    public static ZoneContentEntity copy$default(ZoneContentEntity zoneContentEntity, String _type, ArrayList notice, ArrayList article, ArrayList toolkit, CommunityEntity community, ArrayList answer, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _type = zoneContentEntity._type;
        }
        if ((mask & 2) != 0) {
            notice = zoneContentEntity.notice;
        }
        if ((mask & 4) != 0) {
            article = zoneContentEntity.article;
        }
        if ((mask & 8) != 0) {
            toolkit = zoneContentEntity.toolkit;
        }
        if ((mask & 16) != 0) {
            community = zoneContentEntity.community;
        }
        if ((mask & 32) != 0) {
            answer = zoneContentEntity.answer;
        }
        return zoneContentEntity.copy(_type, notice, article, toolkit, community, answer);
    }

    /**
     * The componentN methods return raw fields in constructor order, so component1 may be null
     * while getType gives "".
     */
    public final String component1() {
        return this._type;
    }

    @Nullable
    public final ArrayList<NewsEntity> component2() {
        return this.notice;
    }

    @Nullable
    public final ArrayList<NewsEntity> component3() {
        return this.article;
    }

    @Nullable
    public final ArrayList<ToolBoxEntity> component4() {
        return this.toolkit;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final CommunityEntity component5() {
        return this.community;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneContentEntity)) {
            return false;
        }
        ZoneContentEntity zoneContentEntity = (ZoneContentEntity) obj;
        // Null-aware comparison of every field; the lists compare element by element through
        // ArrayList.equals, so list order matters.
        if (!Intrinsics.areEqual(this._type, zoneContentEntity._type) || !Intrinsics.areEqual(this.notice, zoneContentEntity.notice) || !Intrinsics.areEqual(this.article, zoneContentEntity.article) || !Intrinsics.areEqual(this.toolkit, zoneContentEntity.toolkit) || !Intrinsics.areEqual(this.community, zoneContentEntity.community) || !Intrinsics.areEqual(this.answer, zoneContentEntity.answer)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final ArrayList<AnswerEntity> component6() {
        return this.answer;
    }

    @NotNull
    public final ZoneContentEntity copy(@Nullable String _type, @Nullable ArrayList<NewsEntity> notice, @Nullable ArrayList<NewsEntity> article, @Nullable ArrayList<ToolBoxEntity> toolkit, @Nullable CommunityEntity community, @Nullable ArrayList<AnswerEntity> answer) {
        return new ZoneContentEntity(_type, notice, article, toolkit, community, answer);
    }

    @Override
    public int hashCode() {
        String _type = this._type;
        // Folds the fields in declaration order, multiplying by 31 and counting null as 0. It uses
        // the same six fields as equals, so equal objects hash alike.
        int hashCode = (_type == null ? 0 : _type.hashCode()) * 31;
        ArrayList<NewsEntity> notice = this.notice;
        int hashCode2 = (hashCode + (notice == null ? 0 : notice.hashCode())) * 31;
        ArrayList<NewsEntity> article = this.article;
        int hashCode3 = (hashCode2 + (article == null ? 0 : article.hashCode())) * 31;
        ArrayList<ToolBoxEntity> toolkit = this.toolkit;
        int hashCode4 = (hashCode3 + (toolkit == null ? 0 : toolkit.hashCode())) * 31;
        CommunityEntity community = this.community;
        int hashCode5 = (hashCode4 + (community == null ? 0 : community.hashCode())) * 31;
        ArrayList<AnswerEntity> answer = this.answer;
        return hashCode5 + (answer != null ? answer.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ZoneContentEntity(_type=" + this._type + ", notice=" + this.notice + ", article=" + this.article + ", toolkit=" + this.toolkit + ", community=" + this.community + ", answer=" + this.answer + ')';
    }

    @Nullable
    public final ArrayList<AnswerEntity> getAnswer() {
        return this.answer;
    }

    @Nullable
    public final ArrayList<NewsEntity> getArticle() {
        return this.article;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @Nullable
    public final ArrayList<NewsEntity> getNotice() {
        return this.notice;
    }

    @Nullable
    public final ArrayList<ToolBoxEntity> getToolkit() {
        return this.toolkit;
    }

    @NotNull
    public final String getType() {
        // A missing type reads as "" so callers can compare strings without null checks.
        String _type = this._type;
        return _type == null ? "" : _type;
    }

    public final void setAnswer(@Nullable ArrayList<AnswerEntity> answer) {
        this.answer = answer;
    }

    public final void setArticle(@Nullable ArrayList<NewsEntity> article) {
        this.article = article;
    }

    public final void setCommunity(@Nullable CommunityEntity community) {
        this.community = community;
    }

    public final void setNotice(@Nullable ArrayList<NewsEntity> notice) {
        this.notice = notice;
    }

    public final void setToolkit(@Nullable ArrayList<ToolBoxEntity> toolkit) {
        this.toolkit = toolkit;
    }

    public final void setType(@NotNull String _type) {
        // Throws on null, so a null type can only arrive through a constructor, copy, JSON or a
        // Parcel.
        Intrinsics.checkNotNullParameter(_type, "value");
        this._type = _type;
    }

    /**
     * Reads the layout written by writeToParcel, in that exact order; any change on one side must
     * be mirrored on the other.
     */
    public static final class Creator implements Parcelable.Creator<ZoneContentEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ZoneContentEntity createFromParcel(@NotNull Parcel parcel) {
            ArrayList notice;
            ArrayList article;
            ArrayList toolkit;
            ArrayList answer;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            // Flag 0 means notice was null when written; otherwise a size follows.
            if (readInt == 0) {
                notice = null;
            } else {
                int readInt1 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt1);
                int i11 = 0;
                // Reads exactly the written count. Each item goes through NewsEntity.CREATOR
                // because the writer wrote it inline.
                while (i11 != readInt1) {
                    i11++;
                    arrayList6.add(NewsEntity.CREATOR.createFromParcel(parcel));
                }
                notice = arrayList6;
            }
            if (parcel.readInt() == 0) {
                article = null;
            } else {
                int readInt2 = parcel.readInt();
                ArrayList arrayList7 = new ArrayList(readInt2);
                int i12 = 0;
                while (i12 != readInt2) {
                    i12++;
                    arrayList7.add(NewsEntity.CREATOR.createFromParcel(parcel));
                }
                article = arrayList7;
            }
            if (parcel.readInt() == 0) {
                toolkit = null;
            } else {
                int readInt3 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt3);
                for (int i13 = 0; i13 != readInt3; i13++) {
                    // Resolves the toolkit item classes recorded by writeParcelable, using this
                    // class's loader.
                    arrayList8.add(parcel.readParcelable(ZoneContentEntity.class.getClassLoader()));
                }
                toolkit = arrayList8;
            }
            // Read between toolkit and answer, where it was written; it may come back null.
            CommunityEntity community = (CommunityEntity) parcel.readParcelable(ZoneContentEntity.class.getClassLoader());
            if (parcel.readInt() == 0) {
                answer = null;
            } else {
                int readInt4 = parcel.readInt();
                ArrayList arrayList9 = new ArrayList(readInt4);
                int i14 = 0;
                while (i14 != readInt4) {
                    i14++;
                    arrayList9.add(AnswerEntity.CREATOR.createFromParcel(parcel));
                }
                answer = arrayList9;
            }
            return new ZoneContentEntity(readString, notice, article, toolkit, community, answer);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ZoneContentEntity[] newArray(int size) {
            // Fills the array with nulls; Android uses it when reading arrays of this type.
            return new ZoneContentEntity[size];
        }
    }
}
