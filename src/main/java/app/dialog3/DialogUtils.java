package app.dialog3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.LogUtils;

/**
 * 简单的对话框工具类
 */
public class DialogUtils {

    /**
     * 显示带有取消和确定按钮的对话框
     *
     * @param context               上下文对象
     * @param title                 标题
     * @param message               消息
     * @param cancelName            取消按钮文字
     * @param cancelListener        取消按钮点击事件监听器
     * @param confirmName           确定按钮文字
     * @param confirmListener       确定按钮点击事件监听器
     * @return 创建的对话框对象
     */
    public static Dialog showDialog(Context context, String title, String message, String cancelName, DialogInterface.OnClickListener cancelListener, String confirmName, DialogInterface.OnClickListener confirmListener) {
       // Applies only to touches outside the dialog. The back key is blocked separately by the key
       // listener below.
       boolean bCancelable = false;

        // 创建对话框构建器
        AlertDialog.Builder builder = createConfirmBuilder(context,title,cancelName,cancelListener,confirmName,confirmListener);

        // The title and message are set here because the builder from createConfirmBuilder carries
        // only the buttons.
        builder.setTitle(title);
        builder.setMessage(message);

        // 创建对话框实例
        AlertDialog dialog = builder.create();
        // 设置对话框在点击外部不会关闭
        dialog.setCanceledOnTouchOutside(bCancelable);
        // 设置对话框按键监听器
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true for KEYCODE_BACK consumes both its down and up events, so the back
            // key never dismisses the dialog.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // 拦截返回键，使对话框无法通过返回键关闭
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                // All other keys keep the dialog's default handling.
                return false;
            }
        });
        // 显示对话框
        try {
            // A failure to show is only logged. The dialog is still returned, unshown.
            dialog.show();
        } catch (Throwable t) {
            LogUtils.d("mspl", "showDialog ", t);
        }
        return dialog;
    }

    /**
     * 创建确认对话框构建器
     *
     * @param context           上下文对象
     * @param msgText           标题（当前未使用）
     * @param backText          取消按钮文字
     * @param backListener      取消按钮点击事件监听器
     * @param okText            确定按钮文字
     * @param okListener        确定按钮点击事件监听器
     * @return 对话框构建器
     */
    public static AlertDialog.Builder createConfirmBuilder(Context context,String msgText,String backText,DialogInterface.OnClickListener backListener, String okText, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        // A button is added only when its text is non-empty and its listener is non-null. If
        // neither button is added, the user cannot close the dialog, so the caller must dismiss
        // it.
        if (!TextUtils.isEmpty(okText)&&okListener!=null){
            builder.setPositiveButton(okText, okListener);
        }

        if (!TextUtils.isEmpty(backText)&&backListener!=null){
            builder.setNegativeButton(backText, backListener);
        }

        return builder;
    }
}
