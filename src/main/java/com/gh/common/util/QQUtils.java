/*
 * Hands customer contact and group QR links to the QQ app. contactQQ opens a chat URI when QQ is
 * installed; otherwise it copies the number to the clipboard and shows a toast. openQQQr launches
 * a URI carrying content and reports whether an activity accepted it.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gh.common.util.Util_System_ClipboardManager;
import com.gh.gamecenter.common.utils.ShareUtils;
import com.fenvifen.utils.Utils;

public class QQUtils {
    /**
     * 描述：客服采用QQ联系
     */
    public static void contactQQ(Context context, String qq) {
        if (TextUtils.isEmpty(qq)) {
            // A null or empty number falls back to this fixed default.
            qq = "1234567890";
        }
        if (ShareUtils.isQqInstalled(context)) {
            String urlChat = "mqqwpa://im/chat?chat_type=";
            // “400”开头的号码代表的QQ，是“企点QQ”
            // “800”开头的号码也是“企点QQ”
            if (qq.startsWith("400") || qq.startsWith("800")) {
                urlChat += "crm";
            } else {
                urlChat += "wpa";
            }
            urlChat += ("&uin=" + qq + "&version=1&src_type=web");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlChat)));
        } else {
            Util_System_ClipboardManager.copyText(context, qq);
            Utils.toast(context, "已复制" + qq);
        }
    }

    public static boolean openQQQr(Context context, String content) {
        Intent intent = new Intent();
        // content is appended as-is after the already percent-encoded k= parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + content));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
