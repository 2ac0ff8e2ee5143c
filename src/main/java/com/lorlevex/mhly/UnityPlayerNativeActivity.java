/*
 * Binds the Unity game activity to the SFOnlineHelper channel SDK: it supplies fixed channel and
 * server settings, forwards login, logout, account switching, payment and exit to the SDK, and
 * reports role events to it. Init registers the login listener whose callbacks hand the channel
 * user id or a logout back to the base activity. SdkSubmitExtendData caches the role's id, name,
 * zone, level, vip and balance in fields that _RoleUpgrade later reuses for level-up reports.
 * Lifecycle callbacks call the superclass first, then the matching SFOnlineHelper hook.
 */
package com.lorlevex.mhly;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.lorlevex.base.PayBeans;
import com.lorlevex.base.UserData;
import com.lorlevex.sdk.UnityPlayerActivity;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerNativeActivity extends UnityPlayerActivity {
	/**
	 * Role state cached by SdkSubmitExtendData; _RoleUpgrade reads it and updates m_RoleLv and
	 * m_fightvalue, and before the first submit these hold zero or empty values.
	 */
	int m_RoleId = 0;
	int m_RoleLv = 0;
	int m_ZoneId = 0;
	int m_viplv = 0;
	String m_roleName = "";
	String m_ServerName = "";
	int m_CoinNum = 0;
	long m_create = 0;
	int m_fightvalue = 0;

	/**
	 * 子类需要的，渠道代码。
	 * 
	 * @return 子类返回各有的渠道代码。
	 */
	@Override
	public String GetSdkChannel() {
		return "mhlybt";
	}

	@Override
	public void _setServerInfo(String param) {

	}

	@Override
	public void _GuideFinish() {

	};

	@Override
	public void _RoleUpgrade(String param) {
		JSONObject jsonData = null;
		int clientLv = 1;
		try {
			jsonData = new JSONObject(param);
			// 顺便存下来
			clientLv = jsonData.getInt("level");
			m_fightvalue = jsonData.getInt("fightvalue");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A report goes out only when the level changed and is above 1. Example: cached level 5
		// and param level 6 stores 6 and sends levelup; a repeat with level 6 sends nothing. If
		// parsing fails before level is read, clientLv stays 1 and nothing is sent.
		if (clientLv != m_RoleLv && clientLv > 1) {
			m_RoleLv = clientLv;
			// The payload reuses the cached role fields and stamps the change time as current
			// milliseconds divided by 1000, in whole seconds.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("roleId", m_RoleId);
				jsonObject.put("roleName", m_roleName);
				jsonObject.put("zoneId", m_ZoneId + "");
				jsonObject.put("zoneName", m_ServerName);
				jsonObject.put("roleLevel", m_RoleLv + "");
				jsonObject.put("vip", m_viplv + "");
				jsonObject.put("balance", m_CoinNum + ""); // 角色余额
				// 角色创建时间
				jsonObject.put("roleCTime", m_create + "");
				// 角色改变时间
				jsonObject.put("roleLevelMTime", System.currentTimeMillis() / 1000 + "");
				jsonObject.put("partyName", "无帮派");
				SFOnlineHelper.setData(this, "levelup", jsonObject.toString());

			} catch (Exception e) {
			}
		}
	};

	@Override
	public boolean UseFeiliuSdk() {
		return false;
	}

	@Override
	public void _PurchaseSuccess(int amount) {
	}

	/**
	 * 判定是否使用SDK.
	 * 
	 * @return 判断结果。true 使用sdk平台。false 不使用sdk平台。
	 */
	@Override
	public boolean _UseSdk() {

		return true;
	}

	/**
	 * 解析jsonString，转换为角色。
	 * 
	 * @param str
	 *            json数据。STR。
	 */
	@Override
	public void _createRole(String str) {
		try {
			// Reads roleId, roleName, zoneId, zoneName and createTime from the game's JSON; level,
			// balance and vip are fixed at "1", "0" and "1", and createTime fills both time
			// fields. A missing key or parse error drops the whole report silently.
			JSONObject jso = new JSONObject(str);
			String roleId = String.valueOf(jso.getInt("roleId"));
			String roleName = jso.getString("roleName");

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("roleId", roleId);
			jsonObject.put("roleName", roleName);
			jsonObject.put("roleLevel", "1");
			jsonObject.put("zoneId", jso.getInt("zoneId") + "");
			String zoneName = jso.getString("zoneName");
			jsonObject.put("balance", "0");	  //用户余额
			jsonObject.put("vip", "1");         //vip等级
			jsonObject.put("zoneName", zoneName);
			jsonObject.put("partyName", "无帮派");
			//角色创建时间
			jsonObject.put("roleCTime",jso.getInt("createTime")+ "");
			//角色改变时间
			jsonObject.put("roleLevelMTime",jso.getInt("createTime")+ "");
			
			SFOnlineHelper.setData(this, "createrole", jsonObject.toString());

		} catch (Exception e) {
		}

	}

	/**
	 * 子类需要的，设置角色数据。
	 * 
	 * @param param
	 */
	@Override
	public void SdkSubmitExtendData(UserData param) {

		// These values stay cached for later level-up reports, so a _RoleUpgrade before this call
		// reports zero or empty role data.
		m_RoleId = param.getRoleId();
		m_roleName = param.getRoleName();
		m_RoleLv = param.getRoleLv();
		m_ZoneId = param.getZoneId();
		m_viplv = param.getVipLevel();
		m_ServerName = param.getZoneName();
		m_CoinNum = param.getDiamondNum();
		m_create = param.getCreateTime();
		m_fightvalue = param.getFightvalue();
		param.getGuildname();

		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("roleId", m_RoleId);
			jsonObject.put("roleName", m_roleName);
			jsonObject.put("zoneId", m_ZoneId + "");
			jsonObject.put("zoneName", m_ServerName);
			jsonObject.put("roleLevel", m_RoleLv + "");
			jsonObject.put("vip", m_viplv + "");
			jsonObject.put("balance", m_CoinNum + ""); // 角色余额
			jsonObject.put("partyName", "无帮派");

			// Role data is registered before the enterServer event; this payload is passed as a
			// JSONObject, while the other events pass its string.
			SFOnlineHelper.setRoleData(this, m_RoleId + "", m_roleName, m_RoleLv + "", m_ZoneId + "", m_ServerName);
			SFOnlineHelper.setData(this, "enterServer", jsonObject);

		} catch (Exception e) {
		}
	}

	/**
	 * 子类需要的，弹出社区面板。
	 */
	@Override
	public void _popCommunityView() {

	}

	/**
	 * 子类需要的，联系方式。
	 */
	@Override
	public boolean _showContactWay() {

		return false;
	}

	/**
	 * 子类需要的，facebook分享内容。
	 * 
	 * @param caption
	 * @param description
	 * @param hrefUrl
	 * @param title
	 */
	@Override
	public void _shareToFacebook(String caption, String description, String hrefUrl, String title) {

	}

	/**
	 * 子类覆写，注销操作。
	 */
	@Override
	public void _sdkLogout() {
		SFOnlineHelper.logout(this, "LoginOut");
	}

	@Override
	public void _reConnection() {

	}

	@Override
	public void InitInUnity() {

	}

	/**
	 * 子类需要的，facebook登入。
	 */
	@Override
	public void _showFacebook() {

	}

	@Override
	public void _getFacebookFriends() {

	}

	@Override
	public void _facebookFriendsInvite() {

	}
	/**
	 * SDK专有属性. 初始化SDK的回调。
	 */
	@Override
	public void Init() {
		SFOnlineHelper.onCreate(this);
		// Login results reach the game through this listener: success passes the channel user id
		// to SDKSwitchAccount, logout calls GameSwitchAccount, and failure only shows a toast.
		SFOnlineHelper.setLoginListener(this, new SFOnlineLoginListener() {

			@Override
			public void onLoginFailed(String errorMsg, Object arg1) {
				Toast.makeText(myActivity, "账户登陆失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onLoginSuccess(SFOnlineUser user, Object arg1) {
				SDKSwitchAccount(user.getChannelUserId());
			}

			@Override
			public void onLogout(Object arg0) {
				GameSwitchAccount();
			}
		});

	}

	/**
	 * 子类覆写，登入操作。
	 */
	@Override
	public void sdkLogin() {
		SFOnlineHelper.login(this, "Login");
	}

	/**
	 * 子类覆写，切换账号。
	 */
	@Override
	public void SwitchAccount() {
		// Switching reuses the plain login call; the new account is then handled by the listener
		// set in Init.
		SFOnlineHelper.login(this, "Login");

	}

	/**
	 * 子类覆写。退出操作。
	 */
	@Override
	public void sdkExit() {
		// When the SDK has no exit screen of its own a local dialog asks instead; otherwise
		// onSDKExit decides, and the process ends only on success.
		SFOnlineHelper.exit(this, new SFOnlineExitListener() {
			@Override
			public void onNoExiterProvide() {
				AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
				builder.setTitle("退出确认");
				builder.setMessage("老板，现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				// This button only closes the dialog so play goes on; the neutral button finishes
				// the activity and then ends the process with System.exit.
				builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				});
				builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						finish();
						System.exit(0);
					}
				});
				builder.show();
			}

			@Override
			public void onSDKExit(boolean success) {
				if (success) {
					// 关闭游戏
					finish();
					System.exit(0);
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * sdk登入依赖方法
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		SFOnlineHelper.onRestart(this);
	}

	/**
	 * sdk登入依赖方法。
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SFOnlineHelper.onResume(this);
	}

	/**
	 * sdk登入依赖方法。
	 */
	@Override
	protected void onPause() {
		super.onPause();
		SFOnlineHelper.onPause(this);
	}

	/**
	 * sdk登入依赖方法。
	 */
	@Override
	protected void onStop() {
		super.onStop();
		SFOnlineHelper.onStop(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * sdk登入依赖方法
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		SFOnlineHelper.onDestroy(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void _charge(PayBeans param) {

		// The amount is multiplied by 100 for the SDK's unit, e.g. getAmmount() 6 is sent as 600,
		// with quantity 1 and the game's order id; the listener only toasts the error, the channel
		// order number or the success message.
		SFOnlineHelper.pay(this, param.getAmmount() * 100, // 单位:分
				param.getPro_name(), // 商品名称
				1, // 商品数量
				param.getOrderId(), // 渠道充值CP订单号
				"http://game.example/master/gmtool/payment/mhly/android", new SFOnlinePayResultListener() {
					@Override
					public void onFailed(String errorMsg) {
						Toast.makeText(myActivity, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onOderNo(String chan_oderid) {
						Toast.makeText(myActivity, chan_oderid, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(String message) {
						Toast.makeText(myActivity, message, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 是否启用免费包判定。
	 * 
	 * @return 结果 ture 启用。 flase 不启用。
	 */
	@Override
	public String isLitePackage() {
		// These flags are returned as the strings "true" or "false", with null for those left
		// unset, and the server getters below return fixed hosts.
		return "false";
	}

	@Override
	public String isChannelNone() {
		return null;
	}

	@Override
	public String isAppstore() {
		return null;
	}

	@Override
	public String getBackGroundServer() {
		return "game.example";
	}

	@Override
	public String getAccountServer() {
		return "game.example";
	}

	@Override
	public String getUserActionServer() {
		return "203.0.113.1";
	}

	@Override
	public String isSpecialService() {
		return "false";
	}

	/**
	 * SDK专有属性.是否使用SDK里面的登陆界面
	 * 
	 * @return
	 */
	@Override
	public String useSDKLoginUI() {
		return "true";
	}

	/**
	 * 获取更新的网址
	 * 
	 * @return
	 */
	@Override
	public String getUpdateServer() {
		return "update.example/def/res/ailiyou/UpdateFiles/";
	}
}
