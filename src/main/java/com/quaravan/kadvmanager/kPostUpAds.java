/*
 * Preloads and shows full-screen post-up ads from two networks, Bead and AID, plus an AID
 * plain-text ad. The constructor requests the Bead ad and starts preloading both AID controllers,
 * in exit or in-game mode. showWithActivity shows an in-game ad only on every third result,
 * counted through Config, while exit mode always shows one; a random draw then picks the network.
 * showAIDText polls on a timer thread until the text ad has loaded, then shows it on the UI thread
 * of the activity given to the constructor.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.beyond.sdk.Bead;
import jp.live_aid.aid.AdController;

public class kPostUpAds {

	public kPostUpAds (String aidID, String beadID, Activity content, boolean isExit) {
		// Lifts all StrictMode thread-policy restrictions for the calling thread, on API levels
		// above GINGERBREAD only.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
	    {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	    }

		_isExit = isExit;
		if (isExit) {
			_beadAds = Bead.createExitInstance(beadID);
		} else {
			// In-game mode uses Bead's optional instance with the value 1; exit mode uses its exit
			// instance.
			_beadAds = Bead.createOptionalInstance(beadID, 1);
		}
		_beadAds.requestAd(content);

		_aidAds = new AdController(aidID, content);
		_aidAds.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
		_aidAds.startPreloading();

		// The text controller reads its ID from the kAidIDText resource, whatever idAid is later
		// passed to showAIDText.
		_aidTextAds = new AdController(content.getString(R.string.kAidIDText), content);
		_aidTextAds.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
		_aidTextAds.startPreloading();

		_act = content;
	}

	public void showWithActivity(Activity content) {	
		// In exit mode inter stays 0, and 0 % 3 is 0, so an ad is always tried.
		int inter = 0;
		AdController.DialogType type;
		if (_isExit) {
			type = AdController.DialogType.ON_EXIT;
		} else {
			// Config advances and then returns the result counter; a counter of 3, 6, 9 and so on
			// passes the check below.
			Config.setResultInterval();
			inter = Config.getResultInterval();
			type = AdController.DialogType.ON_DEMAND;
		} 

		if (inter % 3 == 0)  {
			Random generator = new Random();
			int rate = generator.nextInt(100);

			// rate runs 0 to 99, so rate % 10 is 0 to 9. Values 0 to 6 (70%) show the AID popup
			// and 7 to 9 (30%) the Bead ad; for example rate 47 gives 7, which picks Bead.
			if ((rate %10) < 7) {
				_aidAds.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
				_aidAds.showDialog(type);
			} else {
				_beadAds.showAd(content);
			}
		}
	}

	private void callShow() {
		// The timer thread cannot touch views, so the dialog is posted to the constructor's
		// activity UI thread.
		_act.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("KhaVN", "showAIDText");
				_aidTextAds.showDialog(AdController.DialogType.ON_DEMAND);
			}
		});
	}

	// Polls every second until the text ad has loaded, then shows it
	public void showAIDText(Activity content, String idAid) {
		// Each call starts its own timer. It polls once a second and stops once the activity
		// finishes, or once the text ad has loaded, which it then shows on the UI thread through callShow.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (_act.isFinishing()) {
					timer.cancel();
				} else if (_aidTextAds.hasLoadedContent()) {
					timer.cancel();
					timer.purge();
					callShow();
				}
			}
		}, 0, 1000);
	}

	private boolean 		_isExit;
	private Bead 			_beadAds;
	private AdController 	_aidAds;
	private AdController 	_aidTextAds;
	/**
	 * The activity given to the constructor; the polling timer checks whether it is finishing and
	 * posts callShow to its UI thread.
	 */
	private Activity        _act;
}
