/*
 * Stand-in for the SFOnline channel SDK, which no registry serves: the exit callbacks.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {

	void onNoExiterProvide();

	void onSDKExit(boolean success);
}
