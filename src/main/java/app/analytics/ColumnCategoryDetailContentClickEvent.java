/*
 * Records a column_category_detail_content_click event into a JSON builder: column name and id and
 * category name and id from the constructor, then a timestamp in seconds, then the tracker's
 * common fields. Every key is written unconditionally, unlike the home-page variant, which drops
 * an empty block name.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 栏目类目详情内容点击事件
 */
public final class ColumnCategoryDetailContentClickEvent extends Lambda implements Function1 {
    public final String $columnName;
    public final String $columnId;
    public final String $categoryName;
    public final String $categoryId;
    
    public ColumnCategoryDetailContentClickEvent(String columnName, String columnId, String categoryName, String categoryId) {
        super(1);
        this.$columnName = columnName;
        this.$columnId = columnId;
        this.$categoryName = categoryName;
        this.$categoryId = categoryId;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The event name is a fixed literal; only the four column and category values vary per
        // instance.
        json.put("event", "column_category_detail_content_click");
        
        json.put("column_name", $columnName);
        
        json.put("column_id", $columnId);
        
        json.put("category_name", $categoryName);
        
        json.put("category_id", $categoryId);
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
