package app.renderscript;

import java.io.File;

import mirror.MethodParams;

import pd0.b_2;
import pd0.k_2;

/**
 * Mirror of the static RenderScriptCacheDir.setupDiskCache(File).
 */
public class RenderScriptCacheRef {
    public static Class<?> TYPE = b_2.load(RenderScriptCacheRef.class, "android.renderscript.RenderScriptCacheDir");
    @MethodParams(File.class)
    public static k_2<Void> setupDiskCache;
}
