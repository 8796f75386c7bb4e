/*
 * Supplies the archive DAO from the shared game database instance as a zero-argument function, so
 * ArchiveManager can build it lazily on first use instead of when the class loads.
 */
package app.archive;

import com.gh.vspace.db.VGameDatabase;

import app.db.VArchiveDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArchiveDaoProvider extends Lambda<VArchiveDao> implements Function0<VArchiveDao> {

    public static final ArchiveDaoProvider INSTANCE = new ArchiveDaoProvider();

    public ArchiveDaoProvider() { super(0); }

    @Override
    @NotNull
    public final VArchiveDao invoke() {
        return VGameDatabase.companion.getInstance().archiveDao();
    }

}
