/*
 * Runs the offline checks on a manually entered name and ID number, then returns whether the
 * holder is at least 18. It rejects names listed in a Base64 name file and ID numbers whose first
 * six digits are not in a region-prefix file. It then compares the current time with the 18th
 * birthday taken from the ID. Every rejection is an IllegalStateException, which reaches the
 * RxJava subscriber as an error instead of a result.
 */
package app.realname;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import kotlin.io.TextStreamsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Triple;

public final class AgeVerifyTask implements Callable<Boolean> {
    public final String idCard;
    public final String realName;

    public AgeVerifyTask(String idCard, String realName) {
        this.idCard = idCard;
        this.realName = realName;
    }

    @Override
    @NotNull
    public Boolean call() throws FileNotFoundException {
        // The name check runs first, and a match throws from inside the line loop, so the region
        // file is never read for a blocked name.
        TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(RealNameHelper.INSTANCE.getAppContext().openFileInput("pluginSensitive.txt"))), new SensitiveNameChecker(this.realName));
        RealNameHelper realNameHelper = RealNameHelper.INSTANCE;
        // Stays 0 when the ID is shorter than six characters or its prefix is not numeric, so the
        // lookup below then searches for 0.
        int regionCode = 0;
        try {
            String prefix = this.idCard.substring(0, 6);
            regionCode = Integer.parseInt(prefix);
        } catch (Exception e) {
        }
        ArrayList arrayList = new ArrayList();
        TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(realNameHelper.getAppContext().openFileInput("pluginIdRegionPrefix.txt"))), new IdRegionLoader(arrayList));
        // binarySearch needs ascending order; without sorting, a prefix that is in the file could
        // be reported missing.
        CollectionsKt.sort(arrayList);
        // A negative result means the prefix is absent from the file.
        if (CollectionsKt.binarySearch(arrayList, regionCode, 0, arrayList.size()) < 0) {
            throw new IllegalStateException("");
        }
        // Throws before any date math if the embedded date is out of range.
        Triple birthDate = RealNameHelper.birthDateOf(realNameHelper, this.idCard);
        Calendar calendar = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so adding 18 gives the 18th birthday. MONTH (field 2) counts
        // from 0, so month 7 is set as 6.
        calendar.set(1, ((Number) birthDate.getFirst()).intValue() + 18);
        calendar.set(2, ((Number) birthDate.getSecond()).intValue() - 1);
        calendar.set(5, ((Number) birthDate.getThird()).intValue());
        // Fields 11 to 14 clear the time of day, so the threshold is midnight at the start of the
        // 18th birthday.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // True only once the current instant is strictly later than that midnight.
        return Boolean.valueOf(Calendar.getInstance().after(calendar));
    }
}
