/*
 * Stand-in for the SFOnline channel SDK, a sign-in and billing service that no registry serves.
 * Every call writes one line under the tag SFOnlineHelper. Login signs in the account named by the
 * system property sfonline.user and fails without it; billing always answers unpaid; there is no
 * exit screen.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Login and logout report through the one listener that setLoginListener keeps in a static field,
 * so that call must come first. Log lines join the arguments with commas and show any Context by
 * its class's simple name, so onCreate with a Splash activity logs onCreate(Splash).
 */
public class SFOnlineHelper {

	private static final String LogTag = "SFOnlineHelper";

	private static SFOnlineLoginListener loginListener;

	private static void log(String call, Object... args) {
		StringBuilder line = new StringBuilder(call).append('(');
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i] instanceof Context ? args[i].getClass().getSimpleName() : args[i];
			line.append(i > 0 ? ", " : "").append(arg);
		}
		Log.i(LogTag, line.append(')').toString());
	}

	public static void onCreate(Activity activity) {
		log("onCreate", activity);
	}

	public static void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public static void onResume(Activity activity) {
		log("onResume", activity);
	}

	public static void onPause(Activity activity) {
		log("onPause", activity);
	}

	public static void onStop(Activity activity) {
		log("onStop", activity);
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		log("setLoginListener", activity);
		loginListener = listener;
	}

	public static void login(Activity activity, Object customParams) {
		log("login", activity, customParams);
		String user = System.getProperty("sfonline.user");
		if (user == null || user.isEmpty()) {
			loginListener.onLoginFailed("no account given (sfonline.user)", customParams);
		} else {
			loginListener.onLoginSuccess(new SFOnlineUser(user), customParams);
		}
	}

	public static void logout(Activity activity, Object customParams) {
		log("logout", activity, customParams);
		loginListener.onLogout(customParams);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		log("exit", activity);
		listener.onNoExiterProvide();
	}

	public static void pay(Context context, int price, String itemName, int count, String orderId,
			String callbackUrl, SFOnlinePayResultListener listener) {
		log("pay", context, price, itemName, count, orderId, callbackUrl);
		listener.onFailed("未支付");
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		log("setRoleData", context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Context context, String key, Object value) {
		log("setData", context, key, value);
	}
}
