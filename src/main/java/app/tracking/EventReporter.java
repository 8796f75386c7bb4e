/*
 * Builds analytics reports for download failures, game entry, hot search tags, upgrade steps and
 * slide clicks, and submits them all through one shared path. Each public report method fills a
 * fresh map with its own fields and passes it with a topic name to sendReport. sendReport appends
 * version, screen resolution, the jnfj value and channel to that same map, serializes it as the
 * content string of an envelope, and hands the envelope to DalrerexUploader under the name
 * "common".
 */
package app.tracking;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.analytics.CommonMeta;
import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;
import device.DeviceInfo;
import com.gh.download.DownloadEntity;
import app.dalrerex.DalrerexUploader;
import com.therouter.TheRouter;
import app.utils.ToastUtils2;

public class EventReporter {

	/**
	 * Both download reports read the entity's error text: here it is stored as hijack_url, while
	 * reportNetError stores it as error.
	 */
	public static void reportHijack(Context context, DownloadEntity entity) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("url", entity.getUrl());
		data.put("game", entity.getName());
		data.put("game_id", entity.getGameId());
		data.put("platform", entity.getPlatform());
		data.put("hijack_url", entity.getError());

		sendReport(context, "hijack", data);
	}

	public static void reportNetError(Context context, DownloadEntity entity) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("url", entity.getUrl());
		data.put("game", entity.getName());
		data.put("game_id", entity.getGameId());
		data.put("platform", entity.getPlatform());
		data.put("error", entity.getError());

		sendReport(context, "neterror", data);
	}

	public static void reportGameEntry(Context context, String game_id, String game_title, String entrance) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("game_id", game_id);
		data.put("game_name", game_title);
		data.put("entrance", entrance);

		sendReport(context, "game", data);
	}

	public static void reportSearchTag(Context context, String tag) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("tag", tag);

		sendReport(context, "search-hot-tag", data);
	}

	public static void reportUpgrade(Context context, String step) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("step", step);

		sendReport(context, "upgrade", data);
	}

	public static void reportSlide(Context context, String type, String text, String slideTitle, String index, String source) {
		Map<String, Object> content_data = new HashMap<String, Object>();
		content_data.put("index", index);
		content_data.put("type", type);
		content_data.put("text", text);
		content_data.put("source", source);
		content_data.put("slide_title", slideTitle);
		sendReport(context, "slide", content_data);
	}

	/**
	 * Mutates content_data: the four common keys are added to the caller's map and overwrite any
	 * same-named keys already in it.
	 */
	public static void sendReport(Context context, String topic, Map<String, Object> content_data) {
		AppVersionInfo versionInfo = TheRouter.get(AppVersionInfo.class);
		ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);

		String version = versionInfo.getVersionName();
		String resolution = ScreenInfo.getResolution(context);
		String channel = channelInfo.getChannel();

		content_data.put("version", version);
		content_data.put("resu", resolution);
		content_data.put("jnfj", DeviceInfo.INSTANCE.getJnfj());
		content_data.put("channel", channel);

		Map<String, String> data = new HashMap<String, String>();
		// Only these three topics carry the CommonMeta snapshot; hijack, neterror and upgrade
		// reports go out without meta.
		if ("search-hot-tag".equals(topic) || "game".equals(topic)
				|| "slide".equals(topic)) {
			data.put("meta", CommonMeta.get().toString());
		}
		data.put("topic", topic);
		data.put("source", "GH-ASSIST-Client");
		// Every envelope value is a string, including time, because data is a map of String to
		// String.
		data.put("time", String.valueOf(com.gh.common.util.Utils.getServerTime(context)));
		// content is a JSON string nested inside the envelope, not a nested object, so a receiver
		// has to parse it a second time.
		data.put("content", new JSONObject(content_data).toString());

		DalrerexUploader.submitJsonObject(new JSONObject(data), "common", true);
	}
}
