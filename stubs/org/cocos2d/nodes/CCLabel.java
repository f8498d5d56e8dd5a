// Stand-in for cocos2d-android's CCLabel: the font comes from the assets and the text is measured.
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private final Paint paint_ = new Paint();
	private String string_;

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string, fontName, fontSize);
	}

	protected CCLabel(String string, String fontName, float fontSize) {
		paint_.setTypeface(Typeface.createFromAsset(CCDirector.theApp.getAssets(), fontName));
		paint_.setTextSize(fontSize);
		setString(string);
	}

	public void setString(String string) {
		string_ = string;
		contentSize_ = CGSize.make(paint_.measureText(string), paint_.getFontSpacing());
	}

	public String getString() { return string_; }
}
