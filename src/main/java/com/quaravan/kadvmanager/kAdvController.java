/*
 * Gives the game's Unity side one static entry point per ad, share, analytics and leaderboard
 * action, each handing the work to the activity's own kAdvManager methods. Every method posts a
 * Runnable to the activity's UI thread, so callers on any thread can use it. Inside the Runnable
 * it checks that the activity is a kAdvManager before casting, so any other activity makes the
 * call do nothing. kAdvManagerStart must run first: it stores the preferences and builds the ad
 * views, and the show and send calls rely on them.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;

public class kAdvController {
	/**
	 * Stores the private "kAdvData" SharedPreferences in a static field on Config before
	 * initAdvManager runs. Later calls such as kAdvManager_SendScore reach the activity's score
	 * code through Config.
	 */
	public static void kAdvManagerStart(final Activity activity, final String trackingID) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// The instanceof check makes a call from an activity that is not a kAdvManager a
				// silent no-op rather than a ClassCastException.
				if (activity instanceof kAdvManager) {
					Config.sharedPref = activity.getSharedPreferences("kAdvData", Activity.MODE_PRIVATE);
					((kAdvManager)activity).initAdvManager(trackingID);
				}
			}
		});
	}

	public static void kAdvManager_ShowAdvTop( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showTopScene();
				}
			}
		});
	}

	public static void kAdvManager_ShowAdvPlay( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showPlayScene();
				}
			}
		});
	}

	public static void kAdvManager_ShowAdvManual( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showManualScene();
				}
			}
		});
	}

	public static void kAdvManager_ShowAdvResult( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showResultScene();
				}
			}
		});
	}

	public static void kAdvManager_ShowContinue( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showContinue();
				}
			}
		});
	}

	public static void kAdvManager_ShowGamefeat( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showGamefeat();
				}
			}
		});
	}

	public static void kAdvManager_ShowVitalifyGame( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showVitalifyGame();
				}
			}
		});
	}

	public static void kAdvManager_ShowGameSelection( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showGameSelection();
				}
			}
		});
	}

	public static void kAdvManager_ShowAIDText( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showAIDText();
				}
			}
		});
	}

	public static void kAdvManager_ShowMrdAstaWall( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showMrdAstaWall();
				}
			}
		});
	}

	public static void kAdvManager_ShowReview( final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showReview();
				}
			}
		});
	}

	/**
	 * The message is passed unchanged to kAdvManager.showTwitter, which puts it into the Twitter
	 * dialog before showing it.
	 */
	public static void kAdvManager_ShowTwitter( final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showTwitter(message);
				}
			}
		});
	}

	/**
	 * The message is passed unchanged into the LINE share URL that kAdvManager.showLine opens.
	 */
	public static void kAdvManager_ShowLine( final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showLine(message);
				}
			}
		});
	}

	/**
	 * The index selects a screen name in kGoogleAnalytics, whose table has entries 0 to 8; any
	 * other value throws inside the Runnable on the UI thread.
	 */
	public static void kAdvManager_SendViewWithIndex( final Activity activity, final int index ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).sendView(index);
				}
			}
		});
	}

	/**
	 * idxCategory indexes the same 0 to 8 screen-name table and idxLabel the 0 to 14 label table
	 * in kGoogleAnalytics.
	 */
	public static void kAdvManager_SendEventWithIndex( final Activity activity, final int idxCategory, final int idxLabel ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).sendEvent(idxCategory, idxLabel);
				}
			}
		});
	}

	/**
	 * The score goes through kAdvManager.sendScore to Config.addScore; kGoogleGamePlay later reads
	 * stored scores from Config.getScore and submits them.
	 */
	public static void kAdvManager_SendScore( final Activity activity, final int score ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).sendScore(score);
				}
			}
		});
	}

	public static void kAdvManager_ShowExitPostUp( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showExitPostUp();
				} 
			}
		});		
	}

	public static void kAdvManager_ShowLeaderboard( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {		
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showLeaderboard();
				} 
			}
		});
	}

	/**
	 * frame must be "x,y,width,height" in whole pixels, as kAdvManager.createLayoutParams parses
	 * it; for example "220,1800,640,100".
	 */
	public static void kAdvManager_ShowAdfurikun( final Activity activity, final String frame ) {
		activity.runOnUiThread(new Runnable() {		
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).showAdfurikun(frame);
				}
			}
		});
	}

	/**
	 * Hiding the Adfurikun banner goes through kAdvManager.hideAdfurikun, which calls hideAll, so
	 * every overlay view is removed, not only the banner.
	 */
	public static void kAdvManager_HideAdfurikun( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {		
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).hideAdfurikun();
				}
			}
		});
	}

	public static void kAdvManager_HideAll( final Activity activity ) {
		activity.runOnUiThread(new Runnable() {		
			public void run() {
				if (activity instanceof kAdvManager) {
					((kAdvManager)activity).hideAll();
				}
			}
		});
	}
}
