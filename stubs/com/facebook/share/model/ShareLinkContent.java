/* Stand-in for the Facebook SDK's shared link (a sign-in service, not rebuilt). */
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

public final class ShareLinkContent extends ShareContent {
	private ShareLinkContent(Bundle parameters) {
		super(parameters);
	}

	public static class Builder {
		private final Bundle mParameters = new Bundle();

		public Builder setContentTitle(String contentTitle) {
			mParameters.putString("title", contentTitle);
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			mParameters.putString("description", contentDescription);
			return this;
		}

		/**
		 * A null Uri here or in setImageUrl throws NullPointerException, unlike the Facebook SDK,
		 * which stores null.
		 */
		public Builder setContentUrl(Uri contentUrl) {
			mParameters.putString("link", contentUrl.toString());
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			mParameters.putString("picture", imageUrl.toString());
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(mParameters);
		}
	}
}
