/*
 * Maps rows of table tb_concern, one per game id, recording a game's name, icon, last install
 * time, installed count, linked package names, a weight and a traffic total. ORMLite fills these
 * fields through the annotations and the no-argument constructor. The Serializable interface and
 * the fixed serialVersionUID let instances be Java-serialized.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

@DatabaseTable(tableName = "tb_concern")
public class InstallInfo implements Serializable {
    /**
     * Kept fixed so that serialized instances still read back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7284046360961851205L;

    @DatabaseField(id = true, columnName = "id")
    private String id; // 游戏id

    @DatabaseField(columnName = "time")
    private long time;// 最后安装时间

    @DatabaseField(columnName = "gameName")
    private String gameName;// 游戏名

    @DatabaseField(columnName = "icon")
    private String icon;// 游戏图标

    @DatabaseField(columnName = "installedQuantity")
    private int installedQuantity;// 安装数量

    /**
     * Stored as one serialized value instead of a child table. Finding a row by package name
     * therefore means loading rows and checking each map.
     */
    @DatabaseField(columnName = "packageNames", dataType = DataType.SERIALIZABLE)
    private HashMap<String, Boolean> packageNames;// packageName

    @DatabaseField(columnName = "weight")
    private int weight;// 上传流量阀值

    @DatabaseField(columnName = "traffic")
    private long traffic;

    public InstallInfo() {
    }

    /**
     * Arguments are positional and two pairs share a type: installedQuantity and weight are int,
     * and time and traffic are long. Swapped arguments in either pair compile without error.
     */
    public InstallInfo(String id, long time, String gameName, String icon,
                       int installedQuantity, HashMap<String, Boolean> packageNames,
                       int weight, long traffic) {
        this.id = id;
        this.time = time;
        this.gameName = gameName;
        this.icon = icon;
        this.installedQuantity = installedQuantity;
        this.packageNames = packageNames;
        this.weight = weight;
        this.traffic = traffic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getInstalledQuantity() {
        return installedQuantity;
    }

    public void setInstalledQuantity(int installedQuantity) {
        this.installedQuantity = installedQuantity;
    }

    public HashMap<String, Boolean> getPackageNames() {
        return packageNames;
    }

    public void setPackageNames(HashMap<String, Boolean> packageNames) {
        this.packageNames = packageNames;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getTraffic() {
        return traffic;
    }

    public void setTraffic(long traffic) {
        this.traffic = traffic;
    }

    @Override
    public String toString() {
        // The label reads ConcernEntity, not InstallInfo, so logged instances appear under that
        // prefix.
        return "ConcernEntity [id=" + id + ", time=" + time + ", gameName="
                + gameName + ", icon=" + icon + ", installedQuantity="
                + installedQuantity + ", packageNames=" + packageNames
                + ", weight=" + weight + ", traffic=" + traffic + "]";
    }

}
