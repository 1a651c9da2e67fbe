/*
 * Base Activity that adds swipe-to-dismiss by handing the work to a SwipeBackActivityHelper. The
 * helper is created in onCreate and finishes its setup in onPostCreate, so the two callbacks must
 * run in that order. View lookups fall back to the helper for ids not found in the activity's own
 * window. The swipe layout itself is reached through the helper.
 */
package com.cyriro.ui.activity;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 用于侧滑退出，需要侧滑退出的Activity继承于此类
 * 
 */
public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase{
	/**
	 * Stays null until onCreate runs, so each method that reads it needs onCreate to have happened
	 * first.
	 */
	public SwipeBackActivityHelper swipeBackHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate so the activity is fully set up before the helper attaches to
		// it.
		swipeBackHelper = new SwipeBackActivityHelper(this);
		swipeBackHelper.onActivityCreate();
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Completes the helper's setup once the activity's content exists.
		swipeBackHelper.onPostCreate();
	}
	
	@SuppressWarnings( "unchecked")
	@Override
	public <T extends View> T findViewById(int id) {
	    T v = super.findViewById(id);
	    // The null check covers lookups made before onCreate has created the helper.
	    if (v == null && swipeBackHelper != null) {
	        return (T) swipeBackHelper.findViewById(id);
	    }
	    return v;
	}
	
	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackHelper.getSwipeBackLayout();
	}

	@Override
	public void scrollToFinishActivity() {
		// Makes the window translucent before sliding out, so the activity underneath can be seen
		// while this one scrolls away.
		Utils.convertActivityToTranslucent(this);
		getSwipeBackLayout().scrollToFinishActivity();
	}
	
	/**
	 * 设置是否可以侧滑
	 * @param bool
	 */
	@Override
	public void setSwipeBackEnable(boolean bool){
		getSwipeBackLayout().setEnableGesture(bool);
	}
}
