/*
 * One entry of a list whose content is a plain game, a DSP ad game or a DSP ad column, with
 * ad_type naming which one. Gson fills the type and the three link fields. scrolledOffset and
 * serialNumber are mutable ints set by callers and are left out of equals, hashCode, toString and
 * copy. Two entries that differ only in those two fields therefore compare equal, and a copy
 * starts both at 0.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectListGameUnionEntity {
	/**
	 * Public ad_type values, one for each of the three link fields declared below.
	 */
	@NotNull
	public static final String AD_TYPE_DSP_AD_COLUMN = "dsp_ad_column";
	@NotNull
	public static final String AD_TYPE_DSP_AD_GAME = "dsp_ad_game";
	@NotNull
	public static final String AD_TYPE_GAME = "game";

	@NotNull
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	/**
	 * Read from ad_type and may be null. getAdTypeOrEmpty turns null into an empty string, so
	 * comparing it with the constants needs no null check.
	 */
	@SerializedName("ad_type")
	@Nullable
	private final String _adType;
	@SerializedName("link_dsp_ad_column")
	@Nullable
	private final SubjectEntity linkDspAdColumn;
	@SerializedName("link_dsp_ad_game")
	@Nullable
	private final GameEntity linkDspAdGame;
	@SerializedName("link_game")
	@Nullable
	private final GameEntity linkGame;
	/**
	 * Neither field is filled from JSON. Both default to 0, and neither is carried over by copy.
	 */
	private int scrolledOffset;
	private int serialNumber;

	public SubjectListGameUnionEntity(@Nullable String adType, @Nullable GameEntity linkGame, @Nullable GameEntity linkDspAdGame, @Nullable SubjectEntity linkDspAdColumn) {
		this._adType = adType;
		this.linkGame = linkGame;
		this.linkDspAdGame = linkDspAdGame;
		this.linkDspAdColumn = linkDspAdColumn;
	}

	@NotNull
	public final String getAdTypeOrEmpty() {
		String adType = this._adType;
		return adType == null ? "" : adType;
	}

	@Nullable
	public final SubjectEntity getLinkDspAdColumnValue() {
		return this.linkDspAdColumn;
	}

	@Nullable
	public final GameEntity getLinkDspAdGameValue() {
		return this.linkDspAdGame;
	}

	@Nullable
	public final GameEntity getLinkGameValue() {
		return this.linkGame;
	}

	public final int getScrolledOffset() {
		return this.scrolledOffset;
	}

	public final int getSerialNumber() {
		return this.serialNumber;
	}

	public final void setScrolledOffset(int scrolledOffset) {
		this.scrolledOffset = scrolledOffset;
	}

	public final void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	public SubjectListGameUnionEntity(String adType, GameEntity linkGame, GameEntity linkDspAdGame, SubjectEntity linkDspAdColumn, int mask, DefaultConstructorMarker marker) {
		// Nulls each argument whose mask bit is set: 1 for adType, 2 for linkGame, 4 for
		// linkDspAdGame and 8 for linkDspAdColumn. Mask 15 from the no-argument constructor gives
		// an entry with all four fields null.
		this((mask & 1) != 0 ? null : adType, (mask & 2) != 0 ? null : linkGame, (mask & 4) != 0 ? null : linkDspAdGame, (mask & 8) != 0 ? null : linkDspAdColumn);
	}

	public SubjectListGameUnionEntity() {
		this((String) null, (GameEntity) null, (GameEntity) null, (SubjectEntity) null, 15, (DefaultConstructorMarker) null);
	}

	/**
	 * Keeps the current value for each set mask bit, using the same bit order as the defaulting
	 * constructor, then delegates to copy.
	 */
	public static SubjectListGameUnionEntity copy$default(SubjectListGameUnionEntity entity, String adType, GameEntity linkGame, GameEntity linkDspAdGame, SubjectEntity linkDspAdColumn, int mask, Object handler) {
		if ((mask & 1) != 0) {
			adType = entity._adType;
		}
		if ((mask & 2) != 0) {
			linkGame = entity.linkGame;
		}
		if ((mask & 4) != 0) {
			linkDspAdGame = entity.linkDspAdGame;
		}
		if ((mask & 8) != 0) {
			linkDspAdColumn = entity.linkDspAdColumn;
		}
		return entity.copy(adType, linkGame, linkDspAdGame, linkDspAdColumn);
	}

	/**
	 * Returns the raw ad type, which may be null, unlike getAdTypeOrEmpty.
	 */
	public final String component1() {
		return this._adType;
	}

	@Nullable
	public final GameEntity component2() {
		return this.linkGame;
	}

	@Nullable
	public final GameEntity component3() {
		return this.linkDspAdGame;
	}

	@Nullable
	public final SubjectEntity component4() {
		return this.linkDspAdColumn;
	}

	@NotNull
	public final SubjectListGameUnionEntity copy(@Nullable String adType, @Nullable GameEntity linkGame, @Nullable GameEntity linkDspAdGame, @Nullable SubjectEntity linkDspAdColumn) {
		return new SubjectListGameUnionEntity(adType, linkGame, linkDspAdGame, linkDspAdColumn);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SubjectListGameUnionEntity)) {
			return false;
		}
		SubjectListGameUnionEntity entity = (SubjectListGameUnionEntity) other;
		if (!Intrinsics.areEqual(this._adType, entity._adType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.linkGame, entity.linkGame)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.linkDspAdGame, entity.linkDspAdGame)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.linkDspAdColumn, entity.linkDspAdColumn)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields count as 0 in the fold ((adType*31 + linkGame)*31 + linkDspAdGame)*31 +
		// linkDspAdColumn. For example, all four null gives 0, which agrees with equals treating
		// two nulls as equal.
		String adType = this._adType;
		int columnHash = 0;
		int hashCode = (adType == null ? 0 : adType.hashCode()) * 31;
		GameEntity gameEntity = this.linkGame;
		int hashCode2 = (hashCode + (gameEntity == null ? 0 : gameEntity.hashCode())) * 31;
		GameEntity dspGameEntity = this.linkDspAdGame;
		int hashCode3 = (hashCode2 + (dspGameEntity == null ? 0 : dspGameEntity.hashCode())) * 31;
		SubjectEntity subjectEntity = this.linkDspAdColumn;
		if (subjectEntity != null) {
			columnHash = subjectEntity.hashCode();
		}
		return hashCode3 + columnHash;
	}

	@Override
	@NotNull
	public String toString() {
		return "SubjectListGameUnionEntity(_adType=" + this._adType + ", linkGame=" + this.linkGame + ", linkDspAdGame=" + this.linkDspAdGame + ", linkDspAdColumn=" + this.linkDspAdColumn + ')';
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
