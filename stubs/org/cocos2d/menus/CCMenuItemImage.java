// Stand-in for cocos2d-android's CCMenuItemImage: an item the size of its normal image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;

public class CCMenuItemImage extends CCMenuItem {
	public static CCMenuItemImage item(String normal, String selected) { return new CCMenuItemImage(normal, selected, null, null); }

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	protected CCMenuItemImage(String normal, String selected, Object target, String selector) {
		super(target, selector);
		// Loaded only and never shown when pressed, unlike the engine.
		CCTextureCache.sharedTextureCache().addImage(selected);
		contentSize_ = CCTextureCache.sharedTextureCache().addImage(normal).getContentSize();
	}
}
