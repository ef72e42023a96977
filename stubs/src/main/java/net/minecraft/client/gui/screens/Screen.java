// Stand-in for the game's Screen (Minecraft is not served here): a title, what the screen shows, and the
// commands the host hands it while it is open.
package net.minecraft.client.gui.screens;

import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {

	protected final Component title;

	protected Screen(final Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public void render(final PrintStream out) {
		out.println("screen: " + title.getString());
	}

	/** Takes a command typed while the screen is open; false when the screen has no such command. */
	public boolean command(final String[] args) {
		return false;
	}

	public void onClose() {
		Minecraft.getInstance().gui.setScreen(null);
	}
}
