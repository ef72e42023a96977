// Stand-in for the game's ChatFormatting (Minecraft is not served here): the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
	GREEN,
	RED
}
