/*
 * The common read-only view of one collection detail entry: title, summary, cover, link, publish
 * time and description. Each is declared non-null, so implementations return empty strings instead
 * of null.
 */
package app.feed;

import com.gh.gamecenter.common.entity.LinkEntity;

import org.jetbrains.annotations.NotNull;

public abstract class CollectionDetailItem {
    @NotNull
    public abstract String getTitle();

    @NotNull
    public abstract String getSummary();

    @NotNull
    public abstract String getCoverUrl();

    @NotNull
    public abstract LinkEntity getLink();

    @NotNull
    public abstract String getPublishTime();

    @NotNull
    public abstract String getDescription();
}
