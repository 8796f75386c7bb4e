/*
 * Reports a tag filter applied to game collections by writing the tag's category and name and the
 * source, all fixed at construction, into a JSON builder. A whole-second timestamp and the
 * tracker's common fields follow, in that order, on every invoke.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 筛选游戏合辑标签事件
 */
public final class FilterGameCollectTagEvent extends Lambda implements Function1 {
    public final String $tagCategory;
    public final String $tagName;
    public final String $source;
    
    public FilterGameCollectTagEvent(String tagCategory, String tagName, String source) {
        super(1);
        this.$tagCategory = tagCategory;
        this.$tagName = tagName;
        this.$source = source;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "filter_game_collect_tag");
        
        // Category and name go under separate keys rather than one combined value.
        json.put("filter_tag_category", $tagCategory);
        
        json.put("filter_tag_name", $tagName);
        
        json.put("source", $source);
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
