/*
 * Connects the energy-task service, reached by its route path, to EnergyTaskHelper and
 * EnergyTaskResultHelper. Each method checks its required string arguments for null and then
 * delegates with no further logic. init does nothing.
 */
package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IEnergyTaskProvider;

import com.gh.common.util.EnergyTaskHelper;
import helper.EnergyTaskResultHelper;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/services/energyTask", name = "EnergyTask暴露服务")
public final class EnergyTaskProviderImpl implements IEnergyTaskProvider {
    @Override // com.gh.gamecenter.core.provider.IEnergyTaskProvider
    public void postEnergyTask(String type, String id, String url) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        EnergyTaskHelper.postEnergyTask(type, id, url);
    }

    @Override // com.gh.gamecenter.core.provider.IEnergyTaskProvider
    public void postEnergyTaskResult(String result, String toast) {
        Intrinsics.checkNotNullParameter(result, "result");
        EnergyTaskResultHelper.INSTANCE.postResult(result, toast);
    }

    @Override
    public void init(Context context) {
    }
}
