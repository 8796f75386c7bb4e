/*
 * Supplies the gift-pack list row to a shared module through the ViewBinding-typed
 * GiftPackProvider interface. createGiftPackBinding inflates a RecyclerGiftPackBinding and hides
 * its code group before returning it. The view getters and applyGiftTheme then cast the binding
 * they receive back to RecyclerGiftPackBinding without checking. Only bindings made by
 * createGiftPackBinding may be passed in; any other type throws ClassCastException.
 */
package app.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.bridge2.GiftPackProvider;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.RecyclerGiftPackBinding;
import com.gh.gamecenter.feature.view.GameIconView;

@com.therouter.inject.ServiceProvider
public final class GiftPackProviderImpl implements GiftPackProvider {
    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getGameNameView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).tvGameName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvGameName");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getTimeView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).tvTime;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTime");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public androidx.viewbinding.ViewBinding createGiftPackBinding(@org.jetbrains.annotations.NotNull ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false, so the inflater does not add the root to parent and the caller
        // attaches it. The parent is still passed so the layout params are resolved against it.
        RecyclerGiftPackBinding binding = RecyclerGiftPackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Group codeGroup = binding.gCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(codeGroup, "gCode");
        // goneIf with true hides the gCode group when the row is created, so every row made here
        // starts without that section. Nothing in this class shows it again.
        ExtensionsKt.goneIf(codeGroup, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
        return binding;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getGiftNameView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).tvGiftPackName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvGiftPackName");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getContentView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).tvGiftPackContent;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvGiftPackContent");
        return textView;
    }

    @Override
    public void applyGiftTheme(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Unlike applyArticleTheme, this has no instanceof guard and leaves the root background
        // untouched; it sets only the four text colors.
        RecyclerGiftPackBinding binding = (RecyclerGiftPackBinding) viewBinding;
        Context context = binding.getRoot().getContext();
        // Each color is resolved through the row's own context on every call. The game and gift
        // names use the primary color, time uses the tertiary color, and content uses the
        // secondary color.
        binding.tvGameName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        binding.tvTime.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        binding.tvGiftPackName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        binding.tvGiftPackContent.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public GameIconView getIconView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding viewBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // This keeps the concrete GameIconView type, so callers can use icon methods without
        // casting.
        GameIconView gameIconView = ((RecyclerGiftPackBinding) viewBinding).ivIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gameIconView, "ivIcon");
        return gameIconView;
    }
}
