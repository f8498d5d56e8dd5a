/*
 * Shows the splash image for one second with the banner hidden, then callEnd replaces this layer
 * with MenuLayer through a 0.3-second fade via black.
 */
package org.brilerio.gamee;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFiniteTimeAction;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class SplashLayer extends CCLayer
{
	public SplashLayer()
	{
		final CCSprite sprtBack = CCSprite.sprite("splash.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBack);
        
		// The delay and the call run as one sequence on this layer, so callEnd fires once, one
		// second after the layer is built.
		CCFiniteTimeAction actList = CCSequence.actions(
    			CCDelayTime.action(1f), 
    			CCCallFunc.action(this, "callEnd"));
        runAction(actList);
    
        NaughtyBoy.app.setHideAdView(true);
	}
	
	public void callEnd()
	{
		Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
	}
}
