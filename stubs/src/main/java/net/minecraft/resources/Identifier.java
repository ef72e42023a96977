// Stand-in for the game's Identifier (Minecraft is not served here): a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {

	public static Identifier fromNamespaceAndPath(final String namespace, final String path) {
		return new Identifier(namespace, path);
	}
}
