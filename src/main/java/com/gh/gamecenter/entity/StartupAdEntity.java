/*
 * Describes an ad, either image or video, as read by Gson. It carries a click target, a rule
 * string, an optional time window and an optional DSP game that can be attached later through
 * setDspGame. Accessors turn nullable JSON fields into usable values: a missing type reads as
 * video, a missing display interval as 5, and a missing or empty video URL falls back to the DSP
 * game's top video. isImageOrEmptyVideo combines getType and getVideoUrl to report when there is
 * nothing to play.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimpleVideoEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nStartupAdEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StartupAdEntity.kt\ncom/gh/gamecenter/entity/StartupAdEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,48:1\n1#2:49\n*E\n")
public final class StartupAdEntity {
	/**
	 * Type value that makes isImageOrEmptyVideo return true regardless of the video URL.
	 */
	@NotNull
	private static final String AD_TYPE_IMG = "img";
	/**
	 * Returned by getType when the JSON has no type.
	 */
	@NotNull
	private static final String AD_TYPE_VIDEO = "video";
	/**
	 * Description substituted by the defaulting constructor when mask bit 2 is set.
	 */
	@NotNull
	private static final String DEFAULT_DESC = "点击前往详情页或第三方应用";

	@NotNull
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

	@SerializedName("display_interval")
	@Nullable
	private final Integer _displayInterval;
	/**
	 * Has no SerializedName and stays mutable. getVideoUrl reads it as the fallback video source,
	 * so it must be set before the URL is resolved for the fallback to apply.
	 */
	@Nullable
	private GameEntity dspGame;
	@NotNull
	private final String img;
	@SerializedName("video")
	@Nullable
	private final VideoEntity _video;
	/**
	 * Gson fills this field from either the key _id or the key code_id. It stays mutable so that
	 * setId can replace it.
	 */
	@SerializedName(alternate = {"code_id"}, value = "_id")
	@NotNull
	private String id;
	private final boolean button;
	@NotNull
	private final String desc;
	@NotNull
	private final LinkEntity jump;
	@NotNull
	private final String rule;
	@Nullable
	private final TimeEntity time;
	@SerializedName("type")
	@Nullable
	private final String _type;

	public StartupAdEntity(@NotNull String id, @NotNull String desc, boolean button, @NotNull LinkEntity jump, @NotNull String img, @NotNull String rule, @Nullable TimeEntity time, @Nullable String type, @Nullable VideoEntity video, @Nullable Integer displayInterval, @Nullable GameEntity dspGame) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(desc, "desc");
		Intrinsics.checkNotNullParameter(jump, "jump");
		Intrinsics.checkNotNullParameter(img, "img");
		Intrinsics.checkNotNullParameter(rule, "rule");
		this.id = id;
		this.desc = desc;
		this.button = button;
		this.jump = jump;
		this.img = img;
		this.rule = rule;
		this.time = time;
		this._type = type;
		this._video = video;
		this._displayInterval = displayInterval;
		this.dspGame = dspGame;
	}

	public final boolean isButton() {
		return this.button;
	}

	@NotNull
	public final String getDesc() {
		return this.desc;
	}

	/**
	 * Returns 5 when display_interval was absent. A present value, including 0, is returned
	 * unchanged.
	 */
	public final int getDisplayInterval() {
		Integer interval = this._displayInterval;
		return interval != null ? interval.intValue() : 5;
	}

	@Nullable
	public final GameEntity getDspGame() {
		return this.dspGame;
	}

	@NotNull
	public final String getId() {
		return this.id;
	}

	@NotNull
	public final String getImg() {
		return this.img;
	}

	@NotNull
	public final LinkEntity getJump() {
		return this.jump;
	}

	@NotNull
	public final String getRule() {
		return this.rule;
	}

	@Nullable
	public final TimeEntity getTime() {
		return this.time;
	}

	/**
	 * A missing type reads as video, so for such an ad isImageOrEmptyVideo depends only on the
	 * resolved video URL.
	 */
	@NotNull
	public final String getType() {
		String type = this._type;
		return type == null ? AD_TYPE_VIDEO : type;
	}

	/**
	 * 广告视频地址为空时，回退到 DSP 游戏的视频地址
	 */
	@NotNull
	public final String getVideoUrl() {
		// Resolution order is the ad's own URL if it is non-empty, then the DSP game's top video
		// URL, then an empty string. Example: url "" with a DSP game whose top video is null sets
		// url to null, falls to the second lookup, which also finds nothing, and returns "". A
		// null _video or a null url skips straight to that lookup.
		VideoEntity videoEntity = this._video;
		if (videoEntity != null) {
			String url = videoEntity.getUrl();
			if (url != null) {
				if (url.length() == 0) {
					GameEntity gameEntity = this.dspGame;
					if (gameEntity != null) {
						SimpleVideoEntity simpleVideoEntity = gameEntity.getTopVideo();
						url = simpleVideoEntity != null ? simpleVideoEntity.getUrlOrEmpty() : null;
					} else {
						url = null;
					}
				}
				if (url != null) {
					return url;
				}
			}
		}
		GameEntity gameEntity = this.dspGame;
		if (gameEntity != null) {
			SimpleVideoEntity simpleVideoEntity = gameEntity.getTopVideo();
			if (simpleVideoEntity != null) {
				return simpleVideoEntity.getUrlOrEmpty();
			}
		}
		return "";
	}

	public final boolean isImageOrEmptyVideo() {
		// Returns true for an image ad or when no URL resolves from either the ad or the DSP game.
		// For example, a null type with an empty video URL and no DSP game reads as video but
		// still returns true.
		if (Intrinsics.areEqual(getType(), AD_TYPE_IMG) || (getVideoUrl().length() == 0)) {
			return true;
		}
		return false;
	}

	public final void setDspGame(@Nullable GameEntity dspGame) {
		this.dspGame = dspGame;
	}

	public final void setId(@NotNull String id) {
		Intrinsics.checkNotNullParameter(id, "<set-?>");
		this.id = id;
	}

	public StartupAdEntity(String id, String desc, boolean button, LinkEntity jump, String img, String rule, TimeEntity time, String type, VideoEntity video, Integer displayInterval, GameEntity dspGame, int mask, DefaultConstructorMarker marker) {
		// Bits 2 to 1024 select defaults from desc through dspGame: desc becomes DEFAULT_DESC,
		// jump a new LinkEntity, img and rule empty strings, and the remaining fields null. id and
		// button have no default and are passed through as given.
		this(id, (mask & 2) != 0 ? DEFAULT_DESC : desc, button, (mask & 8) != 0 ? new LinkEntity() : jump, (mask & 16) != 0 ? "" : img, (mask & 32) != 0 ? "" : rule, (mask & 64) != 0 ? null : time, (mask & 128) != 0 ? null : type, (mask & 256) != 0 ? null : video, (mask & 512) != 0 ? null : displayInterval, (mask & 1024) != 0 ? null : dspGame);
	}

	/**
	 * Holds an optional start and end as longs. Both are 0 when the object is built without
	 * arguments, through mask 3.
	 */
	public static final class TimeEntity {
		private final long end;
		private final long start;

		public TimeEntity(long start, long end) {
			this.start = start;
			this.end = end;
		}

		public final long getEnd() {
			return this.end;
		}

		public final long getStart() {
			return this.start;
		}

		public TimeEntity(long start, long end, int mask, DefaultConstructorMarker marker) {
			this((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : end);
		}

		public TimeEntity() {
			this(0, 0, 3, (DefaultConstructorMarker) null);
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
