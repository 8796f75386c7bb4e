/*
 * Maps table tb_traffic, one row per time value, which is the primary key. Each row holds two
 * per-game maps from a String key to a Long traffic count.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

@DatabaseTable(tableName = "tb_traffic")
public class AppTrafficInfo implements Serializable {

    @DatabaseField(id = true, columnName = "time")
    private long time;

    /**
     * DataType.SERIALIZABLE writes the whole map as one Java-serialized value. The field type must
     * therefore be Serializable, such as HashMap, and single entries cannot be queried by column.
     */
    @DatabaseField(columnName = "trafficByAll", dataType = DataType.SERIALIZABLE)
    private HashMap<String, Long> trafficByAll; // 安装游戏至今 每个游戏流量

    @DatabaseField(columnName = "trafficByDay", dataType = DataType.SERIALIZABLE)
    private HashMap<String, Long> trafficByDay;//每天每个游戏流量

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public HashMap<String, Long> getTrafficByDay() {
        return trafficByDay;
    }

    public void setTrafficByDay(HashMap<String, Long> trafficByDay) {
        this.trafficByDay = trafficByDay;
    }

    public HashMap<String, Long> getTrafficByAll() {
        return trafficByAll;
    }

    public void setTrafficByAll(HashMap<String, Long> trafficByAll) {
        this.trafficByAll = trafficByAll;
    }
}
