/*
 * Plain holder for one plugin's id, title, download url and a path field filled from the md5
 * argument.
 */
package app.info;

public class PluginInfo {
    public String id;
    public String title;
    public String url;
    public String path;

    public PluginInfo(String id, String title, String md5, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.path = md5;
    }
}
