// Replacement for Google Analytics' GAServiceManager (not served here): dispatch() sends the
// queued hits, here one log line each, and empties the queue.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GAServiceManager {
	public static GAServiceManager getInstance() {
		return sInstance;
	}

	synchronized void queue(String hit) {
		Log.d("GAServiceManager", "queue " + hit);
		_hits.add(hit);
	}

	public synchronized void dispatch() {
		for (String hit : _hits) {
			Log.i("GAV2", "dispatch " + hit);
		}
		_hits.clear();
	}

	private static final GAServiceManager sInstance = new GAServiceManager();
	private final List<String> _hits = new ArrayList<String>();
}
