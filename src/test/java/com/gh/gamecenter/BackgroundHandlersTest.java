/*
 * Starts the app once against a MockWebServer and then drives four handlers in a fixed order, each
 * a private step that shares the started MainActivity and Application. The dispatcher answers the
 * token check and the two pay paths, and everything else gets 404, which AppRun turns into a key
 * reply for the RSA fetch. A token stored before start makes the session restore as user u1, whose
 * id the pay paths carry in their URLs. The helpers stand in for the system: started drains the
 * application's queue of started activities, deliver and bindDeclared resolve services through the
 * manifest, pageCalls calls into the web bridge, and find searches a view tree.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import account.UserSession;

import app.analytics.DeviceRegistrar;
import app.analytics.LinkFragmentFactory;
import app.archive.ArchiveManager;
import app.bridge2.PayProcessor;
import app.communication.CommunicationManager;
import app.core.JPushHelper;
import app.route.AppRoutes;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.fenrovio.assistant.HaloApp;
import com.fenrovio.assistant.fragment.WebFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.therouter.TheRouter;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The handlers that the app's surroundings trigger, in one run of the app: a push message handed to
 * the declared push service is shown and its tap opens its link; the V space app's bind of the AIDL
 * service is answered and its report reaches the page that waits for it; the content provider's
 * tables answer a query; a WeChat payment's result reaches the membership page that asked for it.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BackgroundHandlersTest"})
public class BackgroundHandlersTest {

    // AppRun.start wraps the dispatcher set at that moment, so the test sets its own dispatcher
    // first.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Clears the API host, user agent and activity-context properties even when the test
        // fails, so they do not carry into a later test in the same JVM.
        AppRun.stop(server);
    }

    @Test
    public void eachHandlerAnswersItsTrigger() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The session restore validates the stored token here; the answered _id u1 is the
                // user id that the pay paths and the pay step wait for.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // The pre-order reply for goods g1 and user u1; its order_no o-1 is what the pay
                // step later expects as PayProcessor's pay tag, and prepayid pre1 is echoed in the
                // PayResp.
                if ("/pay/wechat/goods/g1/user/u1".equals(path)) {
                    return new MockResponse().setBody("{\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
                            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"s1\",\"order_no\":\"o-1\"}}");
                }
                // Answers the lookup of order o-1 for user u1 with an empty data object.
                if ("/pay/wechat/order/o-1/user/u1".equals(path)) {
                    return new MockResponse().setBody("{\"data\":{}}");
                }
                // AppRun's wrapper replaces this 404 with a generated key only for the /rsa/cert
                // fetch.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The membership is bought by a signed-in user: the session an earlier login left, restored at start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        // The token has to be stored and the dispatcher set before this call: the app reads the
        // token as it starts, and start wraps the dispatcher.
        MainActivity main = AppRun.start(server);
        Application app = RuntimeEnvironment.getApplication();

        // The order matters because started drops every intent it passes over, so each step sees
        // only the pages started after the previous step took its own; the pay step also relies on
        // the session the start restored.
        pushMessageShowsAndOpensItsLink(app);
        bindOfTheAidlServiceIsAnswered(app, main);
        providerTablesAnswerAQuery(app);
        wechatPayResultReachesThePageThatAsked(app, main);
    }

    private void pushMessageShowsAndOpensItsLink(Application app) throws Exception {
        String page = "https://static.example/news/1.html";
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m1";
        // Id 7 is the key the notification manager is queried with below.
        message.notificationId = 7;
        message.notificationTitle = "新游上线";
        message.notificationContent = "点击查看";
        // The link travels as Base64 JSON in the deep link's data parameter; NO_WRAP keeps the
        // encoded value free of line breaks inside the URI.
        String data = Base64.encodeToString(("{\"type\":\"web\",\"link\":\"" + page + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        message.deeplink = "ghzhushou://link?data=" + data + "&is_from_push=true";

        // the app's start registers the push callback on its io thread
        assertTrue(AppRun.waitUntil(10000, () -> JPushHelper.INSTANCE.getCallback() != null));
        String pkg = app.getPackageName();
        // The action, package and category together let the manifest resolve this intent to the
        // push service.
        deliver(app, new Intent(JPushMessageService.ACTION_MESSAGE).setPackage(pkg).addCategory(pkg)
                .putExtra(JPushMessageService.EXTRA_MESSAGE, message));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("新游上线", shadowOf(shown).getContentTitle());

        // A tap is played by delivering the notification's saved PendingIntent intent to the
        // service it resolves to.
        deliver(app, shadowOf(shown.contentIntent).getSavedIntent());
        // That service starts the deep-link page; opening it makes the page route the link on to a
        // ToolbarWrapperActivity hosting WebFragment.
        AppRun.open(started(intent -> "ghzhushou".equals(intent.getScheme())));
        Intent opened = started(intent -> isFor(intent, ToolbarWrapperActivity.class.getName()));
        assertEquals(WebFragment.class.getName(), opened.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals(page, opened.getStringExtra("url"));
        assertTrue(AppRun.waitUntil(5000, () -> HaloApp.getCache("push_link_entity", false) instanceof LinkEntity));
        assertEquals(page, ((LinkEntity) HaloApp.getCache("push_link_entity", false)).getLink());
    }

    private void bindOfTheAidlServiceIsAnswered(Application app, MainActivity main) throws Exception {
        // Each report is kept as package:result, so the list equality below fails on a missing or
        // an extra report.
        List<Object> told = new ArrayList<>();
        ArchiveManager.INSTANCE.openArchive(main, "com.demo.game", "{}", new File(app.getCacheDir(), "save.zip"), (pkg, ok) -> {
            told.add(pkg + ":" + ok);
            return null;
        });
        // The V space app binds the service by its class name and reports through its proxy.
        Intent bind = new Intent().setClassName(app.getPackageName(), "com.gh.gamecenter.aidl.CommunicationService");
        // Resolving through the manifest makes the test fail if no service is declared under that
        // class name.
        IBinder binder = bindDeclared(app, bind);
        // The proxy plays the V space app's side over the binder the service returned.
        CommunicationManager space = new CommunicationManager.Stub.Proxy2(binder);
        // Reports for the same package openArchive named, so the callback registered above is the
        // one told.
        space.archiveUnzipCompleted("com.demo.game", true);
        assertEquals(List.of("com.demo.game:true"), told);
    }

    private void providerTablesAnswerAQuery(Application app) {
        // The device key's arrival stores it (DeviceRegistrar.onDeviceKeyAcquired) for the games to read.
        DeviceRegistrar.saveDeviceProvider("gid-1");
        // The query goes through the content resolver to the provider for that authority, so it
        // reads what saveDeviceProvider stored.
        try (Cursor device = app.getContentResolver().query(Uri.parse("content://com.gh.gamecenter.provider/device"), null, null, null, null)) {
            // moveToFirst is false on an empty cursor, so this checks that a row exists before its
            // gid column is read.
            assertTrue(device.moveToFirst());
            assertEquals("gid-1", device.getString(device.getColumnIndexOrThrow("gid")));
        }
    }

    private void wechatPayResultReachesThePageThatAsked(Application app, MainActivity main) throws Exception {
        // The session restore runs asynchronously, and the pay paths need u1, so payment cannot be
        // asked for before it lands.
        assertTrue(AppRun.waitUntil(5000, () -> "u1".equals(UserSession.getInstance().getUserId())));
        // Navigation only records an activity start; open then resolves and builds that page, as
        // Robolectric does not start activities by itself.
        TheRouter.build(AppRoutes.ActivityPaths.MY_ASSETS_PATH).navigation(main);
        Activity assets = AppRun.open(started(intent -> isFor(intent, "com.fenrovio.assistant.accelerator.MyAssetsActivity")));
        // The web view appears only after the page has set itself up, so the decor view tree is
        // polled for it.
        assertTrue(AppRun.waitUntil(5000, () -> find(assets.getWindow().getDecorView(), WebView.class) != null));
        WebView web = find(assets.getWindow().getDecorView(), WebView.class);
        // The membership page, loaded, asks for a WeChat payment of its plan.
        pageCalls(web, "_dsb.dsinit", "{}");
        // Asks for goods g1, the id the dispatcher's pre-order path expects.
        pageCalls(web, "preOrderWithWechat", "{\"data\":{\"good_id\":\"g1\",\"set_menu_name\":\"月卡\",\"payment_amount\":\"15\",\"type\":\"gjonline_vip\"}}");
        // The pay tag o-1 shows the pre-order reply was taken in, so the processor knows the order
        // before the result arrives.
        assertTrue(AppRun.waitUntil(5000, () -> "o-1".equals(TheRouter.get(PayProcessor.class).getPayTag())));

        // WeChat hands the paid result back to the app's pay entry, as its SDK channel sends it.
        PayResp resp = new PayResp();
        // errCode 0 reports success; prepayId pre1 matches the pre-order reply.
        resp.errCode = 0;
        resp.prepayId = "pre1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The pay entry's class is the package name plus .wxapi.WXPayEntryActivity, where the
        // WeChat SDK delivers pay results.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = bundle;
        // send only records the start of the pay entry; the next line builds and shows it.
        MMessageActV2.send(app, args);
        AppRun.open(started(intent -> isFor(intent, args.targetClassName)));

        // The result reaches the page as script evaluated on the same web view; String.valueOf
        // covers the time before any script has run.
        assertTrue(AppRun.waitUntil(5000, () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onPayCallback")));
        // Beyond being the pay callback, the script must carry a success result.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("success"));
    }

    /** The next page the app started that {@code wanted} accepts (others started before it are passed over). */
    private static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        // A one-element array lets the lambda hand the match out.
        Intent[] found = new Intent[1];
        AppRun.waitUntil(5000, () -> {
            // Each poll drains the queue, so intents the predicate rejects are gone for good and
            // later calls never see them.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Fails the test if nothing matched within 5 s; the result of waitUntil is not used, this
        // check stands in for it.
        assertNotNull(found[0]);
        return found[0];
    }

    private static boolean isFor(Intent intent, String page) {
        // An implicit intent has no component and never matches.
        return intent.getComponent() != null && page.equals(intent.getComponent().getClassName());
    }

    /** Starts the service that the manifest resolves {@code intent} to, with it, as the system does. */
    @SuppressWarnings("unchecked")
    private static void deliver(Application app, Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        // Created, then given one start command with flags 0 and start id 1, as a first start; the
        // service handles the intent in onStartCommand.
        Robolectric.buildService((Class<Service>) Class.forName(info.serviceInfo.name), intent).create().startCommand(0, 1);
        // The condition never holds, so this idles the main looper for about 100 ms to let work
        // the service posted run.
        AppRun.waitUntil(100, () -> false);
    }

    /** Binds the service that the manifest resolves {@code intent} to; answers its binder. */
    @SuppressWarnings("unchecked")
    private static IBinder bindDeclared(Application app, Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        // The service is only created, not started; onBind is then called directly with the bind
        // intent.
        Service service = Robolectric.buildService((Class<Service>) Class.forName(info.serviceInfo.name), intent).create().get();
        return service.onBind(intent);
    }

    /** A call of the page's script through the web view's bridge object. */
    private static void pageCalls(WebView web, String method, String args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // setAccessible lets invoke work even where the bridge object's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, args);
        // Gives the bridge call about 100 ms of main-looper idling to act.
        AppRun.waitUntil(100, () -> false);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first, the view itself before its children, children in index order; answers the
        // first match or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
