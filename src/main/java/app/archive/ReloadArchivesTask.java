package app.archive;

import functions.a_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Singleton task posted by initialize to fill the archive caches off the main thread.
 */
public final class ReloadArchivesTask extends n0_2 implements a_2 {

    public static final ReloadArchivesTask INSTANCE = new ReloadArchivesTask();

    public ReloadArchivesTask() { super(0); }

    public final void perform() {
        ArchiveManager.INSTANCE.reloadArchives();
    }

    @Override
    public Object invoke() {
        perform();
        return m2_2.a;
    }
}
