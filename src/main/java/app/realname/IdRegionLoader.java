package app.realname;

import java.util.List;

import annotations3.NotNull;

import functions.Function1;

import za0.Unit;

import zb0.Lambda;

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
            this.$idList.add(Integer.valueOf(Integer.parseInt(line)));
        } catch (Exception e) {
        }
    }
}
