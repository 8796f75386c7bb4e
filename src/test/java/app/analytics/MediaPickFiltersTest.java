package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The picker filters of video upload and of image-only pickers: which items they refuse and why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaPickFiltersTest {
    private static final long MB = 1024 * 1024L;

    private final Context context = RuntimeEnvironment.getApplication();

    /** Upload takes MP4 up to 500 MB, refuses other videos and larger files, and lets images pass. */
    @Test
    public void videoUploadFilterRefusesNonMp4AndOversizedVideos() {
        VideoUploadFilter filter = new VideoUploadFilter();
        assertNull(filter.filter(context, new Item(1, "video/mp4", 500 * MB, 1000)));
        IncapableCause format = filter.filter(context, new Item(2, "video/quicktime", MB, 1000));
        assertNotNull(format);
        assertEquals("请把视频格式转换为MP4后再上传", format.message);
        IncapableCause size = filter.filter(context, new Item(3, "video/mp4", 500 * MB + 1, 1000));
        assertNotNull(size);
        assertEquals("视频大小限制为500M", size.message);
        assertNull(filter.filter(context, new Item(4, "image/jpeg", 600 * MB, 0)));
    }

    /** The video-only filter refuses every video and passes other items. */
    @Test
    public void videoOnlyFilterRefusesVideosOnly() {
        VideoOnlyFilter filter = new VideoOnlyFilter();
        IncapableCause cause = filter.filter(context, new Item(1, "video/mp4", MB, 1000));
        assertNotNull(cause);
        assertEquals("暂不支持视频", cause.message);
        assertNull(filter.filter(context, new Item(2, "image/png", MB, 0)));
    }
}
