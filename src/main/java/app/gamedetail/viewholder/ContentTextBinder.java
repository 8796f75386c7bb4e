/*
 * Computes and sets the text and colour of a content card's contentTv. bindContentCard creates one
 * on each full bind and hands it to visibleIf with the visibility flag, so the same card data
 * decides both whether the view shows and what it says.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.widget.TextView;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Fills contentTv when it is shown. Only dorsania cards with an empty description get generated text.
 */
public final class ContentTextBinder extends Lambda implements Function0 {
    public final LayoutGameDetailContentCardBinding $itemBinding;
    public final ContentCardEntity $contentCardEntity;
    public final Context $context;

    public ContentTextBinder(LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding, ContentCardEntity contentCardEntity, Context context) {
        super(0);
        this.$itemBinding = layoutGameDetailContentCardBinding;
        this.$contentCardEntity = contentCardEntity;
        this.$context = context;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * Text and colour are both set on each run, so a view that earlier showed another card loses
     * that card's text.
     */
    public final void invoke_2() {
        TextView textView = this.$itemBinding.contentTv;
        String text;
        // For example, a dorsania total of 3 gives "3个游戏礼包". Any other card shows its description
        // unchanged.
        if (Objects.equals(this.$contentCardEntity.getLink().getType(), "func_dorsania") && this.$contentCardEntity.getDes().length() == 0) {
            StringBuilder sb2 = new StringBuilder();
            DorsaniaEntity dorsania = this.$contentCardEntity.getDorsania();
            // When the card has no dorsania entity, the ternary gives a null Integer and
            // StringBuilder.append writes "null" before the suffix.
            text = sb2.append(dorsania != null ? Integer.valueOf(dorsania.getTotal()) : null).append("个游戏礼包").toString();
        } else {
            text = this.$contentCardEntity.getDes();
        }
        textView.setText(text);
        TextView textView2 = this.$itemBinding.contentTv;
        Context context = this.$context;
        // The tertiary colour set here is the same one the refresh path of bindContentCard
        // reapplies, so both bind paths leave contentTv in one colour.
        textView2.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
    }
}
