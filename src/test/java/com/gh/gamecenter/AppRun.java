package com.gh.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ImageSpaceModel;
import app.dialog.PrivacyPolicyDialog2;

import com.fenrovio.assistant.HaloApp;
import com.therouter.TheRouter;
import com.therouter.inject.DebugOnlyKt;
import com.therouter.inject.Interceptor;
import com.therouter.router.IRouterMapAPT;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app as a user starts it, for the job tests: every API host is a local MockWebServer, the
 * launcher's splash, the privacy consent, the main screen. Tests run it under the manifest's HaloApp,
 * with AppStartTest's shadows and instrumented packages.
 */
public final class AppRun {

    /**
     * Each test class that starts the app adds {@code OWN_SANDBOX + its name} (a package that holds
     * nothing) to its instrumented packages: Robolectric then gives it a sandbox of its own, so the
     * app's static state starts fresh, as in a new process (in a shared sandbox it outlives the
     * earlier test's app: consent already given, clients bound to that test's server). It is also
     * {@code @Category(AppRun.class)}, which the build runs in a JVM of its own (pom.xml, app-runs).
     */
    public static final String OWN_SANDBOX = "sandbox.";

    /** Whether this sandbox's app has its TheRouter tables (added once, as the app starts). */
    private static boolean tablesAdded;

    private AppRun() {
    }

    /** Starts {@code server} and the app against it; answers the main screen. */
    public static MainActivity start(MockWebServer server) throws Exception {
        answerKeyFetch(server);
        server.start();
        return start(server.url("/").toString());
    }

    /**
     * Starts the app as a user does, with every API host at {@code apiHost} (the app's AppConfig
     * setting {@link ImageSpaceModel#API_HOST}); answers the main screen.
     */
    public static MainActivity start(String apiHost) throws Exception {
        // The Android runtime sets the HTTP user agent property; the JVM does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        // On a device an activity's base context is an activity context, with a display (API 30
        // Activity.getDisplay); Robolectric gives activities one only with this property.
        System.setProperty("robolectric.createActivityContexts", "true");
        System.setProperty(ImageSpaceModel.API_HOST, apiHost);
        addServiceTables();
        // A phone has a WebView package; without one the question and article pages show their
        // update hint in place of the content.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.applicationInfo = new ApplicationInfo();
        webView.applicationInfo.sourceDir = "/system/app/WebViewGoogle/WebViewGoogle.apk";
        ShadowWebView.setCurrentWebViewPackage(webView);

        HaloApp app = (HaloApp) RuntimeEnvironment.getApplication();
        // An installed app carries its signing certificate, which the start reports; Robolectric's
        // package has none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature(new byte[]{1})};
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();
        touch(((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog2.class.getName()))
                .requireDialog().findViewById(R.id.agreeTv));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Opens the page {@code intent} names as the system does: the activity the manifest resolves it
     * to (none: the start fails, as on a device), created, started, resumed and shown.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("no declared activity for " + intent);
        Class<T> page = (Class<T>) Class.forName(info.activityInfo.name);
        T activity = Robolectric.buildActivity(page, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The app fetches the server's RSA key at start (RsaEncryptionManager) and retries while it
     * fails: where the test's dispatcher has no answer for it, the server gives a fresh key.
     */
    private static void answerKeyFetch(MockWebServer server) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String key = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        Dispatcher own = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse response = own.dispatch(request);
                if (response.getStatus().contains(" 404 ") && request.getRequestUrl().encodedPath().endsWith("/rsa/cert")) {
                    return new MockResponse().setBody("{\"public_key\":\"" + key + "\"}");
                }
                return response;
            }

            @Override
            public MockResponse peek() {
                return own.peek();
            }

            @Override
            public void shutdown() {
                own.shutdown();
            }
        });
    }

    /**
     * Touches {@code view} at its centre as a finger does (down, then up, on its window) and runs
     * what that posts. Fails where a finger cannot reach it: not shown, 0 px, not wholly inside its
     * window, or covered (the touch would reach another view than the view or the clickable row
     * that holds it).
     */
    public static void touch(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(describe(view) + " is not shown or 0 px");
        }
        if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight()) {
            throw new AssertionError(describe(view) + " lies off the screen: " + view.getWidth() + " x " + view.getHeight()
                    + " px at " + at[0] + ", " + at[1] + " in " + root.getWidth() + " x " + root.getHeight());
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        View reached = reached(root, x, y);
        if (reached != target) throw new AssertionError("a touch on " + describe(view) + " reaches " + describe(reached));
        // A finger takes its time between touches (the app ignores a second click within moments).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view that a touch at (x, y) of the window reaches, as the framework hands it on: the
     * top-most shown child under the point first, down to a view that takes touches (clickable, or
     * a scrolling list); null where none does.
     */
    private static View reached(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
                        && y >= at[1] && y < at[1] + child.getHeight()) {
                    View reached = reached(child, x, y);
                    if (reached != null) return reached;
                }
            }
        }
        boolean takesTouches = view.isClickable() || view.isLongClickable() || view instanceof RecyclerView
                || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView;
        return takesTouches ? view : null;
    }

    private static String describe(View view) {
        if (view == null) return "nothing";
        try {
            return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId()));
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /** Idles the main looper until {@code done} holds or {@code millis} pass; answers {@code done}. */
    public static boolean waitUntil(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /** Ends the run's settings: the API hosts, the user agent and the activity contexts. */
    public static void stop(MockWebServer server) throws Exception {
        System.clearProperty(ImageSpaceModel.API_HOST);
        System.clearProperty("http.agent");
        System.clearProperty("robolectric.createActivityContexts");
        server.shutdown();
    }

    /**
     * Adds each of the app's generated TheRouter service tables (a.ServiceProvider__TheRouter__*) and
     * route tables (a.RouterMap__TheRouter__*), as TheRouter's start does on a device: there it finds
     * them in the app's dex by those name prefixes (and inits each route table); on the JVM there is
     * no dex (its scan fails), so they are looked up on the class path (folders and jars). The
     * pages' field injectors (X__TheRouter__Autowired, found the same way on a device) are indexed
     * from the app's classes folder.
     */
    public static synchronized void addServiceTables() throws Exception {
        if (tablesAdded) return;
        tablesAdded = true;
        String prefix = "ServiceProvider__TheRouter__";
        String routes = "RouterMap__TheRouter__";
        Set<String> names = new TreeSet<>();
        for (URL url : Collections.list(AppRun.class.getClassLoader().getResources("a"))) {
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    names.add(entry.getName());
                }
            } else {
                String[] files = new File(url.toURI()).list();
                for (String name : files != null ? files : new String[0]) {
                    names.add("a/" + name);
                }
            }
        }
        for (String name : names) {
            if (name.startsWith("a/" + prefix) && name.endsWith(".class") && !name.contains("$")) {
                Class<?> table = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
                if (Interceptor.class.isAssignableFrom(table)) {
                    TheRouter.getRouterInject().addInterceptor((Interceptor) table.getDeclaredConstructor().newInstance());
                }
            } else if (name.startsWith("a/" + routes) && name.endsWith(".class") && !name.contains("$")) {
                Class<?> table = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
                if (IRouterMapAPT.class.isAssignableFrom(table)) {
                    ((IRouterMapAPT) table.getDeclaredConstructor().newInstance()).init();
                }
            }
        }
        String autowired = "__TheRouter__Autowired.class";
        Path classes = Paths.get(AppRun.class.getClassLoader().getResource("a/ServiceProvider__TheRouter__Unlisted.class").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
                if (name.endsWith(autowired)) {
                    try {
                        Class<?> injector = Class.forName(name.substring(0, name.length() - 6));
                        Class<?> page = Class.forName(name.substring(0, name.length() - autowired.length()));
                        DebugOnlyKt.getAutowiredIndex().put(page, injector.getMethod("autowiredInject", Object.class));
                    } catch (ClassNotFoundException | NoClassDefFoundError e) {
                        // a class file an earlier build left in the folder (its page is not built)
                    }
                }
            }
        }
    }
}
