/*
 * Robolectric tests of kAdvController's static entry points on kAdvManager. Each test starts from
 * a new activity with kAdvManagerStart already run and the looper drained, then checks three
 * outputs: the ad layer's children and frames, the intents the activity starts, and the log lines
 * the SDK stubs write under fixed tags.
 */
package com.quaravan.kadvmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.maru.mrd.astawall.MrdAstaWallActivity;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Each kAdvController call run as Unity runs it, on a 720x1280 layer at density 2. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class kAdvControllerTest {
	private kAdvManager activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(kAdvManager.class).setup().get();
		// Draining before and after start lets posted UI work finish, so assertions see the final
		// layer.
		idle();
		kAdvController.kAdvManagerStart(activity, "UA-00000000-0");
		idle();
	}

	@Test
	public void startSetsPrefsSendsHeightAndHidesIcons() {
		// Config.addScore and getScore read these prefs, so start must store them.
		assertSame(activity.getSharedPreferences("kAdvData", Activity.MODE_PRIVATE), Config.sharedPref);
		// 1280 is the height in pixels: 640dp at xhdpi density 2.
		assertEquals("[UnitySendMessage(kSceneManager, setHeightScreen, 1280)]", logs("Unity").toString());
		assertEquals(0, layer().getChildCount());
	}

	@Test
	public void topAndManualShowIconRowAndBottomBanner() {
		kAdvController.kAdvManager_ShowAdvTop(activity);
		// Frames are left,top,width,height in pixels: the 640-wide banner is centred at
		// (720-640)/2=40 and sits at 1280-100=1160; five 100px icons give a 500-wide row.
		assertLayer("LinearLayout 0,0,500,100 row 5", "AdfurikunLayout 40,1160,640,100");
		kAdvController.kAdvManager_HideAll(activity);
		kAdvController.kAdvManager_ShowAdvManual(activity);
		assertLayer("LinearLayout 0,0,500,100 row 5", "AdfurikunLayout 40,1160,640,100");
	}

	@Test
	public void playShowsOnlyBottomBanner() {
		kAdvController.kAdvManager_ShowAdvPlay(activity);
		assertLayer("AdfurikunLayout 40,1160,640,100");
	}

	@Test
	public void resultShowsBottomIconsTopBannerAndOneSpecialBanner() {
		kAdvController.kAdvManager_ShowAdvResult(activity);
		kAdvController.kAdvManager_HideAll(activity);
		kAdvController.kAdvManager_ShowAdvResult(activity);
		// Shown twice with HideAll between, the layer must hold one special banner, not two; the
		// icon row sits at 1280-100=1180.
		assertLayer("LinearLayout 0,1180,400,100 row 4", "AdfurikunLayout 40,0,640,100", "kSpecialBannerView 60,590,600,100");
	}

	@Test
	public void resultPostUpOnlyOnEveryThirdResult() {
		for (int i = 0; i < 3; i++) {
			int shown = postUps("ON_DEMAND", "optional");
			// Predicts from the counter before the call, which the call raises by one: at 2,
			// (2+1)%3 is 0, so that call shows one post-up; at 0 or 1, none.
			boolean third = (Config.getResultInterval() + 1) % 3 == 0;
			kAdvController.kAdvManager_ShowAdvResult(activity);
			kAdvController.kAdvManager_HideAll(activity);
			// postUps counts both AID ON_DEMAND lines and Bead optional shows, so either network
			// meets the expectation.
			assertEquals(third ? shown + 1 : shown, postUps("ON_DEMAND", "optional"));
		}
	}

	@Test
	public void continueShowsIconColumnAndBottomBanner() {
		kAdvController.kAdvManager_ShowContinue(activity);
		// Four 100px icons stacked give a 100x400 column.
		assertLayer("LinearLayout 0,0,100,400 column 4", "AdfurikunLayout 40,1160,640,100");
	}

	@Test
	public void adfurikunAtFrameAndHidden() {
		kAdvController.kAdvManager_ShowAdfurikun(activity, "10,20,300,50");
		assertLayer("AdfurikunLayout 10,20,300,50");
		// Index 4 fixes the position of startRotateAd among the Adfurikun lines logged since
		// setup.
		assertEquals("startRotateAd ADFURIKUN_APP_KEY", logs("Adfurikun").get(4));
		kAdvController.kAdvManager_HideAdfurikun(activity);
		assertLayer();
	}

	@Test
	public void adfurikunFrameWithThreePartsOrNonNumberThrows() {
		try {
			kAdvController.kAdvManager_ShowAdfurikun(activity, "10,20,300");
			// Thrown outside the expected catch, so a call that does not throw fails the test.
			throw new AssertionError();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		try {
			kAdvController.kAdvManager_ShowAdfurikun(activity, "10,20,wide,50");
			throw new AssertionError();
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void hideAllEmptiesLayerStopsRotationAndLetsShowsWorkAgain() {
		kAdvController.kAdvManager_ShowAdvResult(activity);
		kAdvController.kAdvManager_HideAll(activity);
		assertLayer();
		List<String> adfurikun = logs("Adfurikun");
		// Second from last means exactly one Adfurikun line follows the stop.
		assertEquals("stopRotateAd ADFURIKUN_APP_KEY", adfurikun.get(adfurikun.size() - 2));
		kAdvController.kAdvManager_ShowAdvTop(activity);
		assertEquals(2, layer().getChildCount());
		activity.visibleAll(false);
		assertEquals(View.GONE, layer().getVisibility());
		activity.visibleAll(true);
		assertEquals(View.VISIBLE, layer().getVisibility());
	}

	@Test
	public void adWallsOpen() {
		kAdvController.kAdvManager_ShowGamefeat(activity);
		kAdvController.kAdvManager_ShowGameSelection(activity);
		kAdvController.kAdvManager_ShowMrdAstaWall(activity);
		assertEquals("[show]", logs("GameFeat").toString());
		assertEquals("[initialize, callGameSelectionWall]", logs("GameSelection").toString());
		// Only MrdAstaWall opens as an activity, carrying its wall id as the "id" extra; the other
		// walls only log.
		Intent wall = shadowOf(activity).getNextStartedActivity();
		assertEquals(MrdAstaWallActivity.class.getName(), wall.getComponent().getClassName());
		assertEquals("ASTA_WALL_ID", wall.getStringExtra("id"));
	}

	@Test
	public void gamesPageOpensInWebview() {
		kAdvController.kAdvManager_ShowVitalifyGame(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
		// Building the page from the captured intent runs its onCreate, which loads the URL.
		Activity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		WebView webView = (WebView)((ViewGroup)page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.kVitalifyGame), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void textAdShownAfterLoadOnUiThread() throws Exception {
		kAdvController.kAdvManager_ShowAIDText(activity);
		// Waits up to 50x100ms for the off-thread load to post work, which ends the idle state.
		for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(100);
		}
		assertEquals("startPreloading AID_TEXT_MEDIA_CODE", last(logs("AdController")));
		idle();
		// The dialog appears only after the posted task runs on the main looper.
		assertEquals("showDialog(ON_DEMAND) PLAIN_TEXT AID_TEXT_MEDIA_CODE", last(logs("AdController")));
	}

	@Test
	public void exitAdOnEveryCall() {
		for (int i = 1; i <= 3; i++) {
			kAdvController.kAdvManager_ShowExitPostUp(activity);
			// One more exit post-up per call, with no interval.
			assertEquals(i, postUps("ON_EXIT", "exit"));
		}
	}

	@Test
	public void reviewOpensStorePage() {
		kAdvController.kAdvManager_ShowReview(activity);
		assertView("market://details?id=com.quaravan.kadvmanager");
	}

	@Test
	public void twitterShowsNewestMessageAndTweetOpensTweetPage() {
		kAdvController.kAdvManager_ShowTwitter(activity, "hello world");
		kAdvController.kAdvManager_ShowTwitter(activity, "second score");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The second call replaces the message shown, not adds a dialog.
		assertEquals("second score", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertView("https://twitter.com/intent/tweet?text=second%20score");
		// Clicking the positive button dismisses the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lineOpensMessagePage() {
		kAdvController.kAdvManager_ShowLine(activity, "hi");
		// The message follows the '?' with no encoding.
		assertView("http://line.naver.jp/R/msg/text/?hi");
	}

	@Test
	public void analyticsMapsIndexesToNamesAndDispatchesAtOnce() {
		kAdvController.kAdvManager_SendViewWithIndex(activity, 8);
		kAdvController.kAdvManager_SendEventWithIndex(activity, 6, 14);
		// View index 8 maps to "ads", event 6,14 to result/click/wr_cl; both are dispatched at
		// once, so both lines exist right after the calls.
		assertEquals("[dispatch tid=UA-00000000-0&t=appview&cd=ads, dispatch tid=UA-00000000-0&t=event&ec=result&ea=click&el=wr_cl]", logs("GAV2").toString());
	}

	@Test
	public void leaderboardSubmitsStoredScoresAndFinishesOnClose() {
		kAdvController.kAdvManager_SendScore(activity, 120);
		kAdvController.kAdvManager_SendScore(activity, 80);
		Activity game = openLeaderboard();
		// The first two GamesClient lines come before the submits; scores go out in stored order,
		// 120 then 80.
		assertEquals("[submitScore(LEADERBOARD_ID, 120), submitScore(LEADERBOARD_ID, 80)]", logs("GamesClient").subList(2, 4).toString());
		// The stored list is removed after submitting, so getScore returns null.
		assertNull(Config.getScore(activity));
		assertEquals(5001, shadowOf(game).getNextStartedActivityForResult().requestCode);
		shadowOf(game).receiveResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"), Activity.RESULT_OK, null);
		// Returning from the leaderboard screen must finish kGoogleGamePlay.
		assertTrue(game.isFinishing());
	}

	@Test
	public void leaderboardWithNoScoresSubmitsNothing() {
		openLeaderboard();
		// With no stored scores no submitScore line is logged.
		assertEquals("[connect, getAllLeaderboardsIntent]", logs("GamesClient").toString());
	}

	private Activity openLeaderboard() {
		kAdvController.kAdvManager_ShowLeaderboard(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(kGoogleGamePlay.class.getName(), intent.getComponent().getClassName());
		// Building kGoogleGamePlay from the intent runs its onCreate, where sign-in and submits
		// happen.
		return Robolectric.buildActivity(kGoogleGamePlay.class, intent).setup().get();
	}

	private void assertView(String address) {
		// Each call takes the next started intent, so order of calls matters.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}

	private void assertLayer(String... views) {
		// Layout must run before frames are read.
		idle();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < layer().getChildCount(); i++) {
			View view = layer().getChildAt(i);
			String frame = view.getClass().getSimpleName() + " " + view.getLeft() + "," + view.getTop() + "," + view.getWidth() + "," + view.getHeight();
			if (view instanceof LinearLayout) {
				LinearLayout icons = (LinearLayout)view;
				// Icon rows and columns add their orientation and icon count, so "row 5" means
				// five horizontal icons.
				frame += (icons.getOrientation() == LinearLayout.HORIZONTAL ? " row " : " column ") + icons.getChildCount();
			}
			shown.add(frame);
		}
		// Order and count must match exactly; no arguments asserts an empty layer.
		assertEquals(List.of(views), shown);
	}

	private ViewGroup layer() {
		// The ad layer is the first child of the content view.
		return (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static int postUps(String aidType, String beadInstance) {
		int count = 0;
		for (String line : logs("AdController")) {
			count += line.contains(aidType) ? 1 : 0;
		}
		for (String line : logs("Bead")) {
			// Prefixes match the stub's instance names, "showAd exit ..." or "showAd optional
			// ...".
			count += line.startsWith("showAd " + beadInstance) ? 1 : 0;
		}
		return count;
	}

	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static String last(List<String> lines) {
		// Throws on an empty list.
		return lines.get(lines.size() - 1);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
