/*
 * Declares an ARouter service for energy tasks. It builds intents for task screens and sends
 * records, completions, reward claims and clears keyed by keyword. PostEnergyTaskDefaults lets
 * Java callers leave out trailing postEnergyTask arguments by setting bits in a mask.
 */
package com.gh.gamecenter.core.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IEnergyTaskProvider extends IProvider {
    Intent getEnergyTaskIntentAt(Context context, int index);
    Intent getEnergyTaskIntent(Context context);
    Intent getEnergyTaskIntentFor(Context context, String userId);

    void postEnergyRecord(String keyword, String taskId, String name);

    void completeEnergyTask(String keyword, String id, String name);

    void claimEnergyReward(String keyword, String answer);

    void clearEnergyTask(String keyword);

    /**
     * callback is a Kotlin Function0<Unit>, so a Java callback must return Unit.INSTANCE from
     * invoke.
     */
    void postEnergyTaskWithCallback(String name, String id, Function0<Unit> callback);

    final class PostEnergyTaskDefaults {
        // Arguments whose bit is set in mask are replaced by null
        public static void postEnergyTaskWithDefaults(IEnergyTaskProvider provider, String name, String id, String answer, String tag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postEnergyTask");
            }
            // Bits 2, 4 and 8 clear id, answer and tag, and name is passed unchanged whatever the
            // mask holds. For example, mask 6 sends name with a null id and a null answer but
            // keeps tag.
            provider.postEnergyTask(name, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : answer, (mask & 8) != 0 ? null : tag);
        }
    }

    void postEnergyTask(String name, String id, String answer, String tag);
}
