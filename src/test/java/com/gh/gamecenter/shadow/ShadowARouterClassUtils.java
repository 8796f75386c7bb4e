package com.gh.gamecenter.shadow;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;
import com.gh.gamecenter.AppRun;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * ARouter finds its generated route tables by scanning the app's dex files; on the JVM there are
 * none, so the same package is looked up on the class path (folders and jars).
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // HaloApp.onCreate inits ARouter before its start work, which asks TheRouter for services
        // on another thread: TheRouter's tables (its own dex scan on a device) are in place by then.
        AppRun.addServiceTables();
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (URL url : Collections.list(ClassUtils.class.getClassLoader().getResources(path))) {
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    String name = entry.getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                String[] files = new File(url.toURI()).list();
                for (String name : files != null ? files : new String[0]) {
                    if (name.endsWith(".class")) {
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        return classNames;
    }
}
