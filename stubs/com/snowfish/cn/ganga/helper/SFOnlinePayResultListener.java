/*
 * Stand-in for the SFOnline channel SDK, which no registry serves: the payment callbacks.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {

	void onSuccess(String message);

	void onFailed(String errorMsg);

	void onOderNo(String orderNo);
}
