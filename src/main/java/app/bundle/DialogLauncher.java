package app.bundle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.customtab.SessionCache;

public class DialogLauncher {
	private Uri uri;
	public DialogLauncher(String action, Bundle params) {
		// A null params is replaced by an empty bundle, so buildUri never receives null.
		if (params == null) {
			params = new Bundle();
		}
		// The URI is built once here and reused by every launch call.
		uri = buildUri(action, params);
	}

	public static Uri buildUri(String action, Bundle parameters) {
		return UriUtils.buildUri(
				ServerHosts.getDialogAuthority(),
				com.facebook.m_2.o() + "/dialog/" + action,
				parameters);
	}

	public void launch(Activity activity, String packageName) {
		o.e_2 s = SessionCache.getSession();
		o.c_2 customIntent = new o.c_2.a_2(s).a();
		customIntent.a.setPackage(packageName);
		// NO_HISTORY keeps the launched activity off the back stack once the user leaves it.
		customIntent.a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		customIntent.a(activity, uri);
	}

}
