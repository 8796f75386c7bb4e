package com.gh.gamecenter.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import app.extensions.AppGlobals;

import com.fenrovio.assistant.HaloApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every view binding class of the build (each *Binding class in a databinding package of
 * the compiled app) through its own inflate method: a layout that lacks a bound view, or holds one
 * of another class, makes its binding throw.
 */
@RunWith(RobolectricTestRunner.class)
// a plain Application: inflating needs no HaloApp start; the test sets the globals that views read and the start would set
@Config(application = Application.class)
public class AllBindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String own = GameGalleryListBinding.class.getName().replace('.', '/') + ".class";
        String url = GameGalleryListBinding.class.getClassLoader().getResource(own).toURI().getPath();
        File classes = new File(url.substring(0, url.length() - own.length()));
        List<String> names = new ArrayList<>();
        collect(classes, "", names);
        assertTrue("no binding classes found under " + classes, names.contains(GameGalleryListBinding.class.getName()));

        // SimpleDraweeView needs Fresco's controller builder supplier, which the app sets up at
        // start (Fresco.initialize; its SoLoader is not on the test class path). Inflating needs
        // only a supplier; no image is loaded here.
        SimpleDraweeView.initialize(() -> null);
        // BigImageView (DraggableBigImageView) needs the image loader the app sets at start; a
        // loader that loads nothing is enough to inflate.
        BigImageViewer.initialize((ImageLoader) Proxy.newProxyInstance(ImageLoader.class.getClassLoader(),
                new Class<?>[]{ImageLoader.class}, (proxy, method, args) -> null));
        // Views that size themselves in dp (com.va.host.widget.GameIconView) read the Application
        // that the app hands to AppGlobals at start.
        AppGlobals.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        // Views that watch the volume (TopVideoView's VolumeObserver) read the HaloApp that
        // HaloApp.onCreate stores; one over the test's Application context is enough to inflate.
        HaloApp app = new HaloApp();
        ReflectionHelpers.setField(ContextWrapper.class, app, "mBase", RuntimeEnvironment.getApplication());
        HaloApp.instance = app;
        // Views that read settings (FullScreenVideoView) take the Application that
        // core.ApplicationDelegate holds once the app has started.
        core.ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.gh.gamecenter.R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            Class<?> type = Class.forName(name);
            Method inflate = staticMethod(type, LayoutInflater.class, ViewGroup.class, boolean.class);
            Method inflateMerge = staticMethod(type, LayoutInflater.class, ViewGroup.class);
            if (inflate == null && inflateMerge == null) {
                continue;
            }
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                if (inflate != null) {
                    inflate.invoke(null, inflater, parent, false);
                } else {
                    inflateMerge.invoke(null, inflater, parent);
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause() + (cause != e.getCause() ? " <- " + cause : ""));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue(inflated > 0);
    }

    private static Method staticMethod(Class<?> type, Class<?>... parameters) {
        try {
            Method method = type.getMethod("inflate", parameters);
            return Modifier.isStatic(method.getModifiers()) && method.getReturnType() == type ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static void collect(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                String sub = pkg.isEmpty() ? name : pkg + "." + name;
                // library classes (AndroidX, material, ...) are unzipped here too: skip them
                if (!sub.equals("androidx") && !sub.equals("android.support") && !sub.equals("com.google")) {
                    collect(file, sub, out);
                }
            } else if (pkg.endsWith(".databinding") && name.endsWith("Binding.class") && name.indexOf('$') < 0) {
                out.add(pkg + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
    }
}
