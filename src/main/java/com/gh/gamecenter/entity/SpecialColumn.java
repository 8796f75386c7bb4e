/*
 * Holds a column's type, name and tab as three nullable, mutable strings and lets them travel
 * through an Android Parcel. writeToParcel writes type, name and tab in that order, and the nested
 * Creator reads three strings back in the same order into the three-argument constructor, so the
 * two must change together.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 特殊栏目
 */
@Parcelize
public final class SpecialColumn implements Parcelable {

	/**
	 * Android rebuilds instances from a Parcel through this public static field, so it must keep
	 * this name and stay static.
	 */
	@NotNull
	public static final Parcelable.Creator<SpecialColumn> CREATOR = new SpecialColumn.Creator();

	@Nullable
	private String type;

	@Nullable
	private String name;

	@Nullable
	private String tab;

	@Nullable
	public final String getName() {
		return this.name;
	}

	@Nullable
	public final String getTab() {
		return this.tab;
	}

	@Nullable
	public final String getType() {
		return this.type;
	}

	public final void setName(@Nullable String name) {
		this.name = name;
	}

	public final void setTab(@Nullable String tab) {
		this.tab = tab;
	}

	public final void setType(@Nullable String type) {
		this.type = type;
	}

	public SpecialColumn(@Nullable String type, @Nullable String name, @Nullable String tab) {
		this.type = type;
		this.name = name;
		this.tab = tab;
	}

	/**
	 * Replaces each argument whose bit is set in mask with an empty string: bit 1 for type, bit 2
	 * for name and bit 4 for tab. The marker is not read.
	 */
	public SpecialColumn(String type, String name, String tab, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : tab);
	}

	/**
	 * Mask 7 is 1|2|4, so a no-argument instance starts with all three fields as empty strings
	 * rather than null.
	 */
	public SpecialColumn() {
		this(null, null, null, 7, null);
	}

	public static final class Creator implements Parcelable.Creator<SpecialColumn> {
		@Override
		@NotNull
		public final SpecialColumn createFromParcel(@NotNull Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads the fields in the order writeToParcel writes them, which is type, name, tab. A
			// null that was written comes back as null.
			return new SpecialColumn(parcel.readString(), parcel.readString(), parcel.readString());
		}

		@Override
		@NotNull
		public final SpecialColumn[] newArray(int size) {
			return new SpecialColumn[size];
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.type);
		parcel.writeString(this.name);
		parcel.writeString(this.tab);
	}
}
