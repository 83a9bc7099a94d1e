package com.quaravan.kadvmanager;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the games page in a WebView that fills the screen.
 */
public class WebviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The WebView is the only view, so no layout resource is needed.
		setContentView(webView);
		webView.loadUrl(getString(R.string.kVitalifyGame));
	}
}
