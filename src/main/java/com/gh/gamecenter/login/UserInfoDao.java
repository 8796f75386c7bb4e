/*
 * Contract for storing user profiles by id, where lookups return LiveData rather than a single
 * value.
 */
package com.gh.gamecenter.login;

import androidx.lifecycle.LiveData;

import com.gh.gamecenter.login.entity.UserInfoEntity;

public interface UserInfoDao {

    long insert(UserInfoEntity entity);

    void delete(UserInfoEntity entity);

    int update(UserInfoEntity entity);

    LiveData<UserInfoEntity> observeById(String id);

}
