// Stand-in for Fabric Loader's Environment annotation (Fabric Loader is not served here): marks client-only code.
package net.fabricmc.api;

public @interface Environment {

	EnvType value();
}
