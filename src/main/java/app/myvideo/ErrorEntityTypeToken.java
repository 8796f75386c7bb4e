/*
 * Supplies Gson with the ErrorEntity type so error bodies can be parsed.
 */
package app.myvideo;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
    public ErrorEntityTypeToken() {
    }
}
