/*
 * A Gson TypeToken capturing ArrayList<ToolBoxEntity>, so getHistory can deserialize the stored
 * history JSON into typed entities.
 */
package app.toolbox;

import com.gh.gamecenter.common.entity.ToolBoxEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ToolBoxHistoryType extends TypeToken<ArrayList<ToolBoxEntity>> {
}
