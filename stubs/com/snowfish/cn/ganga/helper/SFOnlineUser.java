/*
 * Stand-in for the SFOnline channel SDK, which no registry serves: a signed-in channel account.
 */
package com.snowfish.cn.ganga.helper;

public class SFOnlineUser {

	private final String channelUserId;

	public SFOnlineUser(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}
}
