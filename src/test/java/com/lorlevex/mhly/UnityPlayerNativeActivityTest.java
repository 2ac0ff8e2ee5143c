/*
 * One test a job, through the app as it starts: the launch intent opens Splash, which opens the
 * game activity. What reached the SDK and the game is read from the stand-ins' log lines.
 */
package com.lorlevex.mhly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorlevex.base.LoadMethodEx;
import com.lorlevex.base.PayBeans;
import com.lorlevex.base.UserData;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

	/**
	 * The four fields below are filled by launch before each test.
	 */
	private Splash splash;
	private Intent started;
	private ActivityController<UnityPlayerNativeActivity> controller;
	private UnityPlayerNativeActivity game;

	/** A class for LoadMethodEx to call by name. */
	public static class Target {
		public String greet(String name) {
			return "hi " + name;
		}

		public void fail() {
			throw new IllegalStateException();
		}
	}

	@Before
	public void launch() {
		// The intent is taken from the package manager, so the activity marked as the launcher in
		// the manifest is the one that opens, just as on a device.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorlevex.mhly");
		splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		started = shadowOf(splash).getNextStartedActivity();
		// The game is built from the intent the splash actually started, so any extras the splash
		// added reach it as well.
		controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class, started).setup();
		game = controller.get();
	}

	/**
	 * This keeps only the message text, in the order it was logged.
	 */
	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** The payload of the last setData call with this key, or null. */
	private static JSONObject sent(String key) throws Exception {
		String head = "setData(UnityPlayerNativeActivity, " + key + ", ";
		JSONObject found = null;
		for (String line : log("SFOnlineHelper")) {
			// A later match overwrites an earlier one, so the last call wins. The substring
			// removes the prefix and the closing parenthesis: "setData(UnityPlayerNativeActivity,
			// levelup, {...})" becomes "{...}". A payload that is not JSON throws.
			if (line.startsWith(head)) {
				found = new JSONObject(line.substring(head.length(), line.length() - 1));
			}
		}
		return found;
	}

	@Test
	public void launchShowsSplashThenTheGame() {
		ViewGroup splashContent = splash.findViewById(android.R.id.content);
		// getColor returns an int, so opaque white is compared as the int literal 0xFFFFFFFF,
		// which equals -1.
		assertEquals(0xFFFFFFFF, ((ColorDrawable) splashContent.getChildAt(0).getBackground()).getColor());
		assertEquals(UnityPlayerNativeActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(log("SFOnlineHelper").contains("onCreate(UnityPlayerNativeActivity)"));
	}

	@Test
	public void loginAndSwitchReachTheGameOnlyWithAnAccount() {
		try {
			System.setProperty("sfonline.user", "alice");
			game.sdkLogin();
			game.SwitchAccount();
			// Login and switch each add one line, so the same line appears twice.
			List<String> twice = Arrays.asList("SDKManager.SDKSwitchAccount(alice)", "SDKManager.SDKSwitchAccount(alice)");
			assertEquals(twice, log("Unity"));
			System.clearProperty("sfonline.user");
			game.sdkLogin();
			assertEquals("账户登陆失败", ShadowToast.getTextOfLatestToast());
			// A failed login shows a toast and sends nothing new to the game.
			assertEquals(twice, log("Unity"));
		} finally {
			System.clearProperty("sfonline.user");
		}
	}

	@Test
	public void logoutReachesTheGame() {
		game._sdkLogout();
		assertEquals(Arrays.asList("SDKManager.GameSwitchAccount()"), log("Unity"));
	}

	@Test
	public void exitAsksAndStaysOnPositive() {
		game.sdkExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		assertEquals("老板，现在还早，要不要再玩一会？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the button click posted, so the dismissal has happened before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void chargeSendsPriceInFenAndToastsTheAnswer() {
		game._charge(new PayBeans(6, "60钻石", "order-1"));
		// 6 yuan is sent as 600 with a count of 1, and the callback URL is fixed.
		assertTrue(log("SFOnlineHelper").contains("pay(UnityPlayerNativeActivity, 600, 60钻石, 1, order-1, "
				+ "http://game.example/master/gmtool/payment/mhly/android)"));
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createRoleReportsFixedValuesAndDropsIncompleteJson() throws Exception {
		game._createRole("{\"roleId\":7,\"roleName\":\"阿飞\",\"zoneId\":3,\"zoneName\":\"三区\",\"createTime\":1700000000}");
		JSONObject role = sent("createrole");
		assertEquals("7", role.get("roleId"));
		assertEquals("阿飞", role.get("roleName"));
		// Level, balance and vip are fixed at "1", "0" and "1" whatever the JSON holds. createTime
		// fills both roleCTime and roleLevelMTime.
		assertEquals("1", role.get("roleLevel"));
		assertEquals("0", role.get("balance"));
		assertEquals("1", role.get("vip"));
		assertEquals("3", role.get("zoneId"));
		assertEquals("三区", role.get("zoneName"));
		assertEquals("1700000000", role.get("roleCTime"));
		assertEquals("1700000000", role.get("roleLevelMTime"));
		// Clearing first means the earlier createrole line cannot satisfy the null check.
		ShadowLog.clear();
		// zoneId, zoneName and createTime are missing here, so nothing is reported and no
		// exception escapes.
		game._createRole("{\"roleId\":7,\"roleName\":\"阿飞\"}");
		assertNull(sent("createrole"));
	}

	private void enterServer() {
		game.SdkSubmitExtendData(new UserData(7, "阿飞", 5, 3, 2, "三区", 120, 1700000000L, 3400, "青龙帮"));
	}

	/** The role as enterServer cached it, which enterServer and levelup both report. */
	private static void assertCachedRole(JSONObject role) throws Exception {
		// assertEquals compares objects, so the Integer 7 here differs from the string "7" that
		// createrole carries.
		assertEquals(7, role.get("roleId"));
		assertEquals("阿飞", role.get("roleName"));
		assertEquals("3", role.get("zoneId"));
		assertEquals("三区", role.get("zoneName"));
		assertEquals("2", role.get("vip"));
		assertEquals("120", role.get("balance"));
	}

	@Test
	public void enterServerSetsRoleDataThenReports() throws Exception {
		enterServer();
		List<String> lines = log("SFOnlineHelper");
		// setData must be the very next line after setRoleData. If setRoleData is missing, indexOf
		// gives -1 and get(0) returns the onCreate line, which fails the check.
		String next = lines.get(lines.indexOf("setRoleData(UnityPlayerNativeActivity, 7, 阿飞, 5, 3, 三区)") + 1);
		assertTrue(next.startsWith("setData(UnityPlayerNativeActivity, enterServer, "));
		JSONObject role = sent("enterServer");
		assertCachedRole(role);
		assertEquals("5", role.get("roleLevel"));
	}

	@Test
	public void roleUpgradeReportsOnlyANewLevelAboveOne() throws Exception {
		enterServer();
		game._RoleUpgrade("{\"level\":6,\"fightvalue\":3600}");
		JSONObject role = sent("levelup");
		assertCachedRole(role);
		assertEquals("6", role.get("roleLevel"));
		assertEquals("1700000000", role.get("roleCTime"));
		ShadowLog.clear();
		// A repeated level 6 is not reported, even with a new fightvalue.
		game._RoleUpgrade("{\"level\":6,\"fightvalue\":3700}");
		// Level 1 is not reported either.
		game._RoleUpgrade("{\"level\":1,\"fightvalue\":3700}");
		// Broken JSON is dropped without throwing.
		game._RoleUpgrade("{level");
		assertNull(sent("levelup"));
	}

	@Test
	public void lifecycleReachesTheSdkInOrder() {
		ShadowLog.clear();
		// The controller drives each step in order, and each one must show up as exactly one
		// SFOnlineHelper line.
		controller.pause().stop().restart().resume().destroy();
		assertEquals(Arrays.asList("onPause(UnityPlayerNativeActivity)", "onStop(UnityPlayerNativeActivity)",
				"onRestart(UnityPlayerNativeActivity)", "onResume(UnityPlayerNativeActivity)",
				"onDestroy(UnityPlayerNativeActivity)"), log("SFOnlineHelper"));
	}

	@Test
	public void loadMethodExCallsByNameAndGivesNullOnFailure() {
		assertEquals("hi bo", LoadMethodEx.Load(Target.class.getName(), "greet", new Object[] { "bo" }, null));
		// Passing a null class name with an object calls the method on that object.
		assertEquals("mhlybt", LoadMethodEx.Load(null, "GetSdkChannel", null, game));
		// greet takes one argument, so an empty argument array finds no match and gives null.
		assertNull(LoadMethodEx.Load(null, "greet", new Object[0], new Target()));
		// A missing method also gives null rather than throwing.
		assertNull(LoadMethodEx.Load(Target.class.getName(), "missing", null, null));
		// An exception thrown inside the called method likewise gives null.
		assertNull(LoadMethodEx.Load(Target.class.getName(), "fail", null, null));
	}
}
