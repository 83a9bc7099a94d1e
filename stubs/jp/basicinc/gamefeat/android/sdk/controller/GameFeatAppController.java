// Stand-in for the GameFeat SDK: logs that its ad wall would open.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	public static void show(Context context) {
		Log.d("GameFeat", "show");
	}
}
