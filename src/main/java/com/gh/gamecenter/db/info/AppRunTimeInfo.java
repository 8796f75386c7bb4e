/*
 * Maps one row of table tb_runtime: a package name, stored as the primary key in the column named
 * id, plus an int run time.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_runtime")
public class AppRunTimeInfo implements Serializable {
    @DatabaseField(id = true, columnName = "id")
    private String packageName;

    @DatabaseField(columnName = "runTime")
    private int runTime;

    /**
     * ORMLite builds objects through this no-argument constructor when reading rows, so it has to
     * stay.
     */
    public AppRunTimeInfo() {
    }

    public AppRunTimeInfo(String packageName, int runTime) {
        this.packageName = packageName;
        this.runTime = runTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }
}
