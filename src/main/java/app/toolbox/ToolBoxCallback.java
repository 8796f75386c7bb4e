/*
 * Adapts a Kotlin callback to the Retrofit Response type used by ToolBoxViewModel.loadToolBoxes,
 * passing it each non-null tool list.
 */
package app.toolbox;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.retrofit.Response;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolBoxCallback extends Response<List<ToolBoxEntity>> {
    public final Function1<List<ToolBoxEntity>, Unit> callback;

    public ToolBoxCallback(Function1<? super List<ToolBoxEntity>, Unit> callback) {
        // The cast only drops the wildcard. The callback accepts any List<ToolBoxEntity>, which is
        // all this class passes it.
        this.callback = (Function1) callback;
    }

    @Override
    public void onResponse(@Nullable List<ToolBoxEntity> list) {
        // A null body is ignored, and the callback is never invoked for it.
        if (list == null) {
            return;
        } else {
            this.callback.invoke(list);
        }
    }
}
