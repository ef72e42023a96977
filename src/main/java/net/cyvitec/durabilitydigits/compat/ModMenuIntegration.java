package net.cyvitec.durabilitydigits.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.cyvitec.durabilitydigits.config.integration.yacl.YetAnotherConfigLib;

/**
 * Integración con Mod Menu para mostrar la pantalla de configuración.
 */
public class ModMenuIntegration implements ModMenuApi {

    public ModMenuIntegration() {
        // Constructor público
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // This matches ConfigScreenFactory's shape: Mod Menu passes the parent screen straight to
        // create.
        return YetAnotherConfigLib::create;
    }
}
