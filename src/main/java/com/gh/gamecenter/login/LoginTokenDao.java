/*
 * Contract for reading and writing stored login tokens, each row keyed by its string id.
 */
package com.gh.gamecenter.login;

import com.gh.gamecenter.login.entity.LoginTokenEntity;

public interface LoginTokenDao {

    long insert(LoginTokenEntity entity);

    void delete(LoginTokenEntity entity);

    int update(LoginTokenEntity entity);

    LoginTokenEntity findById(String id);

}
