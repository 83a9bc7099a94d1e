/*
 * Result-screen banner: an ImageView with a fixed drawable that adds itself, centred, to a
 * RelativeLayout ad layer and removes itself from whatever parent holds it.
 */
package com.quaravan.kadvmanager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The special banner of the result screen, a placeholder image centred on the ad layer.
 */
public class kSpecialBannerView extends ImageView {
	public kSpecialBannerView(Activity activity) {
		super(activity);
		setImageResource(R.drawable.kadv_special_banner);
	}

	public void showWithLayout(RelativeLayout root) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centres both ways: a 600x100 banner on the 720x1280 test layer lands at 60,590, as
		// (720-600)/2 and (1280-100)/2.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Android's addView throws if this view already has a parent, so hide must run before a
		// second show.
		root.addView(this, params);
	}

	public void hide() {
		// With no parent nothing happens, so hide can be called any number of times.
		if (getParent() != null) {
			((ViewGroup)getParent()).removeView(this);
		}
	}
}
