/*
 * Handles a push-notification click. It logs the message body and forwards it to
 * GHUmengNotificationService with a flag marking it as coming from the system push. It then closes
 * itself at once, with no transition animation.
 */
package com.gh.gamecenter;

import android.content.Intent;

import com.gh.base.GHUmengNotificationService;
import com.fenvifen.utils.Utils;
import com.umeng.message.UmengNotifyClickActivity;

public class PushProxyActivity extends UmengNotifyClickActivity{
	private static String logTag = "com.gh.gamecenter.PushProxyActivity";
	
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String body = intent.getStringExtra("body");
		Utils.log(logTag, body);

		Intent intent2 = new Intent(PushProxyActivity.this, GHUmengNotificationService.class);
		intent2.putExtra("body", body);
		// 给Service一个标记，说明这个message是来自系统推送的
		intent2.putExtra("message_from_system", true);
		startService(intent2);

		finishWithoutTransition();
	}
	
	/**
	 * 关闭Activity，并且设置没有转场动画
	 */
	private void finishWithoutTransition() {
		// overridePendingTransition(0, 0) is called right after finish so that the exit plays no
		// animation.
		finish();

		// 清除转场动画
		overridePendingTransition(0, 0);
	}


}
