/*
 * Maps the DSP games loaded for a column into subject list entries, optionally restricted and
 * reordered by an allow list of game ids. Each kept game is tagged with the subject's id and name.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColumnGameFilter extends Lambda<List<SubjectListGameUnionEntity>>
        implements Function1<List<GameEntity>, List<SubjectListGameUnionEntity>> {
   public final List<String> $allowList;
   public final SubjectData $subjectData;

   public ColumnGameFilter(List<String> allowList, SubjectData subjectData) {
      super(1);
      this.$allowList = allowList;
      this.$subjectData = subjectData;
   }

   @Override
   public final List<SubjectListGameUnionEntity> invoke(List<GameEntity> games) {
      // An empty allow list keeps every loaded game in loaded order. Otherwise, allow [b, a, z]
      // over games [a, b, c] gives [b, a]: z has no match and c is not allowed. A repeated id adds
      // the same game twice.
      if (!this.$allowList.isEmpty()) {
         // Keep the first game for each allowed id, in the allow list's order
         ArrayList<GameEntity> filteredGames = new ArrayList<>();
         for (String id : this.$allowList) {
            GameEntity match = null;
            for (GameEntity game : games) {
               if (Objects.equals(game.getId(), id)) {
                  match = game;
                  break;
               }
            }
            if (match != null) {
               filteredGames.add(match);
            }
         }
         games = filteredGames;
      }

      SubjectData data = this.$subjectData;
      ArrayList<SubjectListGameUnionEntity> unionGames = new ArrayList<>(games.size());
      for (GameEntity entity : games) {
         entity.setSubjectId(data.getSubjectId());
         entity.setSubjectName(data.getSubjectName());
         // Entries use an empty type string, unlike the "game" type set by GameUnionMapper.
         unionGames.add(new SubjectListGameUnionEntity("", entity, null, null, 12, null));
      }
      return unionGames;
   }
}
