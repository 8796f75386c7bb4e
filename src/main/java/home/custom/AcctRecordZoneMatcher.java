/*
 * Marks each account record as valid or not against a list of game service area configs. A
 * record's game package picks the first config with an equal package name. The record is valid
 * only if that config's service area holds a zone whose id equals the record's zone id. It runs as
 * the map step on the service area request in CustomPageShareRepository.loadAcctRecords, changes
 * the captured records in place and returns that same list.
 */
package home.custom;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.GameServiceAreaConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nCustomPageShareRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$loadAcctRecordsFlow$1$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,242:1\n1855#2:243\n1747#2,3:245\n1856#2:248\n1#3:244\n*S KotlinDebug\n*F\n+ 1 CustomPageShareRepository.kt\ncom/gh/gamecenter/home/custom/model/CustomPageShareRepository$loadAcctRecordsFlow$1$1\n*L\n196#1:243\n200#1:245,3\n196#1:248\n*E\n")
public final class AcctRecordZoneMatcher extends Lambda<List<? extends AcctRecord>>
        implements Function1<BaseEntity<List<GameServiceAreaConfig>>, List<? extends AcctRecord>> {
    /**
     * Records captured when the matcher is built; their valid flag is overwritten, and the list
     * object itself is the result.
     */
    public final List<AcctRecord> $acctRecords;

    // A record is marked when the config of its package lists the record's zone
    @Override
    public final List<AcctRecord> invoke(@NotNull BaseEntity<List<GameServiceAreaConfig>> baseEntity) {
        List<GameServiceAreaConfig> configs = baseEntity.getData();
        // A null or empty config list skips the loop, so every record keeps whatever valid flag it
        // already had.
        if (configs != null && !configs.isEmpty()) {
            for (AcctRecord record : $acctRecords) {
                GameServiceAreaConfig config = null;
                // Intrinsics.areEqual also treats two null package names as equal, and the search
                // stops at the first match, so later configs for the same package are never read.
                Iterator<GameServiceAreaConfig> iterator = configs.iterator();
                while (iterator.hasNext()) {
                    GameServiceAreaConfig candidate = iterator.next();
                    if (Intrinsics.areEqual(candidate.getPackageName(), record.getGame().getPackageName())) {
                        config = candidate;
                        break;
                    }
                }
                // Starts false, so a record with no config for its package, or whose config has a
                // null or empty service area, ends up invalid. For example, a record for package a
                // in zone 3 is true when a's config lists zones 1 and 3, and false when it lists
                // only zone 1.
                boolean matched = false;
                if (config != null) {
                    List<AcctGameInfo.ZoneInfo> zones = config.getServiceArea();
                    if (zones != null && !zones.isEmpty()) {
                        Iterator<AcctGameInfo.ZoneInfo> zoneIterator = zones.iterator();
                        while (zoneIterator.hasNext()) {
                            if (zoneIterator.next().getId() == record.getZoneInfo().getId()) {
                                matched = true;
                                break;
                            }
                        }
                    }
                }
                record.setIsValid(matched);
            }
        }
        return $acctRecords;
    }

    public AcctRecordZoneMatcher(List<AcctRecord> list) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        $acctRecords = list;
    }
}
