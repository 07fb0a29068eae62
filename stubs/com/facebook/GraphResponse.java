/*
 * Stand-in for the Facebook SDK's Graph API response (a sign-in service, not rebuilt; the Graph API
 * can't be reached): JSON of what was asked, the graph path and the parameters, with an empty data
 * list and no next page.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphResponse {
	public enum PagingDirection {
		NEXT
	}

	private final String mRawResponse;

	GraphResponse(GraphRequest request) {
		JSONObject response = new JSONObject();
		try {
			JSONObject parameters = new JSONObject();
			Bundle asked = request.getParameters();
			for (String key : asked.keySet()) {
				parameters.put(key, asked.get(key));
			}
			response.put("path", request.getGraphPath());
			response.put("parameters", parameters);
			response.put("data", new JSONArray());
		} catch (JSONException e) {
			throw new FacebookException(e.getMessage());
		}
		mRawResponse = response.toString();
	}

	public String getRawResponse() {
		return mRawResponse;
	}

	public GraphRequest getRequestForPagedResults(PagingDirection direction) {
		// Always null; Facebook's gives one when a next page exists.
		return null;
	}
}
