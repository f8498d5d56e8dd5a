/*
 * Shows the achievements three to a page, each with an icon that is lit or dark and a label. The
 * constructor builds fixed slots for icons and labels and then fills page 0. setActivePage refills
 * the slots from GameDoc's goals and unlocked flags, and onPrev and onNext move one page at a
 * time. onClose either hides this layer and makes the game-over panel active again, or replaces
 * the scene with a new MenuLayer.
 */
package org.brilerio.gamee;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

/**
 * The achievements, three a page. From the menu it is a screen of its own; in a round it opens from
 * the game-over panel and closes back to it.
 */
public class AchiveLayer extends CCLayer
{
	/**
	 * With six goals this gives two pages, 0 and 1.
	 */
	private static final int PAGE_SIZE = 3;

	/**
	 * Chooses what onClose does, and m_parent is read only when this is true.
	 */
	private boolean m_bInGame = false;
	private GameLayer.GameOverLayer m_parent = null;
	private CCMenu m_menu = null;
	private CCMenuItemImage m_btnPrev = null;
	private CCMenuItemImage m_btnNext = null;
	/**
	 * These are package-visible, so tests can read the icons and labels directly.
	 */
	CCSprite[] m_sprtIcons = new CCSprite[PAGE_SIZE];
	CCLabel[] m_lblNames = new CCLabel[PAGE_SIZE];
	private int m_nPage = 0;

	public AchiveLayer(boolean bInGame, GameLayer.GameOverLayer parent)
	{
		m_bInGame = bInGame;
		m_parent = parent;

		CCSprite sprtBack = CCSprite.sprite("achive_panel.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBack);

		for (int i = 0; i < PAGE_SIZE; i++)
		{
			m_sprtIcons[i] = CCSprite.sprite("achive_off.png");
			// The rows are 100 logical units apart, starting at y 440, so they sit at y 440, 340
			// and 240.
			Macros.LOCATE_NODE(this, m_sprtIcons[i], 300, 440 - i * 100);
			m_lblNames[i] = Macros.MAKE_LABEL(" ", "gilsanub.ttf", 32, ccColor3B.ccc3(90, 20, 16));
			// The left-centre anchor makes every name start at x 370, whatever its length.
			m_lblNames[i].setAnchorPoint(0, 0.5f);
			Macros.LOCATE_NODE(this, m_lblNames[i], 370, 440 - i * 100);
		}

		// The selector is given by name as a string, so it must match the public method onPrev
		// exactly.
		m_btnPrev = CCMenuItemImage.item("prev.png", "prev.png", this, "onPrev");
		Macros.LOCATE_NODE(m_btnPrev, 330, 150);
		m_btnNext = CCMenuItemImage.item("next.png", "next.png", this, "onNext");
		Macros.LOCATE_NODE(m_btnNext, 630, 150);
		CCMenuItemImage btnClose = CCMenuItemImage.item("close.png", "close.png", this, "onClose");
		Macros.LOCATE_NODE(btnClose, 770, 530);

		m_menu = CCMenu.menu(m_btnPrev, m_btnNext, btnClose);
		// With the menu at the origin, the items' logical positions are positions within the
		// layer.
		m_menu.setPosition(0, 0);
		addChild(m_menu);

		setActivePage(0);
	}

	/** Reads the achievements afresh, since the in-game layer is built before the round ends. */
	public void setActivePage(int nPage)
	{
		m_nPage = nPage;
		for (int i = 0; i < PAGE_SIZE; i++)
		{
			// For example, page 1 and row 2 give index 5, whose goal is 30, so the label reads "30
			// Combos".
			final int nAchive = nPage * PAGE_SIZE + i;
			// nPage must keep every index inside ACHIVE_GOALS, and the enabled state of the
			// buttons keeps onPrev and onNext within that range.
			final int nGoal = GameDoc.ACHIVE_GOALS[nAchive];
			m_sprtIcons[i].setTexture(CCTextureCache.sharedTextureCache().addImage(
					GameDoc.m_bAchived[nAchive] ? "achive_on.png" : "achive_off.png"));
			// The first SCORE_ACHIVE_COUNT goals are score goals; the rest are combo goals.
			m_lblNames[i].setString(nAchive < GameDoc.SCORE_ACHIVE_COUNT ? "Score " + nGoal : nGoal + " Combos");
		}
		m_btnPrev.setIsEnabled(nPage > 0);
		// Next is enabled while a later page exists: on page 0, 3 < 6 enables it, and on page 1, 6
		// < 6 disables it.
		m_btnNext.setIsEnabled((nPage + 1) * PAGE_SIZE < GameDoc.ACHIVE_GOALS.length);
	}

	public void setIsActive(boolean bActive)
	{
		// Hiding the layer and turning off the menu's touch together stops a hidden layer from
		// taking taps.
		this.setVisible(bActive);
		m_menu.setIsTouchEnabled(bActive);
	}

	public void onPrev(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		setActivePage(m_nPage - 1);
	}

	public void onNext(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		setActivePage(m_nPage + 1);
	}

	public void onClose(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		if (m_bInGame)
		{
			// The parent must be non-null in this mode.
			setIsActive(false);
			m_parent.setIsActive(true);
		}
		else
		{
			Macros.REPLACE_LAYER(this, new MenuLayer());
		}
	}
}
