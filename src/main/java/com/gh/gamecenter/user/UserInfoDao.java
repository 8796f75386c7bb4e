package com.gh.gamecenter.user;

import androidx.lifecycle.LiveData;

import com.gh.gamecenter.login.entity.UserInfoEntity;

/**
 * Reads and deletions of stored user info, keyed by id and implemented by UserInfoDao_Impl.
 */
public interface UserInfoDao {

    /**
     * Observes the user info stored under the given id.
     *
     * @param userId user id
     * @return [UserInfoEntity]
     */
    LiveData<UserInfoEntity> observeById(String userId);

    /**
     * Deletes the given user info.
     *
     * @param user user
     */
    void delete(UserInfoEntity user);
}
