/*
 * Returns the application's files directory as an absolute path ending in the platform separator.
 * ArchiveManager uses it lazily as the base directory for archive downloads.
 */
package app.archive;

import com.fenrovio.assistant.HaloApp;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FilesDirProvider extends Lambda<String> implements Function0<String> {

    public static final FilesDirProvider INSTANCE = new FilesDirProvider();

    public FilesDirProvider() { super(0); }

    @Override
    @NotNull
    public final String invoke() {
        return HaloApp.getInstance().getFilesDir().getAbsolutePath() + File.separator;
    }
}
