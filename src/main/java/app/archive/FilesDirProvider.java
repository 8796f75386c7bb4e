package app.archive;

import com.fenrovio.assistant.HaloApp;

import java.io.File;

import annotations3.l_2;

import functions.a_2;

import zb0.n0_2;

/**
 * The trailing separator lets callers append a file name directly, e.g. dir + "a.zip".
 */
public final class FilesDirProvider extends n0_2<String> implements a_2<String> {

    public static final FilesDirProvider INSTANCE = new FilesDirProvider();

    public FilesDirProvider() { super(0); }

    @Override
    @l_2
    public final String invoke() {
        return HaloApp.getInstance().getFilesDir().getAbsolutePath() + File.separator;
    }
}
