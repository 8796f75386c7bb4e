package com.lg.vspace.login;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lg.vspace.login.db.AuthorizeDB;
import com.lg.vspace.login.db.AuthorizeEntity;

import o3.w1_2;

import annotations3.l_2;
import annotations3.m_2;

import app.authorize.AuthorizeDao;

import w3.b_2;
import w3.e_2;
import w3.f_2;

public final class AuthorizationProvider extends ContentProvider {

    @m_2
    public AuthorizeDB database;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) return false;
        AuthorizeDB authorizeDB = w1_2.a(context, AuthorizeDB.class, "authorize.db")
                .f();
        database = authorizeDB;
        return true;
    }

    @m_2
    @Override
    public String getType(@l_2 Uri uri) {
        return null;
    }

    @m_2
    @Override
    public Uri insert(@l_2 Uri uri, @m_2 ContentValues values) {

        String token = (values != null) ? values.getAsString("token") : null;
        String userId = (values != null) ? values.getAsString("user_id") : null;
        if (userId == null) userId = "";
        String userName = (values != null) ? values.getAsString("user_name") : null;
        if (userName == null) userName = "";
        String userAvatar = (values != null) ? values.getAsString("user_avatar") : null;
        if (userAvatar == null) userAvatar = "";
        if (token == null)
            return null;
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                dao.insert(new AuthorizeEntity(userId, token, userName,userAvatar));
            }
        }
        Context context = getContext();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                resolver.notifyChange(uri, null);
            }
        }
        return null;
    }


    @m_2
    @Override
    public Cursor query(@l_2 Uri uri, @m_2 String[] projection, @m_2 String selection, @m_2 String[] selectionArgs, @m_2 String sortOrder) {
        b_2 numRows = new b_2("select * from AuthorizeEntity LIMIT 1");
        AuthorizeDB db = database;
        if (db != null) {
            f_2 helper = db.s();
            if (helper != null) {
                e_2 readableDatabase = helper.getReadableDatabase();
                if (readableDatabase != null) {
                    Cursor cursor = readableDatabase.J6(numRows);
                    return cursor;
                }
            }
        }
        return null;
    }


    @Override
    public int delete(@l_2 Uri uri, @m_2 String selection, @m_2 String[] selectionArgs) {
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                return dao.deleteAll();
            }
        }
        return -1;

    }

    @Override
    public int update(@l_2 Uri uri, @m_2 ContentValues values, @m_2 String selection, @m_2 String[] selectionArgs) {
        String token = (values != null) ? values.getAsString("token") : null;
        String userId = (values != null) ? values.getAsString("user_id") : null;
        if (userId == null) userId = "";
        String userName = (values != null) ? values.getAsString("user_name") : null;
        if (userName == null) userName = "";
        String userAvatar = (values != null) ? values.getAsString("user_avatar") : null;
        if (userAvatar == null) userAvatar = "";
        if (token == null)
            return -1;
        Integer result = null;
        AuthorizeDB db = database;
        if (db != null) {
            AuthorizeDao dao = db.getAuthorizeDao();
            if (dao != null) {
                result = dao.delete(new AuthorizeEntity(userId, token, userName,userAvatar));
            }
        }
        if (result != null) {
            return result;
        }
        return -1;
    }
}
