package com.gh.gamecenter.room;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.packagefilter.PackageFilterDao;
import app.room.dao.AnswerDao;
import app.room.dao.CommentDraftDao;
import app.room.dao.ForumDao;
import app.room.dao.GameCollectionDraftDao;
import app.room.dao.HomePluggableFilterDao;
import app.room.dao.SignDao;
import app.room.dao.SimulatorGameRecordDao;
import app.room.dao.UploadDao;

import com.fenrovio.assistant.HaloApp;

import videolog.VideoRecordDao;

/**
 * The app's own Room database: the ten tables that AppDatabase_Impl creates (schema version 23),
 * one DAO each. getDatabase() opens the single shared instance on the application context.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "gh-app-db";

    private static volatile AppDatabase instance;

    public static AppDatabase getDatabase() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(HaloApp.getInstance().asApplication(), AppDatabase.class, DATABASE_NAME)
                            // Its callers (comments, forum pages) read and write on the main thread.
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /** The name several callers use for getDatabase(). */
    public static AppDatabase getInstance() {
        return getDatabase();
    }

    public abstract SignDao getSignDao();

    public abstract AnswerDao getAnswerDao();

    public abstract UploadDao getUploadDao();

    public abstract CommentDraftDao getCommentDraftDao();

    public abstract HomePluggableFilterDao getHomePluggableFilterDao();

    public abstract VideoRecordDao getVideoRecordDao();

    public abstract SimulatorGameRecordDao getSimulatorGameRecordDao();

    public abstract ForumDao getForumDao();

    public abstract GameCollectionDraftDao getGameCollectionDraftDao();

    public abstract PackageFilterDao getFilterPackageNameDao();
}
