/*
 * Converts a list of games into subject list entries of type "game", one per game in the same
 * order. The shared INSTANCE holds no state.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Wraps each loaded game as a "game" union entry.
public final class GameUnionMapper extends Lambda<List<? extends SubjectListGameUnionEntity>>
        implements Function1<List<GameEntity>, List<? extends SubjectListGameUnionEntity>> {
   public static final GameUnionMapper INSTANCE = new GameUnionMapper();

   public GameUnionMapper() {
      super(1);
   }

   @Override
   public final List<SubjectListGameUnionEntity> invoke(List<GameEntity> data) {
      // Sized to the input, so an empty input gives an empty list.
      ArrayList<SubjectListGameUnionEntity> list = new ArrayList<>(data.size());
      for (GameEntity entity : data) {
         list.add(new SubjectListGameUnionEntity("game", entity, null, null, 12, null));
      }
      return list;
   }
}
