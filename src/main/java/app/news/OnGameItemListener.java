/*
 * Callback that receives a clicked game and its list position.
 */
package app.news;

import com.gh.gamecenter.feature.entity.GameEntity;

// 游戏条目的点击回调
public interface OnGameItemListener {
  void onGameItemClick(int position, GameEntity item);
}
