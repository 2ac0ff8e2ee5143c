/*
 * Stand-in for the SFOnline channel SDK, which no registry serves: the login result callbacks.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLoginFailed(String errorMsg, Object customParams);

	void onLogout(Object customParams);
}
