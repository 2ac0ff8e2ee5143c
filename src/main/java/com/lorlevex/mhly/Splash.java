/*
 * Shows the SDK splash on white, then opens the game activity and finishes itself so Back does not
 * return here.
 */
package com.lorlevex.mhly;

import android.content.Intent;
import android.graphics.Color;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class Splash extends SFOnlineSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	// 闪屏结束后隐藏闪屏时调用
	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, UnityPlayerNativeActivity.class);
		startActivity(intent);
		finish();
	}
}
