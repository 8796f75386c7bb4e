/*
 * Holds one entry of the search result list: an optional game, subject, third-party ad or ad
 * config, together with its game position, exposure events, type label and placeholder state. The
 * full constructor stores every field as given, while the mask constructor and copy$default fill
 * omitted arguments from defaults or from an existing instance. equals, hashCode, toString and the
 * componentN accessors all cover the same ten fields in constructor order. Four fields
 * (gamePosition, exposureEventList, isPlaceHolder and placeHolderId) have setters, so an entry's
 * equality and hash can change after it is created.
 */
package search;

import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.AdConfig.ThirdPartyAd;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.FirstSetting;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchItemData {

    /**
     * Null unless the entry carries a third-party ad; it is read through getThirdPartyAd or
     * component3.
     */
    @Nullable
    public final ThirdPartyAd ad;

    /**
     * Mutable, and becomes -1 through the mask constructor when bit 16 is set.
     */
    public int gamePosition;

    @Nullable
    public final ThirdPartyAd getThirdPartyAd() {
        return this.ad;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public SearchItemData(GameEntity gameEntity, SearchSubjectEntity searchSubjectEntity, ThirdPartyAd ad, AdConfig adConfig, int gamePosition, ArrayList<ExposureEvent> arrayList, boolean isFirst, String type, boolean isPlaceHolder, String placeHolderId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16, 32, 64, 256 and 512 map to game, subject, ad, adConfig,
        // gamePosition, the list, isFirst, isPlaceHolder and placeHolderId; type has no bit and is
        // always passed as given. For example, mask 80 (16 plus 64) gives gamePosition -1 and
        // isFirst false and keeps the other arguments.
        this((mask & 1) != 0 ? null : gameEntity, (mask & 2) != 0 ? null : searchSubjectEntity, (mask & 4) != 0 ? null : ad, (mask & 8) != 0 ? null : adConfig, (mask & 16) != 0 ? -1 : gamePosition, (mask & 32) != 0 ? null : arrayList, (mask & 64) != 0 ? false : isFirst, type, (mask & 256) != 0 ? false : isPlaceHolder, (mask & 512) != 0 ? null : placeHolderId);
    }

    @Nullable
    public final AdConfig adConfig;

    @Nullable
    public final AdConfig getAdConfig() {
        return this.adConfig;
    }

    /**
     * Mutable and included in equals and hashCode; the list is held by reference.
     */
    @Nullable public ArrayList<ExposureEvent> exposureEventList;
    @Nullable public final ArrayList<ExposureEvent> getExposureEventList() {
        return this.exposureEventList;
    }

    @Nullable
    public final GameEntity game;

    @Nullable
    public final GameEntity getGameEntity() {
        return this.game;
    }

    public final int getGamePosition() {
        return this.gamePosition;
    }

    /**
     * Fixed at construction; isFirstWithEmptySetting reads it first.
     */
    public final boolean isFirst;
    public boolean isPlaceHolder;

    @Nullable
    public String placeHolderId;

    @Nullable
    public final String getPlaceHolderId() {
        return this.placeHolderId;
    }

    @Nullable
    public final SearchSubjectEntity subject;

    @Nullable
    public final SearchSubjectEntity getSubjectEntity() {
        return this.subject;
    }

    @NotNull
    public final String type;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final boolean isPlaceHolderFlag() {
        return this.isPlaceHolder;
    }

    // True for the first item when the game's first setting has a non-blank value.
    public final boolean isFirstWithEmptySetting() {
        GameEntity gameEntity;
        String firstPosition;
        FirstSetting firstSetting = null;

             // Every other path returns false: the entry is not first, the game or its first
             // setting is null, or the first position is null or blank; for example, a first
             // position of three spaces counts as blank.
             if(isFirst) {
                 gameEntity = game;
                 if (gameEntity != null)
                     firstSetting = gameEntity.getFirstSetting();
                 if(firstSetting != null){
                      firstPosition = firstSetting.getFirstPosition();
                     if(firstPosition == null || kotlin.text.StringsKt.isBlank(firstPosition))
                         return false;
                            return true;
                 }
             }

        return false;
    }

    /**
     * Swapping the list changes equals and hashCode, so an entry held in a hash-based collection
     * should not be changed this way.
     */
    public final void setExposureEventList(@Nullable ArrayList<ExposureEvent> exposureEventList) {
        this.exposureEventList = exposureEventList;
    }

    /**
     * Also part of equals and hashCode, like every setter in this class.
     */
    public final void setGamePosition(int gamePosition) {
        this.gamePosition = gamePosition;
    }

    public final void setPlaceHolder(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
    }

    public final void setPlaceHolderId(@Nullable String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    /**
     * Checks that type is non-null and stores all ten values as given; the exposure list reference
     * is kept as passed in.
     */
    public SearchItemData(@Nullable GameEntity game, @Nullable SearchSubjectEntity subject, @Nullable ThirdPartyAd ad, @Nullable AdConfig adConfig, int gamePosition, @Nullable ArrayList<ExposureEvent> exposureEventList, boolean isFirst, @NotNull String type, boolean isPlaceHolder, @Nullable String placeHolderId) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.game = game;
        this.subject = subject;
        this.ad = ad;
        this.adConfig = adConfig;
        this.gamePosition = gamePosition;
        this.exposureEventList = exposureEventList;
        this.isFirst = isFirst;
        this.type = type;
        this.isPlaceHolder = isPlaceHolder;
        this.placeHolderId = placeHolderId;
    }

    // Copies with the current value for each argument whose bit is set in mask.
    public static SearchItemData copy$default(SearchItemData searchItemData, GameEntity game, SearchSubjectEntity subject, ThirdPartyAd ad, AdConfig adConfig, int gamePosition, ArrayList exposureEventList, boolean isFirst, String type, boolean isPlaceHolder, String placeHolderId, int mask, Object marker) {
        // Here bit 128 also selects the current type, unlike the mask constructor. For example,
        // mask 1023 (all ten bits) returns an equal copy, while mask 0 uses only the arguments.
        return searchItemData.copy((mask & 1) != 0 ? searchItemData.game : game, (mask & 2) != 0 ? searchItemData.subject : subject, (mask & 4) != 0 ? searchItemData.ad : ad, (mask & 8) != 0 ? searchItemData.adConfig : adConfig, (mask & 16) != 0 ? searchItemData.gamePosition : gamePosition, (mask & 32) != 0 ? searchItemData.exposureEventList : exposureEventList, (mask & 64) != 0 ? searchItemData.isFirst : isFirst, (mask & 128) != 0? searchItemData.type : type, (mask & 256) != 0? searchItemData.isPlaceHolder : isPlaceHolder, (mask & 512) != 0? searchItemData.placeHolderId : placeHolderId);
    }

    /**
     * component1 to component10 return the fields in constructor order, so an entry can be
     * destructured positionally.
     */
    @Nullable
    public final GameEntity component1() {
        return this.game;
    }

    @Nullable
    public final String component10() {
        return this.placeHolderId;
    }

    @Nullable
    public final SearchSubjectEntity component2() {
        return this.subject;
    }

    @Nullable
    public final ThirdPartyAd component3() {
        return this.ad;
    }

    @Nullable
    public final AdConfig component4() {
        return this.adConfig;
    }


    /**
     * Compares all ten fields in constructor order, using null-tolerant equality for references,
     * so two entries are equal only when every field matches, including the mutable ones.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItemData)) {
            return false;
        }
        SearchItemData searchItemData = (SearchItemData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.game, searchItemData.game)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subject, searchItemData.subject)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ad, searchItemData.ad)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adConfig, searchItemData.adConfig)) {
            return false;
        }
        if (this.gamePosition != searchItemData.gamePosition) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exposureEventList, searchItemData.exposureEventList)) {
            return false;
        }
        if (this.isFirst != searchItemData.isFirst) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, searchItemData.type)) {
            return false;
        }
        if (this.isPlaceHolder != searchItemData.isPlaceHolder) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.placeHolderId, searchItemData.placeHolderId)) {
            return false;
        }
        return true;
    }

    public final int component5() {
        return this.gamePosition;
    }

    @Nullable
    public final ArrayList<ExposureEvent> component6() {
        return this.exposureEventList;
    }

    public final boolean component7() {
        return this.isFirst;
    }

    @Override
    public int hashCode() {
        // Folds the ten fields in equals order with a multiplier of 31; a null reference adds 0
        // and booleans add 1231 for true or 1237 for false. For example, a running value of 2
        // followed by gamePosition -1 gives (2 * 31 - 1) * 31 = 1891 before the list is added, and
        // overflow simply wraps.
        GameEntity game = this.game;
        int hashCode = 0;
        int result = (game == null ? 0 : game.hashCode()) * 31;
        SearchSubjectEntity subject = this.subject;
        result = (result + (subject == null ? 0 : subject.hashCode())) * 31;
        ThirdPartyAd ad = this.ad;
        result = (result + (ad == null ? 0 : ad.hashCode())) * 31;
        AdConfig adConfig = this.adConfig;
        result = (((result + (adConfig == null ? 0 : adConfig.hashCode())) * 31) + this.gamePosition) * 31;
        ArrayList<ExposureEvent> exposureEventList = this.exposureEventList;
        result = (result + (exposureEventList == null ? 0 : exposureEventList.hashCode())) * 31;
        result = (((result + Boolean.hashCode(this.isFirst)) * 31) + this.type.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.isPlaceHolder)) * 31;
        String placeHolderId = this.placeHolderId;
        if (placeHolderId != null) {
            hashCode = placeHolderId.hashCode();
        }
        return result + hashCode;
    }

    @NotNull
    public final String component8() {
        return this.type;
    }

    public final boolean component9() {
        return this.isPlaceHolder;
    }

    /**
     * Builds a new instance from the given values; the exposure list reference is shared with the
     * caller, not duplicated.
     */
    @NotNull
    public final SearchItemData copy(@Nullable GameEntity game, @Nullable SearchSubjectEntity subject, @Nullable ThirdPartyAd ad, @Nullable AdConfig adConfig, int gamePosition, @Nullable ArrayList<ExposureEvent> exposureEventList, boolean isFirst, @NotNull String type, boolean isPlaceHolder, @Nullable String placeHolderId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        return new SearchItemData(game, subject, ad, adConfig, gamePosition, exposureEventList, isFirst, type, isPlaceHolder, placeHolderId);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints all ten fields in constructor order, with null references shown as "null".
        return "SearchItemData(game=" + this.game + ", subject=" + this.subject + ", ad=" + this.ad + ", adConfig=" + this.adConfig + ", gamePosition=" + this.gamePosition + ", exposureEventList=" + this.exposureEventList + ", isFirst=" + this.isFirst + ", type=" + this.type + ", isPlaceHolder=" + this.isPlaceHolder + ", placeHolderId=" + this.placeHolderId + ")";
    }
}
