/*
 * Android activity hosting the game: it places a cocos2d GL view under a bottom-centred banner ad,
 * and on its first start sets up the director and GameDoc and runs the splash scene. Pause, resume
 * and destroy are passed on to the director, GameDoc and the banner. The static app field lets
 * layers reach the activity, as MenuLayer and SplashLayer do to hide the banner. An interstitial
 * ad is loaded up front and requested again after each show.
 */
package org.brilerio.gamee;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.project.Common.Macros;

public class NaughtyBoy extends Activity
{
	/**
	 * Set at the very start of onCreate, so layers built later can find the activity.
	 */
	public static NaughtyBoy app = null;
	public CCGLSurfaceView m_glSurfaceView;
	
	private InterstitialAd interstitialAd;
	
	// google ads values
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String AD_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	private AdView adView = null;
	private boolean m_bStarted = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        app = this;
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView, which is why the window is
		// configured before the layout is built.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		RelativeLayout layout = new RelativeLayout(this);
	    layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
	    			ViewGroup.LayoutParams.FILL_PARENT));
		
	    m_glSurfaceView = new CCGLSurfaceView(this);
	    
	    adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		
		RelativeLayout.LayoutParams adParams =
			    new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.WRAP_CONTENT,
			        RelativeLayout.LayoutParams.WRAP_CONTENT);
		// the banner sits at the bottom centre
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		
		adView.setLayoutParams(adParams);

	    layout.addView(m_glSurfaceView);
	    // Added after the GL view, so the banner is drawn on top of the game.
	    layout.addView(adView);
	    setContentView(layout);
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
	    
	    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(interstitialAdRequest);
    }

	@Override
	public void onStart()
	{
		super.onStart();   
		// Only the first start sets up the director and runs the splash; a later one, after the
		// user comes back, keeps the running scene.
		if (m_bStarted) return;
		m_bStarted = true;
		
		CCDirector.sharedDirector().attachInView(m_glSurfaceView);
		
     	DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m);
        
        CCDirector.sharedDirector().setDisplayFPS(false);
        // This runs before any layer is built, which matters because PlayerSprite converts its
        // speed and margin constants into screen units as each sprite is constructed.
        Macros.INIT_SIZE_SCALE(m);
        
        GameDoc.initialize();
        
		CCScene scene = CCScene.node();
		scene.addChild(new SplashLayer());
		
		CCDirector.sharedDirector().runWithScene(scene);
	}
	
	@Override
	public void onPause()
	{
		if(adView != null) adView.pause();
		super.onPause();
		
		GameDoc.uninitialize();
		CCDirector.sharedDirector().pause();
	}	

	@Override
	public void onResume()
	{
		super.onResume();    	
		if(adView != null) adView.resume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	public void onDestroy()
	{
		if(adView != null) adView.destroy();
		super.onDestroy();
		
		GameDoc.uninitialize();
		
        // Dropping every cached texture frees the images that sprites loaded through
        // CCTextureCache.
        CCTextureCache.sharedTextureCache().removeAllTextures();
	}
	
	public void setHideAdView(boolean bHide)
	{		
		// View changes must be made on the UI thread, so the visibility switch is posted there.
		// INVISIBLE keeps the banner's space in the layout instead of removing it.
		runOnUiThread(new Runnable(){
			@Override
            public void run() {
				if(bHide)
				{			
					adView.setVisibility(View.INVISIBLE);
				}
				else
				{		
					adView.setVisibility(View.VISIBLE);
				}
			}
		});		
	}
	
	public void showInterstitialAds()
	{
		
		// Like the banner change in setHideAdView, showing and reloading are posted to the UI
		// thread.
		runOnUiThread(new Runnable(){
			@Override
            public void run() {
				
				// Create ad request.
				AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		 
				// The ad loaded earlier is shown, then the next one is requested.
				interstitialAd.show();
				interstitialAd.loadAd(interstitialAdRequest);
			}
		});
	}
}
