package app.analytics;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Matisse filter that limits selection to video types.
 */
public final class VideoOnlyFilter extends y80.b_2 {
    @Override
    @l_2
    public Set<v80.c_2> a() {
        Set<v80.c_2> setOfVideo = v80.c_2.ofVideo();
        zb0.l0_2.o(setOfVideo, "ofVideo(...)");
        return setOfVideo;
    }

    /**
     * Returns null when c returns false for the item. Otherwise it returns the "video not
     * supported" result with code 0.
     */
    @Override
    @m_2
    public z80.b_2 b(@m_2 Context context, @m_2 Item item) {
        if (!c(context, item)) {
            return null;
        }
        return new z80.b_2(0, "暂不支持视频");
    }
}
