/*
 * Client entry point that loads the saved state into the shared static CONFIG, registers two key
 * bindings and adds a handler that runs at the end of every client tick. The handler drives both
 * bindings: each true result from the toggle binding flips and saves the enabled flag and shows a
 * colored ON/OFF message, while the config binding opens the screen from ModConfig.createScreen,
 * given client.field_1755. CONFIG must be loaded before any tick runs, because toggling reads it
 * directly.
 */
package net.cyvitec.durabilitydigits;

import net.cyvitec.durabilitydigits.config.ModConfig;
import net.cyvitec.durabilitydigits.config.ModStateConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main implements ClientModInitializer {
    public static final String MOD_ID = "assets/durability-digits";
    public static final String MOD_NAME = "Durability Digits";

    /**
     * The logger is named after the MOD_ID string, so log lines carry that path-like name rather
     * than MOD_NAME.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Estado del mod
    public static ModStateConfig CONFIG;

    // Keybinds para toggle y para abrir la configuración
    private static class_304 toggleKeybinding;
    private static class_304 configKeybinding;

    private void toggleDurabilityDisplay(class_310 client) {
        CONFIG.enabled = !CONFIG.enabled;
        // Saving right after the flip keeps the stored state equal to the in-memory flag, even
        // when no message can be shown below.
        CONFIG.save();

        String status = CONFIG.enabled ? "ON" : "OFF";
        class_124 color = CONFIG.enabled ? class_124.field_1060 : class_124.field_1061;

        class_2561 message = class_2561.method_43470("[" + MOD_NAME + "]: " + status)
                .method_27692(color);

        // When field_1724 is null the message is skipped, but the flag has already been flipped
        // and saved.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(message, true);
        }
    }

    @Override
    public void onInitializeClient() {
        LOGGER.info(String.format("[%s]: OK!", MOD_NAME));

        // Cargar configuración
        CONFIG = ModStateConfig.load();
        LOGGER.info("Loaded config: enabled = " + CONFIG.enabled);

        // Registrar keybind
        toggleKeybinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.durability-digits.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H, // Tecla H por defecto
                "key.category.durability-digits"
        ));

        // Registrar keybind para abrir configuración
        configKeybinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.durability-digits.open_config",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(), // Sin tecla por defecto
                "key.category.durability-digits"
        ));

        // Registrar handler del keybind
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each true result flips the flag again, so an even number of true results in one tick
            // leaves it unchanged.
            while (toggleKeybinding.method_1436()) {
                toggleDurabilityDisplay(client);
            }
            while (configKeybinding.method_1436()) {
                client.method_1507(ModConfig.createScreen(client.field_1755));
            }
        });
    }
}
