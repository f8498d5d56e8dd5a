/*
 * Converts between logical coordinates on a 960 x 640 design and the real window, and places,
 * scales and labels cocos2d nodes. INIT_SIZE_SCALE sets the shared window size, centre and
 * per-axis scales. Until it runs, these stay at the logical size with scale 1, so every conversion
 * returns its input unchanged. Locating a node sets its scale, positions it at the converted point
 * and can also add it to a parent. Layer replacement wraps the new layer in a fresh scene.
 */
package org.project.Common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * The code's coordinates are logical, on a 960 x 640 landscape design; these map them to the real
 * window and place nodes there.
 */
public class Macros
{
	public static final float LOGICAL_WIDTH = 960;
	public static final float LOGICAL_HEIGHT = 640;

	public static CGSize m_szWindow = CGSize.make(LOGICAL_WIDTH, LOGICAL_HEIGHT);
	public static CGPoint m_ptCenter = CGPoint.ccp(LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2);
	public static float m_ftScaleX = 1;
	public static float m_ftScaleY = 1;

	public static void INIT_SIZE_SCALE(DisplayMetrics m)
	{
		// The longer side always becomes the width, so portrait metrics of 720 x 1280 give a
		// window of 1280 x 720.
		m_szWindow = CGSize.make(Math.max(m.widthPixels, m.heightPixels), Math.min(m.widthPixels, m.heightPixels));
		m_ptCenter = CGPoint.ccp(m_szWindow.width / 2, m_szWindow.height / 2);
		// Each axis scales on its own, so on screens that are not 3:2 the art stretches; 1280 x
		// 720 gives scales of 1.333 and 1.125.
		m_ftScaleX = m_szWindow.width / LOGICAL_WIDTH;
		m_ftScaleY = m_szWindow.height / LOGICAL_HEIGHT;
	}

	/**
	 * Only scaling is applied, with no offset, so logical (0, 0) stays at the window's
	 * bottom-left.
	 */
	public static float LOGICAL_TO_REAL_X(float x) { return x * m_ftScaleX; }

	public static float LOGICAL_TO_REAL_Y(float y) { return y * m_ftScaleY; }

	public static CGPoint LOGICAL_TO_REAL(CGPoint pt) { return CGPoint.ccp(LOGICAL_TO_REAL_X(pt.x), LOGICAL_TO_REAL_Y(pt.y)); }

	/** Scales a node's art, drawn for the logical design, to the screen. */
	public static void CORRECT_SCALE(CCNode node)
	{
		node.setScaleX(m_ftScaleX);
		node.setScaleY(m_ftScaleY);
	}

	public static void LOCATE_NODE(CCNode node, float x, float y)
	{
		// Both the scale and the position read the shared scales as they are at the time of the
		// call.
		CORRECT_SCALE(node);
		POSITION_NODE(node, LOGICAL_TO_REAL(CGPoint.ccp(x, y)));
	}

	public static void LOCATE_NODE(CCNode parent, CCNode node, float x, float y)
	{
		LOCATE_NODE(node, x, y);
		parent.addChild(node);
	}

	public static void LOCATE_NODE_CENTER(CCNode node) { LOCATE_NODE(node, LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2); }

	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node) { LOCATE_NODE(parent, node, LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2); }

	/**
	 * rx and ry are fractions of the logical size, so (0.5, 0.25) becomes the logical point (480,
	 * 160).
	 */
	public static void LOCATE_NODE_RATIO(CCNode node, float rx, float ry) { LOCATE_NODE(node, LOGICAL_WIDTH * rx, LOGICAL_HEIGHT * ry); }

	public static void LOCATE_NODE_RATIO(CCNode parent, CCNode node, float rx, float ry)
	{
		LOCATE_NODE(parent, node, LOGICAL_WIDTH * rx, LOGICAL_HEIGHT * ry);
	}

	/**
	 * No conversion is done here, so pt must already be in real coordinates.
	 */
	public static void POSITION_NODE(CCNode node, CGPoint pt) { node.setPosition(pt); }

	public static CCLabel MAKE_LABEL(String text, String font, float size, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, font, size);
		label.setColor(color);
		return label;
	}

	/** A label sized to its text has no room to align in, so the alignment changes nothing. */
	public static CCLabel MAKE_LABEL(String text, String font, CCLabel.TextAlignment alignment, float size, ccColor3B color)
	{
		return MAKE_LABEL(text, font, size, color);
	}

	/**
	 * Makes a new scene holding only the new layer and replaces the running scene with it at once,
	 * with no transition.
	 */
	public static void REPLACE_LAYER(CCNode oldLayer, CCNode newLayer)
	{
		CCDirector.sharedDirector().replaceScene(sceneOf(newLayer));
	}

	public static void REPLACE_LAYER_WITH_FADE(CCNode oldLayer, CCNode newLayer, float ftSeconds, ccColor3B color)
	{
		// Does the same replacement through a fade of ftSeconds in the given colour.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(ftSeconds, sceneOf(newLayer), color));
	}

	private static CCScene sceneOf(CCNode layer)
	{
		CCScene scene = CCScene.node();
		scene.addChild(layer);
		return scene;
	}
}
