package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.bridge2.AppConfig;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings the app reads (test flag, API hosts) come from the AppConfig that the service
 * locator hands out; without one the test flag stays off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigLookupTest {

    /** The registered config answers only while its test runs, so later tests see none. */
    private static volatile AppConfig current;

    @After
    public void unregister() {
        current = null;
    }

    @Test
    public void testFlagFollowsTheRegisteredConfig() {
        assertFalse(TestFlagLazyInit.INSTANCE.invoke());

        AppConfig config = (AppConfig) Proxy.newProxyInstance(AppConfig.class.getClassLoader(), new Class<?>[]{AppConfig.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isTestFlag": return Boolean.TRUE;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });
        current = config;
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                return clazz == AppConfig.class ? (T) current : null;
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });

        assertTrue(TestFlagLazyInit.INSTANCE.invoke());
    }
}
