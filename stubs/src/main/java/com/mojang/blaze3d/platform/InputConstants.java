// Stand-in for the game's InputConstants (Minecraft is not served here): the key code of an unbound key.
package com.mojang.blaze3d.platform;

public final class InputConstants {

	public static final Key UNKNOWN = new Key(-1);

	private InputConstants() {
	}

	public record Key(int value) {

		public int getValue() {
			return value;
		}
	}
}
