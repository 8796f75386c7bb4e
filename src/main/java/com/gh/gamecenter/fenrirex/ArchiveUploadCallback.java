/*
 * Receives the archive entity produced once a game's local archive has been packed into a zip, and
 * hands that zip path to GameArchiveUploader as a game-archive upload tagged with the game id and
 * the entity's MD5. The outcome goes to an UploadResultListener built from the same archive name,
 * archive id and activity, so the listener can later create or replace the server-side record.
 */
package com.gh.gamecenter.fenrirex;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.db.VArchiveEntity;

import app.tracking.GameArchiveUploader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function of arity one; the untyped invoke casts its argument to VArchiveEntity and
 * returns Unit after calling the typed overload.
 */
public final class ArchiveUploadCallback extends Lambda implements Function1 {
    public final String pathName;
    public final FenriRexManagerActivity activity;
    public final String archiveName;
    public final String archiveId;

    @Override
    public Object invoke(Object o) {
        invoke((VArchiveEntity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(VArchiveEntity entity) {
        String path = pathName;
        GameArchiveUploader.UploadType type = GameArchiveUploader.UploadType.GAME_ARCHIVE;
        UploadResultListener listener = new UploadResultListener(archiveName, activity, entity, archiveId);
        GameEntity game = activity.gameEntity;
        String gameId;
        // A missing game or a game without an id is sent as an empty game id rather than null.
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        GameArchiveUploader.uploadArchive(path, type, listener, gameId, entity.getMd5());
    }

    public ArchiveUploadCallback(String pathName, FenriRexManagerActivity activity, String archiveName,
            String archiveId) {
        super(1);
        this.pathName = pathName;
        this.activity = activity;
        this.archiveName = archiveName;
        this.archiveId = archiveId;
    }
}
