/*
 * Stores one ad's image URL, local image path, target game id, background color and last show
 * time, written as a five-field comma string by toString and read back by str2AdEntity.
 */
package com.gh.gamecenter.entity;

public class AdEntity {

	private String picUrl; // 图片地址

	private String picPath; // 本地图片路径

	private String gameId; // 跳转游戏id

	private String bgColor; // 背景颜色

	private long lastShowTime; // 上次显示时间

	/**
	 * Expects five comma-separated fields; fewer throw ArrayIndexOutOfBoundsException, a
	 * non-numeric fifth throws NumberFormatException, and a comma inside any value shifts the
	 * fields.
	 */
	public static AdEntity str2AdEntity(String adstr) {

		String[] ads = adstr.split(",");
		AdEntity adEntity = new AdEntity();

		adEntity.setPicUrl(ads[0]);

		// toString writes a null path as the text null, so u,null,7,c,0 maps back to a null path.
		if (ads[1] != null && !"null".equals(ads[1])) {
			adEntity.setPicPath(ads[1]);
		} else {
			adEntity.setPicPath(null);
		}

		adEntity.setGameId(ads[2]);
		adEntity.setBgColor(ads[3]);
		adEntity.setLastShowTime(Long.valueOf(ads[4]));

		return adEntity;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public long getLastShowTime() {
		return lastShowTime;
	}

	public void setLastShowTime(long lastShowTime) {
		this.lastShowTime = lastShowTime;
	}

	@Override
	public String toString() {
		return picUrl + "," + picPath + "," + gameId + "," + bgColor + ","
				+ lastShowTime;
	}
}
