// Stand-in for Play Games' GamesClient: sign-in always succeeds, scores are logged.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GamesClient {
	public GamesClient(Context context) {
	}

	/**
	 * Connects at once here, unlike Play Games, whose connect is asynchronous.
	 */
	public void connect() {
		_connected = true;
		Log.d("GamesClient", "connect");
	}

	public boolean isConnected() {
		return _connected;
	}

	public Intent getAllLeaderboardsIntent() {
		Log.d("GamesClient", "getAllLeaderboardsIntent");
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public void submitScore(String leaderboardId, long score) {
		Log.d("GamesClient", "submitScore(" + leaderboardId + ", " + score + ")");
	}

	private boolean _connected;
}
