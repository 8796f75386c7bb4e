package com.gh.gamecenter.category2;

import com.gh.gamecenter.entity.CategoryEntity;
import com.gh.gamecenter.entity.SidebarsEntity;

import java.util.List;

import annotations3.l_2;

import functions.p_2;

import za0.q1_2;
import za0.u0_2;

import zb0.l0_2;
import zb0.n0_2;

// Pairs the loaded sidebars with the category list.
public final class SidebarsCategoriesCombiner extends n0_2<u0_2<? extends SidebarsEntity, ? extends List<CategoryEntity>>>
        implements p_2<SidebarsEntity, List<CategoryEntity>, u0_2<? extends SidebarsEntity, ? extends List<CategoryEntity>>> {
    /**
     * Holds no state, so one shared instance serves every loadPage call.
     */
    public static final SidebarsCategoriesCombiner INSTANCE = new SidebarsCategoriesCombiner();

    @Override
    @l_2
    public final u0_2<SidebarsEntity, List<CategoryEntity>> invoke(@l_2 SidebarsEntity t1, @l_2 List<CategoryEntity> t2) {
        l0_2.p(t1, "t1");
        l0_2.p(t2, "t2");
        return q1_2.a(t1, t2);
    }

    public SidebarsCategoriesCombiner() {
        super(2);
    }
}
