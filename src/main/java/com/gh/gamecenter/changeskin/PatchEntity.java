/*
 * One patch entry, filled by Gson from the server's list JSON.
 */
package com.gh.gamecenter.changeskin;

/**
 * 补丁描述文件对应的实体对象
 */
public class PatchEntity {
    public String path;  // "path":"/data/data/&/xxx"
    public String md5;
    public String url;
    public String size; //"size":"354554"

}
