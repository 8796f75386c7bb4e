/*
 * Reflection handles for RenderScriptCacheDir: TYPE is loaded by name through ReflectLoader, and
 * setupDiskCache is declared to take one File.
 */
package app.renderscript;

import java.io.File;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class RenderScriptCacheRef {
    public static Class<?> TYPE = ReflectLoader.load(RenderScriptCacheRef.class, "android.renderscript.RenderScriptCacheDir");
    @MethodParams(File.class)
    public static MethodRef<Void> setupDiskCache;
}
