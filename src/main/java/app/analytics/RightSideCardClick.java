/*
 * Builds the "right_side_card_click" event mostly from a HomeSubSlide. Its title, card id, card
 * type, card text and link type, id and text are read through getters when invoke runs, along with
 * a count and a location passed separately. The builder then goes to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import com.gh.gamecenter.entity.HomeSubSlide;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class RightSideCardClick extends Lambda implements Function1 {
    public final int $countNum;
    /**
     * Stored by reference and read only in invoke, so a null slide throws NullPointerException at
     * the first getter.
     */
    public final HomeSubSlide $homeSubSlide;
    public final String $location;

    public RightSideCardClick(HomeSubSlide homeSubSlide, int countNum, String location) {
        super(1);
        this.$homeSubSlide = homeSubSlide;
        this.$countNum = countNum;
        this.$location = location;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "right_side_card_click");
        jsonObjectBuilder.put("title", this.$homeSubSlide.getTitle());
        jsonObjectBuilder.put("card_id", this.$homeSubSlide.getCardId());
        // getCardType goes under "type" and getCardText under "text", not card_type or card_text.
        jsonObjectBuilder.put("type", this.$homeSubSlide.getCardType());
        jsonObjectBuilder.put("text", this.$homeSubSlide.getCardText());
        jsonObjectBuilder.put("count_num", this.$countNum);
        jsonObjectBuilder.put("location", this.$location);
        jsonObjectBuilder.put("link_type", this.$homeSubSlide.getLinkType());
        jsonObjectBuilder.put("link_id", this.$homeSubSlide.getLinkId());
        jsonObjectBuilder.put("link_text", this.$homeSubSlide.getLinkText());
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
