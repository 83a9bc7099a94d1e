/*
 * Runs the Unity player activity and lays a full-screen RelativeLayout over it, where banners,
 * icon ads and special banners are placed for each game scene. onCreate builds that overlay and
 * the analytics tracker. initAdvManager, reached through kAdvController, then creates the
 * Adfurikun layouts, the icon controllers, the post-up ads, the game selection and the Twitter
 * dialog. The scene methods position these views on the shared _root, and hideAll clears it again.
 * The remaining methods open other activities or forward to helpers for share dialogs, analytics
 * and scores.
 */
package com.quaravan.kadvmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.cabeat.gameselection.adapter.GameSelection;
import jp.maru.mrd.astawall.MrdAstaWallActivity;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class kAdvManager extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("KhaVN", "onCreate");
		// _root is the overlay on top of Unity's view. Every ad view in this class is added to it,
		// so hideAll and visibleAll act on all of them at once.
		_root = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		addContentView(_root, params);
		_gaTracker = new kGoogleAnalytics(this, "UA-00000000-0");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return super.onKeyDown(keyCode, event);
	}

	public void initAdvManager(String trackingID) {
		Log.d("KhaVN", "initAdvManager");
		// Sends the overlay's current pixel height as a decimal string to the Unity object
		// "kSceneManager" through its "setHeightScreen" method.
		String strSize = "" + _root.getHeight();
		UnityPlayer.UnitySendMessage("kSceneManager", "setHeightScreen", strSize);
		_leaderboardID = getString(R.string.leaderboard_unitybase);

		_adfurikunView = new AdfurikunLayout(this);
		_adfurikunView.setAdfurikunAppKey(getString(R.string.kAdfurikun));
		// Both Adfurikun layouts start with rotation stopped; showAdfurikun starts it, and hideAll
		// stops it again.
		_adfurikunView.stopRotateAd();

		_adfurikunVfaView = new AdfurikunLayout(this);
		_adfurikunVfaView.setAdfurikunAppKey(getString(R.string.kAdfurikun_VFA));
		_adfurikunVfaView.stopRotateAd();

		// Cau hinh ads icon
		_adsView = new kAdsIconController(Config.AdsIconType.Banner, getString(R.string.kMediaCode), Integer.parseInt(getString(R.string.kMediaCount)), this);
		_adsView.hide();
		_adsResultView = new kAdsIconController(Config.AdsIconType.Column, getString(R.string.kResultMediaCode), Integer.parseInt(getString(R.string.kResultMediaCount)), this);
		_adsResultView.hide();
		
		// Cau hinh post up
		_postUpAds = new kPostUpAds(getString(R.string.kAidID), getString(R.string.kBeadID), this, false);
		// The last argument makes this instance use Bead's exit ad and
		// AdController.DialogType.ON_EXIT, while _postUpAds uses the optional ad and ON_DEMAND.
		_exitPostUpAds = new kPostUpAds(getString(R.string.kExitAidID), getString(R.string.kBeadID), this, true);

		// Cau hinh game selection
		_gameSelection = new GameSelection();
		_gameSelection.initialize(this);

		// Twitter Dialog
		_twitterDialog = new kTwitterDialog(this, "");
		// _specialBanner stays null until the first showResultScene, so hideAll checks it before
		// use.
		_specialBanner = null;

	}

	/**
	 * Uses the icon bar as a banner at offset 0 and centres a 320x50 dp Adfurikun banner 20 px
	 * above the bottom edge.
	 */
	public void showTopScene() {
		_adsView.set_Type(Config.AdsIconType.Banner);
		_adsView.showWithLayout(_root, 0);

		float scale = this.getResources().getDisplayMetrics().density;
		int width = (int)(320 * scale);
		int height = (int)(50 * scale);
		// Worked example: density 2.0 gives width 640 and height 100; on a 1080x1920 overlay this
		// yields x=(1080-640)/2=220 and y=1920-100-20=1800, so the frame is "220,1800,640,100".
		String frame = String.format("%d,%d,%d,%d", (_root.getWidth()-width)/2, _root.getHeight()-height-20 , width, height);
		this.showAdfurikun(frame);
	}

	public void showManualScene() {
		Log.d("KhaVN", "showManual");
		_adsView.set_Type(Config.AdsIconType.Banner);
		_adsView.showWithLayout(_root, 0);

		float scale = this.getResources().getDisplayMetrics().density;
		int width = (int)(320 * scale);
		int height = (int)(50 * scale);
		String frame = String.format("%d,%d,%d,%d", (_root.getWidth()-width)/2, _root.getHeight()-height-20 , width, height);
		this.showAdfurikun(frame);
	}

	/**
	 * The play scene shows only the bottom Adfurikun banner, with no icon ads.
	 */
	public void showPlayScene() {
		float scale = this.getResources().getDisplayMetrics().density;
		int width = (int)(320 * scale);
		int height = (int)(50 * scale);
		String frame = String.format("%d,%d,%d,%d", (_root.getWidth()-width)/2, _root.getHeight()-height-20 , width, height);
		this.showAdfurikun(frame);
	}

	public void showResultScene() {
		_adsResultView.set_Type(Config.AdsIconType.Banner);
		_adsResultView.showAtBottom(_root);

		float scale = this.getResources().getDisplayMetrics().density;
		int width = (int)(320 * scale);
		int height = (int)(50 * scale);
		// The result scene puts the banner at the top, y=0, because the result icons are shown at
		// the bottom.
		String frame = String.format("%d,0,%d,%d", (_root.getWidth()-width)/2 , width, height);
		this.showAdfurikun(frame);

		// Any previous special banner is hidden and dropped first, so only one special banner from
		// this method is kept.
		if (_specialBanner != null) {
			_specialBanner.hide();
			_specialBanner = null;
		}
		_specialBanner = new kSpecialBannerView(this);
		_specialBanner.showWithLayout(_root);

		// full ads
		_postUpAds.showWithActivity(this);
	}

	public void showContinue() {
		Log.d("KhaVN", "continue");
		// Same icon controller as the result scene, but in column style at offset 0 instead of
		// pinned to the bottom.
		_adsResultView.set_Type(Config.AdsIconType.Column);
		_adsResultView.showWithLayout(_root, 0);

		float scale = this.getResources().getDisplayMetrics().density;
		int width = (int)(320 * scale);
		int height = (int)(50 * scale);
		String frame = String.format("%d,%d,%d,%d", (_root.getWidth()-width)/2, _root.getHeight()-height-20 , width, height);
		this.showAdfurikun(frame);
	}



	public void showGamefeat() {
		GameFeatAppController.show(this);
	}

	public void showVitalifyGame() {
		startActivity(new Intent(this, WebviewActivity.class));
	}

	public void showGameSelection() {
		_gameSelection.callGameSelectionWall();
	}

	public void showMrdAstaWall() {
		Log.e("show chau", getString(R.string.kMrdAstaWallID));
		Intent astaWallIntent = new Intent(this, MrdAstaWallActivity.class);
		astaWallIntent.putExtra("id", getString(R.string.kMrdAstaWallID));
		startActivity(astaWallIntent);
	}

	public void showAIDText() {
		Log.d("KhaVN", "showAIDText " + getString(R.string.kAidIDText));
		_postUpAds.showAIDText(this, getString(R.string.kAidIDText));	
	}

	public void showReview() {
		Config.linkToReview(this, getString(R.string.kReview));
	}

	public void showTwitter(String mess) {
		Log.d("KhaVN", "showTwitter("+mess+")");
		_twitterDialog.setMessage(mess);
		_twitterDialog.show();
	}

	public void showLine(String mess) {
		Log.d("KhaVN", "showLine("+mess+")");
        String url = "http://line.naver.jp/R/msg/text/?" +mess;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
	}

	public void sendView(int index) {
		Log.d("KhaVN", "sendView(" + index + ")");
		_gaTracker.trackView(index);
	}

	public void sendEvent(int idxCategory, int idxLabel) {
		Log.d("KhaVN", "sendEvent(" + idxCategory + ", " + idxLabel + ")");
		_gaTracker.trackEvent(idxCategory, idxLabel);
	}

	public void sendScore(int score) {
		Log.d("KhaVN", "sendScore("+ score + ")");
	   	Config.addScore(score, this);
	}

	public void showLeaderboard() {
		Log.d("KhaVN", "showLeaderboard");
	    // The leaderboard Intent is built once and reused on later calls.
	    if (_leaderboard == null) {
	    	_leaderboard = new Intent(this, kGoogleGamePlay.class);
	    }
	    startActivity(_leaderboard);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("KhaVN", "kAdvManager - onActivityResult: " + requestCode);
	}

	public void showAdsIcon() {
		_adsView.showWithLayout(_root, 0);
	}

	public void showResultAdsIcon(int offset) {
		_adsResultView.showWithLayout(_root, offset);
	}

	public void showAdfurikun(String frame) {
		RelativeLayout.LayoutParams params = createLayoutParams(frame);
		// Adds the one shared _adfurikunView to _root; hideAll's removeAllViews detaches it again,
		// which lets a later scene add it once more.
		_root.addView(_adfurikunView, params);
		_adfurikunView.startRotateAd();
		_adfurikunView.onResume();

	}

	public void hideAdfurikun() {
		Log.d("KhaVN","Hide Adfuikun");
		this.hideAll();
	}

	public void hideAll() {
		Log.d("KhaVN", "HideAll");
        // Removes every child of _root, including the Adfurikun banner and any special banner
        // view, before stopping rotation and hiding the icon controllers.
        _root.removeAllViews();
        _adfurikunView.stopRotateAd();
        _adfurikunVfaView.stopRotateAd();
		_adsView.hide();
		_adsResultView.hide();
		if (_specialBanner != null) {
			_specialBanner.hide();
		}
	}

	/**
	 * Hides or shows the whole overlay without removing views; GONE also takes it out of layout.
	 */
	public void visibleAll(Boolean visible) {
		if (visible) {
			_root.setVisibility(View.VISIBLE);
		} else {
			_root.setVisibility(View.GONE);
		}	
	}

	public void showExitPostUp() {
		_exitPostUpAds.showWithActivity(this);
	}

	// Parses "x,y,width,height" into layout params positioned by margins
	private RelativeLayout.LayoutParams createLayoutParams(String frame) {
		// Worked example: "220,1800,640,100" gives a 640x100 view with leftMargin 220 and
		// topMargin 1800. Fewer than four parts throws ArrayIndexOutOfBoundsException, and a
		// non-integer part throws NumberFormatException.
		String[] arr = frame.split(",");
		int x = Integer.parseInt(arr[0]);
		int y = Integer.parseInt(arr[1]);
		int width = Integer.parseInt(arr[2]);
		int height = Integer.parseInt(arr[3]);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.topMargin = y;
		params.leftMargin = x;
		return params;
	}

	private RelativeLayout 			_root;
    private kAdsIconController 		_adsView;
    private kAdsIconController 		_adsResultView;
    private AdfurikunLayout 		_adfurikunView;
    private AdfurikunLayout 		_adfurikunVfaView;
    private kPostUpAds 				_postUpAds;
    private kPostUpAds 				_exitPostUpAds;

	private Intent 					_leaderboard;
	private String 					_leaderboardID;
	private kSpecialBannerView 		_specialBanner;
	private kGoogleAnalytics 		_gaTracker;
    private GameSelection 			_gameSelection;
    private kTwitterDialog 			_twitterDialog;
}
