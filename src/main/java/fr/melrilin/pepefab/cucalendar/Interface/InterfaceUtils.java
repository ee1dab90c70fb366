/*
 * Static drawing helpers for the calendar cells, each positioned by an offset from the screen
 * centre plus a cell size. drawDayCase classifies a cell with getStateForDay and reads that day's
 * stored value from ClientGuiDataStore. A PAST cell, or a TODAY cell already claimed, gets a
 * status icon through drawPastCase. An unclaimed TODAY cell gets the claim button from
 * drawTodayCase, and a FUTURE cell gets nothing. drawTodayCase polls the left mouse button through
 * GLFW while rendering and sends a ClientToServerRewardsPayload on a new press over the button.
 * Two static fields carry its click state across frames.
 */
package fr.melrilin.pepefab.cucalendar.Interface;

import fr.melrilin.pepefab.cucalendar.Payload.ClientGuiDataStore;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload.ClientToServerRewardsPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class InterfaceUtils {

    /**
     * Time of the last claim sent, in milliseconds, used for the 300 ms gap in drawTodayCase.
     */
    private static long lastClickTime = 0L;
    /**
     * Left-button state seen on the previous poll. At most one cell is TODAY, so this is updated
     * at most once per frame.
     */
    private static boolean leftButtonDown = false;
    private static final class_310 minecraft = class_310.method_1551();
    private static final class_2960 BOUTTON_RECUPERER = class_2960.method_60655("cucalendar2025", "recuperer.png");
    private static final class_2960 BOUTTON_RECUPERER_HOVER = class_2960.method_60655("cucalendar2025", "recuperer_hover.png");
    private static final class_2960 IMAGE_CLAIMED = class_2960.method_60655("cucalendar2025", "valide.png");
    private static final class_2960 IMAGE_MISSED = class_2960.method_60655("cucalendar2025", "manque.png");

    public static void drawTodayCase(class_332 context, float offsetX, float offsetY, int size, class_2960 buttonTexture, @Nullable class_1799 itemStack, @Nullable String pokemonName, int mouseX, int mouseY) {
        // The 124×48 button texture is shrunk to 28×10, about 0.226 horizontally and 0.208
        // vertically, and moved 12 pixels down from the cell centre.
        int texW = 124;
        int texH = 48;
        int targetW = 28;
        int targetH = 10;
        int offsetYExtra = 12;

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        int x = screenWidth / 2 + Math.round(offsetX);
        int y = screenHeight / 2 + Math.round(offsetY);

        // This matches the placement in drawTextureCustom, so the hover box lines up with the
        // drawn button. For example, with size 31 and x = 122: posX = 122 + 3/2 = 123 and posY = y
        // + 21/2 + 12 = y + 22.
        int posX = x + (size - targetW) / 2;
        int posY = y + (size - targetH) / 2 + offsetYExtra;

        // Both edges are inclusive, so the hover area is 29×11 pixels.
        boolean hovered = mouseX >= posX && mouseX <= posX + targetW && mouseY >= posY && mouseY <= posY + targetH;
        class_2960 texToUse = hovered ? BOUTTON_RECUPERER_HOVER : BOUTTON_RECUPERER;

        drawTextureCustom(context, offsetX, offsetY, size, texToUse, targetW, targetH, offsetYExtra, texW, texH);

        long handle = minecraft.method_22683().method_4490(); // récupérer le handle de la fenêtre
        // The raw window state is read each frame instead of going through the screen's click
        // events.
        int state = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        // Only the frame where the button goes from released to pressed counts. Holding it down
        // does not send again.
        boolean clicked = state == GLFW.GLFW_PRESS && !leftButtonDown; // seulement l'appui, pas un bouton maintenu
        // The previous state is updated even when the cursor is elsewhere, so a press started
        // outside the button and dragged onto it is not taken as a click.
        leftButtonDown = state == GLFW.GLFW_PRESS;

        if (hovered && minecraft.field_1724 != null) {
            if (clicked) {
                long now = System.currentTimeMillis();
                // A second send within 300 ms of the last one is dropped. For example, presses at
                // 1000 ms and 1250 ms send only once.
                if (now - lastClickTime > 300) {
                    lastClickTime = now;
                    ClientPlayNetworking.send(new ClientToServerRewardsPayload(minecraft.field_1724.method_5477().getString()));
                }
            }
        }
    }

    /**
     * Centres a square icon of drawSize inside the cell by scaling a square texture of
     * textureSize. For example, caseSize 31, drawSize 13 and textureSize 16 give an offset of 18/2
     * = 9 and a scale of 0.8125.
     */
    public static void drawCenteredTextureIcon(class_332 context, float offsetX, float offsetY, int caseSize, class_2960 texture, int drawSize, int textureSize) {
        final int screenWidth = context.method_51421();
        final int screenHeight = context.method_51443();
        final int x = screenWidth / 2 + Math.round(offsetX);
        final int y = screenHeight / 2 + Math.round(offsetY);
        final int posX = x + (caseSize - drawSize) / 2;
        final int posY = y + (caseSize - drawSize) / 2;
        float scale = drawSize / (float) textureSize;
        class_4587 matrices = context.method_51448();
        // The push must be matched by the pop below, or the translation and scale would carry into
        // everything drawn afterwards.
        matrices.method_22903();
        matrices.method_46416(posX, posY, 0);
        matrices.method_22905(scale, scale, 1f);
        // Drawing at 0,0 is correct because the matrix already holds the cell position and the
        // scale.
        context.method_25290(texture, 0, 0, 0, 0, textureSize, textureSize, textureSize, textureSize);
        matrices.method_22909();
    }

    /**
     * The item and name arguments are not drawn; only the status texture appears, at 13 pixels
     * from a 16-pixel source.
     */
    public static void drawPastCase(class_332 context, float offsetX, float offsetY, int size, class_2960 statusTexture, @Nullable class_1799 itemStack, @Nullable String pokemonName) {
        drawCenteredTextureIcon(context, offsetX, offsetY, size, statusTexture, 13, 16);
    }

    /**
     * Like drawCenteredTextureIcon, but the horizontal and vertical scale can differ, and the
     * result is shifted down by offsetYExtra.
     */
    public static void drawTextureCustom(class_332 context, float offsetX, float offsetY, int caseSize, class_2960 texture, int targetW, int targetH, int offsetYExtra, int texW, int texH) {
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        int x = screenWidth / 2 + Math.round(offsetX);
        int y = screenHeight / 2 + Math.round(offsetY);

        int posX = x + (caseSize - targetW) / 2;
        int posY = y + (caseSize - targetH) / 2 + offsetYExtra;

        float scaleX = (float) targetW / texW;
        float scaleY = (float) targetH / texH;

        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(posX, posY, 0);
        matrices.method_22905(scaleX, scaleY, 1f);
        context.method_25290(texture, 0, 0, 0, 0, texW, texH, texW, texH);
        matrices.method_22909();
    }

    /**
     * Draws at centre plus offset with no centring inside the cell and no scaling.
     */
    public static void drawTexture(class_332 context, float offsetX, float offsetY, int size, class_2960 texture) {
        final int screenWidth = context.method_51421();
        final int screenHeight = context.method_51443();
        final int x = screenWidth / 2 + Math.round(offsetX);
        final int y = screenHeight / 2 + Math.round(offsetY);
        context.method_25290(texture, x, y, 0, 0, size, size, size, size);
    }

    public static void drawCenteredItem(class_332 context, float offsetX, float offsetY, int caseSize, class_1799 stack) {
        final int screenWidth = context.method_51421();
        final int screenHeight = context.method_51443();
        final int x = screenWidth / 2 + Math.round(offsetX);
        final int y = screenHeight / 2 + Math.round(offsetY);
        // Items are drawn at a fixed 16 pixels, so a 31-pixel cell puts the item 7 pixels in from
        // each edge.
        final int itemX = x + (caseSize - 16) / 2;
        final int itemY = y + (caseSize - 16) / 2;
        context.method_51427(stack, itemX, itemY);
    }

    public static void drawCenteredText(class_332 context, float offsetX, float offsetY, int caseSize, String text, int color) {
        final class_327 tr = minecraft.field_1772;
        final int screenWidth = context.method_51421();
        final int screenHeight = context.method_51443();
        final int x = screenWidth / 2 + Math.round(offsetX);
        final int y = screenHeight / 2 + Math.round(offsetY);
        final int textWidth = tr.method_1727(text);
        // Text height is fixed at 9 pixels instead of being measured from the font.
        final int textHeight = 9;
        final int textX = x + (caseSize - textWidth) / 2;
        final int textY = y + (caseSize - textHeight) / 2;
        context.method_51433(tr, text, textX, textY, color, false);
    }

    public static void drawDayCase(class_332 ctx, float x, float y, int size, int caseDay, int adventDay, int mouseX, int mouseY) {
        InterfacePrincipal.AdventState state = getStateForDay(caseDay, adventDay);
        // Both stay null on every path and are passed through as they are.
        class_1799 stack = null;
        String pokemonName = null;

        if (state == InterfacePrincipal.AdventState.TODAY) {
            // Zero is the default, so a caseDay outside 1 to 25 is treated as unclaimed.
            int value = 0;
            switch (caseDay) {
                case 1 -> value = ClientGuiDataStore.day1;
                case 2 -> value = ClientGuiDataStore.day2;
                case 3 -> value = ClientGuiDataStore.day3;
                case 4 -> value = ClientGuiDataStore.day4;
                case 5 -> value = ClientGuiDataStore.day5;
                case 6 -> value = ClientGuiDataStore.day6;
                case 7 -> value = ClientGuiDataStore.day7;
                case 8 -> value = ClientGuiDataStore.day8;
                case 9 -> value = ClientGuiDataStore.day9;
                case 10 -> value = ClientGuiDataStore.day10;
                case 11 -> value = ClientGuiDataStore.day11;
                case 12 -> value = ClientGuiDataStore.day12;
                case 13 -> value = ClientGuiDataStore.day13;
                case 14 -> value = ClientGuiDataStore.day14;
                case 15 -> value = ClientGuiDataStore.day15;
                case 16 -> value = ClientGuiDataStore.day16;
                case 17 -> value = ClientGuiDataStore.day17;
                case 18 -> value = ClientGuiDataStore.day18;
                case 19 -> value = ClientGuiDataStore.day19;
                case 20 -> value = ClientGuiDataStore.day20;
                case 21 -> value = ClientGuiDataStore.day21;
                case 22 -> value = ClientGuiDataStore.day22;
                case 23 -> value = ClientGuiDataStore.day23;
                case 24 -> value = ClientGuiDataStore.day24;
                case 25 -> value = ClientGuiDataStore.day25;
            }
            // A value of 1 or more counts as claimed and replaces the button with the check icon.
            // Zero or a negative value shows the claim button.
            if (value >= 1) {
                drawPastCase(ctx, x, y, size, IMAGE_CLAIMED, stack, pokemonName);
            } else {
                drawTodayCase(ctx, x, y, size, BOUTTON_RECUPERER, stack, pokemonName, mouseX, mouseY);
            }
        } else if (state == InterfacePrincipal.AdventState.PAST) {
            int value = 0;
            switch (caseDay) {
                case 1 -> value = ClientGuiDataStore.day1;
                case 2 -> value = ClientGuiDataStore.day2;
                case 3 -> value = ClientGuiDataStore.day3;
                case 4 -> value = ClientGuiDataStore.day4;
                case 5 -> value = ClientGuiDataStore.day5;
                case 6 -> value = ClientGuiDataStore.day6;
                case 7 -> value = ClientGuiDataStore.day7;
                case 8 -> value = ClientGuiDataStore.day8;
                case 9 -> value = ClientGuiDataStore.day9;
                case 10 -> value = ClientGuiDataStore.day10;
                case 11 -> value = ClientGuiDataStore.day11;
                case 12 -> value = ClientGuiDataStore.day12;
                case 13 -> value = ClientGuiDataStore.day13;
                case 14 -> value = ClientGuiDataStore.day14;
                case 15 -> value = ClientGuiDataStore.day15;
                case 16 -> value = ClientGuiDataStore.day16;
                case 17 -> value = ClientGuiDataStore.day17;
                case 18 -> value = ClientGuiDataStore.day18;
                case 19 -> value = ClientGuiDataStore.day19;
                case 20 -> value = ClientGuiDataStore.day20;
                case 21 -> value = ClientGuiDataStore.day21;
                case 22 -> value = ClientGuiDataStore.day22;
                case 23 -> value = ClientGuiDataStore.day23;
                case 24 -> value = ClientGuiDataStore.day24;
                case 25 -> value = ClientGuiDataStore.day25;
            }
            // For example, with adventDay 10 and day4 still 0, cell 4 shows IMAGE_MISSED.
            class_2960 texture = (value >= 1) ? IMAGE_CLAIMED : IMAGE_MISSED;
            drawPastCase(ctx, x, y, size, texture, stack, pokemonName);
        }
    }


    /**
     * An adventDay of -1 makes every cell PAST, so outside December 1 to 25 no button appears.
     * With adventDay 10, cells 1 to 9 are PAST, cell 10 is TODAY and cells 11 to 25 are FUTURE.
     */
    public static InterfacePrincipal.AdventState getStateForDay(int caseDay, int adventDay) {
        if (adventDay == -1) return InterfacePrincipal.AdventState.PAST;
        if (caseDay < adventDay) return InterfacePrincipal.AdventState.PAST;
        if (caseDay == adventDay) return InterfacePrincipal.AdventState.TODAY;
        return InterfacePrincipal.AdventState.FUTURE;
    }


}
