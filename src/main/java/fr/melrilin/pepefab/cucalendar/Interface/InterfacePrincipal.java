/*
 * Screen that draws the advent calendar: a 240×240 background centred on the screen, then a 5×5
 * grid of day cells numbered 1 to 25. Each cell is drawn by InterfaceUtils.drawDayCase with the
 * current advent day, which is computed from the date held in ClientGuiDataStore.
 */
package fr.melrilin.pepefab.cucalendar.Interface;

import fr.melrilin.pepefab.cucalendar.Payload.ClientGuiDataStore;

import java.time.LocalDate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class InterfacePrincipal extends class_437 {

    /**
     * How a cell's day relates to the current advent day; InterfaceUtils.getStateForDay picks the
     * value.
     */
    @Environment(EnvType.CLIENT)
    public enum AdventState {
        PAST,
        TODAY,
        FUTURE
    }

    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("cucalendar2025", "background.png");

    private static final int PANEL_WIDTH = 240;
    private static final int PANEL_HEIGHT = 240;

    private int panelX;
    private int panelY;

    public InterfacePrincipal() {
        super(class_2561.method_43470("Calendrier de L'Avent"));
    }

    @Override
    protected void method_25426() {
        // Integer division centres the panel. For example, a 427-pixel-wide screen gives panelX =
        // (427 - 240) / 2 = 93.
        this.panelX = (this.field_22789 - PANEL_WIDTH) / 2;
        this.panelY = (this.field_22790 - PANEL_HEIGHT) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // The drawn size equals the texture size, so the background is copied 1:1 without scaling.
        context.method_25290(BACKGROUND_TEXTURE, this.panelX, this.panelY, 0, 0, PANEL_WIDTH, PANEL_HEIGHT, PANEL_WIDTH, PANEL_HEIGHT);

        // The day is computed once per frame, so all 25 cells are compared against the same value.
        final int adventDay = getAdventDay();

        // Cell offsets are relative to the screen centre, not to panelX/panelY. The columns sit at
        // -91, -53, -16, 22 and 60, the rows at -62, -27, 7, 41 and 75, and each cell is 31
        // pixels. On a 427-wide screen the centre is x = 213, so cell 1 starts at x = 122, inside
        // a panel that starts at 93.
        InterfaceUtils.drawDayCase(context, -91f, -62f, 31, 1, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -53f, -62f, 31, 2, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -16f, -62f, 31, 3, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 22f, -62f, 31, 4, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 60f, -62f, 31, 5, adventDay, mouseX, mouseY);

        InterfaceUtils.drawDayCase(context, -91f, -27f, 31, 6, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -53f, -27f, 31, 7, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -16f, -27f, 31, 8, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 22f, -27f, 31, 9, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 60f, -27f, 31, 10, adventDay, mouseX, mouseY);

        InterfaceUtils.drawDayCase(context, -91f, 7f, 31, 11, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -53f, 7f, 31, 12, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -16f, 7f, 31, 13, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 22f, 7f, 31, 14, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 60f, 7f, 31, 15, adventDay, mouseX, mouseY);

        InterfaceUtils.drawDayCase(context, -91f, 41f, 31, 16, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -53f, 41f, 31, 17, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -16f, 41f, 31, 18, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 22f, 41f, 31, 19, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 60f, 41f, 31, 20, adventDay, mouseX, mouseY);

        InterfaceUtils.drawDayCase(context, -91f, 75f, 31, 21, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -53f, 75f, 31, 22, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, -16f, 75f, 31, 23, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 22f, 75f, 31, 24, adventDay, mouseX, mouseY);
        InterfaceUtils.drawDayCase(context, 60f, 75f, 31, 25, adventDay, mouseX, mouseY);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Returns the day of month from 1 to 25 when the stored date is in December, otherwise -1. For
     * example, December 24 gives 24, while December 26 and any November date give -1, which
     * getStateForDay turns into PAST for every cell.
     */
    public static int getAdventDay() {
        final LocalDate today = ClientGuiDataStore.localDate;
        if (today.getMonthValue() == 12) {
            final int d = today.getDayOfMonth();
            if (d <= 25) return d;
        }
        return -1;
    }
}
