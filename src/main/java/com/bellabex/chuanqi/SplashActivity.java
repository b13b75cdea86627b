/*
 * When the splash ends, opens MainActivity and finishes itself so that back doesn't return here.
 * Its background is opaque white.
 */
package com.bellabex.chuanqi;

import android.content.Intent;
import android.graphics.Color;

import com.ztjsyuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    /**
     * splash结束时调用
     */
    @Override
    public void onSplashStop(){
        startActivity(new Intent(this,  MainActivity.class));
        finish();
    }

    /**
     * 返回自定义背景颜色，int类型，注意透明度如0xFFFFFFFF(白色)
     */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


}
