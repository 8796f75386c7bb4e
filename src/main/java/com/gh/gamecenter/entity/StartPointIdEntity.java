/*
 * Immutable set of three ids labelled recent, today and future, mapped from the JSON keys
 * recent_id, today_id and future_id. Built without arguments, each id is an empty string.
 * Equality, hashing and copy work by value over all three.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartPointIdEntity {
	/**
	 * Gson maps the JSON keys future_id, recent_id and today_id onto these fields through their
	 * SerializedName annotations, not through the field names.
	 */
	@SerializedName("future_id")
	@NotNull
	private final String futureId;
	@SerializedName("recent_id")
	@NotNull
	private final String recentId;

	@SerializedName("today_id")
	@NotNull
	private final String todayId;

	/**
	 * The argument order is recent, today, future, which differs from the order the fields are
	 * declared in. component1 to component3, copy and copy$default all follow this argument order.
	 */
	public StartPointIdEntity(@NotNull String recentId, @NotNull String todayId, @NotNull String futureId) {
		Intrinsics.checkNotNullParameter(recentId, "recentId");
		Intrinsics.checkNotNullParameter(todayId, "todayId");
		Intrinsics.checkNotNullParameter(futureId, "futureId");
		this.recentId = recentId;
		this.todayId = todayId;
		this.futureId = futureId;
	}

	/**
	 * For each set mask bit the current value is kept: 1 for recentId, 2 for todayId and 4 for
	 * futureId. For example, mask 5 with todayId "x" keeps recent and future and uses "x" for
	 * today.
	 */
	public static StartPointIdEntity copy$default(StartPointIdEntity startPointIdEntity, String recentId, String todayId, String futureId, int mask, Object handler) {
		if ((mask & 1) != 0) {
			recentId = startPointIdEntity.recentId;
		}
		if ((mask & 2) != 0) {
			todayId = startPointIdEntity.todayId;
		}
		if ((mask & 4) != 0) {
			futureId = startPointIdEntity.futureId;
		}
		return startPointIdEntity.copy(recentId, todayId, futureId);
	}

	@NotNull
	public final String component1() {
		return this.recentId;
	}

	@NotNull
	public final String component2() {
		return this.todayId;
	}

	@NotNull
	public final String component3() {
		return this.futureId;
	}

	@NotNull
	public final StartPointIdEntity copy(@NotNull String recentId, @NotNull String todayId, @NotNull String futureId) {
		Intrinsics.checkNotNullParameter(recentId, "recentId");
		Intrinsics.checkNotNullParameter(todayId, "todayId");
		Intrinsics.checkNotNullParameter(futureId, "futureId");
		return new StartPointIdEntity(recentId, todayId, futureId);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StartPointIdEntity)) {
			return false;
		}
		StartPointIdEntity startPointIdEntity = (StartPointIdEntity) other;
		if (!Intrinsics.areEqual(this.recentId, startPointIdEntity.recentId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.todayId, startPointIdEntity.todayId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.futureId, startPointIdEntity.futureId)) {
			return false;
		}
		return true;
	}

	@NotNull
	public final String getFutureId() {
		return this.futureId;
	}

	@NotNull
	public final String getRecentId() {
		return this.recentId;
	}

	@NotNull
	public final String getTodayId() {
		return this.todayId;
	}

	@Override
	public int hashCode() {
		// Folds the hashes as (recentId*31 + todayId)*31 + futureId, using the same fields in the
		// same order that equals compares.
		return (((this.recentId.hashCode() * 31) + this.todayId.hashCode()) * 31) + this.futureId.hashCode();
	}

	@Override
	@NotNull
	public String toString() {
		return "StartPointIdEntity(recentId=" + this.recentId + ", todayId=" + this.todayId + ", futureId=" + this.futureId + ')';
	}

	public StartPointIdEntity() {
		// Mask 7 selects the default for all three ids. That default is an empty string rather
		// than null, so the non-null checks in the main constructor pass.
		this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
	}

	/**
	 * Substitutes an empty string for each argument whose mask bit is set, and does so before the
	 * main constructor's non-null checks run.
	 */
	public StartPointIdEntity(String recentId, String todayId, String futureId, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : recentId, (mask & 2) != 0 ? "" : todayId, (mask & 4) != 0 ? "" : futureId);
	}
}
