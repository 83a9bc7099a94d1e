// Stand-in for the GameSelection SDK: logs that its ad wall would open.
package jp.co.cabeat.gameselection.adapter;

import android.app.Activity;
import android.util.Log;

public class GameSelection {
	public void initialize(Activity activity) {
		Log.d("GameSelection", "initialize");
	}

	public void callGameSelectionWall() {
		Log.d("GameSelection", "callGameSelectionWall");
	}
}
