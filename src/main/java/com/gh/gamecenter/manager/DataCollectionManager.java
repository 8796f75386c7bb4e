/*
 * Collects analytics events in a local table through DataCollectionDao and sends them either at
 * once or in batches. Most onEvent overloads wrap an event as a row with a random id and call add,
 * which uploads once 20 or more rows are stored. The news, download and search events, and any
 * call that asks for it, go to realTimeUpload instead and are never stored. upsert keeps one row
 * per type. upload() first folds click-item rows into one click row, then forces a batch send.
 * Sent rows are deleted only after the server answers success, and isUploading keeps batches from
 * overlapping.
 */
package com.gh.gamecenter.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DeviceUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.TokenUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.db.DataCollectionDao;
import com.gh.gamecenter.db.info.DataCollectionInfo;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据收集管理类
 */
public class DataCollectionManager {

    private static DataCollectionManager mInstance;

    private Context mContext;

    private DataCollectionDao dao;

    /**
     * True while a batch request is in flight. It is cleared in both response callbacks, or at
     * once when no request is made.
     */
    private boolean isUploading;

    private DataCollectionManager(Context context) {

        mContext = context;

        dao = new DataCollectionDao(mContext);

        isUploading = false;

    }

    public static DataCollectionManager getInstance(Context context) {

        if (mInstance == null) {

            synchronized (DataCollectionManager.class) {
                if (mInstance == null) {
                    // Holds the application context, because the singleton outlives any activity
                    // passed in.
                    mInstance = new DataCollectionManager(context.getApplicationContext());
                }
            }

        }

        return mInstance;
    }


    /**
     * 添加单条数据
     *
     * @param isUpload 是否满 20 条自动上传
     */
    public static void onEvent(Context context, DataCollectionInfo entity, boolean isUpload) {

        getInstance(context).add(entity, isUpload);

    }

    public static void onEvent(Context context, String event, String data, boolean isUpload) {

        // A UUID with its dashes removed, giving a 32-character hex id.
        String id = UUID.randomUUID().toString().replaceAll("-", "");

        DataCollectionInfo entity = new DataCollectionInfo();
        entity.setId(id);
        entity.setType(event);
        entity.setData(data);

        onEvent(context, entity, isUpload);
    }

    /**
     * 添加数据
     */
    public static void onEvent(Context context, final String event, final Map<String, Object> map) {

        // Mutates the caller's map. For real-time events, realTimeUpload also adds the device
        // fields to the same map.
        map.put("createdOn", Utils.getServerTime(context));

        // search download news 类型数据实时上传
        if ("news".equals(event) || "download".equals(event) || "search".equals(event)) {

            getInstance(context).realTimeUpload(event, map);

        } else {
            // Stored with isUpload true, so this call can trigger a batch upload.
            onEvent(context, event, new JSONObject(map).toString(), true);
        }

    }

    /**
     * 添加 数据
     *
     * @param isUpload 是否实时上传
     */
    public static void onEvent(Context context, final String event, final Map<String, Object> map, boolean isUpload) {

        map.put("createdOn", Utils.getServerTime(context));

        if (isUpload) {
            getInstance(context).realTimeUpload(event, map);
        } else {
            // Stored without a size check, so the row waits for a later add with isUpload true or
            // for upload().
            onEvent(context, event, new JSONObject(map).toString(), false);
        }

    }


    /**
     * 用户信息专用 添加 数据
     */
    public static void upsert(Context context, String event, Map<String, Object> map) {

        map.put("createdOn", Utils.getServerTime(context));

        String id = UUID.randomUUID().toString().replaceAll("-", "");

        DataCollectionInfo entity = new DataCollectionInfo();
        entity.setId(id);
        entity.setType(event);
        entity.setData(new JSONObject(map).toString());

        getInstance(context).upsert(entity, event);
    }

    /**
     * 用类型标记更新，插入
     * <p>
     * 该类型已有数据时更新第一条，否则插入
     */
    public void upsert(DataCollectionInfo entity, String type) {

        // Example: stored rows A, B and C of this type lead to the entity taking id A and
        // replacing A, after which B and C are deleted.
        List<DataCollectionInfo> updateList = dao.findByType(type);

        if (updateList != null && !updateList.isEmpty()) {

            entity.setId(updateList.get(0).getId());

            dao.update(entity);

            // 在新增数据后，若之前数据库存在多条该数据，防止重复上传，删除之前旧数据。
            if (updateList.size() > 1) {
                List<String> delList = new ArrayList<>();
                int size = updateList.size();
                for (int i = 1; i < size; i++) {
                    delList.add(updateList.get(i).getId());
                }
                dao.delete(delList);
            }

        } else {
            dao.add(entity);
        }
    }

    /**
     * 上传模式，使用单条 插入
     */
    public void add(DataCollectionInfo entity, boolean isUpload) {

        dao.add(entity);

        if (isUpload) {

            List<DataCollectionInfo> list = dao.getAll();

            // The count includes click-item rows, which upload skips. So 25 rows of which 10 are
            // click-item give only 15 ids, and no request is sent.
            if (list.size() >= 20) {

                try {
                    upload(list, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * 数据实时上传
     */
    private void realTimeUpload(String event, Map<String, Object> map) {

        String version = PackageUtils.getVersion(mContext);
        String user = DeviceUtils.getDeviceID(mContext);
        String channel = (String) PackageUtils.getMetaData(
                mContext, mContext.getPackageName(), "TD_CHANNEL_ID");

        // These device fields are added to the event's own map, so they sit inside the data JSON
        // string.
        map.put("version", version);
        map.put("user", user);
        map.put("device_id", TokenUtils.getDeviceImei(mContext));
        map.put("channel", channel);

        Map<String, String> params = new HashMap<>();
        params.put("type", event);
        // The body is a single object whose data value is the event map serialized as a string,
        // not nested JSON.
        params.put("data", new JSONObject(map).toString());

        String url = "http://data.example/collection/upload2";

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectExtendedRequest request = new JsonObjectExtendedRequest(
                Request.Method.POST,
                url, jsonObject,
                null, null);
        // Sent with null listeners, so the result is ignored, and the event is not kept locally if
        // the request fails.
        request.setShouldCache(false);

        AppController.addToRequestQueue(request);
    }

    /**
     * 将 click-item 类型数据汇总为一条 click 数据上报，并删除原数据
     */
    public void statClickData() {
        // Rows come from dao.getClickData. Their data strings are parsed and sent together as one
        // click event.
        List<DataCollectionInfo> list = dao.getClickData();
        if (!list.isEmpty()) {
            List<String> ids = new ArrayList<>();
            List<Object> data = new ArrayList<>();
            try {

                int size = list.size();
                for (int i = 0; i < size; i++) {
                    DataCollectionInfo entity = list.get(i);
                    ids.add(entity.getId());
                    // A parse failure ends the loop, so only the ids read before the bad row are
                    // deleted, and the rest stay for a later call.
                    JSONObject jsonObject = new JSONObject(entity.getData());
                    data.add(jsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            Map<String, Object> map = new HashMap<>();
            map.put("data", data);

            // The event name click is not in the real-time list, so the summary becomes a stored
            // row through add with isUpload true.
            onEvent(mContext, "click", map);

            // The originals are deleted after the summary row is stored, so the same clicks are
            // not folded in twice.
            dao.delete(ids);
        }
    }

    public void upload() {

        // 使 click-item 类型 数据统一上传
        statClickData();

        // Read after statClickData so that the new click row is included. If the add inside
        // statClickData has already started a batch, isUploading is set and this forced upload
        // does nothing.
        List<DataCollectionInfo> list = dao.getAll();

        if (!list.isEmpty()) {

            try {
                upload(list, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 将数据上传到服务器
     * <p>
     * 满20条数据（或强制上传时）进行一次整合上传，上传成功后删除数据库中已上传的数据
     */
    private void upload(final List<DataCollectionInfo> list, boolean isForce) throws JSONException {

        // While a request is in flight, any further call returns without doing anything, and the
        // rows stay stored for the next try.
        if (!isUploading) {

            isUploading = true;

            String uploadToSeverUrl = "http://data.example/collection/upload";

            final List<String> ids = new ArrayList<>();

            JSONArray postD = null;

            String version = PackageUtils.getVersion(mContext);
            String user = DeviceUtils.getDeviceID(mContext);
            String channel = (String) PackageUtils.getMetaData(
                    mContext, mContext.getPackageName(), "TD_CHANNEL_ID");

            HashMap<String, JSONArray> map = new HashMap<>();

            int size = list.size();

            for (int i = 0; i < size; i++) {
                DataCollectionInfo entity = list.get(i);

                String event = entity.getType();

                // 减少clickItem的数据上传量
                if (event.equals("click-item")) {
                    // click-item rows are skipped, so their ids are not collected and they are
                    // never deleted here. statClickData removes them instead.
                    continue;
                }
                JSONArray jsonArray = map.get(event);
                if (null == jsonArray) {
                    jsonArray = new JSONArray();
                    map.put(event, jsonArray);
                }

                JSONObject jsonObject = new JSONObject(entity.getData());

                jsonObject.put("version", version);
                jsonObject.put("user", user);
                jsonObject.put("device_id", TokenUtils.getDeviceImei(mContext));
                jsonObject.put("channel", channel);

                // Each record is put into its type's array as a JSON string, not as a nested
                // object.
                jsonArray.put(jsonObject.toString());

                ids.add(entity.getId());
            }

            // The threshold counts only rows that are not click-item. A forced call sends whatever
            // was collected, even an empty array when every row is click-item.
            if (isForce || ids.size() >= 20) {
                ArrayList<Object> params = new ArrayList<>();
                for (String key : map.keySet()) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("type", key);
                    item.put("data", map.get(key));
                    JSONObject jsonObject = new JSONObject(item);
                    params.add(jsonObject);
                }
                postD = new JSONArray(params);

                // Body shape: an array of objects, one per event type, each holding type and a
                // data array of record strings.
                JsonObjectExtendedRequest request = new JsonObjectExtendedRequest(Request.Method.POST,
                        uploadToSeverUrl,
                        postD.toString(),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                isUploading = false;

                                try {

                                    // Only ids collected for this request are deleted, so rows
                                    // added while the request was in flight survive. Any other
                                    // status leaves every row for a later batch.
                                    if ("success".equals(response.getString("status"))) {
                                        dao.delete(ids);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network failure only clears the flag, leaving the rows stored for the
                        // next upload.
                        isUploading = false;

                    }
                });
                AppController.addToRequestQueue(request);
            } else {
                // 未发起请求，释放上传标记
                isUploading = false;
            }

        }
    }

}
