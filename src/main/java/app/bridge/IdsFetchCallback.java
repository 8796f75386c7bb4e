package app.bridge;

import app.analytics.DorsaniaUtils;
import za0.m2_2;

/**
 * Both callbacks are optional. The Throwable is dropped, so onError learns only that a failure
 * happened.
 */
public final class IdsFetchCallback implements DorsaniaUtils.ResponseCallback {
        public final yb0.l_2<Object, m2_2> onSuccess;
        public final yb0.a_2<m2_2> onError;

        public IdsFetchCallback(yb0.l_2<Object, m2_2> onSuccess, yb0.a_2<m2_2> onError) {
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public void onError(@sj0.m_2 Throwable throwable) {
            yb0.a_2<m2_2> callback;
            if ((callback = this.onError) != null) {
                callback.invoke();
            }
        }

        @Override
        public void onSuccess(@sj0.m_2 Object data) {
            yb0.l_2<Object, m2_2> callback = this.onSuccess;
            if (callback != null) {
                callback.invoke(data);
            }
        }
    }
