/*
 * Registers an empty handler for Fabric's end-of-client-tick event, then logs that the client
 * initializer has loaded; nothing else runs on the client at startup.
 */
package aldara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class OrbitalSunstrikeStaffClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register a client-side tick handler (currently does nothing)
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
        });

        OrbitalSunstrikeStaff.LOGGER.info("Orbital Sunstrike Staff Mod Client Initializer loaded.");
    }
}
