/*
 * Builds the title menu: a splash background, a title that sways sideways forever, the stored best
 * score, and four buttons. The play and achievement callbacks replace this layer with the game or
 * achievements screen, while the two toggles flip the shared mute flags in GameDoc and pass them
 * on to SoundManager. Both toggles read GameDoc when the layer is built, so their shown image
 * matches the flags each time the menu reappears. The banner ad is hidden while the menu shows.
 */
package org.brilerio.gamee;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class MenuLayer extends CCLayer
{
	/**
	 * Dark copy of the best score, added first so it is drawn beneath the white m_lblScore1.
	 */
	CCLabel m_lblScore = null;
	CCLabel m_lblScore1 = null;
	
	public MenuLayer()
	{
		SoundManager.sharedSoundManager().playSound(R.raw.a_titleloop);
		
		CCSprite sprtBackground = new CCSprite("splash.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);
        
        ///////////////
        
        CCSprite sprtTitle = new CCSprite("title.png");
        Macros.LOCATE_NODE_RATIO(this, sprtTitle, 0.45f, 0.7f);
        
        // Each half-second move shifts the title 20 units right and then 20 back, so one pass ends
        // where it began and repeating it forever never drifts.
        sprtTitle.runAction(CCRepeatForever.action(CCSequence.actions(
        		CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(20, 0))),
        		CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(-20, 0)))
        		)));
        
        ///////////////
        
        // best score
        
        Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Your Best", "gilsanub.ttf", 36, ccColor3B.ccc3(0x3f, 0x3f, 0x3f)), 404, 140);
        // Each caption is drawn twice. This dark grey copy sits 4 units right of and 4 below the
        // white copy added next, which gives the white text a drop shadow.
        Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccc3(0x3f, 0x3f, 0x3f)), 404, 108);
        
        Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Your Best", "gilsanub.ttf", 36, ccColor3B.ccWHITE), 400, 144);
        Macros.LOCATE_NODE(this, Macros.MAKE_LABEL("Score is:", "gilsanub.ttf", 36, ccColor3B.ccWHITE), 400, 112);
        
        // A missing setting yields 0, so a first run shows a best score of 0.
        int nBestScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
        
        m_lblScore = Macros.MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccc3(0x3f, 0x3f, 0x3f));
        // An anchor x of 0 pins the label's left edge at x 528, so a longer score grows rightwards
        // instead of spreading around its centre.
        m_lblScore.setAnchorPoint(0, 0.5f);
        Macros.LOCATE_NODE(this, m_lblScore, 528, 124);

        m_lblScore1 = Macros.MAKE_LABEL(String.valueOf(nBestScore), "gilsanub.ttf", 48, ccColor3B.ccWHITE);
        m_lblScore1.setAnchorPoint(0, 0.5f);
        Macros.LOCATE_NODE(this, m_lblScore1, 528, 124);
        
        ///////////////
        
        CCMenuItemImage btnPlay = CCMenuItemImage.item("play_nor.png", "play_sel.png", this, "onPlay");
        Macros.LOCATE_NODE_RATIO(btnPlay, 0.87f, 0.11f);

        CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png", this, "onAchive");
        Macros.LOCATE_NODE_RATIO(btnAchive, 0.05f, 0.48f);
        
        CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "onSound", 
        		CCMenuItemImage.item("music_nor.png", "music_sel.png"), CCMenuItemImage.item("music_sel.png", "music_nor.png"));
        Macros.LOCATE_NODE_RATIO(btnSound, 0.07f, 0.32f);
        // Index 1 is the second image pair, whose normal and selected images are swapped; it
        // stands for the muted state.
        btnSound.setSelectedIndex(GameDoc.m_bSoundMute ? 1 : 0);
        
        CCMenuItemToggle btnEffect = CCMenuItemToggle.item(this, "onEffect", 
        		CCMenuItemImage.item("sound_nor.png", "sound_sel.png"), CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
        Macros.LOCATE_NODE_RATIO(btnEffect, 0.11f, 0.16f);
        btnEffect.setSelectedIndex(GameDoc.m_bEffectMute ? 1 : 0);
        
        CCMenu menu = CCMenu.menu(btnPlay, btnAchive, btnSound, btnEffect);
        // The items were placed by ratio in layer coordinates, so the menu sits at the origin to
        // keep those positions unshifted.
        menu.setPosition(0, 0);
        addChild(menu);
        
        NaughtyBoy.app.setHideAdView(true);
    }
	
	/** callbacks */
	public void onPlay(final Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		Macros.REPLACE_LAYER(this, new GameLayer());
	}
	
	public void onAchive(final Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		Macros.REPLACE_LAYER(this, new AchiveLayer(false, null));
	}
	
	public void onSound(final Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		// The toggle reads this flag whenever a menu is built, so flipping it here is what keeps
		// the choice after leaving and returning to the menu.
		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
		SoundManager.sharedSoundManager().setMute(GameDoc.m_bSoundMute);
	}
	
	public void onEffect(final Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
		// The effect flag follows the same pattern; PlayerSprite also checks GameDoc.m_bEffectMute
		// before it plays its jump and cannon effects.
		SoundManager.sharedSoundManager().setEffectMute(GameDoc.m_bEffectMute);
	}
}
