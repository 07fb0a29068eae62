/* Stand-in for the Facebook SDK's app invite (a sign-in service, not rebuilt). */
package com.facebook.share.model;

import android.os.Bundle;

/**
 * Extends ShareContent here, whereas the Facebook SDK's AppInviteContent only implements
 * ShareModel.
 */
public final class AppInviteContent extends ShareContent {
	private AppInviteContent(Bundle parameters) {
		super(parameters);
	}

	public static class Builder {
		private final Bundle mParameters = new Bundle();

		public Builder setApplinkUrl(String applinkUrl) {
			mParameters.putString("app_link_url", applinkUrl);
			return this;
		}

		public Builder setPreviewImageUrl(String previewImageUrl) {
			mParameters.putString("preview_image_url", previewImageUrl);
			return this;
		}

		public AppInviteContent build() {
			return new AppInviteContent(mParameters);
		}
	}
}
