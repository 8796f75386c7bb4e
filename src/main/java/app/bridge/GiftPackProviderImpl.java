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

@s60.j_2
public final class GiftPackProviderImpl implements GiftPackProvider {
    @sj0.l_2
    @Override
    public TextView getGameNameView(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).gameNameText;
        zb0.l0_2.o(textView, "tvGameName");
        return textView;
    }

    @sj0.l_2
    @Override
    public TextView getTimeView(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).timeText;
        zb0.l0_2.o(textView, "tvTime");
        return textView;
    }

    @sj0.l_2
    @Override
    public f4.c_2 createGiftPackBinding(@sj0.l_2 ViewGroup parent) {
        zb0.l0_2.p(parent, "parent");
        // attachToRoot is false, so the caller's adapter attaches the view.
        RecyclerGiftPackBinding binding = RecyclerGiftPackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Group codeGroup = binding.codeGroup;
        zb0.l0_2.o(codeGroup, "gCode");
        // The code group's visibility is applied once at inflation, so every row created here has
        // it set before the caller binds data.
        ExtensionsKt.applyVisibilityFlag(codeGroup, true);
        zb0.l0_2.o(binding, "also(...)");
        return binding;
    }

    @sj0.l_2
    @Override
    public TextView getGiftNameView(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).giftPackNameText;
        zb0.l0_2.o(textView, "tvGiftPackName");
        return textView;
    }

    @sj0.l_2
    @Override
    public TextView getContentView(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        TextView textView = ((RecyclerGiftPackBinding) viewBinding).giftPackContentText;
        zb0.l0_2.o(textView, "tvGiftPackContent");
        return textView;
    }

    @Override
    public void applyGiftTheme(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        // Unlike applyArticleTheme, there is no type check and no background reset. Only the four
        // text colors change.
        RecyclerGiftPackBinding binding = (RecyclerGiftPackBinding) viewBinding;
        Context context = binding.getRoot().getContext();
        binding.gameNameText.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        binding.timeText.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        binding.giftPackNameText.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        binding.giftPackContentText.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
    }

    @sj0.l_2
    @Override
    public GameIconView getIconView(@sj0.l_2 f4.c_2 viewBinding) {
        zb0.l0_2.p(viewBinding, "viewBinding");
        GameIconView gameIconView = ((RecyclerGiftPackBinding) viewBinding).iconView;
        zb0.l0_2.o(gameIconView, "ivIcon");
        return gameIconView;
    }
}
