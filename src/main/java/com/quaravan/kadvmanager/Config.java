package com.quaravan.kadvmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shared state of the plug-in: the scores waiting for the leaderboard, the count of result-screen
 * ads and the icon arrangements.
 */
public class Config {
	public enum AdsIconType { Banner, Column }

	// Set by kAdvManagerStart to the prefs "kAdvData".
	public static SharedPreferences sharedPref;

	// The scores are stored as one comma-separated list until kGoogleGamePlay submits them.
	public static void addScore(int score, Context context) {
		// sharedPref must already be set by kAdvManagerStart, or this throws NullPointerException.
		// With no list stored, the score is written alone; later scores are appended after a
		// comma, so 120 then 80 gives "120,80".
		String list = sharedPref.getString(KEY_SCORE, null);
		sharedPref.edit().putString(KEY_SCORE, list == null ? "" + score : list + "," + score).commit();
	}

	// Returns null when no list is stored.
	public static ArrayList<Integer> getScore(Context context) {
		String list = sharedPref.getString(KEY_SCORE, null);
		if (list == null) {
			return null;
		}
		ArrayList<Integer> scores = new ArrayList<Integer>();
		// Every item must parse as an int. A stored "120,80" gives [120, 80], in the order the
		// scores were added.
		for (String score : list.split(",")) {
			scores.add(Integer.parseInt(score));
		}
		return scores;
	}

	public static void clearScore(Context context) {
		sharedPref.edit().remove(KEY_SCORE).commit();
	}

	/**
	 * Only ever grows. The count is a static field that is never saved, so it starts at 0 in each
	 * process.
	 */
	public static void setResultInterval() {
		_resultInterval++;
	}

	public static int getResultInterval() {
		return _resultInterval;
	}

	public static void linkToReview(Activity activity, String address) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
	}

	private static final String KEY_SCORE = "score";
	private static int _resultInterval = 0;
}
