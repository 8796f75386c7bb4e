package apiservice;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.VNewSetting;
import com.gh.gamecenter.entity.VSetting;

import l90.k0_2;

import annotations3.l_2;
import annotations3.m_2;

import yj0.f_2;
import yj0.t_2;

public interface AppApi {
    @l_2
    @f_2("setting")
    k0_2<VSetting> fetchSetting(@t_2("version") @m_2 String versionName,
                                @t_2("android") int versionCode);

    @l_2
    @f_2("new/setting")
    k0_2<VNewSetting> fetchNewSetting(@t_2("version") @m_2 String versionName,
                                      @t_2("android") int versionCode);

    @l_2
    @f_2("upgrade")
    k0_2<AppEntity> fetchUpgrade(@t_2("version") @m_2 String versionName,
                                 @t_2("version_code") int versionCode,
                                 @t_2("package") @m_2 String packageName);

    @l_2
    @f_2("new/upgrade")
    k0_2<AppEntity> fetchNewUpgrade(@t_2("version") @m_2 String versionName,
                                    @t_2("va_version") @m_2 String vaVersionName,
                                    @t_2("channel") @l_2 String channel);
}
