/*
 * A base Activity that forwards its lifecycle, window, input, result and permission callbacks to
 * static PoolSdkHelper methods, so a subclass gets this wiring just by extending it. Most
 * overrides call super first and the helper second. onKeyDown and onBackPressed notify the helper
 * before super acts, because super may finish the activity. The helper's return values are
 * ignored, so it cannot consume a key or a touch. Touch events go through the generic callFunc
 * entry point rather than a dedicated method.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class PoolSdkActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only this call passes the activity itself; every other forward carries just the
		// callback's arguments.
		PoolSdkHelper.onCreate(this, savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PoolSdkHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PoolSdkHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PoolSdkHelper.onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		PoolSdkHelper.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PoolSdkHelper.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PoolSdkHelper.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The helper is told first, but the result always comes from super.
		PoolSdkHelper.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// Called before super, which may finish the activity.
		PoolSdkHelper.onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		PoolSdkHelper.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		PoolSdkHelper.onAttachedToWindow();
	}
	
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
    	PoolSdkHelper.onWindowAttributesChanged(params);
	}
	
    @Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		PoolSdkHelper.onDetachedFromWindow();
	}
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PoolSdkHelper.onNewIntent(intent);
	}
	        
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		PoolSdkHelper.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PoolSdkHelper.onSaveInstanceState(outState);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
	    // super hands the regular bundle to the one-argument restore, which tells the helper.
	    super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		PoolSdkHelper.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A new map is built for every touch event, holding the event under "motionEvent" for
		// callFunc.
		Map<Object,Object> data = new HashMap<Object,Object>();
		data.put("motionEvent", ev);
		PoolSdkHelper.callFunc("dispatchTouchEvent", data);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request code and both arrays go to the helper unchanged after the framework has
		// handled them.
		PoolSdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
