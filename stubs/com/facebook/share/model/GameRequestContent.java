/* Stand-in for the Facebook SDK's game request (a sign-in service, not rebuilt). */
package com.facebook.share.model;

import android.os.Bundle;

public final class GameRequestContent extends ShareContent {
	/**
	 * Only APP_NON_USERS exists here, whereas the Facebook SDK's enum also has APP_USERS.
	 */
	public enum Filters {
		APP_NON_USERS
	}

	private GameRequestContent(Bundle parameters) {
		super(parameters);
	}

	public static class Builder {
		private final Bundle mParameters = new Bundle();

		public Builder setMessage(String message) {
			mParameters.putString("message", message);
			return this;
		}

		public Builder setTo(String to) {
			mParameters.putString("to", to);
			return this;
		}

		public Builder setFilters(Filters filters) {
			mParameters.putString("filters", filters.name().toLowerCase());
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(mParameters);
		}
	}
}
