/*
 * Builds an access_to_content_collection record into a JSON builder: collection id, name and
 * entrance always, block id and name only when non-empty, then a whole-second timestamp, and the
 * tracker's common fields last. The five strings are fixed at construction and rewritten on every
 * call, so one instance can be passed around as a one-argument Kotlin function.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 内容合辑访问事件
 */
public final class AccessContentCollectionEvent extends Lambda implements Function1 {
    public final String $collectionId;
    public final String $collectionName;
    public final String $entrance;
    public final String $blockId;
    public final String $blockName;
    
    public AccessContentCollectionEvent(String collectionId, String collectionName, String entrance, String blockId, String blockName) {
        super(1);
        this.$collectionId = collectionId;
        this.$collectionName = collectionName;
        this.$entrance = entrance;
        this.$blockId = blockId;
        this.$blockName = blockName;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        // Any argument that is not a JsonObjectBuilder fails the cast with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "access_to_content_collection");
        
        json.put("content_collection_id", $collectionId);
        
        json.put("content_collection_name", $collectionName);
        
        json.put("entrance", $entrance);
        
        // 可选字段：block_id, block_name（为空时不传）
        if ($blockId.length() > 0) {
            // An empty string omits the key; a null one makes length() throw NullPointerException
            // instead.
            json.put("block_id", $blockId);
        }
        
        if ($blockName.length() > 0) {
            json.put("block_name", $blockName);
        }
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
