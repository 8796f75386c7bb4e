/*
 * Wraps a Context so that toasts built on it reach a WindowManager whose addView drops exceptions
 * instead of throwing them. Only getApplicationContext is intercepted: it returns a
 * SafeWindowContext around the real application context. That wrapper answers the window service
 * lookup with a new SafeWindowManager around the real manager. Other service lookups go straight
 * to the wrapped context, and the other overridden WindowManager methods forward unchanged.
 */
package app.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class SafeToastContext extends ContextWrapper 
{
    // Delegates to the real window manager but ignores exceptions thrown while adding a view.
    public final class SafeWindowManager implements WindowManager 
    {
        @NonNull
        public final WindowManager windowManager;
        
        public SafeWindowManager(@NonNull final WindowManager windowManager) {
            this.windowManager = windowManager;
        }
        
        @Override
        public void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
            try {
                this.windowManager.addView(view, layoutParams);
            }
            catch (Exception ex) {}
        }
        
        @Override
        public Display getDefaultDisplay() {
            return this.windowManager.getDefaultDisplay();
        }
        
        @Override
        public void removeView(final View view) {
            this.windowManager.removeView(view);
        }
        
        @Override
        public void removeViewImmediate(final View view) {
            this.windowManager.removeViewImmediate(view);
        }
        
        @Override
        public void updateViewLayout(final View view, final ViewGroup.LayoutParams layoutParams) {
            this.windowManager.updateViewLayout(view, layoutParams);
        }

        @Override
        public Region getCurrentImeTouchRegion() {
            return this.windowManager.getCurrentImeTouchRegion();
        }

        @Override
        public void requestAppKeyboardShortcuts(final KeyboardShortcutsReceiver receiver, final int deviceId) {
            this.windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
        }
    }
    
    public final class SafeWindowContext extends ContextWrapper 
    {
        public SafeWindowContext(@NonNull final Context context) {
            super(context);
        }
        
        @Override
        public Object getSystemService(@NonNull final String name) {
            // "window" is the value of Context.WINDOW_SERVICE, and a new wrapper is built on every
            // lookup.
            if ("window".equals(name)) {
                return new SafeWindowManager((WindowManager)this.getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }
    
    public SafeToastContext(@NonNull final Context context) {
        super(context);
    }
    
    @Override
    public Context getApplicationContext() {
        // Builds a fresh wrapper on each call; nothing is cached here.
        return new SafeWindowContext(this.getBaseContext().getApplicationContext());
    }
}
