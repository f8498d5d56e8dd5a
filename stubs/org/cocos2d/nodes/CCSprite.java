// Stand-in for cocos2d-android's CCSprite: its content size is its image's real size.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture_;
	private int opacity_ = 255;
	private ccColor3B color_ = ccColor3B.ccWHITE;

	protected CCSprite() {}

	public CCSprite(String file) { setTexture(CCTextureCache.sharedTextureCache().addImage(file)); }

	public static CCSprite sprite(String file) { return new CCSprite(file); }

	public void setTexture(CCTexture2D texture) {
		texture_ = texture;
		contentSize_ = texture.getContentSize();
	}

	public CCTexture2D getTexture() { return texture_; }

	/**
	 * Only stored: nothing draws with opacity or colour, unlike the engine.
	 */
	public void setOpacity(int opacity) { opacity_ = opacity; }

	public void setColor(ccColor3B color) { color_ = color; }
}
