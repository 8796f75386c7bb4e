package personalhome.game;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

/**
 * ErrorEntity 的 TypeToken
 */
public final class ErrorEntityToken extends TypeToken<ErrorEntity> {
}
