/*
 * Reflection handle for the platform NetworkSecurityConfigProvider class. TYPE holds the class
 * that ReflectLoader loads, and install is declared as a method reference taking one Context
 * argument.
 */
package obroto;

import android.content.Context;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class NetworkSecurityConfigMirror {

    public static Class<?> TYPE = ReflectLoader.load(NetworkSecurityConfigMirror.class, "android.security.net.config.NetworkSecurityConfigProvider");

    @MethodParams({Context.class})
    public static MethodRef<Void> install;
}
