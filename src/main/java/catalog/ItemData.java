/*
 * Holds one row of the catalog list: SpecialCatalogViewModel fills exactly one of its five entity
 * slots by row kind, and sets the index of the fetched entity the row came from.
 */
package catalog;

import com.gh.gamecenter.entity.SpecialCatalogEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ItemData {

    @Nullable
    public final SpecialCatalogEntity banner;

    @Nullable
    public final SpecialCatalogEntity picture;

    @Nullable
    public final SpecialCatalogEntity topic;
    /**
     * This is the index in the fetched list, so two rows made from the same entity share it.
     */
    public int position;

    @Nullable
    public final SpecialCatalogEntity topicDetail;

    @Nullable
    public final SpecialCatalogEntity topicCollection;

    public ItemData(@Nullable SpecialCatalogEntity banner, @Nullable SpecialCatalogEntity topic, @Nullable SpecialCatalogEntity picture, @Nullable SpecialCatalogEntity topicDetail, @Nullable SpecialCatalogEntity topicCollection, int position) {
        this.banner = banner;
        this.topic = topic;
        this.picture = picture;
        this.topicDetail = topicDetail;
        this.topicCollection = topicCollection;
        this.position = position;
    }

    @Nullable
    public final SpecialCatalogEntity getBanner() {
        return this.banner;
    }

    @Nullable
    public final SpecialCatalogEntity getPicture() {
        return this.picture;
    }

    @Nullable
    public final SpecialCatalogEntity getTopic() {
        return this.topic;
    }

    public final int getPosition() {
        return this.position;
    }

    @Nullable
    public final SpecialCatalogEntity getTopicDetail() {
        return this.topicDetail;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    public final SpecialCatalogEntity getTopicCollection() {
        return this.topicCollection;
    }

    // mask 中置位的参数使用默认值
    public ItemData(SpecialCatalogEntity banner, SpecialCatalogEntity topic, SpecialCatalogEntity picture,
                    SpecialCatalogEntity topicDetail, SpecialCatalogEntity topicCollection, int position, int mask,
                    DefaultConstructorMarker marker) {
        // Bit 1 clears banner, 2 topic, 4 picture, 8 topicDetail and 0x10 topicCollection, and
        // 0x20 resets position to 0; for example, mask 61 (0b111101) keeps only topic. The marker
        // argument is not used.
        this((mask & 1) != 0 ? null : banner, (mask & 2) != 0 ? null : topic, (mask & 4) != 0 ? null : picture,
                (mask & 8) != 0 ? null : topicDetail, (mask & 0x10) == 0 ? topicCollection : null, (mask & 0x20) != 0 ? 0 : position);
    }

    /**
     * Mask 63 sets all six bits, so every slot is null and position is 0.
     */
    public ItemData() {
        this(null, null, null, null, null, 0, 63, null);
    }
}
