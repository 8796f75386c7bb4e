/*
 * Receives the game list requested by fetchGameUpdates and hands it to
 * PackageRepository.refreshGameUpdates; the untyped onSuccess casts to a list and forwards.
 */
package app.packagefilter;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

/**
 * 检测更新时，处理获取游戏列表后的回调
 */
public final class GameListResponse
        extends BiResponse {

  public void onSuccess(@org.jetbrains.annotations.NotNull List<GameEntity> data) {
    PackageRepository.INSTANCE.refreshGameUpdates(data);
  }

  @Override
  public void onSuccess(Object data) {
    onSuccess((List) data);
  }
}
