/*
 * Adds a pair of plugin-load hooks to the library's PluginProcessService and spreads that service
 * over one hundred subclasses, P0 through P99, whose bodies are all empty. The instance
 * initializer runs on every construction of this class or any subclass, after the
 * PluginProcessService constructor has finished, and passes a fresh anonymous callback to
 * LoadPluginCallback.setCallback. Both hook bodies are empty, so the part key, application info,
 * class loader and resources handed to them go unused. Apart from that registration, all behaviour
 * is inherited from PluginProcessService.
 */
package com.lg.vspace.plugin.host;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.tencent.shadow.dynamic.host.PluginProcessService;
import com.va.host.shadow.LoadPluginCallback;

public class PluginProcessPPS extends PluginProcessService {
    {
        // The callback is registered per instance rather than once in a static block. Each service
        // object created, of whichever subclass, makes the call again with a new callback object.
        LoadPluginCallback.setCallback(new LoadPluginCallback.Callback() {
            // Called with only the part key being loaded. The body is empty, so nothing extra
            // happens before loading.
            @Override
            public void beforeLoadPlugin(String partKey) {
            }

            // Receives the ApplicationInfo, ClassLoader and Resources produced for that part key.
            // None of them is stored or used here, so no reference to them is kept by this
            // callback.
            @Override
            public void afterLoadPlugin(String partKey, ApplicationInfo applicationInfo, ClassLoader classLoader, Resources resources) {
            }
        });
    }
    /**
     * Has no members of its own but still runs the instance initializer above, so creating a P0
     * also registers the callback. It differs from its siblings only by class name, which gives
     * each one a distinct component name.
     */
    public static class P0 extends PluginProcessPPS {}
    public static class P1 extends PluginProcessPPS {}
    public static class P2 extends PluginProcessPPS {}
    public static class P3 extends PluginProcessPPS {}
    public static class P4 extends PluginProcessPPS {}
    public static class P5 extends PluginProcessPPS {}
    public static class P6 extends PluginProcessPPS {}
    public static class P7 extends PluginProcessPPS {}
    public static class P8 extends PluginProcessPPS {}
    public static class P9 extends PluginProcessPPS {}
    public static class P10 extends PluginProcessPPS {}
    public static class P11 extends PluginProcessPPS {}
    public static class P12 extends PluginProcessPPS {}
    public static class P13 extends PluginProcessPPS {}
    public static class P14 extends PluginProcessPPS {}
    public static class P15 extends PluginProcessPPS {}
    public static class P16 extends PluginProcessPPS {}
    public static class P17 extends PluginProcessPPS {}
    public static class P18 extends PluginProcessPPS {}
    public static class P19 extends PluginProcessPPS {}
    public static class P20 extends PluginProcessPPS {}
    public static class P21 extends PluginProcessPPS {}
    public static class P22 extends PluginProcessPPS {}
    public static class P23 extends PluginProcessPPS {}
    public static class P24 extends PluginProcessPPS {}
    public static class P25 extends PluginProcessPPS {}
    public static class P26 extends PluginProcessPPS {}
    public static class P27 extends PluginProcessPPS {}
    public static class P28 extends PluginProcessPPS {}
    public static class P29 extends PluginProcessPPS {}
    public static class P30 extends PluginProcessPPS {}
    public static class P31 extends PluginProcessPPS {}
    public static class P32 extends PluginProcessPPS {}
    public static class P33 extends PluginProcessPPS {}
    public static class P34 extends PluginProcessPPS {}
    public static class P35 extends PluginProcessPPS {}
    public static class P36 extends PluginProcessPPS {}
    public static class P37 extends PluginProcessPPS {}
    public static class P38 extends PluginProcessPPS {}
    public static class P39 extends PluginProcessPPS {}
    public static class P40 extends PluginProcessPPS {}
    public static class P41 extends PluginProcessPPS {}
    public static class P42 extends PluginProcessPPS {}
    public static class P43 extends PluginProcessPPS {}
    public static class P44 extends PluginProcessPPS {}
    public static class P45 extends PluginProcessPPS {}
    public static class P46 extends PluginProcessPPS {}
    public static class P47 extends PluginProcessPPS {}
    public static class P48 extends PluginProcessPPS {}
    public static class P49 extends PluginProcessPPS {}
    /**
     * Same as every other numbered subclass. Code written into the hooks above takes effect in all
     * one hundred classes with no change here.
     */
    public static class P50 extends PluginProcessPPS {}
    public static class P51 extends PluginProcessPPS {}
    public static class P52 extends PluginProcessPPS {}
    public static class P53 extends PluginProcessPPS {}
    public static class P54 extends PluginProcessPPS {}
    public static class P55 extends PluginProcessPPS {}
    public static class P56 extends PluginProcessPPS {}
    public static class P57 extends PluginProcessPPS {}
    public static class P58 extends PluginProcessPPS {}
    public static class P59 extends PluginProcessPPS {}
    public static class P60 extends PluginProcessPPS {}
    public static class P61 extends PluginProcessPPS {}
    public static class P62 extends PluginProcessPPS {}
    public static class P63 extends PluginProcessPPS {}
    public static class P64 extends PluginProcessPPS {}
    public static class P65 extends PluginProcessPPS {}
    public static class P66 extends PluginProcessPPS {}
    public static class P67 extends PluginProcessPPS {}
    public static class P68 extends PluginProcessPPS {}
    public static class P69 extends PluginProcessPPS {}
    public static class P70 extends PluginProcessPPS {}
    public static class P71 extends PluginProcessPPS {}
    public static class P72 extends PluginProcessPPS {}
    public static class P73 extends PluginProcessPPS {}
    public static class P74 extends PluginProcessPPS {}
    public static class P75 extends PluginProcessPPS {}
    public static class P76 extends PluginProcessPPS {}
    public static class P77 extends PluginProcessPPS {}
    public static class P78 extends PluginProcessPPS {}
    public static class P79 extends PluginProcessPPS {}
    public static class P80 extends PluginProcessPPS {}
    public static class P81 extends PluginProcessPPS {}
    public static class P82 extends PluginProcessPPS {}
    public static class P83 extends PluginProcessPPS {}
    public static class P84 extends PluginProcessPPS {}
    public static class P85 extends PluginProcessPPS {}
    public static class P86 extends PluginProcessPPS {}
    public static class P87 extends PluginProcessPPS {}
    public static class P88 extends PluginProcessPPS {}
    public static class P89 extends PluginProcessPPS {}
    public static class P90 extends PluginProcessPPS {}
    public static class P91 extends PluginProcessPPS {}
    public static class P92 extends PluginProcessPPS {}
    public static class P93 extends PluginProcessPPS {}
    public static class P94 extends PluginProcessPPS {}
    public static class P95 extends PluginProcessPPS {}
    public static class P96 extends PluginProcessPPS {}
    public static class P97 extends PluginProcessPPS {}
    public static class P98 extends PluginProcessPPS {}
    /**
     * Last of the run from P0 to P99, with no gaps in the numbering.
     */
    public static class P99 extends PluginProcessPPS {}
}
