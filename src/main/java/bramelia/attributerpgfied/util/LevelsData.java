/*
 * Keeps each player's experience, level and point counters and converts attribute values to and
 * from stored step counts, all inside the compound that StateSaverAndLoader.getPlayerState
 * returns. addExp rolls overflowing experience into addLevels, which grants the same number of
 * points through addPoints, and each write ends with AttributeRPGfied.check. SavePlayersAttributes
 * and LoadPlayersAttributes are inverse mappings over the same five arpg_ keys, so a saved value
 * comes back unchanged up to floating-point rounding. The multiplier methods work on server-wide
 * state instead of a player.
 */
package bramelia.attributerpgfied.util;

import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import bramelia.attributerpgfied.AttributeRPGfied;

public class LevelsData {

    public static int addExp(class_3222 player, int amount) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        int exp = nbt.method_10550("arpg_exp").get();
        int levels= nbt.method_10550("arpg_levels").get();
        // Experience needed for the current level is 100 plus round(100/i) for each i from 1 to
        // levels-1, so levels 0 and 1 need 100, level 2 needs 200, level 3 needs 250 and level 4
        // needs 283.
        int lvl= 100;
        for (int i= 1; i<levels; i++) {
            lvl += Math.round((100) / ((float) ((i))));
        }
        // The leftover is carried: with levels 1, exp 80 and amount 50, 30 remains after the
        // level-up and the recursive call, now needing 200, stores 30. Zeroing exp first makes the
        // recursion start from the new level.
        if ((exp+amount)>=lvl) {
            exp = (exp+amount)-lvl;
            addLevels(player, 1);
            nbt.method_10569("arpg_exp", 0);
            return addExp(player, exp);
        }
        // A total below zero leaves exp at 0; losing experience never lowers the level.
        if ((exp+amount)<0){
            if (levels==0){
                exp = 0;
            } else if ((amount+exp)<0){
                exp=0;
            } else exp+=amount;
        } else exp+=amount;
        nbt.method_10569("arpg_exp", exp);
        AttributeRPGfied.check(player);
        return exp;
    }

    public static int addLevels(class_3222 player, int amount) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        int levels= nbt.method_10550("arpg_levels").get();
        // Going below zero clamps to 0 and grants no points; otherwise points change by the same
        // amount, with addPoints clamping its own total at zero.
        if ((levels+amount)<0){
            levels=0;
        } else {
            levels+=amount;
            addPoints(player,amount);
        }
        nbt.method_10569("arpg_levels", levels);
        AttributeRPGfied.check(player);
        return levels;
    }

    public static int addPoints(class_3222 player, int amount) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        int points= nbt.method_10550("arpg_points").get();
        if ((points+amount)<0){
            points=0;
        } else {
            points+=amount;
        }
        nbt.method_10569("arpg_points", points);
        AttributeRPGfied.check(player);
        return points;
    }

    public static int getExp(class_3222 player) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        return nbt.method_10550("arpg_exp").get();
    }

    public static int getLevels(class_3222 player) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        return nbt.method_10550("arpg_levels").get();
    }

    public static int getPoints(class_3222 player) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        return nbt.method_10550("arpg_points").get();
    }

    public static int setMultiplier(MinecraftServer server, int amount) {
        StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(server);
        // Only values under 100 are stored, and any result at or below zero becomes 4, so 150
        // keeps the current value while -3 and 0 give 4.
        if (amount<100) serverState.setMultiplier(amount);
        if (serverState.getMultiplier()<=0) serverState.setMultiplier(4);
        return serverState.getMultiplier();
    }

    public static int getMultiplier(MinecraftServer server) {
        StateSaverAndLoader serverState = StateSaverAndLoader.getServerState(server);
        return serverState.getMultiplier();
    }

    /**
     * Stores each attribute as a step count: health uses steps of 0.05 minus 100, so 20 is saved
     * as 300; attack uses steps of 0.01 minus 10, so 1 becomes 90. Nothing is rounded here, unlike
     * the defaults in getPlayerState.
     */
    public static void SavePlayersAttributes(class_3222 player) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers
        nbt.method_10549("arpg_health", ((player.method_5996(class_5134.field_23716).method_6201())/0.05)-100);
        nbt.method_10549("arpg_resistance", (player.method_5996(class_5134.field_23718).method_6201())/0.01);
        nbt.method_10549("arpg_movement", (player.method_5996(class_5134.field_23719).method_6201())/0.001);
        nbt.method_10549("arpg_mining", (player.method_5996(class_5134.field_49076).method_6201())/0.01);
        nbt.method_10549("arpg_attack", ((player.method_5996(class_5134.field_23721).method_6201())/0.01)-10);
    }

    public static void LoadPlayersAttributes(class_3222 player) {
        PlayerData playerState = StateSaverAndLoader.getPlayerState(player);
        class_2487 nbt = playerState.persistentData; // Holen Sie sich die persistente Daten des Spielers

        //health
        double value = ((20-((nbt.method_10574("arpg_health").get())+100)*0.05)/0.05)*-1;
        // The expression reduces to the stored count minus 300, so 300 restores 20, and 320 gives
        // 21 with the two follow-on attributes at 1 and 2; at or below 20 both are reset to 0.
        player.method_5996(class_5134.field_23716).method_6192(20+0.05*value);
        if (player.method_5996(class_5134.field_23716).method_6201() > 20){
            player.method_5996(class_5134.field_51583).method_6192(0+0.05*value);
            player.method_5996(class_5134.field_45124).method_6192(0+0.1*value);
        } else {
            player.method_5996(class_5134.field_51583).method_6192(0);
            player.method_5996(class_5134.field_45124).method_6192(0);
        }

        //resistance
        value = ((0-(nbt.method_10574("arpg_resistance").get())*0.01)/0.01)*-1;
        // The expression reduces to the count itself, so 5 steps give 0.05, 0.05 and 0.1.
        player.method_5996(class_5134.field_51580).method_6192(0+0.01*value);
        player.method_5996(class_5134.field_23718).method_6192(0+0.01*value);
        player.method_5996(class_5134.field_23725).method_6192(0+0.02*value);

        //movement
        value = ((0.1-(nbt.method_10574("arpg_movement").get())*0.001)/0.001)*-1;
        // value is the count minus 100, so 100 restores 0.1 with the follow-on attributes at 0,
        // 0.6 and 0.3; they only track the count once the result exceeds 0.01.
        player.method_5996(class_5134.field_23719).method_6192(0.1+0.001*value);
        if (player.method_5996(class_5134.field_23719).method_6201() > 0.01){
            player.method_5996(class_5134.field_51578).method_6192(0+0.001*value);
            player.method_5996(class_5134.field_47761).method_6192(0.6+0.005*value);
            player.method_5996(class_5134.field_51584).method_6192(0.3+0.002*value);
        } else {
            player.method_5996(class_5134.field_51578).method_6192(0);
            player.method_5996(class_5134.field_47761).method_6192(0.6);
            player.method_5996(class_5134.field_51584).method_6192(0.3);
        }

        //mining
        value = ((1-(nbt.method_10574("arpg_mining").get())*0.01)/0.01)*-1;
        // value is the count minus 100, so 100 restores 1 and leaves the second attribute at 4.5,
        // or 5 when method_68878 is true.
        player.method_5996(class_5134.field_49076).method_6192(1+0.01*value);
        player.method_5996(class_5134.field_47758).method_6192((4.5+(player.method_68878()?0.5:0))+0.01*value);

        //attack
        value = ((1-((nbt.method_10574("arpg_attack").get())+10)*0.01)/0.01)*-1;
        // value is the count minus 90, so 90 restores 1 and 3; above 1 the other two rise by 0.01
        // per step past 90, otherwise they are reset to 0.
        player.method_5996(class_5134.field_23721).method_6192(1+0.01*value);
        player.method_5996(class_5134.field_47759).method_6192(3+0.01*value);
        if (player.method_5996(class_5134.field_23721).method_6201() > 1){
            player.method_5996(class_5134.field_51577).method_6192(0+0.01*value);
            player.method_5996(class_5134.field_23722).method_6192(0+0.01*value);
        } else {
            player.method_5996(class_5134.field_51577).method_6192(0);
            player.method_5996(class_5134.field_23722).method_6192(0);
        }
        AttributeRPGfied.check(player);
    }
}
