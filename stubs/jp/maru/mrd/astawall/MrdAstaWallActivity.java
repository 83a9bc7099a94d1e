// Stand-in for the MrdAstaWall SDK's ad wall screen: an empty Activity that logs the wall id.
package jp.maru.mrd.astawall;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class MrdAstaWallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("MrdAstaWall", "wall " + getIntent().getStringExtra("id"));
	}
}
