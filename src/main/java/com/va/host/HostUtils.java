/*
 * Serves as a static registry from interface types to implementations, plus small helpers for
 * plugin identity, preference storage and toasts. setService fills the registry and getService
 * reads it. A type never registered still yields an object, a proxy that does nothing, so callers
 * get no null service. The registry is one shared HashMap with no locking.
 */
package com.va.host;

import androidx.annotation.NonNull;

import app.toast.ToastManager;

import utils.PreferenceHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import plugin.info.PluginInfo;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class HostUtils {

    // Keyed by the interface Class; a second setService for the same key replaces the first.
    private static Map<Class<?>, Object> services = new HashMap<>();

    public static String getPluginUuid() {
        return PluginInfo.getPluginName();
    }

    public static String getPluginVersion() {
        return PluginInfo.getPluginVersion();
    }

    // An impl stored under the wrong type fails here with ClassCastException, since setService
    // accepts any Object. On the fallback proxy every call returns null, which Java turns into a
    // NullPointerException for any method with a primitive return type such as boolean or int.
    @NonNull
    public static <T> T getService(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("service class must be Interface");
        }
        Object s = services.get(service);
        if (s != null) {
            return service.cast(s);
        }
        // fallback proxy whose methods all return null
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[] { service }, new InvocationHandler() {
            @Override
            public Object invoke(Object o, Method method, Object[] args) throws Throwable {
                return null;
            }
        });
    }

    // Stores both values as one comma-joined string, so uuid "abc" and version "1.2" become
    // "abc,1.2".
    public static void savePluginUuid(String uuid, String version) {
        PreferenceHelper.putString("sp_plugin_info", uuid + "," + version);
    }

    public static <T> void setService(Class<T> service, Object impl) {
        services.put(service, impl);
    }

    // Null or empty text shows nothing.
    public static void toast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        ToastManager.show(msg);
    }
}
