/*
 * Turns native crash log files into analytics events for games running in the virtual environment.
 * An instance fixes the package name, process id and crash type; report() looks for files whose
 * pid line matches this process, while reportVaCoreCrash() sends every file whose name contains
 * ":va_core" for the game package saved in preferences. Both hand their static worker to an
 * io.reactivex.Completable chain, and both build the payload with buildParams from the game's
 * GameConfigEntity. Each reported file is deleted, so a later scan does not find it again.
 */
package app.common;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.b0_2;
import com.lg.core.common.log.NewFlatLogUtils;
import com.elrozo.virtual.remote.GameConfigEntity;

import app.ui.SharedPrefsUtils;

import constants.SpConstants;

import plugin.info.PluginInfo;

import kotlin.text.StringsKt;

import runtime.VirtualCore;

import arch.ArchUtils;

import kotlin.jvm.JvmStatic;

import xcrash.TombstoneManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 异常报告管理器。扫描XCrash日志文件，解析后上报崩溃日志
 */
@SourceDebugExtension("SMAP\nXCrashReport.kt\nKotlin\n*S Kotlin\n*F\n+ 1 XCrashReport.kt\ncom/lg/vspace/common/XCrashReport\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,136:1\n3792#2:137\n4307#2,2:138\n13309#2:142\n13310#2:144\n1855#3,2:140\n1#4:143\n*S KotlinDebug\n*F\n+ 1 XCrashReport.kt\ncom/lg/vspace/common/XCrashReport\n*L\n39#1:137\n39#1:138,2\n61#1:142\n61#1:144\n41#1:140,2\n*E\n")
public final class XCrashReport {
    @NotNull
    public static final Companion factory = new Companion(null);
    @NotNull
    public final java.lang.String packageName;
    public final int pid;
    @NotNull
    public final java.lang.String crashType;
    /**
     * Matches a line such as "pid: 1234, tid: 1240, name: main  >>> x <<<", capturing pid, tid,
     * thread name and the bracketed text as groups 1 to 4.
     */
    public final java.util.regex.Pattern logPattern;
    
    public XCrashReport(@NotNull java.lang.String packageName, int pid, @NotNull java.lang.String crashType) {
        this.packageName = packageName;
        this.pid = pid;
        this.crashType = crashType;
        logPattern = Pattern.compile("^pid:\\s(.*),\\stid:\\s(.*),\\sname:\\s(.*)\\s+>>>\\s(.*)\\s<<<$");
    }
    
    // 游戏未运行在ext中时，最多扫描3次崩溃文件，每次间隔3秒，上报与当前pid匹配的日志
    public static final void scanCrashFiles(XCrashReport report) throws InterruptedException {
        GameConfigEntity entity = VirtualCore.get().getGameConfig(report.packageName);
        // Nothing is scanned unless the package has a game config whose isRunInExt() is false.
        if (entity != null && !entity.isRunInExt()) {
            for (int i = 0; i < 3; i++) {
                // Each pass sleeps before it scans, so the first scan starts three seconds after
                // the call, and all three passes run even after a match has been reported.
                Thread.sleep(3000L);
                File[] files = TombstoneManager.i();
                // A null array makes this check throw, which ends the whole scan.
                Intrinsics.checkNotNull(files);
                for (File file : files) {
                    String log = b0_2.q(file);
                    // A failure while handling one file is printed and the loop moves on to the
                    // next file.
                    try (BufferedReader reader = new BufferedReader(new StringReader(log))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            if (StringsKt.startsWith(line, "pid: ", false)) {
                                Matcher matcher = report.logPattern.matcher(line);
                                // The group 1 text must equal this report's pid exactly: for pid
                                // 1234 a line starting "pid: 1234, " matches, while one starting
                                // "pid: 12345, " does not.
                                if (matcher.find() && matcher.groupCount() == 4
                                        && Intrinsics.areEqual(String.valueOf(report.pid), matcher.group(1))) {
                                    Intrinsics.checkNotNull(log);
                                    NewFlatLogUtils.logEvent(report.buildParams(log, entity));
                                    file.delete();
                                    // This break leaves only the current file's line loop; the
                                    // remaining files are still read.
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    // 上报并删除记录的游戏包名对应的 :va_core 崩溃文件
    public static final void reportCrashFiles(XCrashReport report) {
        String key = SpConstants.SP_SERVER_CRASH_CLIENT_PKG;
        String gamePackage = SharedPrefsUtils.getString(key);
        // The saved game package decides which config supplies the event fields; an absent or
        // zero-length value sends nothing.
        if (gamePackage != null && gamePackage.length() > 0) {
            GameConfigEntity entity = VirtualCore.get().getGameConfig(gamePackage);
            if (entity != null) {
                File[] files = TombstoneManager.i();
                if (files != null) {
                    ArrayList<File> list = new ArrayList<>();
                    for (File file : files) {
                        String name = file.getName();
                        // Only the file name is checked, so every matching file is sent whatever
                        // its pid.
                        if (StringsKt.contains(name, ":va_core", false)) {
                            list.add(file);
                        }
                    }
                    for (File file : list) {
                        String log = b0_2.q(file);
                        // The text is taken before the file is deleted, and the deletion happens
                        // before the event is logged.
                        file.delete();
                        Intrinsics.checkNotNull(log);
                        NewFlatLogUtils.logEvent(report.buildParams(log, entity));
                    }
                }
            }
        }
    }
    
    /**
     * Builds a new map on each call: crash_type comes from this instance, the device fields from
     * Build, architecture is "64" or "32" from ArchUtils.is64Bit(), and the launch, host, id and
     * package fields from the game config. Several keys are sent with blank values.
     */
    public final java.util.Map<java.lang.String, java.lang.String> buildParams(java.lang.String log, GameConfigEntity gameConfig) {
        Map<String, String> map = new HashMap<>();
        map.put("event", "xcrash");
        map.put("launch_id", gameConfig.getLaunchId());
        map.put("error", log);
        map.put("crash_type", crashType);
        map.put("android_version", Build.VERSION.RELEASE);
        map.put("app_64_version", "2.1.0");
        map.put("app_32_version", "");
        map.put("va_version", PluginInfo.getPluginVersion());
        map.put("architecture", ArchUtils.is64Bit() ? "64" : "32");
        map.put("jnfj", "");
        map.put("mac", "");
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("model", Build.MODEL);
        map.put("dia", gameConfig.getDia());
        map.put("gid", gameConfig.getGid());
        map.put("host_version", gameConfig.getHostVersion());
        map.put("host_channel", gameConfig.getHostChannel());
        map.put("oaid", gameConfig.getOaid());
        map.put("game_id", gameConfig.getGameId());
        map.put("package_name", gameConfig.getPackageName());
        return map;
    }
    
    public final void report() {
        XCrashReport report = this;
        // Passes scanCrashFiles to the io.reactivex.Completable.R chain instead of calling it inline. The scan
        // sleeps at least 9 seconds.
        io.reactivex.Completable.R(() -> scanCrashFiles(report)).n0(io.reactivex.schedulers.Schedulers.io()).o0().F0();
    }
    
    public final void reportVaCoreCrash() {
        XCrashReport report = this;
        // Hands reportCrashFiles to the same io.reactivex.Completable chain that report() uses.
        io.reactivex.Completable.R(() -> reportCrashFiles(report)).n0(io.reactivex.schedulers.Schedulers.io()).o0().F0();
    }
    
    @JvmStatic
    @NotNull
    @kotlin.jvm.JvmOverloads
    public static final XCrashReport ofCrashType(@NotNull java.lang.String crashType) {
        return factory.ofCrashType(crashType);
    }
    
    @JvmStatic
    @NotNull
    @kotlin.jvm.JvmOverloads
    public static final XCrashReport of(@NotNull java.lang.String packageName, int pid, @NotNull java.lang.String crashType) {
        return factory.of(packageName, pid, crashType);
    }
    
    @JvmStatic
    @NotNull
    @kotlin.jvm.JvmOverloads
    public static final XCrashReport ofPackage(@NotNull java.lang.String packageName, @NotNull java.lang.String crashType) {
        return factory.ofPackage(packageName, crashType);
    }
    
    public static final class Companion {
        
        @JvmStatic
        @NotNull
        @kotlin.jvm.JvmOverloads
        public final XCrashReport of(@NotNull
        java.lang.String packageName, int pid, @NotNull
        java.lang.String crashType) {
            return new XCrashReport(packageName, pid, crashType);
        }
        
        @JvmStatic
        @NotNull
        @kotlin.jvm.JvmOverloads
        public final XCrashReport ofCrashType(@NotNull
        java.lang.String crashType) {
            // Mask 3 sets both default bits, so the report gets a blank package name and pid 0,
            // with only the crash type supplied.
            return of$default(this, null, 0, crashType, 3, null);
        }
        
        @JvmStatic
        @NotNull
        @kotlin.jvm.JvmOverloads
        public final XCrashReport ofPackage(@NotNull
        java.lang.String packageName, @NotNull
        java.lang.String crashType) {
            // Mask 2 sets only the pid bit: the given package name is kept and pid becomes 0.
            return of$default(this, packageName, 0, crashType, 2, null);
        }
        
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        // 按掩码为包名和pid填充默认值
        public static XCrashReport of$default(Companion companion, java.lang.String packageName, int pid, java.lang.String crashType, int mask, Object marker) {
            // Bit 1 of mask replaces packageName with a blank string and bit 2 replaces pid with
            // 0; the marker argument is not read.
            return companion.of((mask & 1) != 0 ? "" : packageName, (mask & 2) != 0 ? 0 : pid, crashType);
        }
    }
}
