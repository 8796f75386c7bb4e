/*
 * Builds, on each call, a new list of two exposure sources, "下载管理" followed by "已安装", each with a
 * null second argument, for use as the initializer of a lazily created value.
 */
package app.download;

import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultExposureSources extends Lambda<ArrayList<ExposureSource>> implements Function0<ArrayList<ExposureSource>> {
    public static final DefaultExposureSources INSTANCE = new DefaultExposureSources();

    public DefaultExposureSources() {
        super(0);
    }

    @Override
    @NotNull
    public final ArrayList<ExposureSource> invoke() {
        // A fresh list per invoke means a caller that mutates the result does not change what
        // later calls return.
        ArrayList<ExposureSource> arrayList = new ArrayList<>();
        arrayList.add(new ExposureSource("下载管理", null));
        arrayList.add(new ExposureSource("已安装", null));
        return arrayList;
    }
}
