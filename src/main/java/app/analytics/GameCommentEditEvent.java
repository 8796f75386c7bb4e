/*
 * Captures the state of a game comment being edited and writes it into a JsonObjectBuilder. The
 * caller supplies the event name, game id and type, the phone-model display flag, the score, the
 * tag and the text length. Shared metadata, the tracker's launch and session ids, and a timestamp
 * in seconds are added alongside. Each value is written with its Java type: boolean, float and int
 * rather than strings.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameCommentEditEvent extends Lambda implements Function1 {
    public final String event;
    public final String gameId;
    public final String gameType;
    public final boolean isDisplayPhone;
    /**
     * Float score written as given; no range is enforced here.
     */
    public final float score;
    public final String commentTag;
    /**
     * Text length supplied by the caller; this class does not measure any text itself.
     */
    public final int textNum;

    /**
     * The values are fixed at construction. Each invoke writes them again, with ids and a
     * timestamp current at that moment.
     */
    public GameCommentEditEvent(String event, String gameId, String gameType, boolean isDisplayPhone, float score, String commentTag, int textNum) {
        super(1);
        this.event = event;
        this.gameId = gameId;
        this.gameType = gameType;
        this.isDisplayPhone = isDisplayPhone;
        this.score = score;
        this.commentTag = commentTag;
        this.textNum = textNum;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加事件类型
        json.put("event", event);
        
        // 添加游戏ID
        json.put("game_id", gameId);
        
        // 添加游戏类型
        json.put("game_type", gameType);
        
        // 添加是否显示手机型号
        json.put("is_display_phone_model", isDisplayPhone);
        
        // 添加游戏评分
        json.put("game_score", score);
        
        // 添加评论标签
        json.put("game_comment_tag", commentTag);
        
        // 添加评论文本字数
        json.put("game_comment_edit_text_num", textNum);
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Launch and session ids are read from the tracker at invoke time.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
