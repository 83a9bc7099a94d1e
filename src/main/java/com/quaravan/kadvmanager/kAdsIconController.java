package com.quaravan.kadvmanager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The icon ads of one icon ad unit, shown as a row (Banner) or a column (Column) on the ad layer.
 * No icon-ad SDK is bundled, so each icon is a placeholder image.
 */
public class kAdsIconController {
	/**
	 * Icons are added in order. Each content description is mediaCode and index, such as "M 0" and
	 * "M 1". A count of 0 or less gives an empty layout.
	 */
	public kAdsIconController(Config.AdsIconType type, String mediaCode, int count, Activity activity) {
		_layout = new LinearLayout(activity);
		for (int i = 0; i < count; i++) {
			ImageView icon = new ImageView(activity);
			icon.setImageResource(R.drawable.kadv_icon);
			icon.setContentDescription(mediaCode + " " + i);
			_layout.addView(icon);
		}
		// This runs after the icons are added. Calling set_Type later rearranges the same icons.
		set_Type(type);
	}

	public void set_Type(Config.AdsIconType type) {
		_layout.setOrientation(type == Config.AdsIconType.Column ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
	}

	/**
	 * offset is the top margin in pixels. The layout can have only one parent, so showing it while
	 * it is shown throws; call hide first.
	 */
	public void showWithLayout(RelativeLayout root, int offset) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = offset;
		root.addView(_layout, params);
	}

	/**
	 * Aligned to the bottom and left edges. The one-parent rule of showWithLayout applies here
	 * too.
	 */
	public void showAtBottom(RelativeLayout root) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		root.addView(_layout, params);
	}

	// Safe when the icons are not shown.
	public void hide() {
		if (_layout.getParent() != null) {
			((ViewGroup)_layout.getParent()).removeView(_layout);
		}
	}

	private LinearLayout _layout;
}
