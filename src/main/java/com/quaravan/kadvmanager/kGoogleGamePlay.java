/*
 * Shows all Google Play Games leaderboards and then closes itself, signing the user in first if
 * needed. Once sign-in succeeds it also submits every score stored through Config and clears that
 * store. Request code 5001 marks the leaderboard screen, and its result finishes this activity.
 */
package com.quaravan.kadvmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.games.GamesClient;
import com.quaravan.kadvmanager.leaderboard.BaseGameActivity;

import java.util.ArrayList;

public class kGoogleGamePlay extends BaseGameActivity {
	@Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        if (mHelper.isSignedIn()) {
            // Already signed in: the leaderboard screen opens at once, but stored scores are only
            // pushed through onSignInSucceeded.
            startActivityForResult(mHelper.getGamesClient().getAllLeaderboardsIntent(), 5001);
        } else {
            // no user signed in
            beginUserInitiatedSignIn();
        }
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);

        // Returning from the leaderboard screen closes this activity and goes back to the game.
        if (request == 5001) {
            finish();
        }
    }

	@Override
    public void onSignInSucceeded() {
        startActivityForResult(mHelper.getGamesClient().getAllLeaderboardsIntent(), 5001);
    	pushAccomplishments();
	}

	@Override
    public void onSignInFailed() {

    }

	@Override
    protected void pushAccomplishments() {
		// A null list means nothing was stored, so no scores are sent and clearScore is not
		// called; otherwise each stored score goes to the same leaderboard and the store is
		// cleared.
		ArrayList<Integer> listScore = Config.getScore(this);
    	GamesClient gc = mHelper.getGamesClient();
    	if (listScore != null) {
			for(Integer i: listScore) {
	        	Log.d("KhaVN", "send score: " + i);
		        gc.submitScore(getString(R.string.leaderboard_unitybase), i);
			}

			Config.clearScore(this);
		}
	}
}
