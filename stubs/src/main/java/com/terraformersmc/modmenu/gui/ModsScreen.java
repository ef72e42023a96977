// Stand-in for Mod Menu's mods screen (Mod Menu is not served here): lists the loaded mods, and "configure ID"
// opens that mod's settings through its modmenu entrypoint, with this screen as parent.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.PrintStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ModsScreen extends Screen {

	private final Screen parent;

	public ModsScreen(final Screen parent) {
		super(Component.literal("Mods"));
		this.parent = parent;
	}

	@Override
	public void render(final PrintStream out) {
		super.render(out);
		FabricLoader.getInstance().modIds().forEach(mod -> out.println("  " + mod));
	}

	@Override
	public boolean command(final String[] args) {
		if (!args[0].equals("configure")) {
			return false;
		}
		if (!FabricLoader.getInstance().modIds().contains(args[1])) {
			throw new IllegalArgumentException("no mod " + args[1]);
		}
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints(args[1], "modmenu", ModMenuApi.class)) {
			Minecraft.getInstance().gui.setScreen(api.getModConfigScreenFactory().create(this));
		}
		return true;
	}

	@Override
	public void onClose() {
		Minecraft.getInstance().gui.setScreen(parent);
	}
}
