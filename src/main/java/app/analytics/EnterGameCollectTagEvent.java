/*
 * Fills a JSON builder with a tag-page entry event whose name is enter_game_collect_tag_location,
 * plus the source given at construction, a seconds timestamp and the tracker's common fields,
 * which are applied last.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 进入游戏合辑标签页事件
 */
public final class EnterGameCollectTagEvent extends Lambda implements Function1 {
    public final String $source;
    
    public EnterGameCollectTagEvent(String source) {
        super(1);
        this.$source = source;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "enter_game_collect_tag_location");
        
        // The source is the only value that differs between instances.
        json.put("source", $source);
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
