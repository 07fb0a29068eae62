/* Stand-in for Fortumo's payment SDK (a billing service, not rebuilt): the permission that payment broadcasts are sent under. */
package mp;

import android.content.Context;

public class MpUtils {
	private static String sBroadcastPermission = null;

	public static void enablePaymentBroadcast(Context context, String permission) {
		sBroadcastPermission = permission;
	}

	static String getBroadcastPermission() {
		return sBroadcastPermission;
	}
}
