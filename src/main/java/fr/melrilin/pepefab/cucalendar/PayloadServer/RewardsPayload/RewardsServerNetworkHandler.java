/*
 * Grants the daily calendar reward when a ClientToServerRewardsPayload arrives. The date is read
 * on receipt, and the rest runs as a server task. That task returns early unless the month is
 * December and the player's "dayN" value for today is below 1. It then writes 1 for that day and
 * runs each configured command for the day with %player% replaced. Finally the player gets one
 * chat message for day 25 and another for any other day.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload;

import fr.melrilin.pepefab.cucalendar.Config.RewardsConfig;
import fr.melrilin.pepefab.cucalendar.Database.RequestCalendarBDD;

import java.time.LocalDate;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RewardsServerNetworkHandler {

    public static void registerServerReceivers() {

        ServerPlayNetworking.registerGlobalReceiver(
                ClientToServerRewardsPayload.ID,
                (payload, context) -> {

                    class_3222 player = context.player();
                    // Read once on receipt and captured by the task, so the month check and the
                    // day number come from the same instant.
                    LocalDate localDate = LocalDate.now();
                    // Day of month, for example the 7th gives 7 and the column "day7".
                    int day = getDayFromDate(localDate);

                    context.server().execute(() -> {

                        if (player == null) return;

                        // Vérification décembre
                        if (localDate.getMonthValue() != 12) return;

                        String playerName = player.method_5477().getString();

                        // Vérifie si déjà réclamé
                        if (RequestCalendarBDD.getPlayer(playerName, "day" + day) >= 1) {
                            player.method_7346();
                            player.method_43496(class_2561.method_43470("§cVous avez déjà récupéré la récompense du jour."));
                            return;
                        }

                        // Marque comme récupéré
                        RequestCalendarBDD.setPlayer(playerName, "day" + day, 1);

                        // Récupère les commandes depuis le config
                        List<String> commands = RewardsConfig.INSTANCE.getCommandsForDay(day);

                        MinecraftServer server = player.method_5682();

                        for (String cmd : commands) {

                            // Every occurrence is replaced, for example "give %player% apple" for
                            // player P1 becomes "give P1 apple".
                            String parsed = cmd.replace("%player%", playerName);

                            // Commands run in list order through server.method_3734(), each with
                            // server.method_3739() as the source.
                            server.method_3734().method_44252(
                                    server.method_3739(),
                                    parsed
                            );
                        }

                        player.method_7346();

                        // Day 25 counts as the last reward and gets its own closing message.
                        if(day != 25){
                            player.method_43496(class_2561.method_43470("§aVous venez de recevoir votre récompense du jour ! Revenez demain pour la suite !"));
                        }
                        else{
                            player.method_43496(class_2561.method_43470("§aVous venez de recevoir la dernière récompense du calendrier !"));
                        }

                    });
                }
        );
    }

    /**
     * Returns 1 to 31, the day of month with no change for the month.
     */
    public static int getDayFromDate(LocalDate date) {
        return date.getDayOfMonth();
    }
}
