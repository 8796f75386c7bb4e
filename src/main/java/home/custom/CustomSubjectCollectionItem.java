/*
 * Models a rotating collection card in a custom page that holds collection data with a list of
 * contents, a UI state object and selection and paging fields that change after construction.
 * getCurrentItem picks the content at selectedIndex modulo the content count, so raising the index
 * cycles through the contents. The data's style selects both the display title and the layout code
 * through CardItem lookup tables. Only the constructor fields take part in equals, hashCode and
 * copy; selectedIndex, checked and the paging fields do not, and each copy starts them fresh.
 */
package home.custom;

import kotlin.collections.CollectionsKt;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCustomPageItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageItem.kt\ncom/gh/gamecenter/home/custom/model/CustomSubjectCollectionItem\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,982:1\n1360#2:983\n1446#2,5:984\n*S KotlinDebug\n*F\n+ 1 CustomPageItem.kt\ncom/gh/gamecenter/home/custom/model/CustomSubjectCollectionItem\n*L\n601#1:983\n601#1:984,5\n*E\n")
public final class CustomSubjectCollectionItem extends CardItem {
    @NotNull
    public final LinkEntity link8;
    @NotNull
    public final CustomPageModel.CollectionModel data;
    /**
     * Shared by reference: copy$default passes the receiver's uiState when bit 4 is set, so
     * setUiStateOn on such a copy also changes the original.
     */
    @NotNull
    public final ColumnCollectionItem.UIState uiState;
    public final int position5;
    public final int componentPosition;
    @NotNull
    public final String componentId8;
    /**
     * Left out of equals and hashCode, yet these are the only fields isSameItem compares; a new or
     * copied item starts at index 0 and unchecked.
     */
    public int selectedIndex;
    public boolean checked;
    /**
     * Rotation state, kept by CustomPageViewModel.onRotateRefresh: a request is running, the source
     * has no more subjects, rotation loops over the subjects held, and the next page to ask for.
     */
    public boolean isLoading;
    public boolean isNoMore;
    public boolean isLooping;
    public int page = 1;

    public CustomSubjectCollectionItem(@NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionModel data, @NotNull ColumnCollectionItem.UIState uiState, int _position, int _componentPosition, @NotNull String _componentId) {
        // Passes the link, position, component position and id to CardItem and keeps its own
        // copies, which copy and equals read.
        super(_link, _position, _componentPosition, _componentId);
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link8 = _link;
        this.data = data;
        this.uiState = uiState;
        this.position5 = _position;
        this.componentPosition = _componentPosition;
        this.componentId8 = _componentId;
    }

    @NotNull
    public final CustomPageModel.CollectionModel getData() {
        return this.data;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Nullable
    public final CustomPageModel.CollectionModel.CollectionContent getCurrentItem() {
        // The modulo lets selectedIndex grow without bound: with 3 contents, index 4 selects
        // content 1. It divides by the content count, so the list must be non-empty here, and a
        // negative index gives a negative remainder, for which getOrNull returns null.
        return CollectionsKt.getOrNull(this.data.getData(), this.selectedIndex % this.data.getData().size());
    }

    @NotNull
    public final ColumnCollectionItem.UIState getUiState() {
        return this.uiState;
    }

    public final boolean isUiStateOn() {
        return this.uiState.getBackToStart();
    }

    public final boolean isColumnCollection() {
        return Intrinsics.areEqual(getLink().getType(), "column_collection");
    }

    public final void setUiStateOn(boolean isOn) {
        this.uiState.setBackToStart(isOn);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof CustomSubjectCollectionItem) {
            CustomSubjectCollectionItem customSubjectCollectionItem = (CustomSubjectCollectionItem) other;
            // Compares only selection state, not data or position, so two cards with different
            // collections but the same index and checked flag count as the same item;
            // isSameContent below checks the collection id instead.
            if (this.selectedIndex == customSubjectCollectionItem.selectedIndex && this.checked == customSubjectCollectionItem.checked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSameContent(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Same content means both are collection cards with equal data ids, regardless of
        // selection, checked state or position.
        if ((other instanceof CustomSubjectCollectionItem) && Intrinsics.areEqual(this.data.getId(), ((CustomSubjectCollectionItem) other).data.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExpandable() {
        // Returns true for every instance of this final class, so getGames below always flattens
        // the contents.
        return true;
    }

    @Override
    @NotNull
    public String getDisplayTitle() {
        // Looks up the style in the ranking label table; a style with no entry gives an empty
        // title.
        String title = (String) CardItem.Companion.getRankingLabels().get(this.data.getStyle());
        if (title == null) {
            return "";
        }
        return title;
    }

    @Override
    @NotNull
    public List<GameEntity> getGames() {
        List games;
        if (!isExpandable()) {
            games = CollectionsKt.emptyList();
            return games;
        }
        List arrayList = new ArrayList();
        // Concatenates the games of every content in list order without removing repeats, so a
        // game present in two contents appears twice.
        for (CustomPageModel.CollectionModel.CollectionContent content : this.data.getData()) {
            CollectionsKt.addAll(arrayList, content.getGames());
        }
        return arrayList;
    }

    @Override
    public int getLayoutCode() {
        // Maps the style through the refresh type code table and returns -2 when that table has no
        // entry for the style.
        Integer typeCode = (Integer) CardItem.Companion.getRefreshTypeCodes().get(this.data.getStyle());
        return typeCode != null ? typeCode.intValue() : -2;
    }

    /**
     * Bits 1 to 32 take the link, data, uiState, position, component position and id from the
     * receiver. The result is a new instance, so selectedIndex, checked, the loading flags and
     * page reset to their defaults, with page back to 1.
     */
    public static CustomSubjectCollectionItem copy$default(CustomSubjectCollectionItem customSubjectCollectionItem, LinkEntity _link, CustomPageModel.CollectionModel data, ColumnCollectionItem.UIState uiState, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _link = customSubjectCollectionItem.link8;
        }
        if ((mask & 2) != 0) {
            data = customSubjectCollectionItem.data;
        }
        if ((mask & 4) != 0) {
            uiState = customSubjectCollectionItem.uiState;
        }
        if ((mask & 8) != 0) {
            _position = customSubjectCollectionItem.position5;
        }
        if ((mask & 16) != 0) {
            _componentPosition = customSubjectCollectionItem.componentPosition;
        }
        if ((mask & 32) != 0) {
            _componentId = customSubjectCollectionItem.componentId8;
        }
        return customSubjectCollectionItem.copy(_link, data, uiState, _position, _componentPosition, _componentId);
    }

    @NotNull
    public final LinkEntity component1() {
        return this.link8;
    }

    @NotNull
    public final CustomPageModel.CollectionModel component2() {
        return this.data;
    }

    @NotNull
    public final ColumnCollectionItem.UIState component3() {
        return this.uiState;
    }

    public final int component4() {
        return this.position5;
    }

    public final int component5() {
        return this.componentPosition;
    }

    @NotNull
    public final String component6() {
        return this.componentId8;
    }

    @NotNull
    public final CustomSubjectCollectionItem copy(@NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionModel data, @NotNull ColumnCollectionItem.UIState uiState, int _position, int _componentPosition, @NotNull String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new CustomSubjectCollectionItem(_link, data, uiState, _position, _componentPosition, _componentId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomSubjectCollectionItem)) {
            return false;
        }
        CustomSubjectCollectionItem customSubjectCollectionItem = (CustomSubjectCollectionItem) other;
        if (!Intrinsics.areEqual(this.link8, customSubjectCollectionItem.link8)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, customSubjectCollectionItem.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uiState, customSubjectCollectionItem.uiState)) {
            return false;
        }
        if (this.position5 != customSubjectCollectionItem.position5) {
            return false;
        }
        if (this.componentPosition != customSubjectCollectionItem.componentPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentId8, customSubjectCollectionItem.componentId8)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the six constructor fields with multiplier 31 in declaration order; the mutable
        // selection and paging fields are left out.
        return (((((((((this.link8.hashCode() * 31) + this.data.hashCode()) * 31) + this.uiState.hashCode()) * 31) + this.position5) * 31) + this.componentPosition) * 31) + this.componentId8.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomSubjectCollectionItem(_link=" + this.link8 + ", data=" + this.data + ", uiState=" + this.uiState + ", _position=" + this.position5 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId8 + ")";
    }
}
