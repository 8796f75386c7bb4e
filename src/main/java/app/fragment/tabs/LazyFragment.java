/*
 * Defers inflating a fragment's real layout until the fragment is first visible. A placeholder
 * layout holding a ViewStub is inflated up front, and bindNavButtons finds the stub.
 * onFirstVisible then points the stub at getRealLayoutId2, inflates it, and hands the result to
 * onViewInflated before onLazyLoad runs. When the fragment is recreated from saved state, onCreate
 * sets restored and getLayoutRes returns the real layout directly. In that case no stub is looked
 * up, and inflateStub just passes the existing contentView to onViewInflated. Subclasses supply
 * getRealLayoutId2 and do their view lookups in onViewInflated.
 */
package app.fragment.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.ReplaceWith;
import kotlin.Deprecated;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * LazyLoadFragment 的扩展，延迟加载的 Fragment，初始化时不加载布局
 * 只有在 Fragment 真正可见时才加载布局
 */
@SourceDebugExtension("SMAP\nLazyFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyFragment.kt\ncom/gh/gamecenter/common/base/fragment/LazyFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,100:1\n1#2:101\n*E\n")
public abstract class LazyFragment extends LazyLoadFragment {

    /**
     * Looked up in bindNavButtons only when the fragment is not restored and stays null otherwise,
     * so the three null checks in inflateStub then skip every stub step.
     */
    @org.jetbrains.annotations.Nullable
    public ViewStub stub;
    /**
     * Becomes true in onCreate when a saved state bundle is present; nothing here sets it back to
     * false.
     */
    public boolean restored;

    /**
     * Bridge called by the inflate listener; checkNotNull throws if the stub reports a null
     * inflated view, otherwise the view is forwarded to onViewInflated.
     */
    public static final void onStubInflated(LazyFragment fragment, ViewStub stub, View inflated) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(inflated);
        fragment.onViewInflated(inflated);
    }

    /**
     * 获取ViewStub 的 layoutId
     * @return int
     */
    public int getStubLayoutId2() {
        return R.layout.fragment_lazy_stub;
    }

    /**
     * 获取实际的 LayoutId 。
     */
    public abstract int getRealLayoutId2();

    /**
     * 加载布局到 stub
     */
    public void inflateStub() {
        // A restored fragment already inflated the real layout through getLayoutRes, so
        // contentView is the real view and there is no stub to inflate.
        if (isRestored()) {
            View mCachedView = contentView;
            Intrinsics.checkNotNullExpressionValue(mCachedView, "mCachedView");
            onViewInflated(mCachedView);
        } else {
            if (stub != null) {
                // The layout must be set before inflation, otherwise the stub has no layout to
                // replace itself with.
                stub.setLayoutResource(getRealLayoutId2());
            }
            if (stub != null) {
                // Registered before inflating so that the callback fires during inflation and
                // onViewInflated runs before contentView is reassigned below.
                stub.setOnInflateListener((stub, inflated) -> {
                    onStubInflated(LazyFragment.this, stub, inflated);
                });
            }
            if (stub != null) {
                View inflated = ExtensionsKt.inflateViewStub(stub);
                if (inflated != null) {
                    // A null result leaves contentView pointing at the placeholder layout.
                    this.contentView = inflated;
                }
            }
        }
    }

    /**
     * 实际布局被 inflate 以后回调此方法，可以在这个方法中执行 FindViewById 等操作
     * @param inflatedView inflate 后的 View
     */
    public void onViewInflated(@org.jetbrains.annotations.NotNull View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
    }

    /**
     * 首次可见时回调
     */
    public void onLazyLoad() {

    }

    /**
     * 判断是否因为重建恢复
     *
     * @return 是否因为重建恢复
     */
    public final boolean isRestored() {
        return restored;
    }

    @Override
    @Deprecated(
            message = "使用了 LazyFragment 以后不要 override getLayoutId()，建议 override getRealLayoutId() 或者 getStubLayoutId()",
            replaceWith = @ReplaceWith(
                    expression = "LazyFragment.getRealLayoutId()",
                    imports = {}
            )
    )
    public int getLayoutRes() {
        // Restored fragments get the real layout at once, which is what lets inflateStub reuse
        // contentView; fresh ones get the stub placeholder from getStubLayoutId2.
        if (isRestored()) {
            return getRealLayoutId2();
        } else {
            return getStubLayoutId2();
        }
    }

    @Override
    public void bindNavButtons(@org.jetbrains.annotations.Nullable View views) {
        super.bindNavButtons(views);
        // Only the placeholder layout carries the stub; the real layout used after restoration is
        // not searched.
        if (!isRestored()) {
            stub = contentView.findViewById(R.id.view_stub);
        }
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Set before the superclass runs so that isRestored already answers true during the rest
        // of creation.
        if (savedInstanceState != null) {
            restored = true;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 首次可见时 inflate stub 并回调 onLazyLoad()
     */
    @Override
    public void onFirstVisible() {
        // Inflation comes before onLazyLoad, so the lazy-load hook can rely on views prepared in
        // onViewInflated.
        super.onFirstVisible();
        inflateStub();
        onLazyLoad();
    }
}
