/*
 * Gson model of one game from the API; each field takes the JSON key named in its @SerializedName.
 * Strings default to empty and numbers to zero when a key is absent, while gallery, download and
 * apk stay null.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Game {
	@SerializedName(value = "_id")
	public String _id = "";
	@SerializedName("game_id")
	public String game_id = "";
	@SerializedName("icon")
	public String icon = "";
	@SerializedName("name")
	public String name = "";
	@SerializedName("des")
	public String des = "";
	@SerializedName("type")
	public String type = "";
	@SerializedName("category")
	public String category = "";
	@SerializedName("updateOn")
	public long updateOn = 0;
	@SerializedName("gallery")
	public List<String> gallery;
	@SerializedName("background")
	public String background = "";
	@SerializedName("download")
	public Download download;
	@SerializedName("apk")
	public ApkEntity apk;
	@SerializedName("info")
	public String info = "";
	@SerializedName("isSuggest")
	public int isSuggest = 0;
	/**
	 * No initializer, so a missing is_force key leaves it false.
	 */
	@SerializedName("is_force")
	public boolean is_force;
	@Override
	public String toString() {
		return "Game [_id=" + _id + ", game_id=" + game_id + ", icon=" + icon
				+ ", name=" + name + ", des=" + des + ", type=" + type
				+ ", category=" + category + ", updateOn=" + updateOn
				+ ", gallery=" + gallery + ", background=" + background
				+ ", download=" + download + ", apk=" + apk + ", info=" + info
				+ ", isSuggest=" + isSuggest + ", is_force=" + is_force + "]";
	}
	
	
}
