// Stand-in for cocos2d-android's CCTexture2D: an asset image's size, nothing uploaded.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final CGSize contentSize_;

	public CCTexture2D(String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.theApp.getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("no image " + file, e);
		}
		contentSize_ = CGSize.make(options.outWidth, options.outHeight);
	}

	public CGSize getContentSize() { return contentSize_; }
}
