package feed.items;

public final class AllFollowedSpacerItem extends AllFollowedItem {
    @Override
    public int getViewType() {
        // TYPE_HEADER; with no equals override only the same instance is the same item.
        return 0;
    }
}
