/*
 * Immutable record of a tab, a category and a nested StartPointIdEntity, filled by Gson with the
 * nested ids read from the JSON key start_point. Equality, hashing and copy work by value over all
 * three fields. Equality of the nested part relies on StartPointIdEntity's own equals. The
 * constructor and copy reject a null for any field through Intrinsics checks.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StartPointEntity {

	@NotNull
	private final String category;
	/**
	 * Gson reads this field from the JSON key start_point instead of the field name.
	 */
	@SerializedName("start_point")
	@NotNull
	private final StartPointIdEntity startPoint;
	@NotNull
	private final String tab;

	public StartPointEntity(@NotNull String tab, @NotNull String category, @NotNull StartPointIdEntity startPoint) {
		Intrinsics.checkNotNullParameter(tab, "tab");
		Intrinsics.checkNotNullParameter(category, "category");
		Intrinsics.checkNotNullParameter(startPoint, "startPoint");
		this.tab = tab;
		this.category = category;
		this.startPoint = startPoint;
	}

	/**
	 * Mask bits 1, 2 and 4 keep this instance's tab, category and startPoint respectively before
	 * delegating to copy. A kept startPoint is the same object reference, so both instances share
	 * it.
	 */
	public static StartPointEntity copy$default(StartPointEntity startPointEntity, String tab, String category, StartPointIdEntity startPoint, int mask, Object handler) {
		if ((mask & 1) != 0) {
			tab = startPointEntity.tab;
		}
		if ((mask & 2) != 0) {
			category = startPointEntity.category;
		}
		if ((mask & 4) != 0) {
			startPoint = startPointEntity.startPoint;
		}
		return startPointEntity.copy(tab, category, startPoint);
	}

	@NotNull
	public final String component1() {
		return this.tab;
	}

	@NotNull
	public final String component2() {
		return this.category;
	}

	@NotNull
	public final StartPointIdEntity component3() {
		return this.startPoint;
	}

	@NotNull
	public final StartPointEntity copy(@NotNull String tab, @NotNull String category, @NotNull StartPointIdEntity startPoint) {
		Intrinsics.checkNotNullParameter(tab, "tab");
		Intrinsics.checkNotNullParameter(category, "category");
		Intrinsics.checkNotNullParameter(startPoint, "startPoint");
		return new StartPointEntity(tab, category, startPoint);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StartPointEntity)) {
			return false;
		}
		StartPointEntity startPointEntity = (StartPointEntity) other;
		if (!Intrinsics.areEqual(this.tab, startPointEntity.tab)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.category, startPointEntity.category)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.startPoint, startPointEntity.startPoint)) {
			return false;
		}
		return true;
	}

	@NotNull
	public final String getCategory() {
		return this.category;
	}

	@NotNull
	public final StartPointIdEntity getStartPoint() {
		return this.startPoint;
	}

	@NotNull
	public final String getTab() {
		return this.tab;
	}

	@Override
	public int hashCode() {
		// Folds the three hashes as (tab*31 + category)*31 + startPoint, using the same fields
		// that equals compares.
		return (((this.tab.hashCode() * 31) + this.category.hashCode()) * 31) + this.startPoint.hashCode();
	}

	@Override
	@NotNull
	public String toString() {
		return "StartPointEntity(tab=" + this.tab + ", category=" + this.category + ", startPoint=" + this.startPoint + ')';
	}
}
