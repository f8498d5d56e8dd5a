// Stand-in for cocos2d-android's ccColor3B.
package org.cocos2d.types;

public class ccColor3B {
	public static final ccColor3B ccWHITE = ccc3(255, 255, 255), ccBLACK = ccc3(0, 0, 0), ccRED = ccc3(255, 0, 0),
			ccBLUE = ccc3(0, 0, 255);
	public final int r, g, b;

	public ccColor3B(int r, int g, int b) { this.r = r; this.g = g; this.b = b; }

	public static ccColor3B ccc3(int r, int g, int b) { return new ccColor3B(r, g, b); }
}
