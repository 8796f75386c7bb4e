package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * The toast used on API 25, where showing a toast whose window token has expired throws
 * BadTokenException: the wrapped toast's view gets a SafeToastContext, whose window manager drops
 * that exception. Show, cancel and gravity go to the wrapped toast.
 */
public final class CompatToast extends Toast {

    private final Toast toast;

    private CompatToast(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    public static CompatToast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        View view = toast.getView();
        if (view != null) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(view, new SafeToastContext(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new CompatToast(context, toast);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }
}
