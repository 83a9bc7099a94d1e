// Stand-in for the Bead ad SDK: logs each request and show.
package jp.beyond.sdk;

import android.app.Activity;
import android.util.Log;

public class Bead {
	public static Bead createExitInstance(String sid) {
		return new Bead("exit " + sid);
	}

	public static Bead createOptionalInstance(String sid, int count) {
		return new Bead("optional " + sid + " " + count);
	}

	public void requestAd(Activity activity) {
		Log.d("Bead", "requestAd " + _name);
	}

	public void showAd(Activity activity) {
		Log.d("Bead", "showAd " + _name);
	}

	private Bead(String name) {
		_name = name;
		Log.d("Bead", "create " + name);
	}

	private final String _name;
}
