/*
 * Builds a dialog URI from an action name and query parameters, then opens it in a Custom Tabs
 * browser tab pinned to a given package. The URI is fixed at construction, so every launch call on
 * the same instance opens the same target.
 */
package app.bundle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.login.CustomTabPrefetchHelper;

public class DialogLauncher {
	private Uri uri;
	public DialogLauncher(String action, Bundle params) {
		if (params == null) {
			params = new Bundle();
		}
		uri = buildUri(action, params);
	}

	public static Uri buildUri(String action, Bundle parameters) {
		return com.facebook.internal.Utility.buildUri(
				com.facebook.internal.ServerProtocol.getDialogAuthority(),
				com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
				parameters);
	}

	public void launch(Activity activity, String packageName) {
		androidx.browser.customtabs.CustomTabsSession s = CustomTabPrefetchHelper.getPreparedSessionOnce();
		androidx.browser.customtabs.CustomTabsIntent customIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(s).build();
		customIntent.intent.setPackage(packageName);
		// Keeps the tab out of the activity history once the user leaves it.
		customIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		customIntent.launchUrl(activity, uri);
	}

}
