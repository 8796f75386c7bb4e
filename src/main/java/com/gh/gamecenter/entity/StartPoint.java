/*
 * Immutable value pair of a time type and an id, both non-null, with equality by value. equals,
 * hashCode and toString all use both fields, and copy returns a new instance instead of changing
 * this one.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StartPoint {
	@NotNull
	private final String timeType;

	@NotNull
	private final String id;

	public StartPoint(@NotNull String timeType, @NotNull String id) {
		Intrinsics.checkNotNullParameter(timeType, "timeType");
		Intrinsics.checkNotNullParameter(id, "id");
		this.timeType = timeType;
		this.id = id;
	}

	/**
	 * For each set mask bit, the current value is kept: bit 1 keeps timeType and bit 2 keeps id.
	 * It then delegates to copy, and handler is not read.
	 */
	public static StartPoint copy$default(StartPoint startPoint, String timeType, String id, int mask, Object handler) {
		if ((mask & 1) != 0) {
			timeType = startPoint.timeType;
		}
		if ((mask & 2) != 0) {
			id = startPoint.id;
		}
		return startPoint.copy(timeType, id);
	}

	@NotNull
	public final String component1() {
		return this.timeType;
	}

	@NotNull
	public final String component2() {
		return this.id;
	}

	@NotNull
	public final StartPoint copy(@NotNull String timeType, @NotNull String id) {
		Intrinsics.checkNotNullParameter(timeType, "timeType");
		Intrinsics.checkNotNullParameter(id, "id");
		return new StartPoint(timeType, id);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StartPoint)) {
			return false;
		}
		StartPoint startPoint = (StartPoint) other;
		if (!Intrinsics.areEqual(this.timeType, startPoint.timeType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, startPoint.id)) {
			return false;
		}
		return true;
	}

	@NotNull
	public final String getId() {
		return this.id;
	}

	@NotNull
	public final String getTimeType() {
		return this.timeType;
	}

	@Override
	public int hashCode() {
		// Folds the two hashes as timeType*31 + id, matching equals, which compares exactly these
		// two fields. For example, hashes 2 and 5 give 67.
		return (this.timeType.hashCode() * 31) + this.id.hashCode();
	}

	@Override
	@NotNull
	public String toString() {
		return "StartPoint(timeType=" + this.timeType + ", id=" + this.id + ')';
	}
}
