// Replacement for Google Analytics' GoogleAnalytics (not served here): hands out a Tracker per
// tracking id.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		return sInstance;
	}

	public Tracker getTracker(String trackingId) {
		Log.d("GoogleAnalytics", "getTracker(" + trackingId + ")");
		return new Tracker(trackingId);
	}

	private static final GoogleAnalytics sInstance = new GoogleAnalytics();
}
