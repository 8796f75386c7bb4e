/*
 * Settings screen with two rows, an official-account row and a WeChat-open row, each of which
 * launches an Intent obtained from a ShareIntentProvider looked up through TheRouter, and each of
 * which shows a status text from a WechatConfigViewModel. createContentView stores the binding,
 * then onViewCreated labels the rows, wires the clicks and subscribes to two LiveData streams of
 * WechatConfigEntity on the view lifecycle. onResume calls observeWechatConfig each time the
 * fragment resumes. Both observers turn an entity into text through buildWechatText, and the view
 * model is created lazily and shared by onViewCreated and onResume through getViewModel.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.Resources2;
import app.bridge2.ShareIntentProvider;
import app.fragment.tabs.ToolbarHostFragment;
import core.ResIds;
import com.therouter.TheRouter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.setting.databinding.FragmentWechatConfigBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wechat.WechatConfigViewModel;

@SourceDebugExtension({"SMAP\nWechatConfigFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WechatConfigFragment.kt\ncom/gh/gamecenter/setting/view/WechatConfigFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,78:1\n1#2:79\n*E\n"})
public final class WechatConfigFragment extends ToolbarHostFragment {
    // Assigned only in createContentView; onViewCreated and both observers throw if they read it
    // before that.
    public FragmentWechatConfigBinding binding;
    // Holds the lazily created WechatConfigViewModel; read it through getViewModel.
    @NotNull
    public final Lazy viewModel;

    public WechatConfigFragment() {
        // Creates the view model on first access
        final class ViewModelInitializer extends Lambda<WechatConfigViewModel> implements Function0<WechatConfigViewModel> {
            @Override
            @NotNull
            public final WechatConfigViewModel invoke() {
                // Scoped to this fragment with a null factory, so the same instance is returned
                // for the fragment's lifetime.
                return ViewModelProviders.of(WechatConfigFragment.this, null).get(WechatConfigViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }

        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    // If TheRouter has no ShareIntentProvider or the provider returns no Intent, the tap does
    // nothing.
    public static final void onOfficialAccountClick(WechatConfigFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShareIntentProvider shareProvider = TheRouter.get(ShareIntentProvider.class);
        if (shareProvider != null) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Intent intent = shareProvider.getOfficialAccountIntent(context);
            if (intent != null) {
                fragment.startActivity(intent);
            }
        }
    }

    // Same null handling as onOfficialAccountClick, but uses getWechatOpenIntent.
    public static final void onWechatOpenClick(WechatConfigFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShareIntentProvider shareProvider = TheRouter.get(ShareIntentProvider.class);
        if (shareProvider != null) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Intent intent = shareProvider.getWechatOpenIntent(context);
            if (intent != null) {
                fragment.startActivity(intent);
            }
        }
    }

    // Forwards a LiveData value to the observer function; a null function throws before
    // invocation.
    public static final void dispatchPrimaryUpdate(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    // Identical to dispatchPrimaryUpdate, used for the share-config stream.
    public static final void dispatchSecondaryUpdate(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not once, so returning to this screen asks the view model to
        // observe the config again.
        getViewModel().observeWechatConfig();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sets the toolbar title before the rows are configured.
        setNavigationTitle(com.gh.gamecenter.R.string.title_wechat_config);
        FragmentWechatConfigBinding fragmentWechatConfigBinding = this.binding;
        FragmentWechatConfigBinding binding = null;
        if (fragmentWechatConfigBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWechatConfigBinding = null;
        }
        LayoutSettingItemBinding officialAccountBinding = fragmentWechatConfigBinding.officialAccountItem;
        officialAccountBinding.titleTv.setText(com.gh.gamecenter.R.string.title_official_account);
        TextView officialAccountMoreTv = officialAccountBinding.textMoreTv;
        Intrinsics.checkNotNullExpressionValue(officialAccountMoreTv, "textMoreTv");
        // goneIf is passed true for the status view here; the observers below still write text
        // into it when config arrives.
        ExtensionsKt.goneIf(officialAccountMoreTv, true);
        officialAccountBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WechatConfigFragment.onOfficialAccountClick(WechatConfigFragment.this, v);
            }
        });
        FragmentWechatConfigBinding fragmentWechatConfigBinding2 = this.binding;
        if (fragmentWechatConfigBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentWechatConfigBinding2;
        }
        // Reuses the binding local that the null check just filled, so this read cannot be null.
        LayoutSettingItemBinding wechatOpenBinding = binding.wechatOpenItem;
        wechatOpenBinding.titleTv.setText(com.gh.gamecenter.R.string.title_wechat_open);
        TextView wechatOpenMoreTv = wechatOpenBinding.textMoreTv;
        Intrinsics.checkNotNullExpressionValue(wechatOpenMoreTv, "textMoreTv");
        ExtensionsKt.goneIf(wechatOpenMoreTv, true);
        wechatOpenBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WechatConfigFragment.onWechatOpenClick(WechatConfigFragment.this, v);
            }
        });
        // First call here creates the view model if onResume has not already done so.
        WechatConfigViewModel viewModel = getViewModel();
        LiveData<WechatConfigEntity> wechatConfig = viewModel.getWechatConfig();
        // Using the view lifecycle owner ties the subscription to the view, so updates stop when
        // the view is destroyed and a recreated view subscribes afresh.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Handles getWechatConfig updates and writes the result into the WeChat-open row.
        final class PrimaryTextObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object wechatConfig) {
                invoke((WechatConfigEntity) wechatConfig);
                return Unit.INSTANCE;
            }

            public final void invoke(WechatConfigEntity wechatConfig) {
                FragmentWechatConfigBinding binding = WechatConfigFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                TextView textView = binding.wechatOpenItem.textMoreTv;
                // A null emission throws here instead of producing text.
                Intrinsics.checkNotNull(wechatConfig);
                textView.setText(WechatConfigFragment.this.buildWechatText(wechatConfig));
            }

            public PrimaryTextObserver() {
                super(1);
            }
        }

        final Function1 primaryObserver = new PrimaryTextObserver();
        // Wraps the function in an Observer so LiveData can deliver values to it through
        // dispatchPrimaryUpdate.
        wechatConfig.observe(viewLifecycleOwner, (new Observer() {
            @Override
            public final void onChanged(Object value) {
                WechatConfigFragment.dispatchPrimaryUpdate(primaryObserver, value);
            }
        }));
        LiveData<WechatConfigEntity> wechatShareConfig = viewModel.getWechatShareConfig();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Handles getWechatShareConfig updates and writes the result into the official-account
        // row.
        final class SecondaryTextObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object wechatConfig) {
                invoke((WechatConfigEntity) wechatConfig);
                return Unit.INSTANCE;
            }

            public final void invoke(WechatConfigEntity wechatConfig) {
                FragmentWechatConfigBinding binding = WechatConfigFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // This stream targets officialAccountItem, while the getWechatConfig stream
                // targets wechatOpenItem.
                TextView textView = binding.officialAccountItem.textMoreTv;
                Intrinsics.checkNotNull(wechatConfig);
                textView.setText(WechatConfigFragment.this.buildWechatText(wechatConfig));
            }

            public SecondaryTextObserver() {
                super(1);
            }
        }

        final Function1 secondaryObserver = new SecondaryTextObserver();
        // Registered on the same view lifecycle as the first observer.
        wechatShareConfig.observe(lifecycleOwner, (new Observer() {
            @Override
            public final void onChanged(Object value) {
                WechatConfigFragment.dispatchSecondaryUpdate(secondaryObserver, value);
            }
        }));
    }

    // Returns 0 as the layout id; the content view comes from createContentView.
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    @NotNull
    public LinearLayout createContentView() {
        // Storing the inflated binding here is what lets onViewCreated and the observers use it.
        FragmentWechatConfigBinding inflate = FragmentWechatConfigBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNull(inflate);
        this.binding = inflate;
        LinearLayout getRoot = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(getRoot, "getRoot(...)");
        return getRoot;
    }

    // Empty when not bound, otherwise the text for the notice state
    public final String buildWechatText(WechatConfigEntity wechatConfig) {
        // An unbound config short-circuits, so isNotice is never consulted.
        if (!wechatConfig.isBind()) {
            return "";
        }
        // Example: bound with notice on gives the notify_yes text through getStringRes; bound with
        // notice off gives notify_no through the fragment's getString.
        return wechatConfig.isNotice()
            ? ExtensionsKt.getStringRes(ResIds.Strings.notify_yes)
            : this.getString(com.gh.gamecenter.common.R.string.notify_no);
    }

    // Forces the lazy initializer on first call and returns the same instance afterwards.
    public final WechatConfigViewModel getViewModel() {
        return (WechatConfigViewModel)this.viewModel.getValue();
    }
}
