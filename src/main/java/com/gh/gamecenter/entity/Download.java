/*
 * Gson model of a game's download block: size, package name read from JSON key "package", and URL,
 * each defaulting to an empty string.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

public class Download {
	@SerializedName("size")
	public String size = "";
	@SerializedName("package")
	public String package_name = "";
	@SerializedName("url")
	public String url = "";
	@Override
	public String toString() {
		return "Download [size=" + size + ", package_name=" + package_name
				+ ", url=" + url + "]";
	}
}
