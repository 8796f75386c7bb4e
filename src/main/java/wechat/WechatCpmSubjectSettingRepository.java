package wechat;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import app.subject.SubjectApi;

/**
 * A CPM column is a WeChat mini-game column whose games are paid placements: its settings and
 * detail body are read as for any WeChat mini-game column.
 */
public final class WechatCpmSubjectSettingRepository implements SubjectApi {
    public final WechatGameSubjectSettingRepository columns =
            new WechatGameSubjectSettingRepository(RetrofitManager.getInstance().getNewApi());

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String columnId) {
        return this.columns.getSubjectSetting(columnId);
    }

    @Override
    public Observable<ResponseBody> getMockSubjectJson(String subjectId) {
        return this.columns.getMockSubjectJson(subjectId);
    }
}
