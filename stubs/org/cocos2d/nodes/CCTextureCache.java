// Stand-in for cocos2d-android's CCTextureCache: textures by file name.
package org.cocos2d.nodes;

import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache sharedTextureCache_ = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures_ = new HashMap<>();

	public static CCTextureCache sharedTextureCache() { return sharedTextureCache_; }

	public CCTexture2D addImage(String file) { return textures_.computeIfAbsent(file, CCTexture2D::new); }

	public void removeAllTextures() { textures_.clear(); }
}
