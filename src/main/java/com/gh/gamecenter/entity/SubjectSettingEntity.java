/*
 * Holds the display settings of a subject page, read from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. The outer entity nests a TypeEntity,
 * which owns a list of LabelEntity, and may hold a list of Size ranges. Each of these types writes
 * itself into a Parcel, and a matching Creator reads it back. Every writeToParcel and its Creator
 * must walk the fields in the same order, because a Parcel has no field names and one mismatch
 * shifts every later read. Nullable values are written as a 0/1 presence int, followed by the
 * value only when present.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable settings record: most fields have setters, but the three underscore-prefixed fields are
 * final and are reached only through getters that turn null into a default.
 */
@Parcelize
public final class SubjectSettingEntity implements Parcelable {
    /**
     * Read from the JSON key "type". It is never null after construction, because the defaulting
     * constructor fills in an empty TypeEntity.
     */
    @NotNull
    @SerializedName("type")
    private TypeEntity typeEntity;
    @NotNull
    private String tag;
    @NotNull
    private String filter;
    /**
     * Has no SerializedName, so Gson matches it by the field name "order". isSortShown and isOrder
     * both return it unchanged.
     */
    private boolean order;
    @NotNull
    @SerializedName("brief_style")
    private String briefStyle;
    /**
     * May be null, and null stays different from an empty list, both here and across a Parcel,
     * where a presence flag records which one was written.
     */
    @Nullable
    @SerializedName("filter_sizes")
    private ArrayList<Size> filterSizes;
    @NotNull
    @SerializedName("filter_options")
    private List<String> filterOptions;
    @SerializedName("ad_icon_active")
    private boolean adIconActive;
    @NotNull
    @SerializedName("column_style")
    private String columnStyle;
    /**
     * A nullable Boolean, so a missing JSON key stays null instead of becoming false. The getter
     * decides what null means.
     */
    @Nullable
    @SerializedName("show_detail_subtitle")
    private final Boolean _showDetailSubtitle;
    @Nullable
    @SerializedName("show_detail_icon_subscript")
    private final Boolean _showDetailIconSubscript;
    /**
     * Nullable. getCodeId reports null as an empty string, so callers cannot tell a missing code
     * id from an empty one.
     */
    @Nullable
    @SerializedName("code_id")
    private final String _codeId;

    /**
     * Main constructor. A null among the six non-null reference parameters makes Intrinsics throw
     * at once. filterSizes and the three underscore values may be null.
     */
    public SubjectSettingEntity(@NotNull TypeEntity typeEntity, @NotNull String tag, @NotNull String filter, boolean order,
            @NotNull String briefStyle, @Nullable ArrayList<Size> filterSizes, @NotNull List<String> filterOptions,
            boolean adIconActive, @NotNull String columnStyle, @Nullable Boolean showDetailSubtitle,
            @Nullable Boolean showDetailIconSubscript, @Nullable String codeId) {
        Intrinsics.checkNotNullParameter(typeEntity, "typeEntity");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(briefStyle, "briefStyle");
        Intrinsics.checkNotNullParameter(filterOptions, "filterOptions");
        Intrinsics.checkNotNullParameter(columnStyle, "columnStyle");
        this.typeEntity = typeEntity;
        this.tag = tag;
        this.filter = filter;
        this.order = order;
        this.briefStyle = briefStyle;
        this.filterSizes = filterSizes;
        this.filterOptions = filterOptions;
        this.adIconActive = adIconActive;
        this.columnStyle = columnStyle;
        this._showDetailSubtitle = showDetailSubtitle;
        this._showDetailIconSubscript = showDetailIconSubscript;
        this._codeId = codeId;
    }

    public final boolean isAdIconActive() {
        return adIconActive;
    }

    @NotNull
    public final String getBriefStyle() {
        return briefStyle;
    }

    @NotNull
    public final String getCodeId() {
        return _codeId == null ? "" : _codeId;
    }

    @NotNull
    public final String getColumnStyle() {
        return columnStyle;
    }

    @NotNull
    public final String getFilter() {
        return filter;
    }

    @NotNull
    public final List<String> getFilterOptions() {
        return filterOptions;
    }

    @Nullable
    public final ArrayList<Size> getFilterSizes() {
        return filterSizes;
    }

    public final boolean isOrder() {
        return order;
    }

    public final boolean isShowDetailIconSubscript() {
        // A missing flag (null) counts as false, so only an explicit true returns true.
        // isShowDetailSubtitle follows the same rule.
        return _showDetailIconSubscript != null ? _showDetailIconSubscript.booleanValue() : false;
    }

    public final boolean isShowDetailSubtitle() {
        return _showDetailSubtitle != null ? _showDetailSubtitle.booleanValue() : false;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }

    @NotNull
    public final TypeEntity getTypeEntity() {
        return typeEntity;
    }

    public final boolean isFilterOn() {
        // Exact, case-sensitive match with "on": "ON", "off" and the default "" all give false.
        return kotlin.jvm.internal.Intrinsics.areEqual(filter, "on");
    }

    /** Whether the page shows its filter bar: the filter switch is "on". */
    public final boolean isShowFilter() {
        return isFilterOn();
    }

    /** Whether the page shows its sort options: the order flag. */
    public final boolean isSortShown() {
        return order;
    }

    /** The type setting (layout, content, labels) under the name the subject list reads. */
    @NotNull
    public final TypeEntity getTypeSetting() {
        // Returns the same instance as getTypeEntity, so changes made through either getter are
        // shared.
        return typeEntity;
    }

    public final void setAdIconActive(boolean adIconActive) {
        this.adIconActive = adIconActive;
    }

    public final void setBriefStyle(@NotNull String briefStyle) {
        // "<set-?>" is the name reported when null is passed. The setter throws rather than store
        // null, and the other non-null setters below do the same.
        Intrinsics.checkNotNullParameter(briefStyle, "<set-?>");
        this.briefStyle = briefStyle;
    }

    public final void setColumnStyle(@NotNull String columnStyle) {
        Intrinsics.checkNotNullParameter(columnStyle, "<set-?>");
        this.columnStyle = columnStyle;
    }

    public final void setFilter(@NotNull String filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.filter = filter;
    }

    public final void setFilterOptions(@NotNull List<String> filterOptions) {
        Intrinsics.checkNotNullParameter(filterOptions, "<set-?>");
        this.filterOptions = filterOptions;
    }

    /**
     * Accepts null, which writeToParcel then records as absent.
     */
    public final void setFilterSizes(@Nullable ArrayList<Size> filterSizes) {
        this.filterSizes = filterSizes;
    }

    public final void setOrder(boolean order) {
        this.order = order;
    }

    public final void setTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    public final void setTypeEntity(@NotNull TypeEntity typeEntity) {
        Intrinsics.checkNotNullParameter(typeEntity, "<set-?>");
        this.typeEntity = typeEntity;
    }

    /**
     * Default-argument constructor. Bit i of mask (1, 2, 4 … 2048) set means parameter i is
     * replaced by its default and the passed value is ignored. The marker argument is not read.
     */
    public /* synthetic */ SubjectSettingEntity(TypeEntity typeEntity, String tag, String filter, boolean order, String briefStyle, ArrayList filterSizes, List filterOptions, boolean adIconActive, String columnStyle, Boolean showDetailSubtitle, Boolean showDetailIconSubscript, String codeId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4095, with all twelve bits set, gives an empty TypeEntity and "" for tag,
        // filter, briefStyle and columnStyle. It also gives false for both flags, a new empty
        // filterOptions list, and null for filterSizes and the last three values. The order test
        // is written the other way round but acts the same: a clear bit keeps the argument, a set
        // bit gives false.
        this((mask & 1) != 0 ? new TypeEntity(null, null, null, 7, null) : typeEntity, (mask & 2) != 0 ? "" : tag, (mask & 4) != 0 ? "" : filter,
                (mask & 8) == 0 ? order : false, (mask & 16) != 0 ? "" : briefStyle, (mask & 32) != 0 ? null : filterSizes, (mask & 64) != 0 ? new ArrayList() : filterOptions, (mask & 128) != 0 ? false : adIconActive,
                (mask & 256) != 0 ? "" : columnStyle, (mask & 512) != 0 ? null : showDetailSubtitle, (mask & 1024) != 0 ? null : showDetailIconSubscript, (mask & 2048) != 0 ? null : codeId);
    }

    public SubjectSettingEntity() {
        // Passes 4095 (binary 111111111111), so every one of the twelve parameters takes its
        // default and the null and false arguments are ignored.
        this(null, null, null, false, null, null, null, false, null, null, null, null, 4095, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written first because the Creator reads the TypeEntity before any other field.
        typeEntity.writeToParcel(out, flags);
        out.writeString(tag);
        out.writeString(filter);
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(order ? 1 : 0);
        out.writeString(briefStyle);
        // Presence flag: a lone 0 for null, otherwise 1, then the count, then each Size in list
        // order. Example: a list of two sizes writes 1, 2, then two Size records.
        if (filterSizes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(filterSizes.size());
            for (Size size : filterSizes) {
                size.writeToParcel(out, flags);
            }
        }
        // The reader rebuilds this with createStringArrayList, so the restored list is always an
        // ArrayList, whatever List type was written.
        out.writeStringList(filterOptions);
        out.writeInt(adIconActive ? 1 : 0);
        out.writeString(columnStyle);
        // Copied to a local, then written as a presence int and, when present, as 1 or 0. Null,
        // false and true become (0), (1,0) and (1,1).
        Boolean showDetailSubtitle = _showDetailSubtitle;
        if (showDetailSubtitle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(showDetailSubtitle.booleanValue() ? 1 : 0);
        }
        Boolean showDetailIconSubscript = _showDetailIconSubscript;
        if (showDetailIconSubscript == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(showDetailIconSubscript.booleanValue() ? 1 : 0);
        }
        // Last field written, and the Creator also reads it last.
        out.writeString(_codeId);
    }

    @Parcelize
    public static final class Size implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Size> CREATOR = new Size.Creator();
        /**
         * Nullable bound. A null bound is kept distinct from the default -1 across a Parcel by a
         * presence flag.
         */
        @Nullable
        private Integer min;
        @Nullable
        private Integer max;
        @Nullable
        private String text;

        public Size(@Nullable Integer min, @Nullable Integer max, @Nullable String text) {
            this.min = min;
            this.max = max;
            this.text = text;
        }

        @Nullable
        public final Integer getMax() {
            return max;
        }

        @Nullable
        public final Integer getMin() {
            return min;
        }

        @Nullable
        public final String getText() {
            return text;
        }

        public final void setMax(@Nullable Integer max) {
            this.max = max;
        }

        public final void setMin(@Nullable Integer min) {
            this.min = min;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }

        public /* synthetic */ Size(Integer min, Integer max, String text, int mask, DefaultConstructorMarker marker) {
            // Defaults are -1 for both bounds and a fixed label text. The no-arg Size() passes 7
            // (bits 1, 2 and 4), so it gets all three.
            this((mask & 1) != 0 ? Integer.valueOf(-1) : min, (mask & 2) != 0 ? Integer.valueOf(-1) : max, (mask & 4) != 0 ? "全部大小" : text);
        }

        public Size() {
            this(null, null, null, 7, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Each bound is written as 0 when null, or as 1 followed by the value. writeInt
            // unboxes the Integer.
            if (min == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(min);
            }
            if (max == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(max);
            }
            out.writeString(text);
        }

        public static final class Creator implements Parcelable.Creator<Size> {
            @Override
            @NotNull
            public final Size createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates these arguments left to right, so each presence flag is read just
                // before its value, matching the write order. Reordering the arguments would
                // misread the Parcel.
                return new Size(
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readString()
                );
            }

            @Override
            @NotNull
            public final Size[] newArray(int size) {
                return new Size[size];
            }
        }
    }

    @Parcelize
    public static final class TypeEntity implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<TypeEntity> CREATOR = new TypeEntity.Creator();
        @NotNull
        private List<String> content;
        @NotNull
        private List<LabelEntity> labels;
        @NotNull
        private String layout;

        public TypeEntity(@NotNull List<String> content, @NotNull List<LabelEntity> labels, @NotNull String layout) {
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(labels, "labels");
            Intrinsics.checkNotNullParameter(layout, "layout");
            this.content = content;
            this.labels = labels;
            this.layout = layout;
        }

        @NotNull
        public final List<String> getContent() {
            return content;
        }

        @NotNull
        public final List<LabelEntity> getLabels() {
            return labels;
        }

        @NotNull
        public final String getLayout() {
            return layout;
        }

        public final void setContent(@NotNull List<String> content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final void setLabels(@NotNull List<LabelEntity> labels) {
            Intrinsics.checkNotNullParameter(labels, "<set-?>");
            this.labels = labels;
        }

        public final void setLayout(@NotNull String layout) {
            Intrinsics.checkNotNullParameter(layout, "<set-?>");
            this.layout = layout;
        }

        public /* synthetic */ TypeEntity(List content, List labels, String layout, int mask, DefaultConstructorMarker marker) {
            // Mask 7, passed by the no-arg constructor and by the outer defaults, gives two new
            // empty lists and an empty layout.
            this((mask & 1) != 0 ? new ArrayList() : content, (mask & 2) != 0 ? new ArrayList() : labels, (mask & 4) != 0 ? "" : layout);
        }

        public TypeEntity() {
            this(null, null, null, 7, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeStringList(content);
            // Labels are written as a count followed by each label, with no presence flag, since
            // the labels list cannot be null here.
            out.writeInt(labels.size());
            for (LabelEntity labelEntity : labels) {
                labelEntity.writeToParcel(out, flags);
            }
            out.writeString(layout);
        }

        public static final class Creator implements Parcelable.Creator<TypeEntity> {
            @Override
            @NotNull
            public final TypeEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Read order mirrors writeToParcel: content list, label count, each label, then
                // layout.
                ArrayList<String> content = parcel.createStringArrayList();
                int size = parcel.readInt();
                // The count presizes the list, and the loop reads exactly that many LabelEntity
                // records before the layout string. A wrong count would misplace the layout read.
                ArrayList labels = new ArrayList(size);
                for (int i = 0; i != size; ++i) {
                    labels.add(LabelEntity.CREATOR.createFromParcel(parcel));
                }
                String layout = parcel.readString();
                return new TypeEntity(content, labels, layout);
            }

            @Override
            @NotNull
            public final TypeEntity[] newArray(int size) {
                return new TypeEntity[size];
            }
        }
    }

    @Parcelize
    public static final class LabelEntity implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<LabelEntity> CREATOR = new LabelEntity.Creator();
        @NotNull
        private String name;
        @NotNull
        private List<String> label;

        public LabelEntity(@NotNull String name, @NotNull List<String> label) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(label, "label");
            this.name = name;
            this.label = label;
        }

        @NotNull
        public final List<String> getLabel() {
            return label;
        }

        @NotNull
        public final String getName() {
            return name;
        }

        public final void setLabel(@NotNull List<String> label) {
            Intrinsics.checkNotNullParameter(label, "<set-?>");
            this.label = label;
        }

        public final void setName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public /* synthetic */ LabelEntity(String name, List label, int mask, DefaultConstructorMarker marker) {
            // Mask 3 sets both bits, giving an empty name and a new empty list.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? new ArrayList() : label);
        }

        public LabelEntity() {
            this(null, null, 3, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Name is written before the list, and the Creator reads them in the same order.
            out.writeString(name);
            out.writeStringList(label);
        }

        public static final class Creator implements Parcelable.Creator<LabelEntity> {
            @Override
            @NotNull
            public final LabelEntity createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LabelEntity(parcel.readString(), parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public final LabelEntity[] newArray(int size) {
                return new LabelEntity[size];
            }
        }
    }

    /**
     * Rebuilds a SubjectSettingEntity by reading fields in exactly the order writeToParcel wrote
     * them.
     */
    public static final class Creator implements Parcelable.Creator<SubjectSettingEntity> {
        @Override
        @NotNull
        public final SubjectSettingEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            TypeEntity typeEntity = TypeEntity.CREATOR.createFromParcel(parcel);
            String tag = parcel.readString();
            String filter = parcel.readString();
            boolean order = parcel.readInt() != 0;
            String briefStyle = parcel.readString();
            // Stays null when the presence flag is 0, so a null filterSizes survives the round
            // trip instead of turning into an empty list.
            ArrayList filterSizes = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                filterSizes = new ArrayList(size);
                for (int i = 0; i != size; ++i) {
                    filterSizes.add(Size.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<String> filterOptions = parcel.createStringArrayList();
            boolean adIconActive = parcel.readInt() != 0;
            String columnStyle = parcel.readString();
            // Reads the presence int first. Only when it is nonzero is a second int read and
            // turned into true (nonzero) or false (zero).
            Boolean _showDetailSubtitle = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean _showDetailIconSubscript = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String _codeId = parcel.readString();
            return new SubjectSettingEntity(
                    typeEntity, tag, filter, order, briefStyle,
                    filterSizes, filterOptions, adIconActive, columnStyle,
                    _showDetailSubtitle, _showDetailIconSubscript, _codeId
            );
        }

        @Override
        @NotNull
        public final SubjectSettingEntity[] newArray(int size) {
            return new SubjectSettingEntity[size];
        }
    }

    /**
     * Android finds the Creator through the public static field named CREATOR when rebuilding this
     * class from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<SubjectSettingEntity> CREATOR = new Creator();
}
