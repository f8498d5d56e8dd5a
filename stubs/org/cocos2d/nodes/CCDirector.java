// Stand-in for cocos2d-android's CCDirector: runs the scene's frames on the main Looper and hands it the touches.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector implements Runnable {
	public static Activity theApp;
	private static final CCDirector sharedDirector_ = new CCDirector();
	private CCGLSurfaceView view_;
	private Handler handler_;
	private CCScene runningScene_, nextScene_;
	private long lastTime_;

	public static CCDirector sharedDirector() { return sharedDirector_; }

	public void attachInView(CCGLSurfaceView view) {
		view_ = view;
		theApp = (Activity) view.getContext();
		handler_ = new Handler(Looper.getMainLooper());
	}

	/**
	 * Ignored here; the engine draws a frame-rate counter when set.
	 */
	public void setDisplayFPS(boolean show) {}

	public CGSize winSize() {
		DisplayMetrics m = theApp.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	/** A view point in the engine's coordinates, whose origin is the bottom left. */
	public CGPoint convertToGL(float x, float y) { return CGPoint.ccp(x, view_.getHeight() - y); }

	public CCScene getRunningScene() { return runningScene_; }

	public void runWithScene(CCScene scene) {
		runningScene_ = scene;
		nextScene_ = null;
		resume();
	}

	/** The new scene takes over at the next frame. */
	public void replaceScene(CCScene scene) { nextScene_ = scene; }

	public void pause() { handler_.removeCallbacks(this); }

	public void resume() {
		handler_.removeCallbacks(this);
		lastTime_ = SystemClock.uptimeMillis();
		handler_.postDelayed(this, 16);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTime_) / 1000f;
		lastTime_ = now;
		handler_.postDelayed(this, 16);
		if (nextScene_ != null) {
			runningScene_ = nextScene_;
			nextScene_ = null;
		}
		if (runningScene_ != null) runningScene_.tick(dt);
	}

	/** A tap goes to the first menu that takes it, else to every touch-enabled layer. */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || runningScene_ == null) return true;
		List<CCLayer> layers = new ArrayList<>();
		collectLayers(runningScene_, layers);
		for (CCLayer layer : layers)
			if (layer instanceof CCMenu && layer.isTouchEnabled() && layer.ccTouchesBegan(event)) return true;
		for (CCLayer layer : layers)
			if (!(layer instanceof CCMenu) && layer.isTouchEnabled()) layer.ccTouchesBegan(event);
		return true;
	}

	/** Topmost first. */
	private static void collectLayers(CCNode node, List<CCLayer> layers) {
		if (node instanceof CCLayer) layers.add(0, (CCLayer) node);
		for (CCNode child : node.getChildren()) collectLayers(child, layers);
	}
}
