/*
 * Opens QQ chats and QR pages through URI intents when ShareUtils reports that QQ is installed.
 * When it is not installed, openQqChat copies the number with ExtensionsKt.copyText, and
 * openQqQrCode shows a toast and returns false. Both methods add FLAG_ACTIVITY_NEW_TASK unless the
 * context is an AppCompatActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.common.utils.ShareUtils;
import app.extensions.ExtensionsKt;
import app.toast.ToastManager;

import kotlin.jvm.JvmStatic;

import kotlin.text.StringsKt;

public final class QqHelper {
    public static final QqHelper INSTANCE = new QqHelper();

    /**
     * 调用手机qq与之聊天
     *
     * @param context
     * @param qq
     */
    @JvmStatic
    public static final void openQqChat(Context context, String qq) {
        // A null or empty number is replaced by the default, so qqNo is never empty after this
        // line.
        String qqNo = TextUtils.isEmpty(qq) ? "123456789" : qq;
        // Numbers for which StringsKt.startsWith matches "400" or "800" use chat_type "crm"; all others use
        // "wpa".
        boolean isPrivateOpen = StringsKt.startsWith(qqNo, "400", false) || StringsKt.startsWith(qqNo, "800", false);
        String chatType = isPrivateOpen ? "crm" : "wpa";
        if (ShareUtils.isQqInstalled(context)) {
            // Example: "800123" gives chat_type=crm&uin=800123.
            String url = "mqqwpa://im/chat?chat_type=" + chatType + "&uin=" + qqNo + "&version=1&src_type=web";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof AppCompatActivity)) {
                // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a
                // non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Unlike openQqQrCode, any exception from startActivity reaches the caller.
            context.startActivity(intent);
        } else if (qqNo != null) {
            // 没有安装手机QQ
            ExtensionsKt.copyText(qqNo, "已复制 QQ " + qqNo);
        }
    }

    /**
     * 打开QQ二维码
     *
     * @param context
     * @param accountCode 二维码参数
     * @return
     */
    @JvmStatic
    public static final boolean openQqQrCode(Context context, String accountCode) {
        // A null or empty code returns false before QQ is checked.
        if (accountCode == null || accountCode.length() == 0) {
            return false;
        } else if (ShareUtils.isQqInstalled(context)) {
            Intent intent = new Intent();
            // accountCode is appended as is, after the already encoded "k%3D" at the end of the
            // inner address.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + accountCode));
            try {
                if (!(context instanceof AppCompatActivity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Any failure to start the activity, such as no app handling the scheme, is
                // reported as false.
                return false;
            }
        } else {
            ToastManager.show("请安装QQ客户端");
            return false;
        }
    }

}
