package com.lg.vspace.login.db;

import o3.l_2;
import o3.x1_2;

import app.authorize.AuthorizeDao;

@l_2(entities = {AuthorizeEntity.class}, version = 2, exportSchema = false)
public abstract class AuthorizeDB extends x1_2 {
    @sj0.l_2
    public abstract AuthorizeDao getAuthorizeDao();
}
