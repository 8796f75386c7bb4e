/*
 * Zero-argument task that refreshes ArchiveManager's cached archive list and md5 set; initialize
 * posts it to a background thread.
 */
package app.archive;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ReloadArchivesTask extends Lambda implements Function0 {

    public static final ReloadArchivesTask INSTANCE = new ReloadArchivesTask();

    public ReloadArchivesTask() { super(0); }

    public final void perform() {
        ArchiveManager.INSTANCE.reloadArchives();
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
