/*
 * Sets up the Room database whose SQLite file, USER_TRACK_HISTORY_DATABASE, holds records of
 * answers, articles, news, games, videos, game collections and game detail entries. Callers reach
 * it through Companion.getDatabase or getInstance, which read the shared Lazy held in instance.
 * The first read runs DatabaseFactory.invoke, which builds the database with all thirteen
 * migrations, 2→3 through 14→15, registered. Each Migration creates a table or adds columns, so a
 * file written at an older schema version is brought up to version 15 before Room uses it. Room
 * supplies the implementations of the abstract DAO getters.
 */
package com.gh.common.history;

import org.jetbrains.annotations.NotNull;

import app.room.converter.ActivityLabelListConverter;
import app.room.converter.CommunityConverter;
import app.room.converter.CountConverter;
import app.room.converter.IconFloatConverter;
import app.room.converter.MeConverter;
import app.room.converter.SimpleGameListConverter;
import app.room.converter.StringArrayListConverter;
import app.room.converter.TagInfoListConverter;
import app.room.converter.TagStyleConverter;
import app.room.converter.TagStyleListConverter;
import app.room.converter.ThumbnailConverter;
import app.room.converter.TimeConverter;
import app.room.converter.UserConverter;

import app.room.dao.AnswerDao2;
import app.room.dao.ArticleDao;
import app.room.dao.GameDetailHistoryDao;
import app.room.dao.GamesCollectionDao;
import app.room.dao.HistoryGameDao;
import app.room.dao.NewsDao;
import app.room.dao.VideoDao;

import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.HistoryGameDetailEntity;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.gh.gamecenter.feature.room.converter.CommunityVideoConverter;
import com.gh.gamecenter.feature.room.converter.ImageInfoConverter;
import com.gh.gamecenter.feature.room.converter.QuestionsConverter;
import com.gh.gamecenter.feature.room.converter.SectionConverter;
import com.gh.gamecenter.feature.room.converter.StringListConverter;
import com.gh.gamecenter.feature.room.converter.VideoInfoConverter;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function0;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Room compares the version stored in the file with version = 15 and runs the registered
 * migrations between them, so the last migration must end at this number. Each listed entity maps
 * to a table named after its class, which is why the SQL below uses names such as
 * HistoryGameEntity. exportSchema = false means no schema file is written at build time.
 */
@Database(
        exportSchema = false,
        version = 15, entities = {
        AnswerEntity.class,
        ArticleEntity.class,
        NewsEntity.class,
        HistoryGameEntity.class,
        MyVideoEntity.class,
        GamesCollectionEntity.class,
        HistoryGameDetailEntity.class,
})
@TypeConverters({
        // Type converters listed here apply to every entity and DAO in this database. One
        // UserConverter is written with its full package name because its simple name clashes with
        // the imported app.room.converter.UserConverter; both are registered.
        CountConverter.class,
        CommunityConverter.class,
        TimeConverter.class,
        com.gh.gamecenter.feature.room.converter.UserConverter.class,
        ThumbnailConverter.class,
        TagStyleListConverter.class,
        TagStyleConverter.class,
        StringArrayListConverter.class,
        StringListConverter.class,

        CommunityVideoConverter.class,
        UserConverter.class,
        ImageInfoConverter.class,
        VideoInfoConverter.class,
        QuestionsConverter.class,

        MeConverter.class,
        SimpleGameListConverter.class,
        TagInfoListConverter.class,
        ActivityLabelListConverter.class,
        IconFloatConverter.class,
        SectionConverter.class
})
public abstract class HistoryDatabase extends RoomDatabase {

    // Room generates the subclass that implements these getters, and it returns a DAO of each
    // method's declared return type; the method name plays no part in which DAO comes back.
    @NotNull
    public abstract AnswerDao2 getAnswerDao();

    @NotNull
    public abstract ArticleDao getArticleDao();

    @NotNull
    public abstract NewsDao getNewsDao();

    @NotNull
    public abstract HistoryGameDao getHistoryGameDao();

    @NotNull
    public abstract GameDetailHistoryDao getMyVideoDao();

    @NotNull
    public abstract GamesCollectionDao getGamesCollectionDao();

    @NotNull
    public abstract VideoDao getHistoryGameDetailDao();

    // Returns the Lazy itself without forcing it, so calling this does not build the database;
    // only getValue, as called from Companion.getDatabase, does that.
    public static Lazy getDatabase() {
        return instance;
    }

    // These static getters only expose the migration fields. The Companion getters forward to
    // them, and DatabaseFactory reads the migrations through the Companion.
    public static Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    public static Migration getMigration5To6() {
        return MIGRATION_5_6;
    }

    public static Migration getMigration6To7() {
        return MIGRATION_6_7;
    }

    public static Migration getMigration7To8() {
        return MIGRATION_7_8;
    }

    public static Migration getMigration8To9() {
        return MIGRATION_8_9;
    }

    public static Migration getMigration9To10() {
        return MIGRATION_9_10;
    }

    public static Migration getMigration10To11() {
        return MIGRATION_10_11;
    }

    public static Migration getMigration11To12() {
        return MIGRATION_11_12;
    }

    public static Migration getMigration12To13() {
        return MIGRATION_12_13;
    }

    public static Migration getMigration13To14() {
        return MIGRATION_13_14;
    }

    public static Migration getMigration14To15() {
        return MIGRATION_14_15;
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so
            // DEFAULT 0 is required and fills every existing row.
            database.execSQL("Alter TABLE HistoryGameEntity add isDorsaniaExist INTEGER NOT NULL DEFAULT 0");
        }
    };
    @NotNull
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Both tables gain the same videos column, and existing rows start with an empty
            // string.
            database.execSQL("Alter TABLE AnswerEntity add videos TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add videos TEXT NOT NULL DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // A new table, so it is created whole rather than altered. Its column definitions must
            // match what Room expects for MyVideoEntity, or Room's schema check after migration
            // fails on open. title, commentCount and user arrive later in 5→6.
            database.execSQL("CREATE TABLE MyVideoEntity(" +
                    "id TEXT NOT NULL PRIMARY KEY," +
                    "poster TEXT NOT NULL DEFAULT ''," +
                    "url TEXT NOT NULL DEFAULT ''," +
                    "vote INTEGER NOT NULL DEFAULT 0," +
                    "length INTEGER NOT NULL DEFAULT 0," +
                    "time INTEGER NOT NULL DEFAULT 0," +
                    "videoStreamRecord INTEGER NOT NULL DEFAULT 0," +
                    "status TEXT NOT NULL DEFAULT ''" +
                    ")");
        }
    };
    @NotNull
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Three more NOT NULL columns, each with a default so that existing video rows stay
            // valid.
            database.execSQL("Alter TABLE MyVideoEntity add title TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE MyVideoEntity add commentCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("Alter TABLE MyVideoEntity add user TEXT NOT NULL DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Unlike most columns here, iconSubscript is nullable; its DEFAULT '' only fills rows
            // that already exist.
            database.execSQL("Alter TABLE HistoryGameEntity add iconSubscript TEXT DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL("Alter TABLE ArticleEntity add images TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add imagesInfo TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add imagesInfo TEXT NOT NULL DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // ArticleEntity gains eight columns, while AnswerEntity below gains seven of the same
            // names, with no questions column.
            database.execSQL("Alter TABLE ArticleEntity add des TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add url TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add videoInfo TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add poster TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add length INTEGER NOT NULL DEFAULT 0");
            database.execSQL("Alter TABLE ArticleEntity add status TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add content TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add questions TEXT NOT NULL DEFAULT ''");

            database.execSQL("Alter TABLE AnswerEntity add des TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add url TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add videoInfo TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add poster TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add length INTEGER NOT NULL DEFAULT 0");
            database.execSQL("Alter TABLE AnswerEntity add status TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE AnswerEntity add content TEXT NOT NULL DEFAULT ''");

        }
    };
    @NotNull
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // NOT NULL columns without defaults are allowed here because a freshly created table
            // has no existing rows to fill. The columns tags, games, count, user and me stay
            // nullable.
            database.execSQL("CREATE TABLE GamesCollectionEntity (" +
                    "id TEXT NOT NULL PRIMARY KEY, " +
                    "tags TEXT, " +
                    "games TEXT, " +
                    "title TEXT NOT NULL, " +
                    "intro TEXT NOT NULL, " +
                    "cover TEXT NOT NULL, " +
                    "display TEXT NOT NULL, " +
                    "stamp TEXT NOT NULL, " +
                    "count TEXT, " +
                    "user TEXT, " +
                    "me TEXT, " +
                    "orderTag INTEGER NOT NULL" +
                    ")");
        }
    };
    @NotNull
    public static final Migration MIGRATION_10_11 = new Migration(10,11) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {

            // activityTags is nullable, and existing collection rows get ''.
            database.execSQL("Alter TABLE GamesCollectionEntity add activityTags TEXT DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_11_12 = new Migration(11,12) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // subtitle must be non-null, so it gets a default. subtitleStyle has no default, so
            // existing rows hold NULL.
            database.execSQL("Alter TABLE HistoryGameEntity add subtitle TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE HistoryGameEntity add subtitleStyle TEXT");
        }
    };
    @NotNull
    public static final Migration MIGRATION_12_13 = new Migration(12,13) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // iconFloat is nullable with no default, so existing history games get NULL.
            database.execSQL("Alter TABLE HistoryGameEntity add iconFloat TEXT");
        }
    };
    @NotNull
    public static final Migration MIGRATION_13_14 = new Migration(13,14) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Every article row that already exists is given type 'community_article'. Rows
            // written later carry whatever type the entity supplies.
            database.execSQL("Alter TABLE ArticleEntity add type TEXT NOT NULL DEFAULT 'community_article'");
            database.execSQL("Alter TABLE ArticleEntity add sections TEXT NOT NULL DEFAULT ''");
            database.execSQL("Alter TABLE ArticleEntity add tagActivityName TEXT NOT NULL DEFAULT ''");
        }
    };
    @NotNull
    public static final Migration MIGRATION_14_15 = new Migration(14,15) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            // Creates the table for HistoryGameDetailEntity with an id key and a nullable name
            // column that defaults to ''.
            database.execSQL("CREATE TABLE HistoryGameDetailEntity (id TEXT NOT NULL PRIMARY KEY, name TEXT DEFAULT '')");
        }
    };
    // LazyKt.lazy with a single argument uses synchronized mode, so concurrent first callers end
    // up sharing one database. This field is declared after the migration fields, but the factory
    // runs only on the first getValue, after class initialisation, so every migration is already
    // set by then.
    @NotNull
    public static final Lazy<HistoryDatabase> instance = LazyKt.lazy(DatabaseFactory.INSTANCE);

    // The instance getters forward to the outer statics. getDatabase and getInstance are static
    // and can be called without the Companion field.
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public static HistoryDatabase getDatabase() {
            // The cast is needed because the outer getDatabase returns a raw Lazy. The first call
            // here runs DatabaseFactory.invoke, and later calls return the same object.
            return (HistoryDatabase) (HistoryDatabase.getDatabase().getValue());
        }

        /** The name most callers use for getDatabase(). */
        @NotNull
        public static HistoryDatabase getInstance() {
            return getDatabase();
        }

        @NotNull
        public final Migration getMigration2To3() {
            return HistoryDatabase.getMigration2To3();
        }

        @NotNull
        public final Migration getMigration3To4() {
            return HistoryDatabase.getMigration3To4();
        }

        @NotNull
        public final Migration getMigration4To5() {
            return HistoryDatabase.getMigration4To5();
        }

        @NotNull
        public final Migration getMigration5To6() {
            return HistoryDatabase.getMigration5To6();
        }

        @NotNull
        public final Migration getMigration6To7() {
            return HistoryDatabase.getMigration6To7();
        }

        @NotNull
        public final Migration getMigration7To8() {
            return HistoryDatabase.getMigration7To8();
        }

        @NotNull
        public final Migration getMigration8To9() {
            return HistoryDatabase.getMigration8To9();
        }

        @NotNull
        public final Migration getMigration9To10() {
            return HistoryDatabase.getMigration9To10();
        }

        @NotNull
        public final Migration getMigration10To11() {
            return HistoryDatabase.getMigration10To11();
        }

        @NotNull
        public final Migration getMigration11To12() {
            return HistoryDatabase.getMigration11To12();
        }

        @NotNull
        public final Migration getMigration12To13() {
            return HistoryDatabase.getMigration12To13();
        }

        @NotNull
        public final Migration getMigration13To14() {
            return HistoryDatabase.getMigration13To14();
        }

        @NotNull
        public final Migration getMigration14To15() {
            return HistoryDatabase.getMigration14To15();
        }

        /**
         * This constructor only delegates to the no-argument one; the marker argument is ignored,
         * and the Companion field passes null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Serves as the zero-argument initializer handed to lazy. It keeps no state, so the single
    // INSTANCE serves every use.
    private static final class DatabaseFactory extends Lambda<HistoryDatabase> implements Function0<HistoryDatabase> {
        public static final DatabaseFactory INSTANCE = new DatabaseFactory();

        DatabaseFactory() {
            // The 0 passed to super is the function's arity, matching Function0's invoke with no
            // parameters.
            super(0);
        }

        @Override
        @NotNull
        public final HistoryDatabase invoke() {
            // Builds against the Application object from HaloApp. The name string identifies the
            // SQLite file, so changing it would open a new, empty database rather than the
            // existing history.
            RoomDatabase.Builder<HistoryDatabase> builder
                    = (RoomDatabase.Builder<HistoryDatabase>) Room.databaseBuilder(
                    HaloApp.getInstance().asApplication(),
                    HistoryDatabase.class, "USER_TRACK_HISTORY_DATABASE"
            );
            HistoryDatabase.Companion companion = HistoryDatabase.Companion;
            // Room chains the registered migrations by their start and end versions. For example,
            // a file at version 9 runs 9→10, 10→11, 11→12, 12→13, 13→14 and 14→15, six steps in
            // all. The migrations run when the file is first opened, not inside build(). If a
            // stored version has no chain to 15 and no fallback is configured, Room throws when it
            // opens the file.
            return builder
                    .addMigrations(companion.getMigration2To3())
                    .addMigrations(companion.getMigration3To4())
                    .addMigrations(companion.getMigration4To5())
                    .addMigrations(companion.getMigration5To6())
                    .addMigrations(companion.getMigration6To7())
                    .addMigrations(companion.getMigration7To8())
                    .addMigrations(companion.getMigration8To9())
                    .addMigrations(companion.getMigration9To10())
                    .addMigrations(companion.getMigration10To11())
                    .addMigrations(companion.getMigration11To12())
                    .addMigrations(companion.getMigration12To13())
                    .addMigrations(companion.getMigration13To14())
                    .addMigrations(companion.getMigration14To15())
                    .build();
        }
    }
}
