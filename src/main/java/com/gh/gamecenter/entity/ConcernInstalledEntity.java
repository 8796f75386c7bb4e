/*
 * Pairs a game id with two flags, whether the game is followed and whether it is installed; the
 * fields change only through the setters, which do no checks.
 */
package com.gh.gamecenter.entity;

public class ConcernInstalledEntity {
	/**
	 * Null until setGameId is called; both flags default to false.
	 */
	private String gameId; // 游戏Id

	private boolean isConcern; // 是否关注

	private boolean isInstalled; // 是否安装

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public boolean isConcern() {
		return isConcern;
	}

	public void setConcern(boolean isConcern) {
		this.isConcern = isConcern;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public void setInstalled(boolean isInstalled) {
		this.isInstalled = isInstalled;
	}

	@Override
	public String toString() {
		return "ConcernInstalledEntity [gameId=" + gameId + ", isConcern="
				+ isConcern + ", isInstalled=" + isInstalled + "]";
	}
}
