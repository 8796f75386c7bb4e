/*
 * Chooses, per subject type, the data source that loads a subject's games and the API that loads
 * its settings. Both methods build a new object on every call. Types other than the four listed
 * fall to the default branches.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectData;

import app.dsp.DspGameRepository;

import app.home.recent.JaltaLorColumnRepository;
import app.home.recent.JaltaLorSubjectListRepository;

import wechat.WechatCpmSubjectListRepository;
import wechat.WechatCpmSubjectSettingRepository;
import wechat.WechatGameSubjectListRepository;
import wechat.WechatGameSubjectSettingRepository;

public final class SubjectRepositoryFactory {
   public static final SubjectRepositoryFactory INSTANCE = new SubjectRepositoryFactory();

   public final SubjectDataSource getListRepository(SubjectData.SubjectType subjectType) {
      SubjectDataSource dataSource;
      // A null type throws NullPointerException from the switch.
      switch (subjectType) {
         case QQ_GAME:
            dataSource = new JaltaLorSubjectListRepository();
            break;
         case WECHAT_GAME:
            dataSource = new WechatGameSubjectListRepository(null, 1, null);
            break;
         case WECHAT_GAME_CPM:
            dataSource = new WechatCpmSubjectListRepository(null, 1, null);
            break;
         case DSP_GAME:
            // DSP_GAME lists come from GameSubjectDspListRepository, whose mask 1 makes it create
            // its own DspGameRepository.
            dataSource = new GameSubjectDspListRepository(null, 1, null);
            break;
         default:
            dataSource = new DefaultSubjectListRepository(null, DspGameRepository.COMPANION.create(), 1, null);
            break;
      }

      return dataSource;
   }

   public final SubjectApi getSettingRepository(SubjectData.SubjectType subjectType) {
      SubjectApi api;
      switch (subjectType) {
         case QQ_GAME:
            api = new JaltaLorColumnRepository();
            break;
         case WECHAT_GAME:
            api = new WechatGameSubjectSettingRepository(null, 1, null);
            break;
         case WECHAT_GAME_CPM:
            api = new WechatCpmSubjectSettingRepository();
            break;
         case DSP_GAME:
            // DSP_GAME settings come from SubjectRepository, not from
            // GameSubjectDspListRepository's fixed default settings.
            api = new SubjectRepository();
            break;
         default:
            // Default types read settings through the column endpoints.
            api = new GameSubjectApiRepository(null, 1, null);
            break;
      }

      return api;
   }
}
