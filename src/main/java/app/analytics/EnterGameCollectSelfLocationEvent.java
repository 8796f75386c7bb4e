/*
 * Writes an enter_game_collect_self_location event into a JSON builder: the fixed name, a
 * timestamp truncated to whole seconds and then the tracker's common fields. Having no fields, it
 * is exposed through the single shared INSTANCE.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 进入游戏合辑 self location 页事件
 */
public final class EnterGameCollectSelfLocationEvent extends Lambda implements Function1 {
    /**
     * Reuse works because invoke reads nothing from the instance.
     */
    public static final EnterGameCollectSelfLocationEvent INSTANCE = new EnterGameCollectSelfLocationEvent();
    
    public EnterGameCollectSelfLocationEvent() {
        super(1);
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "enter_game_collect_self_location");
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
