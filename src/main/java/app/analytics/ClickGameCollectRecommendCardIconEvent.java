/*
 * Writes a click_game_collect_recommend_card_icon event into a JSON builder with the game
 * collection's title and id and the game's name and id, all captured at construction. A
 * whole-second timestamp follows, and the tracker's common fields are applied last to the same
 * builder, after the event-specific keys.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 点击游戏合辑推荐卡片角标事件
 */
public final class ClickGameCollectRecommendCardIconEvent extends Lambda implements Function1 {
    public final String $title;
    public final String $id;
    public final String $gameName;
    public final String $gameId;
    
    public ClickGameCollectRecommendCardIconEvent(String title, String id, String gameName, String gameId) {
        super(1);
        this.$title = title;
        this.$id = id;
        this.$gameName = gameName;
        this.$gameId = gameId;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to the builder; other types throw ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_game_collect_recommend_card_icon");
        
        json.put("game_collect_title", $title);
        
        json.put("game_collect_id", $id);
        
        json.put("game_name", $gameName);
        
        json.put("game_id", $gameId);
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
