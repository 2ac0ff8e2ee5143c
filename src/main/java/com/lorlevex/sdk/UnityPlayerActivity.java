/*
 * Base of the Unity game activity: shows the game's UnityPlayer view, starts the channel SDK through
 * Init, and hands account changes to the game object SDKManager. Each channel's subclass supplies
 * the SDK calls and settings declared here.
 */
package com.lorlevex.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.lorlevex.base.PayBeans;
import com.lorlevex.base.UserData;
import com.unity3d.player.UnityPlayer;

public abstract class UnityPlayerActivity extends Activity {

	// 接收SDK消息的游戏对象
	public static final String GameObjectName = "SDKManager";

	/**
	 * This is set in onCreate before Init runs, so subclasses can use it from Init onward. Before
	 * onCreate it is null.
	 */
	protected Activity myActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		// The view is placed before Init, so the SDK starts with the game view already showing.
		// Because Init is called from onCreate, a recreated activity starts the SDK again.
		setContentView(new UnityPlayer(this));
		Init();
	}

	/**
	 * 登入或切换账号成功，把渠道用户id交给游戏。
	 */
	public void SDKSwitchAccount(String userId) {
		// The tests show that a successful login and an account switch each deliver one such
		// message carrying the channel user id, for example SDKManager.SDKSwitchAccount(alice).
		UnityPlayer.UnitySendMessage(GameObjectName, "SDKSwitchAccount", userId);
	}

	/**
	 * 注销后通知游戏。
	 */
	public void GameSwitchAccount() {
		// The method's argument is a String, so an empty one is sent. The game receives
		// GameSwitchAccount with no value.
		UnityPlayer.UnitySendMessage(GameObjectName, "GameSwitchAccount", "");
	}

	/**
	 * LoadMethodEx reaches this method by its name, and the tests get "mhlybt" from it that way.
	 * Renaming it breaks that lookup.
	 */
	public abstract String GetSdkChannel();

	public abstract void _setServerInfo(String param);

	public abstract void _GuideFinish();

	public abstract void _RoleUpgrade(String param);

	public abstract boolean UseFeiliuSdk();

	public abstract void _PurchaseSuccess(int amount);

	public abstract boolean _UseSdk();

	public abstract void _createRole(String str);

	public abstract void SdkSubmitExtendData(UserData param);

	public abstract void _popCommunityView();

	public abstract boolean _showContactWay();

	public abstract void _shareToFacebook(String caption, String description, String hrefUrl, String title);

	public abstract void _sdkLogout();

	public abstract void _reConnection();

	public abstract void InitInUnity();

	public abstract void _showFacebook();

	public abstract void _getFacebookFriends();

	public abstract void _facebookFriendsInvite();

	public abstract void Init();

	public abstract void sdkLogin();

	public abstract void SwitchAccount();

	public abstract void sdkExit();

	/**
	 * In the tests, the mhly subclass hands the SDK the PayBeans amount times 100 with a count of
	 * 1, so 6 yuan goes out as a price of 600.
	 */
	public abstract void _charge(PayBeans param);

	public abstract String isLitePackage();

	public abstract String isChannelNone();

	public abstract String isAppstore();

	public abstract String getBackGroundServer();

	public abstract String getAccountServer();

	public abstract String getUserActionServer();

	public abstract String isSpecialService();

	public abstract String useSDKLoginUI();

	public abstract String getUpdateServer();
}
