/*
 * Line handler that turns each line of the region-prefix file into an Integer and appends it to
 * the list shared with AgeVerifyTask. AgeVerifyTask sorts and searches that list only after the
 * whole file has been read.
 */
package app.realname;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class IdRegionLoader extends Lambda implements Function1 {
    public final List<Integer> $idList;

    public IdRegionLoader(List<Integer> list) {
        super(1);
        this.$idList = list;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String line) {
        try {
            // Blank or non-numeric lines throw here and are skipped, so they never enter the list.
            this.$idList.add(Integer.valueOf(Integer.parseInt(line)));
        } catch (Exception e) {
        }
    }
}
