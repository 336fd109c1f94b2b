package com.example.betterwork.library;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the app's JSON server and reads its answer.
 */
public class JSONParser {

	/**
	 * Posts params form-encoded to url and returns the parsed answer. A null value is sent empty.
	 * With no answer, or one that is not JSON, it logs why and returns an empty JSONObject, which
	 * has no "success".
	 */
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				String value = param.getValue() == null ? "" : param.getValue();
				form.append(form.length() == 0 ? "" : "&")
						.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder json = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				json.append(line).append('\n');
			}
			reader.close();
			return new JSONObject(json.toString());
		} catch (IOException e) {
			Log.e("JSON Parser", "No answer from " + url + ": " + e);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data " + e);
		}
		return new JSONObject();
	}
}
