/*
 * Builds a two-entry popup menu for batch downloads: the companion's create inflates the shared
 * popup container binding, constructs the popup around it and calls populate before returning it.
 * getOptions pairs each label resource with a zero-argument action, and each action only forwards
 * to the BatchDownloadListener given at construction, so the caller decides what enabling batch
 * auto-download or batch management does.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchDownloadPop extends CommonPopupWindow {

    /**
     * Receives both menu actions and is held for the popup's lifetime.
     */
    @NotNull public final BatchDownloadListener listener;

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull @Override
    public List<ViewData> getOptions() {
        // Zero-argument function object: invoke runs the listener call and returns Unit so that it
        // fits Function0.
        class EnableAutoDownloadAction extends Lambda<Unit> implements Function0<Unit> {
            public EnableAutoDownloadAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                listener.onEnableAutoDownload();
            }
        }

        class BatchManageAction extends Lambda<Unit> implements Function0<Unit> {
            public BatchManageAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                listener.onBatchManage();
            }
        }

        return CollectionsKt.listOf(
                new ViewData(R.string.enable_automatic_downloading_in_batches, new EnableAutoDownloadAction()),
                new ViewData(R.string.batch_management, new BatchManageAction())
        );
    }

    public interface BatchDownloadListener {
        void onEnableAutoDownload();
        void onBatchManage();
    }

    public BatchDownloadPop(@NotNull LayoutPopupContainerBinding binding, @NotNull BatchDownloadListener listener) {
        super(binding);
        this.listener = listener;
    }

    public static final class Companion {
        @NotNull
        public final BatchDownloadPop create(@NotNull Context context, @NotNull BatchDownloadListener listener) {
            // A null context or listener fails fast in these checks, before anything is inflated.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(listener, "listener");
            LayoutPopupContainerBinding binding = LayoutPopupContainerBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            BatchDownloadPop batchDownloadPop = new BatchDownloadPop(binding, listener);
            batchDownloadPop.populate();
            return batchDownloadPop;
        }

        public Companion() {
        }

        /**
         * This marker overload only delegates to the no-argument constructor; the static companion
         * field is built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
