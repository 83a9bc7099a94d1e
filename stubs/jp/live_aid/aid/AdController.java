// Stand-in for the AID ad SDK's AdController: logs its calls; content counts as loaded once
// preloading has started.
package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

public class AdController {
	public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

	public enum DialogType { ON_EXIT, ON_DEMAND }

	public AdController(String mediaCode, Activity activity) {
		_mediaCode = mediaCode;
		Log.d("AdController", "AdController(" + mediaCode + ")");
	}

	public void setCreativeStyle(CreativeStyle style) {
		_style = style;
		Log.d("AdController", "setCreativeStyle(" + style + ") " + _mediaCode);
	}

	public void startPreloading() {
		_preloading = true;
		Log.d("AdController", "startPreloading " + _mediaCode);
	}

	public boolean hasLoadedContent() {
		return _preloading;
	}

	public void showDialog(DialogType type) {
		Log.d("AdController", "showDialog(" + type + ") " + _style + " " + _mediaCode);
	}

	private final String _mediaCode;
	private CreativeStyle _style;
	private volatile boolean _preloading;
}
