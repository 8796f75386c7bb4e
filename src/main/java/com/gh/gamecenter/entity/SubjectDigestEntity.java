package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A subject (game column) digest of the old game page (ApiService.getSubjectDigest()): its id and
 * name, the column it opens, whether its games keep their order, its tag and first games.
 */
public final class SubjectDigestEntity {
    @SerializedName("_id")
    private String id;

    private String name;

    private String icon;

    @SerializedName("column_id")
    private String columnId;

    @SerializedName("column_name")
    private String columnName;

    private boolean order;

    private String tag;

    private List<GameEntity> data;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }

    public List<GameEntity> getData() {
        return data;
    }
}
