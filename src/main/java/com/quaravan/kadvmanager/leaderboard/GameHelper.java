package com.quaravan.kadvmanager.leaderboard;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

/**
 * Holds the GamesClient of one BaseGameActivity and signs the player in through it.
 */
public class GameHelper {
	public GameHelper(Activity activity) {
		mGamesClient = new GamesClient(activity);
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	// Returns whether the player is signed in afterwards.
	public boolean signIn() {
		// The result is read right after connect returns. It is true only if the client is
		// connected by then.
		mGamesClient.connect();
		return isSignedIn();
	}

	private GamesClient mGamesClient;
}
