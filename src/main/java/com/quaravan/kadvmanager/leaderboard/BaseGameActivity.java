package com.quaravan.kadvmanager.leaderboard;

import android.app.Activity;
import android.os.Bundle;

/**
 * An Activity that signs in to Play Games through mHelper and reports the outcome.
 */
public abstract class BaseGameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mHelper exists only after onCreate. Signing in before that throws NullPointerException.
		mHelper = new GameHelper(this);
	}

	public void beginUserInitiatedSignIn() {
		// The outcome is reported at once, on the calling thread.
		if (mHelper.signIn()) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	protected abstract void pushAccomplishments();

	protected GameHelper mHelper;
}
