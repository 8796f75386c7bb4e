package com.gh.vspace;

import t40.l_2;

import u40.k1_2;
import u40.l0_2;
import u40.n0_2;

/**
 * True when an entity's package name equals the fixed top entity's. The holder is read on every
 * call, so element must be set first.
 */
public final class SamePackageFilter extends n0_2 implements l_2<VGameItem, Boolean> {
    public final k1_2.h_2<VGameItem> fixedTopEntity;

    public SamePackageFilter(k1_2.h_2<VGameItem> fixedTopEntity) {
        super(1);
        this.fixedTopEntity = fixedTopEntity;
    }

    @Override // t40.l_2
    @oc0.l_2
    public final Boolean invoke(@oc0.l_2 VGameItem entity) {
        l0_2.p(entity, "entity");
        return Boolean.valueOf(l0_2.g(entity.getDownload().getPackageName(), this.fixedTopEntity.element.getDownload().getPackageName()));
    }
}
