// Replacement for Google Analytics' Tracker (not served here): queues view and event hits for its
// tracking id until GAServiceManager dispatches them.
package com.google.analytics.tracking.android;

public class Tracker {
	Tracker(String trackingId) {
		_trackingId = trackingId;
	}

	public void sendView(String screen) {
		GAServiceManager.getInstance().queue("tid=" + _trackingId + "&t=appview&cd=" + screen);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		GAServiceManager.getInstance().queue("tid=" + _trackingId + "&t=event&ec=" + category
				+ "&ea=" + action + "&el=" + label + (value == null ? "" : "&ev=" + value));
	}

	private final String _trackingId;
}
