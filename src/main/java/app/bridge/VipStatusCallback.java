/*
 * Receives the VIP status response for VipProviderImpl.requestVipInfo and turns both outcomes into
 * one call of the stored function. That call gets the unwrapped getData() value on success, or
 * null after the base class has handled the failure. Callers therefore treat a null argument as a
 * failed request.
 */
package app.bridge;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import java.io.IOException;
import kotlin.Unit;

public final class VipStatusCallback extends BiResponse<BaseEntity<VipEntity>> {
        public final kotlin.jvm.functions.Function1<Object, Unit> callback;

        public VipStatusCallback(kotlin.jvm.functions.Function1<Object, Unit> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onSuccess(@org.jetbrains.annotations.NotNull BaseEntity<VipEntity> data) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            callback.invoke(data.getData());
        }

        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull Exception exception) throws IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
            super.onFailure(exception);
            callback.invoke(null);
        }
    }
