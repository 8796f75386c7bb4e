/*
 * Records a column_category_home_content_click event into a JSON builder: column and category
 * names and ids plus a caller-given location, an optional block name, a whole-second timestamp and
 * finally the tracker's common fields. All six values are captured at construction, so each invoke
 * of one instance repeats them with only the timestamp and common fields produced afresh.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 栏目类目首页内容点击事件
 */
public final class ColumnCategoryHomeContentClickEvent extends Lambda implements Function1 {
    public final String $columnName;
    public final String $columnId;
    public final String $categoryName;
    public final String $categoryId;
    public final String $location;
    public final String $blockName;
    
    public ColumnCategoryHomeContentClickEvent(String columnName, String columnId, String categoryName, String categoryId, String location, String blockName) {
        super(1);
        this.$columnName = columnName;
        this.$columnId = columnId;
        this.$categoryName = categoryName;
        this.$categoryId = categoryId;
        this.$location = location;
        this.$blockName = blockName;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "column_category_home_content_click");
        
        json.put("column_name", $columnName);
        
        json.put("column_id", $columnId);
        
        json.put("category_name", $categoryName);
        
        json.put("category_id", $categoryId);
        
        // Location comes from the caller here rather than being a fixed page label.
        json.put("location", $location);
        
        // block_name 为空时不传
        if ($blockName.length() > 0) {
            // Written only when non-empty, e.g. "" omits the key entirely; a null value would
            // throw at length().
            json.put("block_name", $blockName);
        }
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
