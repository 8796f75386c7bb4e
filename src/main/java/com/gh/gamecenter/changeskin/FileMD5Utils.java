package com.gh.gamecenter.changeskin;

import android.os.Handler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.utils.Md5Utils;

/**
 * The local side of the skin patch check in ChangeSkinUtils: the game's patch files and their MD5
 * values, which it compares with the server's patch list.
 */
public class FileMD5Utils {

    /**
     * The number of files under dir, sub-folders included; 0 when dir is missing.
     */
    public static int getDirNum(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        int num = 0;
        for (File file : files) {
            num += file.isDirectory() ? getDirNum(file) : 1;
        }
        return num;
    }

    /**
     * The MD5 of every file under dir (sub-folders included) by its absolute path; each file hashed
     * sends MSG_MD5_PROGRSS. A file that cannot be read is left out.
     */
    public static Map<String, String> getDirMD5(File dir, Handler handler) {
        Map<String, String> map = new HashMap<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return map;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                map.putAll(getDirMD5(file, handler));
            } else {
                String md5 = Md5Utils.fileMd5(file);
                if (md5 != null) {
                    map.put(file.getAbsolutePath(), md5);
                }
                handler.sendEmptyMessage(SkinConfig.MSG_MD5_PROGRSS);
            }
        }
        return map;
    }
}
