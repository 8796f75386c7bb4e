/*
 * Service registered with ARouter at path /energy/energyTask that implements IEnergyTaskProvider
 * by forwarding each call unchanged to TaskLogger or TaskUtils. Callers reach result logging, task
 * start, link opening and action handling through the provider interface.
 */
package com.gh.gamecenter.energy.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IEnergyTaskProvider;

import go.a_2;

import task.TaskLogger;
import task.TaskUtils;

import un.r_2;

@Route(name = "EnergyTask暴露服务", path = "/energy/energyTask")
public final class EnergyTaskProviderImpl implements IEnergyTaskProvider {

    @Override
    public void notifyResult(String result, String data) {
        TaskLogger.INSTANCE.logResult(result, data);
    }

    @Override
    public void runTask(String code, String from, a_2<r_2> onStop) {
        TaskUtils.startTask(code, from, onStop);
    }

    @Override
    public void openLink(String type, String id, String url) {
        TaskUtils.openUrl(type, id, url);
    }

    @Override
    public void handleAction(String action) {
        TaskUtils.handleAction(action);
    }

    /**
     * Left empty because the forwarding methods hold no state, so nothing has to be set up before
     * they are called.
     */
    @Override
    public void init(Context context) {

    }
}
