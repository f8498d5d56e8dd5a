/*
 * Wraps one shared java.util.Random and float versions of Math's trigonometric functions.
 */
package org.project.Common;

import java.util.Random;

public class MathUtils
{
	/**
	 * The default constructor seeds the generator, so sequences differ from run to run.
	 */
	private static final Random m_random = new Random();

	/** 0 to n - 1 */
	public static int random(int n) { return m_random.nextInt(n); }

	/** 0 to f, f excluded */
	public static float random(float f) { return m_random.nextFloat() * f; }

	public static float sin(float ftAngle) { return (float) Math.sin(ftAngle); }

	public static float cos(float ftAngle) { return (float) Math.cos(ftAngle); }

	/**
	 * Returns radians between -PI and PI, and the callers shown convert the result to degrees.
	 */
	public static float atan2(float y, float x) { return (float) Math.atan2(y, x); }
}
