/*
 * Builds a label for each of four content types: article, community_article, video and question.
 * CardItem builds it lazily through getContentTagLabels. Unlike the column table, each of these
 * types gets its own label.
 */
package home.custom;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ContentTagNames extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final ContentTagNames INSTANCE = new ContentTagNames();

    public ContentTagNames() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, String> invoke() {
        return MapsKt.hashMapOf(TuplesKt.to("article", "文章"), TuplesKt.to("community_article", "帖子"), TuplesKt.to("video", "视频贴"), TuplesKt.to("question", "提问"));
    }
}
