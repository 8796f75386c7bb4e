/*
 * Runs as the flatMap step after the column config has loaded. It collects the ids of the config's
 * games and builds the exposure sources. It then asks the DSP repository for games for the
 * subject's code id and tab index, restricted to those ids. The result is mapped through
 * ColumnGameFilter with the same ids. It reads its parameters as ColumnParams, so $p must be one.
 */
package app.subject;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.dsp.DspGameRepository;

import brataza.ExposureBundle;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Turns the column config into the ids to load, then loads the DSP games for them.
public final class ColumnLoader extends Lambda<SingleSource<? extends List<SubjectListGameUnionEntity>>>
        implements Function1<BaseEntity<List<GameEntity>>, SingleSource<? extends List<SubjectListGameUnionEntity>>> {
   public final SubjectDataSource.UnionParams $p;
   public final SubjectData $subjectData;
   /**
    * Owning repository, used only to reach its dspGameRepository.
    */
   public final GameSubjectDspListRepository this$0;

   public ColumnLoader(SubjectDataSource.UnionParams p, SubjectData subjectData, GameSubjectDspListRepository repository) {
      super(1);
      this.$p = p;
      this.$subjectData = subjectData;
      this.this$0 = repository;
   }

   @Override
   public final SingleSource<? extends List<SubjectListGameUnionEntity>> invoke(BaseEntity<List<GameEntity>> config) {
      // Null config data gives an empty allow list, which makes the filter keep every loaded game.
      // Config games without an id are skipped.
      List<GameEntity> configGames = (List<GameEntity>) config.getData();
      List<String> allowList;
      if (configGames != null) {
         allowList = new ArrayList<>();
         for (GameEntity entity : configGames) {
            String id = entity.getId();
            if (id != null) {
               allowList.add(id);
            }
         }
      } else {
         allowList = Collections.emptyList();
      }

      ArrayList<ExposureSource> exposureSources = new ArrayList<>();
      // The column's own sources come first; addAll needs that list to be non-null.
      exposureSources.addAll(((GameSubjectDspListRepository.ColumnParams) this.$p).getExposureSources());
      // Appends a source labelled name+style label+id, such as "Hot+grid+42", and then one whose
      // fields are both empty.
      exposureSources.add(new ExposureSource("", this.$subjectData.getSubjectName() + "+" + this.$subjectData.getSubjectStyleLabel() + "+" + this.$subjectData.getSubjectId()));
      exposureSources.add(new ExposureSource("", ""));
      Single games = DspGameRepository.loadGames$default(this.this$0.dspGameRepository, this.$subjectData.getCodeId(),
              ((GameSubjectDspListRepository.ColumnParams) this.$p).getTabIndex(), "", allowList, null,
              ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, exposureSources, null, 4, null), 16, null);
      ColumnGameFilter filter = new ColumnGameFilter(allowList, this.$subjectData);
      return games.map(o -> filter.invoke((List<GameEntity>) o));
   }
}
