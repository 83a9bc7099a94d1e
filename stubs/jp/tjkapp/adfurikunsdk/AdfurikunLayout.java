// Stand-in for the Adfurikun SDK's banner view: a plain green placeholder that logs its calls.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdfurikunLayout extends View {
	public AdfurikunLayout(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(67, 160, 71));
	}

	public void setAdfurikunAppKey(String appKey) {
		_appKey = appKey;
		Log.d("Adfurikun", "setAdfurikunAppKey(" + appKey + ")");
	}

	public void startRotateAd() {
		Log.d("Adfurikun", "startRotateAd " + _appKey);
	}

	public void stopRotateAd() {
		Log.d("Adfurikun", "stopRotateAd " + _appKey);
	}

	public void onResume() {
		Log.d("Adfurikun", "onResume " + _appKey);
	}

	private String _appKey;
}
