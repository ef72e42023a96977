// Stand-in for Fabric API's ClientTickEvents (Fabric API is not served here): the game calls every handler
// registered to END_CLIENT_TICK at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {

	public static final EndTickEvent END_CLIENT_TICK = new EndTickEvent();

	private ClientTickEvents() {
	}

	@FunctionalInterface
	public interface EndTick {

		void onEndTick(Minecraft client);
	}

	public static final class EndTickEvent {

		private final List<EndTick> handlers = new ArrayList<>();

		public void register(final EndTick handler) {
			handlers.add(handler);
		}

		public void invoke(final Minecraft client) {
			handlers.forEach(handler -> handler.onEndTick(client));
		}
	}
}
