/*
 * Registers the calendar key binding (H by default) and a check that runs at the end of every
 * client tick. When the key reports a press in December by the client's own clock, the client
 * sends a RequestGuiDataPayload to the server. In any other month it only shows a chat message.
 * The receiver that fills ClientGuiDataStore is also registered here.
 */
package fr.melrilin.pepefab.cucalendar;

import fr.melrilin.pepefab.cucalendar.Payload.ClientGuiDataStore;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RequestGUIData.RequestGuiDataPayload;

import java.time.LocalDate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CUCalendar2025Client implements ClientModInitializer {

    private static class_304 KEY_CALENDAR;
    class_310 minecraftClient = class_310.method_1551();

    @Override
    public void onInitializeClient() {

        // The static null check means a second initialization reuses the existing binding instead
        // of registering another one.
        if (KEY_CALENDAR == null) {
            KEY_CALENDAR = KeyBindingHelper.registerKeyBinding(new class_304("key.cucalendar2025.open", GLFW.GLFW_KEY_H, "key.categories.misc"));
        }
        ClientTickEvents.END_CLIENT_TICK.register(client -> onTick());
        ClientGuiDataStore.registerClientReceiver();
    }

    private void onTick() {
        // On a tick with no key press, the method does nothing.
        if (!KEY_CALENDAR.method_1436()) return;
        LocalDate localDate = LocalDate.now();
        int month = localDate.getMonthValue();
        // The month comes from LocalDate.now() on the client, so no request is sent outside
        // December, e.g. a press on November 30 only prints the message.
        if (month != 12) {
            minecraftClient.field_1724.method_43496(class_2561.method_43470("§bHo ho ho... Il est encore trop tôt pour ouvrir le calendrier."));
            return;
        }
        ClientPlayNetworking.send(new RequestGuiDataPayload());
    }
}
