/*
 * Supplies one hundred content provider classes, P0 through P99, that all run the library's
 * PluginContainerContentProvider under different names. The outer class declares no members, so
 * any query, insert or other call on any of these providers runs the code inherited from
 * PluginContainerContentProvider. Android identifies a component by its package and class name, so
 * each nested class gives a separate provider identity while all of them share one implementation.
 * No state is declared here; whatever state exists lives in the base class, one copy per provider
 * object.
 */
package com.lg.vspace.plugin.host;

import com.tencent.shadow.core.runtime.container.PluginContainerContentProvider;

/**
 * Left concrete and non-final so the nested classes can extend it. A method overridden here would
 * reach all one hundred subclasses at once. A constructor that demands arguments would break every
 * one of them, because each relies on an implicit no-argument constructor.
 */
public class HostPluginContainerContentProvider
        extends PluginContainerContentProvider {
    /**
     * The body is empty, so every method and field is inherited unchanged. Because the class is
     * static it needs no enclosing instance and can be created through its no-argument
     * constructor. Its binary name is the outer name joined to it by a dollar sign,
     * HostPluginContainerContentProvider$P0, and that is the form any reference by class name has
     * to use.
     */
    public static class P0 extends HostPluginContainerContentProvider {

    }
    public static class P1 extends HostPluginContainerContentProvider {

    }
    public static class P2 extends HostPluginContainerContentProvider {

    }
    public static class P3 extends HostPluginContainerContentProvider {

    }
    public static class P4 extends HostPluginContainerContentProvider {

    }
    public static class P5 extends HostPluginContainerContentProvider {

    }
    public static class P6 extends HostPluginContainerContentProvider {

    }
    public static class P7 extends HostPluginContainerContentProvider {

    }
    public static class P8 extends HostPluginContainerContentProvider {

    }
    public static class P9 extends HostPluginContainerContentProvider {

    }
    public static class P10 extends HostPluginContainerContentProvider {

    }
    public static class P11 extends HostPluginContainerContentProvider {

    }
    public static class P12 extends HostPluginContainerContentProvider {

    }
    public static class P13 extends HostPluginContainerContentProvider {

    }
    public static class P14 extends HostPluginContainerContentProvider {

    }
    public static class P15 extends HostPluginContainerContentProvider {

    }
    public static class P16 extends HostPluginContainerContentProvider {

    }
    public static class P17 extends HostPluginContainerContentProvider {

    }
    public static class P18 extends HostPluginContainerContentProvider {

    }
    public static class P19 extends HostPluginContainerContentProvider {

    }
    public static class P20 extends HostPluginContainerContentProvider {

    }
    public static class P21 extends HostPluginContainerContentProvider {

    }
    public static class P22 extends HostPluginContainerContentProvider {

    }
    public static class P23 extends HostPluginContainerContentProvider {

    }
    public static class P24 extends HostPluginContainerContentProvider {

    }
    public static class P25 extends HostPluginContainerContentProvider {

    }
    public static class P26 extends HostPluginContainerContentProvider {

    }
    public static class P27 extends HostPluginContainerContentProvider {

    }
    public static class P28 extends HostPluginContainerContentProvider {

    }
    public static class P29 extends HostPluginContainerContentProvider {

    }
    public static class P30 extends HostPluginContainerContentProvider {

    }
    public static class P31 extends HostPluginContainerContentProvider {

    }
    public static class P32 extends HostPluginContainerContentProvider {

    }
    public static class P33 extends HostPluginContainerContentProvider {

    }
    public static class P34 extends HostPluginContainerContentProvider {

    }
    public static class P35 extends HostPluginContainerContentProvider {

    }
    public static class P36 extends HostPluginContainerContentProvider {

    }
    public static class P37 extends HostPluginContainerContentProvider {

    }
    public static class P38 extends HostPluginContainerContentProvider {

    }
    public static class P39 extends HostPluginContainerContentProvider {

    }
    public static class P40 extends HostPluginContainerContentProvider {

    }
    public static class P41 extends HostPluginContainerContentProvider {

    }
    public static class P42 extends HostPluginContainerContentProvider {

    }
    public static class P43 extends HostPluginContainerContentProvider {

    }
    public static class P44 extends HostPluginContainerContentProvider {

    }
    public static class P45 extends HostPluginContainerContentProvider {

    }
    public static class P46 extends HostPluginContainerContentProvider {

    }
    public static class P47 extends HostPluginContainerContentProvider {

    }
    public static class P48 extends HostPluginContainerContentProvider {

    }
    /**
     * Like each sibling, this class differs from the others only in its name. Renaming or removing
     * one changes the class name that every reference to it must match, while leaving the shared
     * behaviour untouched.
     */
    public static class P49 extends HostPluginContainerContentProvider {

    }
    public static class P50 extends HostPluginContainerContentProvider {

    }
    public static class P51 extends HostPluginContainerContentProvider {

    }
    public static class P52 extends HostPluginContainerContentProvider {

    }
    public static class P53 extends HostPluginContainerContentProvider {

    }
    public static class P54 extends HostPluginContainerContentProvider {

    }
    public static class P55 extends HostPluginContainerContentProvider {

    }
    public static class P56 extends HostPluginContainerContentProvider {

    }
    public static class P57 extends HostPluginContainerContentProvider {

    }
    public static class P58 extends HostPluginContainerContentProvider {

    }
    public static class P59 extends HostPluginContainerContentProvider {

    }
    public static class P60 extends HostPluginContainerContentProvider {

    }
    public static class P61 extends HostPluginContainerContentProvider {

    }
    public static class P62 extends HostPluginContainerContentProvider {

    }
    public static class P63 extends HostPluginContainerContentProvider {

    }
    public static class P64 extends HostPluginContainerContentProvider {

    }
    public static class P65 extends HostPluginContainerContentProvider {

    }
    public static class P66 extends HostPluginContainerContentProvider {

    }
    public static class P67 extends HostPluginContainerContentProvider {

    }
    public static class P68 extends HostPluginContainerContentProvider {

    }
    public static class P69 extends HostPluginContainerContentProvider {

    }
    public static class P70 extends HostPluginContainerContentProvider {

    }
    public static class P71 extends HostPluginContainerContentProvider {

    }
    public static class P72 extends HostPluginContainerContentProvider {

    }
    public static class P73 extends HostPluginContainerContentProvider {

    }
    public static class P74 extends HostPluginContainerContentProvider {

    }
    public static class P75 extends HostPluginContainerContentProvider {

    }
    public static class P76 extends HostPluginContainerContentProvider {

    }
    public static class P77 extends HostPluginContainerContentProvider {

    }
    public static class P78 extends HostPluginContainerContentProvider {

    }
    public static class P79 extends HostPluginContainerContentProvider {

    }
    public static class P80 extends HostPluginContainerContentProvider {

    }
    public static class P81 extends HostPluginContainerContentProvider {

    }
    public static class P82 extends HostPluginContainerContentProvider {

    }
    public static class P83 extends HostPluginContainerContentProvider {

    }
    public static class P84 extends HostPluginContainerContentProvider {

    }
    public static class P85 extends HostPluginContainerContentProvider {

    }
    public static class P86 extends HostPluginContainerContentProvider {

    }
    public static class P87 extends HostPluginContainerContentProvider {

    }
    public static class P88 extends HostPluginContainerContentProvider {

    }
    public static class P89 extends HostPluginContainerContentProvider {

    }
    public static class P90 extends HostPluginContainerContentProvider {

    }
    public static class P91 extends HostPluginContainerContentProvider {

    }
    public static class P92 extends HostPluginContainerContentProvider {

    }
    public static class P93 extends HostPluginContainerContentProvider {

    }
    public static class P94 extends HostPluginContainerContentProvider {

    }
    public static class P95 extends HostPluginContainerContentProvider {

    }
    public static class P96 extends HostPluginContainerContentProvider {

    }
    public static class P97 extends HostPluginContainerContentProvider {

    }
    public static class P98 extends HostPluginContainerContentProvider {

    }
    /**
     * Last of an unbroken run numbered 0 to 99. A further provider would follow the same empty
     * pattern as P100 and inherit the same behaviour.
     */
    public static class P99 extends HostPluginContainerContentProvider {

    }
}
