/*
 * Stores the filter tag list as JSON under filter_tags after the base handler runs; a null
 * response is still passed to the serializer.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.common.retrofit.Response;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

public final class FilterTagsCallback extends Response<ArrayList<String>> {

    @Override
    public void onResponse(@Nullable ArrayList<String> response) {
        super.onResponse(response);
        SharedPrefsHelper.putString2("filter_tags", JsonUtils.toJson(response));
    }
}
