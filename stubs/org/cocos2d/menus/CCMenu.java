// Stand-in for cocos2d-android's CCMenu: a layer whose items take taps while it and its parents are visible.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) { return new CCMenu(items); }

	/** A menu starts at the centre of the window. */
	protected CCMenu(CCMenuItem... items) {
		CGSize size = CCDirector.sharedDirector().winSize();
		setPosition(size.width / 2, size.height / 2);
		for (CCMenuItem item : items) addChild(item);
		setIsTouchEnabled(true);
	}

	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCNode item : children_) height += item.getContentSize().height * item.getScaleY() + padding;
		float y = height / 2;
		for (CCNode item : children_) {
			float h = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!isShown()) return false;
		CGPoint p = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(event.getX(), event.getY()));
		for (CCNode node : children_) {
			CCMenuItem item = (CCMenuItem) node;
			if (item.isEnabled() && item.getVisible() && CGRect.containsPoint(item.boundingBox(), p)) {
				// Activates on touch down; the engine selects the item on touch down and activates
				// it only when the touch ends on it.
				item.activate();
				return true;
			}
		}
		return false;
	}
}
