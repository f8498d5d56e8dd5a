/*
 * The boy's states; PlayLayer checks for landings only in Fly1, Fly2 and Fire.
 */
package org.brilerio.gamee;

public enum BOY_STATE
{
	BS_Stay, BS_Fly1, BS_Fly2, BS_Fire, BS_Cannon, BS_Die
}
