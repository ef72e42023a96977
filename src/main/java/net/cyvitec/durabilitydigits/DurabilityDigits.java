/*
 * Holds the shared mod id, builds resource identifiers in that namespace and exposes the one
 * logger that the other classes write to.
 */
package net.cyvitec.durabilitydigits;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DurabilityDigits {

	public static final String MOD_ID = "durability-digits";
	private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private DurabilityDigits() {
	}

	/**
	 * Puts the given path under the mod id namespace, so "main" becomes durability-digits:main.
	 */
	public static Identifier id(final String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	public static Logger getLogger() {
		return LOGGER;
	}
}
