/*
 * Runs one game session on screen. start() builds the play area, overlays, score labels and menus,
 * then schedules onStep, which forwards each frame's delta to PlayLayer. A banner slides across,
 * and its closing callback moves m_GameState to playing. Each handler sets m_GameState and then
 * calls updateButtons, which shows or hides the pause button, gray screen, menus and overlays to
 * match. Pausing and game over freeze this layer and its direct children. Replay tears everything
 * down with end() and then runs start() again. The inner GameOverLayer and HelpLayer call back
 * into this layer through method names passed as strings, so those names must match the public
 * methods exactly.
 */
package org.brilerio.gamee;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class GameLayer extends CCLayer {
	/**
	 * Session phases. updateButtons maps each phase to which controls are visible and touchable.
	 */
	enum GameState {
		STATE_NON_PLAYING, STATE_PLAYING, STATE_PAUSED, STATE_GAMEOVER
	}

	/**
	 * Written by start, gameStartFunc, onGameOver, onPause, onResume, onReplay and onMainMenu;
	 * each of these except start calls updateButtons afterwards.
	 */
	private GameState m_GameState = GameState.STATE_NON_PLAYING;

	private PlayLayer m_playLayer = null;

	private GameOverLayer m_gameOverLayer = null;

	private CCSprite m_sprtGrayScreen = null;
	private CCSprite m_sprtLevelFail = null;
	private CCSprite m_sprtTutorial = null;
	private HelpLayer m_HelpLayer = null;
	private AchiveLayer m_AchiveLayer = null;

	/**
	 * Package-private so HelpLayer.onClose can turn touch back on for the pause menu.
	 */
	CCMenu m_menuPause = null;
	CCMenu m_menuTop = null;
	CCMenuItemImage m_btnPause = null;

	/**
	 * Each counter uses a dark label and a light label offset by 4 in both axes. The dark one is
	 * added first, so it shows as a shadow behind the light one.
	 */
	CCLabel m_lblScore;
	CCLabel m_lblCombos;
	CCLabel m_lblScore1;
	CCLabel m_lblCombos1;

	CCLabel m_lblTipCombo;
	CCLabel m_lblTipAddScore;

	/**
	 * start() already builds and schedules everything, so the layer is live once constructed.
	 */
	public GameLayer() {
		start();
		NaughtyBoy.app.setHideAdView(false);
	}

	/**
	 * Z-orders: play area 10, gray screen 20, game-over panel 30, help and achievement panels 50,
	 * level banner 60. The banner starts at y = -320 and is slid in by start(). m_gameOverLayer
	 * must exist before AchiveLayer is built because it is passed in. m_playLayer must exist
	 * before m_gameOverLayer.setIsActive(false), which reads its score.
	 */
	public void createSprites() {
		m_playLayer = new PlayLayer(this);
		m_playLayer.setPosition(0, 0);
		addChild(m_playLayer, 10);

		m_sprtGrayScreen = CCSprite.sprite("blackpaddle.png");
		Macros.LOCATE_NODE_CENTER(m_sprtGrayScreen);
		addChild(m_sprtGrayScreen, 20);
		m_sprtGrayScreen.setVisible(false);

		m_sprtLevelFail = CCSprite.sprite("level_failed.png");
		Macros.LOCATE_NODE(m_sprtLevelFail, 480.0f, -320.0f);
		addChild(m_sprtLevelFail, 60);

		m_gameOverLayer = new GameOverLayer(this);
		m_gameOverLayer.setPosition(0, 0);
		addChild(m_gameOverLayer, 30);
		m_gameOverLayer.setIsActive(false);

		// the tutorial hint is shown only on the first game
		if (GameSetting.getBooleanValue("TUTORIAL_FLAG", true)) {
			m_sprtTutorial = CCSprite.sprite("help2.png");
			Macros.LOCATE_NODE(m_sprtTutorial, 480.0f, 480.0f);
			addChild(m_sprtTutorial, 10);
			m_sprtTutorial.runAction(CCSequence.actions(
					CCDelayTime.action(10.0f), CCHide.action()));
			// The flag is cleared at once, not when the hint hides after 10 seconds, so a replay
			// within that time does not bring the hint back.
			GameSetting.putValue("TUTORIAL_FLAG", false);
		}

		m_HelpLayer = new HelpLayer(this);
		m_HelpLayer.setPosition(0, 0);
		addChild(m_HelpLayer, 50);
		m_HelpLayer.setIsActive(false);

		m_AchiveLayer = new AchiveLayer(true,m_gameOverLayer);
		m_AchiveLayer.setPosition(0, 0);
		addChild(m_AchiveLayer, 50);
		m_AchiveLayer.setVisible(false);
	}

	public void createNotifications() {
		CCSprite sprtScore = CCSprite.sprite("score.png");
		sprtScore.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(sprtScore, 34.0f, 606.0f);
		addChild(sprtScore, 15);

		CCSprite sprtCombo = CCSprite.sprite("combos.png");
		sprtCombo.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(sprtCombo, 34.0f, 566.0f);
		addChild(sprtCombo, 15);

		m_lblScore = Macros.MAKE_LABEL("0", "showg.ttf",
				CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(63, 63, 63));
		m_lblScore.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(m_lblScore, 184.0f, 606.0f);
		addChild(m_lblScore, 15);

		m_lblScore1 = Macros.MAKE_LABEL("0", "showg.ttf",
				CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(249, 234, 200));
		m_lblScore1.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(m_lblScore1, 180.0f, 610.0f);
		addChild(m_lblScore1, 15);

		m_lblCombos = Macros.MAKE_LABEL("0", "showg.ttf",
				CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(63, 63, 63));
		m_lblCombos.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(m_lblCombos, 184.0f, 566.0f);
		addChild(m_lblCombos, 15);

		m_lblCombos1 = Macros.MAKE_LABEL("0", "showg.ttf",
				CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccc3(249, 234, 200));
		m_lblCombos1.setAnchorPoint(0.0f, 0.5f);
		Macros.LOCATE_NODE(m_lblCombos1, 180.0f, 570.0f);
		addChild(m_lblCombos1, 15);

		// Tip labels start as a single space and sit at 75% of the window width, at 50% and 35% of
		// its height. showEarnScore fills them in.
		m_lblTipCombo = Macros.MAKE_LABEL(" ", "showg.ttf", 48, ccColor3B.ccRED);
		Macros.LOCATE_NODE_RATIO(m_lblTipCombo, 0.75f, 0.5f);
		addChild(m_lblTipCombo, 15);

		m_lblTipAddScore = Macros.MAKE_LABEL(" ", "showg.ttf", 48,
				ccColor3B.ccBLUE);
		Macros.LOCATE_NODE_RATIO(m_lblTipAddScore, 0.75f, 0.35f);
		addChild(m_lblTipAddScore, 15);
	}

	/**
	 * Every menu item names its handler as a string resolved on this layer, so renaming onResume,
	 * onMainMenu, onReplay, onHelp, onPause, onSound or onEffect breaks its button.
	 */
	public void createButtons() {
		// pause menu
		CCMenuItemImage btnResume = CCMenuItemImage.item("resume_nor.png",
				"resume_sel.png", this, "onResume");
		Macros.CORRECT_SCALE(btnResume);

		CCMenuItemImage btnMenu = CCMenuItemImage.item("menu_nor.png",
				"menu_sel.png", this, "onMainMenu");
		Macros.CORRECT_SCALE(btnMenu);

		CCMenuItemImage btnReplay = CCMenuItemImage.item("replay_nor.png",
				"replay_sel.png", this, "onReplay");
		Macros.CORRECT_SCALE(btnReplay);

		CCMenuItemImage btnhelp = CCMenuItemImage.item("help_nor.png",
				"help_sel.png", this, "onHelp");
		Macros.CORRECT_SCALE(btnhelp);

		m_menuPause = CCMenu.menu(btnResume, btnMenu, btnReplay, btnhelp);
		m_menuPause.alignItemsVertically(Macros.LOGICAL_TO_REAL_Y(5.0f));
		Macros.POSITION_NODE(m_menuPause, Macros.m_ptCenter);
		addChild(m_menuPause, 30);
		m_menuPause.setVisible(false);

		// top menu
		m_btnPause = CCMenuItemImage.item("pause_nor.png", "pause_sel.png",
				this, "onPause");
		Macros.LOCATE_NODE(m_btnPause, 700.0f, 580.0f);

		// The second toggle item swaps the normal and selected images, so the icon looks pressed
		// while muted. Index 1 means muted, and the index is seeded from the saved flag.
		CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "onSound",
				CCMenuItemImage.item("music_nor.png", "music_sel.png"),
				CCMenuItemImage.item("music_sel.png", "music_nor.png"));
		Macros.LOCATE_NODE(btnSound, 800.0f, 580.0f);
		btnSound.setSelectedIndex(GameDoc.m_bSoundMute ? 1 : 0);

		CCMenuItemToggle btnEffect = CCMenuItemToggle.item(this, "onEffect",
				CCMenuItemImage.item("sound_nor.png", "sound_sel.png"),
				CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
		Macros.LOCATE_NODE(btnEffect, 900.0f, 580.0f);
		btnEffect.setSelectedIndex(GameDoc.m_bEffectMute ? 1 : 0);
		// create menu
		m_menuTop = CCMenu.menu(m_btnPause, btnSound, btnEffect);
		m_menuTop.setPosition(0, 0);
		addChild(m_menuTop, 50);
	}

	/**
	 * Copies PlayLayer's current score and combo into both labels of each shadow pair, so the
	 * pairs stay identical.
	 */
	public void updateScore() {
		m_lblScore.setString(String.format("%d", m_playLayer.m_nScore));
		m_lblScore1.setString(String.format("%d", m_playLayer.m_nScore));
		m_lblCombos.setString(String.format("%d", m_playLayer.m_nCombo));
		m_lblCombos1.setString(String.format("%d", m_playLayer.m_nCombo));
	}

	/**
	 * Uses the combo count at call time, so addScore 50 with a combo of 3 shows "3 COMBO" and
	 * "+50". Opacity is reset to 0 first, so each tip fades in over 1 s and out over 1 s.
	 */
	public void showEarnScore(int addScore) {
		m_lblTipCombo.setString(String
				.format("%d COMBO", m_playLayer.m_nCombo));
		m_lblTipAddScore.setString(String.format("+%d", addScore));

		m_lblTipCombo.setOpacity(0);
		m_lblTipAddScore.setOpacity(0);
		m_lblTipAddScore.runAction(CCSequence.actions(
				CCFadeIn.action(1.0f), CCFadeOut.action(1.0f)));
		m_lblTipCombo.runAction(CCSequence.actions(CCFadeIn.action(1.0f),
				CCFadeOut.action(1.0f)));
	}

	/**
	 * The create methods must run before updateButtons, which dereferences m_btnPause, the menus
	 * and the overlays. onStep is scheduled here, during the intro, but the state stays
	 * non-playing and the pause button stays disabled until gameStartFunc runs.
	 */
	public void start() {
		createSprites();
		createNotifications();
		createButtons();

		startAllTimer();

		GameDoc.m_nTotalScore = 0;
		GameDoc.m_nTotalCombo = 0;
		m_GameState = GameState.STATE_NON_PLAYING;
		updateButtons();

		SoundManager.sharedSoundManager().playSound(R.raw.a_theme_loop);

		// slide the banner in and out, then start playing
		m_sprtLevelFail.runAction(CCSequence.actions(CCMoveBy.action(0.5f,
				CGPoint.ccp(0, Macros.m_szWindow.height)), CCDelayTime.action(0.5f),
				CCMoveBy.action(0.7f, CGPoint.ccp(0, -Macros.m_szWindow.height)),
				CCCallFunc.action(this, "gameStartFunc")));
	}

	/**
	 * Invoked by name from the CCCallFunc at the end of the intro sequence. It switches to playing
	 * before PlayLayer.startPlay so the pause button is already enabled.
	 */
	public void gameStartFunc() {
		m_GameState = GameState.STATE_PLAYING;
		updateButtons();
		m_playLayer.startPlay();
		if (GameDoc.m_bEffectMute == false) {
			// one of the four consecutive start voices, picked at random
			SoundManager.sharedSoundManager().playEffect(
					R.raw.voice_start1 + MathUtils.random(4));
		}
	}

	/**
	 * Registers onStep to run on every scheduler tick and turns touch back on for this layer.
	 */
	public void startAllTimer() {
		schedule("onStep");
		this.setIsTouchEnabled(true);
	}

	/**
	 * Delegates all per-frame game logic to PlayLayer, passing the elapsed time unchanged.
	 */
	public void onStep(float ftInterval) {
		m_playLayer.onStep(ftInterval);
	}

	/**
	 * Freezes scheduled methods and running actions on this layer and on each direct child, then
	 * blocks touches on this layer. Menus keep their own touch settings, which callers set
	 * separately.
	 */
	private void pauseAllTimer() {
		this.pauseSchedulerAndActions();
		for (CCNode child : children_) {
			child.pauseSchedulerAndActions();
		}
		this.setIsTouchEnabled(false);
	}

	/**
	 * Mirrors pauseAllTimer in the same scope: this layer and its direct children.
	 */
	private void resumeAllTimer() {
		this.resumeSchedulerAndActions();
		for (CCNode child : children_) {
			child.resumeSchedulerAndActions();
		}
		this.setIsTouchEnabled(true);
	}

	/**
	 * Stops actions and scheduled methods before removing children with cleanup. After this the
	 * fields still point at detached nodes until start() rebuilds them.
	 */
	private void end() {
		this.stopAllActions();
		this.unscheduleAllSelectors();

		for (CCNode child : children_) {
			child.stopAllActions();
			child.unscheduleAllSelectors();
		}
		removeAllChildren(true);
		if (m_sprtTutorial != null)
			m_sprtTutorial.setVisible(false);
	}

	/**
	 * Non-playing and playing differ only in whether the pause button is enabled. The paused and
	 * game-over cases leave the pause menu and overlays as the caller set them, which is why
	 * onPause and onGameOver show their panels themselves.
	 */
	public void updateButtons() {
		switch (m_GameState) {
		case STATE_NON_PLAYING:
			// for button menubutton
			m_btnPause.setIsEnabled(false);
			// for paused menu
			m_sprtGrayScreen.setVisible(false);
			m_HelpLayer.setIsActive(false);
			m_AchiveLayer.setIsActive(false);
			m_gameOverLayer.setIsActive(false);
			m_menuPause.setVisible(false);
			m_menuPause.setIsTouchEnabled(false);
			m_menuTop.setVisible(true);
			break;
		case STATE_PLAYING:
			// for button menubutton
			m_btnPause.setIsEnabled(true);
			// for paused menu
			m_sprtGrayScreen.setVisible(false);
			m_HelpLayer.setIsActive(false);
			m_AchiveLayer.setIsActive(false);
			m_gameOverLayer.setIsActive(false);
			m_menuPause.setVisible(false);
			m_menuPause.setIsTouchEnabled(false);
			m_menuTop.setVisible(true);
			break;
		case STATE_PAUSED:
			// for button menubutton
			m_btnPause.setIsEnabled(false);
			// for paused menu
			m_sprtGrayScreen.setVisible(true);
			m_menuTop.setVisible(false);
			break;
		case STATE_GAMEOVER:
			// for button menubutton
			m_btnPause.setIsEnabled(false);
			// for paused menu
			m_sprtGrayScreen.setVisible(true);
			m_menuTop.setVisible(false);
			break;
		}
	}

	/**
	 * The total must be computed before the game-over panel is activated, because setIsActive
	 * reads GameDoc's totals into its labels. For example, a score of 1200 with 15 combos gives
	 * 1200 + 15 × 10 = 1350.
	 */
	public void onGameOver() {
		// save all data
		GameDoc.m_nTotalScore = m_playLayer.m_nScore + GameDoc.m_nTotalCombo
				* 10;
		GameDoc.saveUserInfo();

		m_GameState = GameState.STATE_GAMEOVER;
		m_gameOverLayer.setIsActive(true);
		updateButtons();
		// Freezing comes after the panel is shown. The panel's buttons still work because its own
		// setIsActive enabled touch on its menu.
		pauseAllTimer();

		NaughtyBoy.app.showInterstitialAds();
	}

	/**
	 * Freezes the game first, then shows the pause menu with touch on. The paused case of
	 * updateButtons hides the top menu and shows the gray screen.
	 */
	public void onPause(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);
		pauseAllTimer();
		m_GameState = GameState.STATE_PAUSED;
		// show paused menu
		m_menuPause.setVisible(true);
		m_menuPause.setIsTouchEnabled(true);
		updateButtons();
		// save all data
		GameDoc.saveUserInfo();
	}

	/**
	 * The playing case of updateButtons hides the pause menu and every overlay before the
	 * scheduler resumes.
	 */
	public void onResume(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);
		m_GameState = GameState.STATE_PLAYING;
		updateButtons();
		resumeAllTimer();
	}

	/**
	 * Rebuilds the whole session in place: end() drops every node and start() creates fresh ones
	 * and resets the totals.
	 */
	public void onReplay(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);

		m_GameState = GameState.STATE_NON_PLAYING;
		updateButtons();
		end();
		start();
		NaughtyBoy.app.setHideAdView(false);
	}

	/**
	 * Reached from the pause menu and from both the menu and close buttons of the game-over panel.
	 */
	public void onMainMenu(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);

		m_GameState = GameState.STATE_NON_PLAYING;
		updateButtons();
		end();
		Macros.REPLACE_LAYER(this, new MenuLayer());
	}

	/**
	 * Called from the game-over panel. It hides that panel and opens the achievement panel on its
	 * first page.
	 */
	public void onAchive(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);
		m_gameOverLayer.setIsActive(false);
		m_AchiveLayer.setActivePage(0);
		m_AchiveLayer.setIsActive(true);
	}

	/**
	 * Touch on the pause menu is turned off so taps on the help panel do not reach the menu
	 * beneath it. HelpLayer.onClose turns it back on.
	 */
	public void onHelp(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);
		m_menuPause.setIsTouchEnabled(false);
		m_HelpLayer.setIsActive(true);
	}

	/**
	 * The toggle item changes its own image index on tap. Flipping the saved flag here keeps the
	 * two in step.
	 */
	public void onSound(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);

		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
		SoundManager.sharedSoundManager().setMute(
				GameDoc.m_bSoundMute);
	}

	public void onEffect(Object sender) {
		SoundManager._sharedSoundManager
				.playEffect(R.raw.buttonclick1);

		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
		SoundManager.sharedSoundManager().setEffectMute(
				GameDoc.m_bEffectMute);
	}

	/**
	 * Game-over panel. Its buttons target the parent, so the named handlers run on GameLayer.
	 */
	public class GameOverLayer extends CCLayer {
		private CCMenu m_menu = null;
		private GameLayer m_parent = null;

		private CCLabel lblScore;
		private CCLabel lblComboBonus;
		private CCLabel lblCombos;
		private CCLabel lblTotalScore;

		public GameOverLayer(GameLayer parent) {
			m_parent = parent;
			// back sprite
			CCSprite sprtBack = CCSprite.sprite("complete_panel.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBack);
			// label
			lblScore = Macros.MAKE_LABEL(" ", "gilsanub.ttf",
					CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
			lblScore.setAnchorPoint(0.5f, 0.5f);
			Macros.LOCATE_NODE(this, lblScore, 410.0f, 320.0f);

			lblComboBonus = Macros.MAKE_LABEL(" ", "gilsanub.ttf",
					CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
			lblComboBonus.setAnchorPoint(0.5f, 0.5f);
			Macros.LOCATE_NODE(this, lblComboBonus, 410.0f, 240.0f);

			lblCombos = Macros.MAKE_LABEL(" ", "gilsanub.ttf",
					CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
			lblCombos.setAnchorPoint(0.5f, 0.5f);
			Macros.LOCATE_NODE(this, lblCombos, 650.0f, 320.0f);

			lblTotalScore = Macros.MAKE_LABEL(" ", "gilsanub.ttf",
					CCLabel.TextAlignment.LEFT, 28, ccColor3B.ccc3(90, 20, 16));
			lblTotalScore.setAnchorPoint(0.5f, 0.5f);
			Macros.LOCATE_NODE(this, lblTotalScore, 650.0f, 240.0f);

			CCMenuItemImage btnAchive = CCMenuItemImage.item(
					"achivement_def.png", "achivement_sel.png", parent,
					"onAchive");
			Macros.LOCATE_NODE(btnAchive, 550.0f, 410.0f);

			CCMenuItemImage btnReplay = CCMenuItemImage.item(
					"replay_nor.png", "replay_sel.png", parent,
					"onReplay");
			Macros.LOCATE_NODE(btnReplay, 600.0f, 170.0f);

			CCMenuItemImage btnMenu = CCMenuItemImage.item("menu_nor.png",
					"menu_sel.png", parent, "onMainMenu");
			Macros.LOCATE_NODE(btnMenu, 360.0f, 170.0f);

			CCMenuItemImage btnClose = CCMenuItemImage.item("close.png",
					"close.png", parent, "onMainMenu");
			Macros.LOCATE_NODE(btnClose, 690.0f, 520.0f);
			// create menu
			m_menu = CCMenu.menu(btnAchive, btnReplay, btnMenu, btnClose);
			m_menu.setPosition(0, 0);
			this.addChild(m_menu);
		}

		/**
		 * Refreshes all four numbers on every call, including deactivation, so it needs the
		 * parent's m_playLayer to exist. The combo bonus uses the same × 10 as onGameOver.
		 */
		public void setIsActive(boolean bActive) {
			this.setVisible(bActive);
			m_menu.setIsTouchEnabled(bActive);
			// update numbers
			lblScore.setString(String.valueOf(m_parent.m_playLayer.m_nScore));
			lblComboBonus.setString(String
					.valueOf(GameDoc.m_nTotalCombo * 10));
			lblCombos.setString(String.valueOf(GameDoc.m_nTotalCombo));
			lblTotalScore.setString(String.valueOf(GameDoc.m_nTotalScore));
		}
	}

	/**
	 * Help panel shown over the pause menu. Its close button targets this panel, not the parent.
	 */
	private class HelpLayer extends CCLayer {
		private CCMenu m_menu = null;
		private GameLayer m_parent = null;

		public HelpLayer(GameLayer parent) {
			m_parent = parent;
			// back sprite
			CCSprite sprtBack = CCSprite.sprite("help1.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBack);

			CCMenuItemImage btnClose = CCMenuItemImage.item("close.png",
					"close.png", this, "onClose");
			Macros.LOCATE_NODE(this, btnClose, 800.0f, 520.0f);
			// create menu
			m_menu = CCMenu.menu(btnClose);
			m_menu.setPosition(0, 0);
			this.addChild(m_menu);
		}

		public void setIsActive(boolean bActive) {
			this.setVisible(bActive);
			m_menu.setIsTouchEnabled(bActive);
		}

		/**
		 * Hides the panel and gives touch back to the pause menu, undoing onHelp.
		 */
		public void onClose(Object sender) {
			SoundManager._sharedSoundManager
					.playEffect(R.raw.buttonclick1);
			setIsActive(false);
			m_parent.m_menuPause.setIsTouchEnabled(true);
		}
	}
}
