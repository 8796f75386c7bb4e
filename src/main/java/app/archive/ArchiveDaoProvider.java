package app.archive;

import com.gh.vspace.db.VGameDatabase;

import app.db.VArchiveDao;

import annotations3.l_2;

import functions.a_2;

import zb0.n0_2;

/**
 * Supplies the archive DAO from the shared game database instance, read through
 * archiveDao$delegate.
 */
public final class ArchiveDaoProvider extends n0_2<VArchiveDao> implements a_2<VArchiveDao> {

    public static final ArchiveDaoProvider INSTANCE = new ArchiveDaoProvider();

    public ArchiveDaoProvider() { super(0); }

    @Override
    @l_2
    public final VArchiveDao invoke() {
        return VGameDatabase.companion.getInstance().archiveDao();
    }

}
