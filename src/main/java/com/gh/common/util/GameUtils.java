/*
 * Opens the game detail screen and works out which action label and style a game's download button
 * shows. getDownloadBtnText scans every APK of a game against the DownloadManager records and the
 * installed packages, and raises flags that accumulate across all APKs. The label is then picked
 * by a fixed priority. setDownloadBtnStatus applies that label and picks a background drawable for
 * it.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.gh.base.AppController;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.manager.PackageManager;

public class GameUtils {

	/**
	 * <p>description： 进入游戏详情
	 * @param context
	 * @param entity
	 */
	public static void startGameDetailActivity(Context context, GameEntity entity, String entrance) {
		// The entity is handed over through AppController under the "GameEntity" key instead of
		// through the intent, while the gameId overload below passes only an id extra.
		AppController.put("GameEntity", entity);
		Intent intent = new Intent(context, GameDetailActivity.class);
		intent.putExtra("entrance", entrance);
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startGameDetailActivity(Context context, String gameId, String entrance) {
		Intent intent = new Intent(context, GameDetailActivity.class);
		intent.putExtra("gameId", gameId);
		intent.putExtra("entrance", entrance);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void setDownloadBtnStatus(Context context, GameEntity entity, TextView downloadBtn) {
		String status = getDownloadBtnText(context, entity);
		downloadBtn.setTextColor(Color.WHITE);
		downloadBtn.setText(status);
		// Only "插件化" and "打开" get their own backgrounds; "安装", "更新" and "下载" share the download
		// style.
		if("插件化".equals(status)) {
			downloadBtn.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
		} else if("打开".equals(status)) {
			downloadBtn.setBackgroundResource(R.drawable.game_item_btn_launch_style);
		} else {
			downloadBtn.setBackgroundResource(R.drawable.game_item_btn_download_style);
		}
	}

	public static String getDownloadBtnText(Context context, GameEntity entity) {
		boolean isInstall = false;
		boolean isPlugin = false;
		boolean isUpdate = false;
		boolean isOpen = false;
		
		for (ApkEntity apk : entity.getApk()) {
			//是否下载完成，等待安装
			DownloadEntity downloadEntity = DownloadManager.getInstance(context).findEntity(apk.getUrl());

			if (downloadEntity != null) {
				// A finished download sets the install flag. An unfinished one counts as plugin or
				// update according to its entity flags.
				if (downloadEntity.getStatus().equals(DownloadStatus.done)) {
					isInstall = true;
				} else {
					if (downloadEntity.isPluggable()) {
						isPlugin = true;
					} else if (downloadEntity.isUpdate()) {
						isUpdate = true;
					}
				}
			}
			
			// 是否可更新
			if (PackageManager.containsNonPluggableUpdate(entity.getId(),
		    apk.getPackageName()))
		    {
			   isUpdate = true;
		    }
			
			// 是否已安装
			if (PackageManager.containsPackage(apk.getPackageName())) {
				// The "gh_id" meta-data ties an installed package to this game id.
				Object value = PackageUtils.getMetaData(context, apk.getPackageName(), "gh_id");
                if (PackageUtils.isSignature(context, apk.getPackageName())) {
                    // With a matching signature, the game is openable when gh_id is absent or
                    // equals the entity id. A signature mismatch marks it as plugin instead.
                    if (value == null || value.equals(entity.getId()))
                        isOpen = true;
                }
                else {/*签名不一致，按插件化处理*/
                    isPlugin = true;
                }
			}			
		}
		
		String text = "";
		// Priority is install > plugin > update > open > download. For example, one APK finished
		// downloading plus another installed with a matching signature gives "安装".
		if(isInstall) {
			text = "安装";
		} else if(isPlugin) {
			text = "插件化";
		} else if(isUpdate) {
			text = "更新";
		} else if(isOpen) {
			text = "打开";
		} else {
			text = "下载";
		}
		
		return text;
	}
}
