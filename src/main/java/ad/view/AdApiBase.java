package ad.view;

import android.graphics.Bitmap;

import com.tnkfactory.framework.vo.ValueObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * Calls on the ad server. A call posts its arguments as JSON ({"args": [...]}) to
 * base/service/method, where the base address comes from a setting (AdUrls.base). A JSON answer
 * becomes a ValueObject (its "rows" array becomes the rows); any other answer is returned as bytes.
 */
public class AdApiBase {
	public final AdRequestParams params;
	// The request parameters under the names the callers use.
	public final AdRequestParams info;
	public final AdRequestParams deviceInfo;
	public final AdRequestParams adIdSource;
	// Service/method pairs whose requests are held back.
	public final FlagStore requestHolder;
	public final boolean noAdidPolicy;

	public AdApiBase(AdRequestParams params, FlagStore holder, boolean noAdidPolicy) {
		this.params = params;
		this.info = params;
		this.deviceInfo = params;
		this.adIdSource = params;
		this.requestHolder = holder;
		this.noAdidPolicy = noAdidPolicy;
	}

	public Object invoke(String service, String method, Object[] args) {
		return request(service, method, args, null);
	}

	public Object request(String service, String method, Object[] args) {
		return request(service, method, args, null);
	}

	public Object request(String service, String method, Object[] args, Map overrides) {
		HttpURLConnection conn = null;
		try {
			JSONObject body = new JSONObject();
			JSONArray list = new JSONArray();
			for (Object a : args) {
				list.put(toJson(a));
			}
			body.put("args", list);
			if (overrides != null) {
				body.put("overrides", new JSONObject(overrides));
			}
			conn = (HttpURLConnection) new URL(AdUrls.base + "/" + service + "/" + method).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("server answered " + code + " for " + service + "/" + method);
			}
			InputStream in = conn.getInputStream();
			byte[] data = AdUtils.readBytes(in);
			in.close();
			String type = conn.getContentType();
			if (type != null && type.startsWith("application/json")) {
				return fromJson(new JSONObject(new String(data, "UTF-8")));
			}
			return data;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(service + "/" + method + ": " + e, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static Object toJson(Object v) throws Exception {
		if (v instanceof ValueObject) {
			ValueObject vo = (ValueObject) v;
			JSONObject o = new JSONObject();
			for (Map.Entry<String, Object> e : vo.getValues().entrySet()) {
				if (!(e.getValue() instanceof Bitmap)) {
					o.put(e.getKey(), toJson(e.getValue()));
				}
			}
			if (vo.size() > 0) {
				JSONArray rows = new JSONArray();
				for (int i = 0; i < vo.size(); i++) {
					rows.put(toJson(vo.getRowAsVo(i)));
				}
				o.put("rows", rows);
			}
			return o;
		}
		return v == null ? JSONObject.NULL : v;
	}

	static ValueObject fromJson(JSONObject o) throws Exception {
		ValueObject vo = new ValueObject();
		Iterator<String> keys = o.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object v = o.get(key);
			if ("rows".equals(key) && v instanceof JSONArray) {
				JSONArray rows = (JSONArray) v;
				for (int i = 0; i < rows.length(); i++) {
					vo.add(fromJson(rows.getJSONObject(i)));
				}
			} else if (v instanceof JSONObject) {
				vo.set(key, fromJson((JSONObject) v));
			} else if (v != JSONObject.NULL) {
				vo.set(key, v);
			}
		}
		return vo;
	}
}
