/*
 * Share dialog: the positive button opens the tweet-intent URL built from the current message, and
 * the negative button only dismisses.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows the message to share. Tweet opens Twitter's tweet page for it and closes the dialog.
 */
public class kTwitterDialog extends AlertDialog {
	public kTwitterDialog(final Activity activity, String message) {
		super(activity);
		setMessage(message);
		setButton(BUTTON_POSITIVE, "Tweet", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// _message is read at click time, so a later setMessage changes what is tweeted;
				// Uri.encode turns "second score" into second%20score.
				String url = "https://twitter.com/intent/tweet?text=" + Uri.encode(_message);
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		// A null listener leaves the button to dismiss the dialog and do nothing else.
		setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (DialogInterface.OnClickListener)null);
	}

	@Override
	public void setMessage(CharSequence message) {
		super.setMessage(message);
		// A null message throws NullPointerException here.
		_message = message.toString();
	}

	private String _message;
}
