/*
 * Records a click on content in the recommendation feed. The fixed location and the caller's event
 * name come first. Then come the content type and id, the display position, the forum id and type,
 * and the referenced user. comment_type is the only optional key. Shared metadata, the tracker's
 * launch and session ids, and a timestamp close the record.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RecommendContentClickEvent extends Lambda implements Function1 {
    public final String event;
    public final String contentType;
    public final String contentId;
    /**
     * Display position, sent as an int with no range check.
     */
    public final int sequence;
    public final String bbsId;
    public final String bbsType;
    public final String userId;
    public final String commentType;

    /**
     * Eight values fixed at construction. Each invoke writes them again, with ids and a timestamp
     * current at that call.
     */
    public RecommendContentClickEvent(String event, String contentType, String contentId, int sequence, String bbsId, String bbsType, String userId, String commentType) {
        super(1);
        this.event = event;
        this.contentType = contentType;
        this.contentId = contentId;
        this.sequence = sequence;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
        this.userId = userId;
        this.commentType = commentType;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加当前页面信息
        json.put("location", "推荐信息流");
        
        // 添加事件类型
        json.put("event", event);
        
        // 添加内容类型
        json.put("content_type", contentType);
        
        // 添加内容ID
        json.put("content_id", contentId);
        
        // 添加展示序列
        json.put("sequence", sequence);
        
        // 添加论坛ID
        json.put("bbs_id", bbsId);
        
        // 添加论坛类型
        json.put("bbs_type", bbsType);
        
        // 添加用户ID
        json.put("ref_user_id", userId);
        
        // 添加评论类型(如果有)
        boolean hasCommentType = commentType.length() > 0;
        // commentType must be non-null; an empty value leaves out comment_type. userId, unlike in
        // ModeratorMemberClickEvent, is written even when empty.
        if (hasCommentType) {
            json.put("comment_type", commentType);
        }
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Ids are taken from the tracker singleton when the lambda runs.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
