/*
 * Reports the game collection's choose-picture dialog by writing a fixed event name, a seconds
 * timestamp and the tracker's common fields into a JSON builder. With no per-call data it is
 * stateless, so INSTANCE serves every report.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏合辑选择图片弹窗事件
 */
public final class DialogGameCollectChosePictureEvent extends Lambda implements Function1 {
    public static final DialogGameCollectChosePictureEvent INSTANCE = new DialogGameCollectChosePictureEvent();
    
    public DialogGameCollectChosePictureEvent() {
        super(1);
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        // A non-builder argument fails this cast with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "dialog_game_collect_chose_picture");
        
        // 时间戳（秒级）
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 公共字段
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
