/*
 * Turns the integer indexes sent from the game into Google Analytics screen names and click
 * labels, and sends them through a tracker built from the given tracking ID. A screen view sends
 * the name at that index; an event uses a screen name as the category, "click" as the action, and
 * a label from a second table. Each send is followed by an immediate dispatch.
 */
package com.quaravan.kadvmanager;

import android.content.Context;
import android.util.Log;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class kGoogleAnalytics {
    public kGoogleAnalytics(Context context, String trackingID) {
    	Log.d("KhaVN", "kGoogleAnalytics " + trackingID);
        _tracker = GoogleAnalytics.getInstance(context).getTracker(trackingID);

        // Screen-name table, indexes 0 to 8; trackView and trackEvent both index into it without a
        // range check, so any other value throws ArrayIndexOutOfBoundsException.
        _listView = new String[9];
        _listView[0] = "top";
        _listView[1] = "howto";
        _listView[2] = "info";
        _listView[3] = "ranking";
        _listView[4] = "vitalifygames";
        _listView[5] = "play";
        _listView[6] = "result";
        _listView[7] = "splash";
        _listView[8] = "ads";

        // Label table, indexes 0 to 14; for example trackEvent(6, 9) sends category "result",
        // action "click", label "twitter_cl".
        _listLabel = new String[15];
        _listLabel[0] = "ad_apb_cl";
        _listLabel[1] = "ad_asta_cl";
        _listLabel[2] = "ad_gf_cl";
        _listLabel[3] = "ad_bead_cl";
        _listLabel[4] = "play_cl";
        _listLabel[5] = "ranking_cl";
        _listLabel[6] = "howto_cl";
        _listLabel[7] = "info_cl";
        _listLabel[8] = "games_cl";
        _listLabel[9] = "twitter_cl";
        _listLabel[10] = "review_cl";
        _listLabel[11] = "replay_cl";
        _listLabel[12] = "top_cl";
        _listLabel[13] = "back_cl";
        _listLabel[14] = "wr_cl";
    }

    public void trackView(int index) {
    	Log.d("KhaVN", "trackView: " + _listView[index]);
		_tracker.sendView(_listView[index]);
        // Forces queued hits out now rather than waiting for the next periodic dispatch.
        GAServiceManager.getInstance().dispatch();
    }

	public void trackEvent(int idxCategory, int idxLabel) {
		Log.d("KhaVN", "trackEvent: " + _listView[idxCategory] + ", " + _listLabel[idxLabel]);
		_tracker.sendEvent(_listView[idxCategory], "click", _listLabel[idxLabel], null);
		GAServiceManager.getInstance().dispatch();
	}

    private Tracker 	_tracker;
    String[] 			_listView;
    String[]			_listLabel;
}
