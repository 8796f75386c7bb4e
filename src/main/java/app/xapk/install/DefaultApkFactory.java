/*
 * Singleton function that wraps a written APK File in a FileInstaller; ApkFileOutput uses INSTANCE
 * as its default factory.
 */
package app.xapk.install;

import installer.FileInstaller;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultApkFactory extends Lambda<FileInstaller> implements
        Function1<File, FileInstaller> {
    public static final DefaultApkFactory INSTANCE = new DefaultApkFactory();

    @Override
    @NotNull
    public final FileInstaller invoke(@NotNull File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new FileInstaller(it);
    }

    public DefaultApkFactory() {
        // Lambda's constructor takes the function's arity, here one argument.
        super(1);
    }
}
