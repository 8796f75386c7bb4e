/*
 * Declares the Room database at schema version 2 with AuthorizeEntity as its only table and no
 * exported schema file.
 */
package com.lg.vspace.login.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.authorize.AuthorizeDao;

@Database(entities = {AuthorizeEntity.class}, version = 2, exportSchema = false)
public abstract class AuthorizeDB extends RoomDatabase {
    @org.jetbrains.annotations.NotNull
    public abstract AuthorizeDao getAuthorizeDao();
}
