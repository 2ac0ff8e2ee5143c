/*
 * The start: Android's part is played by Robolectric and the Unity game's part by this class, which
 * launches the app as a launcher does and then calls what the game calls, each once. The SDK's and
 * the game's log lines, the toasts and the exit dialog are printed. Run by the README's command.
 */
package com.lorlevex.mhly;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lorlevex.base.LoadMethodEx;
import com.lorlevex.base.PayBeans;
import com.lorlevex.base.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	private int toasts = 0;

	private void printToast() {
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorlevex.mhly");
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent started = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash handed over to " + started.getComponent().getClassName());

		ActivityController<UnityPlayerNativeActivity> controller = Robolectric
				.buildActivity(UnityPlayerNativeActivity.class, started).setup();
		UnityPlayerNativeActivity game = controller.get();
		game.sdkLogin();
		printToast();
		game._createRole("{\"roleId\":1001,\"roleName\":\"阿飞\",\"zoneId\":3,\"zoneName\":\"三区\",\"createTime\":1765000000}");
		game.SdkSubmitExtendData(new UserData(1001, "阿飞", 5, 3, 1, "三区", 120, 1765000000L, 3400, "青龙帮"));
		game._RoleUpgrade("{\"level\":6,\"fightvalue\":3600}");
		game._charge(new PayBeans(6, "60钻石", "order-0001"));
		printToast();
		System.out.println("GetSdkChannel: " + LoadMethodEx.Load(null, "GetSdkChannel", null, game));
		game._sdkLogout();
		game.sdkExit();
		ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
		System.out.println("Dialog: " + dialog.getTitle() + " / " + dialog.getMessage());

		controller.pause().stop().destroy();
	}
}
