// Stand-in for the game's client (Minecraft is not served here): it starts the mods through the stand-in
// Fabric Loader, then runs the part of the game that the mod's jobs need, one command a line (see README).
package net.minecraft.client;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Drives the mods without the real game: after calling each mod's client entrypoint once, it reads
 * commands line by line and prints screens, overlay messages and drawing as text, where the real
 * client renders them and takes its input from the keyboard and mouse.
 */
public final class Minecraft {

	private static Minecraft instance;

	public final Gui gui = new Gui();
	public LocalPlayer player = new LocalPlayer();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	private final PrintStream out;

	private Minecraft(final PrintStream out) {
		this.out = out;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** Starts the game with a player in a world, and runs each command read from in until it ends. */
	public static void run(final Path gameDir, final InputStream in, final PrintStream out) throws IOException {
		FabricLoader.start(gameDir);
		instance = new Minecraft(out);
		for (String mod : FabricLoader.getInstance().modIds()) {
			for (ClientModInitializer entrypoint : FabricLoader.getInstance().getEntrypoints(mod, "client",
					ClientModInitializer.class)) {
				entrypoint.onInitializeClient();
			}
		}
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (!line.isBlank()) {
				try {
					instance.execute(line.trim().split("\\s+"));
				} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
					out.println("error: " + line + ": " + e.getMessage());
				}
			}
		}
	}

	private void execute(final String[] args) {
		switch (args[0]) {
			case "bind" -> keyMappings.stream().filter(mapping -> mapping.getName().equals(args[1])).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("no key mapping " + args[1]))
					.setKey(Integer.parseInt(args[2]));
			case "press" -> {
				// While a screen is open, keys go to the screen and click no mapping.
				for (int i = 1; i < args.length && gui.screen == null; i++) {
					for (KeyMapping mapping : keyMappings) {
						mapping.click(Integer.parseInt(args[i]));
					}
				}
				// The end-of-tick event fires once per press command here, so a tick passes only
				// when a press line is read; the real client fires it every tick, about twenty
				// times a second, whatever the input.
				ClientTickEvents.END_CLIENT_TICK.invoke(this);
			}
			case "draw" -> new GuiGraphicsExtractor(out).itemDecorations(new Font(),
					new ItemStack(Integer.parseInt(args[1]), Integer.parseInt(args[2])),
					Integer.parseInt(args[3]), Integer.parseInt(args[4]), null);
			case "show" -> {
				if (gui.screen == null) {
					out.println("screen: none");
				} else {
					gui.screen.render(out);
				}
			}
			case "close" -> {
				if (gui.screen == null) {
					throw new IllegalArgumentException("no screen is open");
				}
				gui.screen.onClose();
			}
			case "modmenu" -> gui.setScreen(new ModsScreen(gui.screen));
			case "leave" -> player = null;
			case "join" -> player = new LocalPlayer();
			default -> {
				if (gui.screen == null || !gui.screen.command(args)) {
					throw new IllegalArgumentException("unknown command");
				}
			}
		}
	}

	public final class Gui {

		private Screen screen;

		public Screen screen() {
			return screen;
		}

		public void setScreen(final Screen screen) {
			this.screen = screen;
			out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
		}
	}

	public final class LocalPlayer {

		public void sendOverlayMessage(final Component message) {
			out.println("overlay: " + message.getString());
		}
	}
}
