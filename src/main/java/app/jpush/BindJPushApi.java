package app.jpush;

import ih0.e0;
import ih0.g0_2;

import l90.k0_2;

import annotations3.l_2;

import yj0.a_2;
import yj0.o_2;

public interface BindJPushApi {

    /**
     * The path is relative and resolves against whichever base URL ApiServiceManager gives each
     * instance.
     */
    @o_2("jiguang/jpush/bind")
    @l_2
    k0_2<g0_2> bindJPush(@a_2 @l_2 e0 body);
}
