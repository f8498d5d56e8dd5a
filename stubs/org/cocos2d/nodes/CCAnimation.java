// Stand-in for cocos2d-android's CCAnimation: a list of frames.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	public final List<CCTexture2D> frames = new ArrayList<>();

	/**
	 * The name is ignored; the engine keeps it.
	 */
	public static CCAnimation animation(String name) { return new CCAnimation(); }

	public void addFrame(String file) { frames.add(CCTextureCache.sharedTextureCache().addImage(file)); }
}
