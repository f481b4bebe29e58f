/*
 * Client-side panel where the player stages point spending on six attributes (scale, health,
 * resist, movement, mining, attack) and then sends the staged changes as short text messages.
 * method_25426 sends a "check" message, builds every widget and wires each "+"/"-" callback to one
 * of six signed counters, the *adder fields. method_25394 runs every frame: it reads the stat
 * values held in AttributeRPGfiedClient statics, rounds them, and works out display numbers,
 * per-button colour values, the remaining points and an experience bar from those values and the
 * counters. The counters are the state that the callbacks and the per-frame code share.
 * method_25394 uses widgets created in method_25426, so method_25426 has to run before the first
 * frame. Confirm sends one message per nonzero counter and then zeroes all six.
 */
package bramelia.attributerpgfied.screens;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

import bramelia.attributerpgfied.AttributeRPGfied;
import bramelia.attributerpgfied.AttributeRPGfiedClient;
import bramelia.attributerpgfied.net.ModMessages;

/**
 * All state lives in instance fields: widget references that stay null until method_25426 assigns
 * them, and six int counters that start at 0.
 */
public class ARPGScreen extends class_437 {
    /**
     * Keys built from MOD_ID plus a suffix. method_25426 turns them into strings with toString or
     * String.valueOf and passes those strings to method_43471 for the fixed labels.
     */
    private static final class_2960 confirmtr = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.confirm");
    private static final class_2960 scaletr = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.scale");
    private static final class_2960 pointstr = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.points");
    private static final class_2960 healthtr1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.health1");
    private static final class_2960 resisttr1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.resist1");
    private static final class_2960 movementtr1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.movement1");
    private static final class_2960 miningtr1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.mining1");
    private static final class_2960 attacktr1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.attack1");
    private static final class_2960 help1 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.help1");
    private static final class_2960 help2 = class_2960.method_60655(AttributeRPGfied.MOD_ID, "gui.help2");
    
    /**
     * arpgscreen is drawn whole as the 276x166 panel. expbar is a 5x25 strip that method_25394
     * crops from the top to show experience progress.
     */
    private static final class_2960 arpgscreen = class_2960.method_60655(AttributeRPGfied.MOD_ID, "textures/gui/arpgscreen.png");
    private static final class_2960 expbar = class_2960.method_60655(AttributeRPGfied.MOD_ID, "textures/gui/expbar.png");

    /**
     * Only stores the title; no widget exists until method_25426 runs.
     */
    public ARPGScreen(class_2561 title) {
        super(title);
    }

    /**
     * The widget fields are assigned in method_25426 and dereferenced every frame in method_25394
     * without null checks.
     */
    class_7842 textWidget;
    class_7842 scalenumberWidget;
    class_4185 scaleMinus;
    class_4185 scalePlus;

    /**
     * Each attribute row uses three text widgets. "number" keeps the fixed "0     /" text set at
     * creation. "1number" is rewritten each frame with the current value plus the pending counter.
     * "2number" shows "/ cap" with the cap formatted by addSymbol.
     */
    class_7842 healthnumberWidget;
    class_7842 health1numberWidget;
    class_7842 health2numberWidget;
    class_4185 healthMinus;
    class_4185 healthPlus;

    class_7842 resistnumberWidget;
    class_7842 resist1numberWidget;
    class_7842 resist2numberWidget;
    class_4185 resistMinus;
    class_4185 resistPlus;

    class_7842 movementnumberWidget;
    class_7842 movement1numberWidget;
    class_7842 movement2numberWidget;
    class_4185 movementMinus;
    class_4185 movementPlus;

    class_7842 miningnumberWidget;
    class_7842 mining1numberWidget;
    class_7842 mining2numberWidget;
    class_4185 miningMinus;
    class_4185 miningPlus;

    class_7842 attacknumberWidget;
    class_7842 attack1numberWidget;
    class_7842 attack2numberWidget;
    class_4185 attackMinus;
    class_4185 attackPlus;

    class_7842 scaletextWidget;
    class_7842 pointstextWidget;
    class_7842 pointsnumberWidget;
    class_7842 health1textWidget;
    class_7842 resist1textWidget;
    class_7842 movement1textWidget;
    class_7842 mining1textWidget;
    class_7842 attack1textWidget;

    /**
     * expT shows current exp and expTU the exp target computed in method_25394. levelsT shows
     * levels + 1 and levelsTU shows levels; they sit above and below the bar.
     */
    class_7842 expT;
    class_7842 expTU;
    class_7842 levelsT;
    class_7842 levelsTU;

    class_7842 help1T;
    class_7842 help2T;

    /**
     * tooltipWidget has an empty action. Its tooltip is replaced every frame with the secondary
     * stat values, grouped one line per attribute.
     */
    class_4185 tooltipWidget;
    class_4185 confirmWidget;

    /**
     * Pending steps per attribute: positive means raise, negative means lower. Each step of either
     * sign costs one point, so the staged cost is the sum of absolute values. For example,
     * scaleadder 2 and healthadder -1 cost 3. The callbacks keep that sum within POINTS when a
     * counter moves away from zero, and confirm sends the counters and resets them.
     */
    int scaleadder = 0;
    int healthadder = 0;
    int resistadder = 0;
    int miningadder = 0;
    int speedadder = 0;
    int attackadder = 0;

    /**
     * Returns a constant false without consulting the base implementation.
     */
    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {

        super.method_25394(context, mouseX, mouseY, delta);

        // w and h come from the same calls that method_25426 uses for placement, so the textures
        // line up with the widget positions as long as these values have not changed since
        // method_25426 ran.
        class_310 client = class_310.method_1551();
        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();
        // Snapshot of the cached statics for this frame; any update to them shows on the next
        // frame. Later code reads AttributeRPGfiedClient.POINTS again directly instead of this
        // copy.
        int exp = AttributeRPGfiedClient.EXP;
        int levels = AttributeRPGfiedClient.LEVELS;
        int points = AttributeRPGfiedClient.POINTS;

        // Exp from level to level Algorithm
        int lvl = 100;
        // lvl = 100 + sum over i from 1 to levels-1 of round(100/i). With levels 1 or less the
        // loop is skipped and lvl stays 100. For levels 3 it is 100 + 100 + 50 = 250, and for
        // levels 4 it adds round(33.3) = 33, giving 283. Every term is positive, so lvl is never 0
        // and the divisions by lvl below are defined.
        for (int i = 1; i < levels; i++) {
            lvl += Math.round(100f / i);
        }


        // 138 and 83 are half of 276 and 166, so the panel is centred on (w/2, h/2).
        context.method_25290(class_1921::method_62277, arpgscreen, w / 2 - 138, (h / 2 - 83), 0f, 0f, 276, 166, 276, 166);
        // The bar fills f = round(exp / lvl * 25) of 25 pixels. Both the screen y and the texture
        // v start 25 - f into the strip with height f, so the fill grows upward from the bottom.
        // For example, exp 125 with lvl 250 gives 12.5, which Math.round turns into 13, so drawing
        // starts 12 pixels down.
        context.method_25290(class_1921::method_62277, expbar, w / 2 + 76, (h / 2 - 68 + (25 - Math.round(((float) exp / lvl) * 25f))), 0f, 25 - Math.round(((float) exp / lvl) * 25f), 5, Math.round(((float) exp / lvl) * 25f), 5, 25);
        
        // Staged cost, the same formula every callback uses. Rewritten each frame, so it follows
        // the counters as soon as a callback changes them.
        int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                + Math.abs(miningadder) + Math.abs(attackadder);

        // Pattern repeated for each stat: when the decimal text has more than two digits after
        // '.', round to two places. 0.123456 gives "123456", which has 6 digits, so it becomes
        // round(12.3456) / 100 = 0.12. 0.5 gives "5" and is left as is. For NaN there is no '.',
        // so indexOf is -1, the whole "NaN" is measured, and Math.round of NaN yields 0.0.
        double resist = AttributeRPGfiedClient.KNOCKBACK_RESISTANCE;
        if (String.valueOf(resist).substring(String.valueOf(resist).indexOf('.') + 1).length() > 2)
            resist = Math.round(resist * 100d) / 100d;
        double explosionKnockbackResistance = AttributeRPGfiedClient.EXPLOSION_KNOCKBACK_RESISTANCE;
        if (String.valueOf(explosionKnockbackResistance).substring(String.valueOf(explosionKnockbackResistance).indexOf('.') + 1).length() > 2)
            explosionKnockbackResistance = Math.round(explosionKnockbackResistance * 100d) / 100d;
        double armorToughness = AttributeRPGfiedClient.ARMOR_TOUGHNESS;
        if (String.valueOf(armorToughness).substring(String.valueOf(armorToughness).indexOf('.') + 1).length() > 2)
            armorToughness = Math.round(armorToughness * 100d) / 100d;

        double health = AttributeRPGfiedClient.MAX_HEALTH;
        if (String.valueOf(health).substring(String.valueOf(health).indexOf('.') + 1).length() > 2)
            health = Math.round(health * 100d) / 100d;
        double oxygenBonus = AttributeRPGfiedClient.OXYGEN_BONUS;
        if (String.valueOf(oxygenBonus).substring(String.valueOf(oxygenBonus).indexOf('.') + 1).length() > 2)
            oxygenBonus = Math.round(oxygenBonus * 100d) / 100d;
        double maxAbsorption = AttributeRPGfiedClient.MAX_ABSORPTION;
        if (String.valueOf(maxAbsorption).substring(String.valueOf(maxAbsorption).indexOf('.') + 1).length() > 2)
            maxAbsorption = Math.round(maxAbsorption * 100d) / 100d;


        // Movement keeps three decimals, not two, because its display below counts in 0.001 steps.
        // 0.10000000149 becomes 0.1.
        double movement = AttributeRPGfiedClient.MOVEMENT_SPEED;
        if (String.valueOf(movement).substring(String.valueOf(movement).indexOf('.') + 1).length() > 2)
            movement = Math.round(movement * 1000d) / 1000d;
        double waterMovementEfficiency = AttributeRPGfiedClient.WATER_MOVEMENT_EFFICIENCY;
        if (String.valueOf(waterMovementEfficiency).substring(String.valueOf(waterMovementEfficiency).indexOf('.') + 1).length() > 2)
            waterMovementEfficiency = Math.round(waterMovementEfficiency * 100d) / 100d;
        double stepHeight = AttributeRPGfiedClient.STEP_HEIGHT;
        if (String.valueOf(stepHeight).substring(String.valueOf(stepHeight).indexOf('.') + 1).length() > 2)
            stepHeight = Math.round(stepHeight * 100d) / 100d;
        double sneakingSpeed = AttributeRPGfiedClient.SNEAKING_SPEED;
        if (String.valueOf(sneakingSpeed).substring(String.valueOf(sneakingSpeed).indexOf('.') + 1).length() > 2)
            sneakingSpeed = Math.round(sneakingSpeed * 100d) / 100d;

        double mining = AttributeRPGfiedClient.BLOCK_BREAK_SPEED;
        if (String.valueOf(mining).substring(String.valueOf(mining).indexOf('.') + 1).length() > 2)
            mining = Math.round(mining * 100d) / 100d;
        double blockInteractionRange = AttributeRPGfiedClient.BLOCK_INTERACTION_RANGE;
        if (String.valueOf(blockInteractionRange).substring(String.valueOf(blockInteractionRange).indexOf('.') + 1).length() > 2)
            blockInteractionRange = Math.round(blockInteractionRange * 100d) / 100d;

        double attack = AttributeRPGfiedClient.ATTACK_DAMAGE;
        if (String.valueOf(attack).substring(String.valueOf(attack).indexOf('.') + 1).length() > 2)
            attack = Math.round(attack * 100d) / 100d;
        double sweepingDamageRatio = AttributeRPGfiedClient.SWEEPING_DAMAGE_RATIO;
        if (String.valueOf(sweepingDamageRatio).substring(String.valueOf(sweepingDamageRatio).indexOf('.') + 1).length() > 2)
            sweepingDamageRatio = Math.round(sweepingDamageRatio * 100d) / 100d;
        double entityInteractionRange = AttributeRPGfiedClient.ENTITY_INTERACTION_RANGE;
        if (String.valueOf(entityInteractionRange).substring(String.valueOf(entityInteractionRange).indexOf('.') + 1).length() > 2)
            entityInteractionRange = Math.round(entityInteractionRange * 100d) / 100d;
        double attackKnockback = AttributeRPGfiedClient.ATTACK_KNOCKBACK;
        if (String.valueOf(attackKnockback).substring(String.valueOf(attackKnockback).indexOf('.') + 1).length() > 2)
            attackKnockback = Math.round(attackKnockback * 100d) / 100d;

        // Relaxes only the upper bounds in the colour checks below and picks the addSymbol
        // formatting; lower bounds are never relaxed.
        boolean disable_limits = AttributeRPGfiedClient.DISABLE_LIMITS;
        
        // The value is truncated, not rounded: a string longer than 4 characters is cut to its
        // first 5 and parsed again. 1.23456 becomes 1.234, 123.45 becomes 123.4, and 1.0 ("1.0")
        // is left as is.
        double scale = Double
                .valueOf(String.valueOf(client.field_1724.method_5996(class_5134.field_47760).method_6201()));
        if (String.valueOf(scale).length() > 4)
            scale = Double.valueOf(
                    String.valueOf(client.field_1724.method_5996(class_5134.field_47760).method_6201())
                            .substring(0, 5));

        // Healthpart
        int healthcolorm = 16711680;
        // Each row starts both colour values at 16711680 and switches one to 65280 only when at
        // least one point exists and the current stat, not the staged one, is inside the bound for
        // that direction. These values only colour tooltips; the callbacks never read them.
        int healthcolorp = 16711680;
        if (points >= 1) {
            // Minus needs health of at least 5, and disable_limits does not relax this. Plus needs
            // health below 50 unless limits are disabled.
            if (health >= 5d)
                healthcolorm = 65280;
            if (health < 50d || disable_limits)
                healthcolorp = 65280;
        }

        // Step costs shown as the "-"/"+" tooltip text; they do not change what a press does to
        // the counter.
        int healthmin = 1;
        int healthplus = 1;

        // Resist Part

        int resistcolorm = 16711680;
        // Resist bounds: minus needs resist above 0 and plus needs it below 2.
        int resistcolorp = 16711680;
        if (points >= 1) {
            if (resist > 0d)
                resistcolorm = 65280;
            if (resist < 2d || disable_limits)
                resistcolorp = 65280;
        }

        int resistmin = 1;
        int resistplus = 1;

        // Movement Part
        int movementcolorm = 16711680;
        // Movement bounds: minus needs movement above 0 and plus needs it below 1, matching the
        // 1000 cap at 0.001 per unit.
        int movementcolorp = 16711680;
        if (points >= 1) {
            if (movement > 0d)
                movementcolorm = 65280;
            if (movement < 1d || disable_limits)
                movementcolorp = 65280;
        }

        int movementmin = 1;
        int movementplus = 1;

        // Mining Part
        int miningcolorm = 16711680;
        // Mining bounds: minus above 0 and plus below 5, matching the 500 cap at 0.01 per unit.
        int miningcolorp = 16711680;
        if (points >= 1) {
            if (mining > 0d)
                miningcolorm = 65280;
            if (mining < 5d || disable_limits)
                miningcolorp = 65280;
        }

        int miningmin = 1;
        int miningplus = 1;

        // Attack Part
        int attackcolorm = 16711680;
        // Attack bounds: minus needs more than 0.1, which displays as 0, and plus needs less than
        // 3, which displays as 290.
        int attackcolorp = 16711680;
        if (points >= 1) {
            if (attack > 0.1d)
                attackcolorm = 65280;
            if (attack < 3d || disable_limits)
                attackcolorp = 65280;
        }

        int attackmin = 1;
        int attackplus = 1;

        // Scale Part
        int scalecolorm = 16711680;
        // Scale needs at least 5 points, DISABLE_SCALE off, and the matching direction already at
        // 65280 for all five other rows. For example, with limits on and health at 50,
        // healthcolorp stays 16711680, so scalecolorp stays 16711680 as well.
        int scalecolorp = 16711680;
        if (points >= 5) {
            if (healthcolorm == 65280)
                if (resistcolorm == 65280)
                    if (attackcolorm == 65280)
                        if (movementcolorm == 65280)
                            if (miningcolorm == 65280)
                                if (!AttributeRPGfiedClient.DISABLE_SCALE)
                                    scalecolorm = 65280;
            if (healthcolorp == 65280)
                if (resistcolorp == 65280)
                    if (attackcolorp == 65280)
                        if (movementcolorp == 65280)
                            if (miningcolorp == 65280)
                                if (!AttributeRPGfiedClient.DISABLE_SCALE)
                                    scalecolorp = 65280;
        }

        // Scale tooltips show 5, while a scale press still moves scaleadder by 1 and costs 1 in
        // sum.
        int scalemin = 5;
        int scaleplus = 5;
        class_124 addSymbol;
        // addSymbol formats the cap numbers ("900", "100", "1000", "500", "290") and is field_1051
        // or field_1068 depending on disable_limits.
        if (disable_limits)
            addSymbol = class_124.field_1051;
        else
            addSymbol = class_124.field_1068;

        // Adds scaleadder as a whole number, so each staged step shows as 1.0. Scale 1.0 with
        // scaleadder 2 displays "3.0".
        scalenumberWidget.method_25355(class_2561.method_43470(String.valueOf(scale + scaleadder)));
        // The width is recomputed from the new text with method_27525 because the digit count
        // changes; the height is fixed at 6.
        scalenumberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(scalenumberWidget.method_25369()), 6);
        scaleMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(scalemin)).method_54663(scalecolorm)));
        scalePlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(scaleplus)).method_54663(scalecolorp)));
        scalePlus.method_25394(context, mouseX, mouseY, delta);
        scaleMinus.method_25394(context, mouseX, mouseY, delta);

        // Units of 0.05 above 5: round(health / 0.05 - 100) + healthadder. Health 20 gives 400 -
        // 100 = 300, health 5 gives 0 (the minus bound) and health 50 gives 900 (the shown cap).
        health1numberWidget.method_25355(class_2561.method_43470(String.valueOf(Math.round(((health) / 0.05d) - 100d) + healthadder)));
        health1numberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(health1numberWidget.method_25369()), 6);
        // Replaces the plain "/ 900" set in method_25426 with a version whose number carries
        // addSymbol.
        health2numberWidget.method_25355(class_2561.method_43470("/ ").method_10852(class_2561.method_43470("900").method_27692(addSymbol)));
        healthMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(healthmin)).method_54663(healthcolorm)));
        healthPlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(healthplus)).method_54663(healthcolorp)));
        healthPlus.method_25394(context, mouseX, mouseY, delta);
        healthMinus.method_25394(context, mouseX, mouseY, delta);

        // Resist counts 0.01 units, so resist 0.25 shows 25 plus resistadder. The cap text is the
        // fixed "100".
        resist1numberWidget.method_25355(class_2561.method_43470(String.valueOf(Math.round((resist) / 0.01d) + resistadder)));
        resist1numberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(resist1numberWidget.method_25369()), 6);
        resist2numberWidget.method_25355(class_2561.method_43470("/ ").method_10852(class_2561.method_43470("100").method_27692(addSymbol)));
        resistMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(resistmin)).method_54663(resistcolorm)));
        resistPlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(resistplus)).method_54663(resistcolorp)));
        resistPlus.method_25394(context, mouseX, mouseY, delta);
        resistMinus.method_25394(context, mouseX, mouseY, delta);

        // Movement counts 0.001 units, so 0.1 shows 100 and 1.0 shows 1000.
        movement1numberWidget.method_25355(class_2561.method_43470(String.valueOf(Math.round((movement) / 0.001d) + speedadder)));
        movement1numberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(movement1numberWidget.method_25369()), 6);
        movement2numberWidget.method_25355(class_2561.method_43470("/ ").method_10852(class_2561.method_43470("1000").method_27692(addSymbol)));
        movementMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(movementmin)).method_54663(movementcolorm)));
        movementPlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(movementplus)).method_54663(movementcolorp)));
        movementPlus.method_25394(context, mouseX, mouseY, delta);
        movementMinus.method_25394(context, mouseX, mouseY, delta);

        // Mining counts 0.01 units, so 1.0 shows 100 and 5.0 shows 500.
        mining1numberWidget.method_25355(class_2561.method_43470(String.valueOf(Math.round((mining) / 0.01d) + miningadder)));
        mining1numberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(mining1numberWidget.method_25369()), 6);
        mining2numberWidget.method_25355(class_2561.method_43470("/ ").method_10852(class_2561.method_43470("500").method_27692(addSymbol)));
        miningMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(miningmin)).method_54663(miningcolorm)));
        miningPlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(miningplus)).method_54663(miningcolorp)));
        miningPlus.method_25394(context, mouseX, mouseY, delta);
        miningMinus.method_25394(context, mouseX, mouseY, delta);

        // Attack counts 0.01 units minus 10: 1.0 gives 90, 0.1 gives 0 and 3.0 gives 290.
        attack1numberWidget.method_25355(class_2561.method_43470(String.valueOf(Math.round((attack) / 0.01d - 10d) + attackadder)));
        attack1numberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(attack1numberWidget.method_25369()), 6);
        attack2numberWidget.method_25355(class_2561.method_43470("/ ").method_10852(class_2561.method_43470("290").method_27692(addSymbol)));
        attackMinus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(attackmin)).method_54663(attackcolorm)));
        attackPlus.method_47400(class_7919.method_47407(class_2561.method_43470(String.valueOf(attackplus)).method_54663(attackcolorp)));
        attackPlus.method_25394(context, mouseX, mouseY, delta);
        attackMinus.method_25394(context, mouseX, mouseY, delta);

        // Remaining points are POINTS - sum. If POINTS drops below the staged total after staging,
        // this goes negative and the confirm tooltip uses 16711680.
        pointsnumberWidget.method_25355(class_2561.method_43470(String.valueOf(AttributeRPGfiedClient.POINTS - sum)).method_54663(16776960));
        pointsnumberWidget.method_25394(context, mouseX, mouseY, delta);
        pointsnumberWidget.method_55445((ARPGScreen.this.field_22793).method_27525(pointsnumberWidget.method_25369()), 6);

        // Labels and row numbers are drawn after all their texts were rewritten above, so each
        // frame shows consistent values.
        pointstextWidget.method_25394(context, mouseX, mouseY, delta);
        scaletextWidget.method_25394(context, mouseX, mouseY, delta);
        scalenumberWidget.method_25394(context, mouseX, mouseY, delta);
        healthnumberWidget.method_25394(context, mouseX, mouseY, delta);
        health1numberWidget.method_25394(context, mouseX, mouseY, delta);
        health2numberWidget.method_25394(context, mouseX, mouseY, delta);
        health1textWidget.method_25394(context, mouseX, mouseY, delta);
        resistnumberWidget.method_25394(context, mouseX, mouseY, delta);
        resist1numberWidget.method_25394(context, mouseX, mouseY, delta);
        resist2numberWidget.method_25394(context, mouseX, mouseY, delta);
        resist1textWidget.method_25394(context, mouseX, mouseY, delta);
        miningnumberWidget.method_25394(context, mouseX, mouseY, delta);
        mining1numberWidget.method_25394(context, mouseX, mouseY, delta);
        mining2numberWidget.method_25394(context, mouseX, mouseY, delta);
        mining1textWidget.method_25394(context, mouseX, mouseY, delta);
        movementnumberWidget.method_25394(context, mouseX, mouseY, delta);
        movement1numberWidget.method_25394(context, mouseX, mouseY, delta);
        movement2numberWidget.method_25394(context, mouseX, mouseY, delta);
        movement1textWidget.method_25394(context, mouseX, mouseY, delta);
        attacknumberWidget.method_25394(context, mouseX, mouseY, delta);
        attack1numberWidget.method_25394(context, mouseX, mouseY, delta);
        attack2numberWidget.method_25394(context, mouseX, mouseY, delta);
        attack1textWidget.method_25394(context, mouseX, mouseY, delta);

        // Widths are refreshed after each text change, as for the row numbers, since exp and level
        // values change in digit count.
        expT.method_25355(
                class_2561.method_43470(String.valueOf(exp)));
        expT.method_55445((ARPGScreen.this.field_22793).method_27525(expT.method_25369()), 6);
        expTU.method_25355(
                class_2561.method_43470(String.valueOf(lvl)));
        expTU.method_55445((ARPGScreen.this.field_22793).method_27525(expTU.method_25369()), 6);
        levelsT.method_25355(class_2561.method_43470(String.valueOf(levels + 1)));
        levelsT.method_55445((ARPGScreen.this.field_22793).method_27525(levelsT.method_25369()), 6);
        levelsTU.method_25355(class_2561.method_43470(String.valueOf(levels)));
        levelsTU.method_55445((ARPGScreen.this.field_22793).method_27525(levelsTU.method_25369()), 6);

        expT.method_25394(context, mouseX, mouseY, delta);
        expTU.method_25394(context, mouseX, mouseY, delta);
        levelsT.method_25394(context, mouseX, mouseY, delta);
        levelsTU.method_25394(context, mouseX, mouseY, delta);

        help1T.method_25394(context, mouseX, mouseY, delta);
        help2T.method_25394(context, mouseX, mouseY, delta);

        // One line per attribute group, using the rounded values from above: health, resist,
        // movement, mining and attack, each followed by its secondary stats. Rebuilding it every
        // frame keeps it current with the statics.
        tooltipWidget.method_47400(class_7919.method_47407(class_2561.method_43470(health + " / " + oxygenBonus + " / " + maxAbsorption + "\n" // HEALTH
                + resist + " / " + explosionKnockbackResistance + " / " + armorToughness + "\n" // RESISTANCE
                + movement + " / " + waterMovementEfficiency + " / " + stepHeight + " / " + sneakingSpeed + "\n" // MOVEMENT
                + mining + " / " + blockInteractionRange + "\n" // MINING
                + attack + " / " + sweepingDamageRatio + " / " + entityInteractionRange + " / " + attackKnockback)));
        tooltipWidget.method_25394(context, mouseX, mouseY, delta);

        // The tooltip shows sum/points against the frame's points snapshot and uses 16711680 once
        // the staged cost exceeds it. Confirm itself checks AttributeRPGfiedClient.POINTS at click
        // time.
        confirmWidget.method_25394(context, mouseX, mouseY, delta);
        confirmWidget.method_47400(class_7919.method_47407(class_2561.method_43470(sum + "/" + points)
                .method_54663(sum > points ? 16711680 : 65280)));
    }

    @Override
    protected void method_25426() {
        ClientPlayNetworking.send(new ModMessages("check"));

        class_310 client = class_310.method_1551();

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        // The "i" control has an empty action; the "1\n2" tooltip only lasts until the first frame
        // replaces it.
        tooltipWidget = class_4185.method_46430(class_2561.method_43470("i"), button -> {
        })
                .method_46434(w / 2 + 118, h / 2 - 30, 12, 12).method_46431();
        tooltipWidget.method_47400(class_7919.method_47407(class_2561.method_30163("1\n2")));

        // Uses the same 16776960 colour as the points number next to it.
        pointstextWidget = new class_7842(class_2561.method_43471(String.valueOf(pointstr)).method_54663(16776960),
                class_310.method_1551().field_1772);
        pointstextWidget.method_48229(w / 2 + 7, h / 2 - 45);
        pointstextWidget.method_55445((this.field_22793).method_27525(pointstextWidget.method_25369()), 6);

        // Starts at POINTS; every frame rewrites it to POINTS - sum.
        pointsnumberWidget = new class_7842(
                class_2561.method_43470(String.valueOf(AttributeRPGfiedClient.POINTS)).method_54663(16776960),
                class_310.method_1551().field_1772);
        pointsnumberWidget.method_48229(w / 2 + 47, h / 2 - 46);

        // These four start with "0", the width of "0" and height 9, then are resized to height 6.
        // Every frame overwrites their text. Unlike the attribute rows they are not passed to
        // method_37063; method_25394 draws them directly.
        expT = new class_7842(w / 2 + 88, h / 2 - 51, (ARPGScreen.this.field_22793).method_27525(class_2561.method_43470("0")), 9, class_2561.method_43470("0"),
                (ARPGScreen.this.field_22793));
        expT.method_55445((ARPGScreen.this.field_22793).method_27525(expT.method_25369()), 6);

        expTU = new class_7842(w / 2 + 88, h / 2 - 69, (ARPGScreen.this.field_22793).method_27525(class_2561.method_43470("0")), 9, class_2561.method_43470("0"),
                (ARPGScreen.this.field_22793));
        expTU.method_55445((ARPGScreen.this.field_22793).method_27525(expTU.method_25369()), 6);

        levelsT = new class_7842(w / 2 + 87, h / 2 - 77, (ARPGScreen.this.field_22793).method_27525(class_2561.method_43470("0")), 9, class_2561.method_43470("0"),
                (ARPGScreen.this.field_22793));
        levelsT.method_55445((ARPGScreen.this.field_22793).method_27525(levelsT.method_25369()), 6);

        levelsTU = new class_7842(w / 2 + 87, h / 2 - 43, (ARPGScreen.this.field_22793).method_27525(class_2561.method_43470("0")), 9, class_2561.method_43470("0"),
                (ARPGScreen.this.field_22793));
        levelsTU.method_55445((ARPGScreen.this.field_22793).method_27525(levelsTU.method_25369()), 6);

        textWidget = new class_7842(class_2561.method_43470("name"), class_310.method_1551().field_1772);
        textWidget.method_48229(w / 2 - 80, h / 2 - 100);
        textWidget.method_55445((this.field_22793).method_27525(textWidget.method_25369()), 6);

        help1T = new class_7842(class_2561.method_43471(String.valueOf(help1)),
                class_310.method_1551().field_1772);
        help1T.method_48229(w / 2 - 48, h / 2 - 65);
        help1T.method_55445((this.field_22793).method_27525(help1T.method_25369()), 6);

        help2T = new class_7842(class_2561.method_43471(String.valueOf(help2)),
                class_310.method_1551().field_1772);
        help2T.method_48229(w / 2 - 48, h / 2 - 55);
        help2T.method_55445((this.field_22793).method_27525(help2T.method_25369()), 6);

        scaletextWidget = new class_7842(class_2561.method_43471(scaletr.toString()),
                class_310.method_1551().field_1772);
        scaletextWidget.method_48229(w / 2 - 48, h / 2 - 75);
        scaletextWidget.method_55445((this.field_22793).method_27525(scaletextWidget.method_25369()), 6);

        // Starts with the raw unrounded value. method_25394 replaces it with the truncated value
        // plus scaleadder.
        scalenumberWidget = new class_7842(
                class_2561.method_43470(String.valueOf(class_310.method_1551().field_1724
                        .method_5996(class_5134.field_47760).method_6201())),
                class_310.method_1551().field_1772);
        scalenumberWidget.method_48229(w / 2 - 14, h / 2 - 75);

        // Budget rule as in the health row: undoing a raise (scaleadder > 0) always works,
        // otherwise a spare point is needed. With POINTS 3 and healthadder 2, sum is 2 < 3, so
        // scaleadder goes to -1. The next press sees 3 > 3 as false and is ignored. Attribute
        // bounds are not checked here.
        scaleMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((scaleadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || scaleadder > 0))
                scaleadder--;
        }).method_46434(w / 2 - 79, h / 2 - 49, 9, 9).method_46431();

        // Mirror of the minus rule: undoing a pending lower (scaleadder < 0) always frees a point,
        // otherwise POINTS must exceed sum.
        scalePlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((scaleadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || scaleadder < 0))
                scaleadder++;
        }).method_46434(w / 2 - 64, h / 2 - 74, 9, 9).method_46431();
        // These are registered with method_37063, and method_25394 also draws the buttons and the
        // number each frame.
        this.method_37063(scalePlus);
        this.method_37063(scalenumberWidget);
        this.method_37063(scaleMinus);
        this.method_37063(scaletextWidget);

        health1textWidget = new class_7842(class_2561.method_43471(healthtr1.toString()),
                class_310.method_1551().field_1772);
        health1textWidget.method_48229(w / 2 - 66, h / 2 - 30);
        health1textWidget.method_55445((this.field_22793).method_27525(health1textWidget.method_25369()), 6);

        // Fixed text that is never updated; the same holds for the other rows' "number" widgets.
        healthnumberWidget = new class_7842(class_2561.method_43470("0     /"),
                class_310.method_1551().field_1772);
        healthnumberWidget.method_48229(w / 2 + 6, h / 2 - 27);

        // The initial text is the unrounded double, for example "300.0" for MAX_HEALTH 20. The
        // first frame replaces it with the rounded integer plus healthadder.
        health1numberWidget = new class_7842(class_2561.method_43470(String.valueOf(
                AttributeRPGfiedClient.MAX_HEALTH / 0.05d - 100d)),
                class_310.method_1551().field_1772);
        health1numberWidget.method_48229(w / 2 + 43, h / 2 - 26);

        health2numberWidget = new class_7842(class_2561.method_43470("/ 900"),
                class_310.method_1551().field_1772);
        health2numberWidget.method_48229(w / 2 + 72, h / 2 - 27);

        healthMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            // Lowering is always allowed while a raise is pending, because that frees a point.
            // Otherwise it needs a spare point, POINTS > sum. With zero points, no new change can
            // start.
            if (((healthadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || healthadder > 0))
                healthadder--;
        }).method_46434(w / 2 - 81, h / 2 - 30, 12, 12).method_46431();

        // Raising is always allowed while a lower is pending, because that frees a point.
        // Otherwise it needs POINTS > sum.
        healthPlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((healthadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || healthadder < 0))
                healthadder++;
        }).method_46434(w / 2 - 23, h / 2 - 30, 12, 12).method_46431();

        this.method_37063(healthPlus);
        this.method_37063(health1textWidget);
        this.method_37063(healthMinus);
        this.method_37063(healthnumberWidget);
        this.method_37063(health1numberWidget);
        this.method_37063(health2numberWidget);

        resist1textWidget = new class_7842(class_2561.method_43471(resisttr1.toString()),
                class_310.method_1551().field_1772);
        resist1textWidget.method_48229(w / 2 - 66, h / 2 - 10);
        resist1textWidget.method_55445((this.field_22793).method_27525(resist1textWidget.method_25369()), 6);

        resistnumberWidget = new class_7842(class_2561.method_43470("0     /"),
                class_310.method_1551().field_1772);
        resistnumberWidget.method_48229(w / 2 + 6, h / 2 - 7);

        resist1numberWidget = new class_7842(class_2561.method_43470(String.valueOf(
                AttributeRPGfiedClient.KNOCKBACK_RESISTANCE / 0.01d)),
                class_310.method_1551().field_1772);
        resist1numberWidget.method_48229(w / 2 + 43, h / 2 - 6);

        resist2numberWidget = new class_7842(class_2561.method_43470("/ 100"),
                class_310.method_1551().field_1772);
        resist2numberWidget.method_48229(w / 2 + 72, h / 2 - 7);

        // Same rule for resist. Because sum counts all six counters, points staged on another row
        // block a new resist change once the total reaches POINTS.
        resistMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((resistadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || resistadder > 0))
                resistadder--;
        }).method_46434(w / 2 - 81, h / 2 - 10, 12, 12).method_46431();

        // Counterpart of resistMinus: a press only walks resistadder back toward 0 freely, and
        // moving away from 0 spends one more point.
        resistPlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((resistadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || resistadder < 0))
                resistadder++;
        }).method_46434(w / 2 - 23, h / 2 - 10, 12, 12).method_46431();
        this.method_37063(resistPlus);
        this.method_37063(resist1textWidget);
        this.method_37063(resistMinus);
        this.method_37063(resistnumberWidget);
        this.method_37063(resist1numberWidget);
        this.method_37063(resist2numberWidget);

        movement1textWidget = new class_7842(class_2561.method_43471(movementtr1.toString()),
                class_310.method_1551().field_1772);
        movement1textWidget.method_48229(w / 2 - 66, h / 2 + 10);
        movement1textWidget.method_55445((this.field_22793).method_27525(movement1textWidget.method_25369()), 6);

        movementnumberWidget = new class_7842(class_2561.method_43470("0     /"),
                class_310.method_1551().field_1772);
        movementnumberWidget.method_48229(w / 2 + 6, h / 2 + 13);

        movement1numberWidget = new class_7842(class_2561.method_43470(String.valueOf(
                AttributeRPGfiedClient.MOVEMENT_SPEED / 0.001d)),
                class_310.method_1551().field_1772);
        movement1numberWidget.method_48229(w / 2 + 43, h / 2 + 14);

        movement2numberWidget = new class_7842(class_2561.method_43470("/ 1000"),
                class_310.method_1551().field_1772);
        movement2numberWidget.method_48229(w / 2 + 72, h / 2 + 13);

        // Movement lowering follows the budget rule on speedadder. With POINTS 1 and nothing
        // staged, the first press gives -1 and the next is ignored.
        movementMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((speedadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || speedadder > 0))
                speedadder--;
        }).method_46434(w / 2 - 81, h / 2 + 10, 12, 12).method_46431();

        // Raising movement either cancels a staged lower or spends a spare point; speedadder is
        // sent as "movement" on confirm.
        movementPlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((speedadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || speedadder < 0))
                speedadder++;
        }).method_46434(w / 2 - 23, h / 2 + 10, 12, 12).method_46431();
        this.method_37063(movementPlus);
        this.method_37063(movement1textWidget);
        this.method_37063(movementMinus);
        this.method_37063(movementnumberWidget);
        this.method_37063(movement1numberWidget);
        this.method_37063(movement2numberWidget);

        mining1textWidget = new class_7842(class_2561.method_43471(miningtr1.toString()),
                class_310.method_1551().field_1772);
        mining1textWidget.method_48229(w / 2 - 66, h / 2 + 30);
        mining1textWidget.method_55445((this.field_22793).method_27525(mining1textWidget.method_25369()), 6);

        miningnumberWidget = new class_7842(class_2561.method_43470("0     /"),
                class_310.method_1551().field_1772);
        miningnumberWidget.method_48229(w / 2 + 6, h / 2 + 33);

        mining1numberWidget = new class_7842(class_2561.method_43470(String.valueOf(
                AttributeRPGfiedClient.BLOCK_BREAK_SPEED / 0.01d)),
                class_310.method_1551().field_1772);
        mining1numberWidget.method_48229(w / 2 + 43, h / 2 + 34);

        mining2numberWidget = new class_7842(class_2561.method_43470("/ 500"),
                class_310.method_1551().field_1772);
        mining2numberWidget.method_48229(w / 2 + 72, h / 2 + 33);

        // Mining lowering follows the same rule on miningadder; undoing a raise is never blocked
        // by the budget.
        miningMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((miningadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || miningadder > 0))
                miningadder--;
        }).method_46434(w / 2 - 81, h / 2 + 30, 12, 12).method_46431();

        // Raising mining needs POINTS > sum unless miningadder is negative, in which case the
        // press just cancels one staged lower.
        miningPlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((miningadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || miningadder < 0))
                miningadder++;
        }).method_46434(w / 2 - 23, h / 2 + 30, 12, 12).method_46431();
        this.method_37063(miningPlus);
        this.method_37063(mining1textWidget);
        this.method_37063(miningMinus);
        this.method_37063(miningnumberWidget);
        this.method_37063(mining1numberWidget);
        this.method_37063(mining2numberWidget);

        attack1textWidget = new class_7842(class_2561.method_43471(attacktr1.toString()),
                class_310.method_1551().field_1772);
        attack1textWidget.method_48229(w / 2 - 66, h / 2 + 50);
        attack1textWidget.method_55445((this.field_22793).method_27525(attack1textWidget.method_25369()), 6);

        attacknumberWidget = new class_7842(class_2561.method_43470("0     /"),
                class_310.method_1551().field_1772);
        attacknumberWidget.method_48229(w / 2 + 6, h / 2 + 53);

        attack1numberWidget = new class_7842(class_2561.method_43470(String.valueOf(
                AttributeRPGfiedClient.ATTACK_DAMAGE / 0.01d - 10d)),
                class_310.method_1551().field_1772);
        attack1numberWidget.method_48229(w / 2 + 43, h / 2 + 54);

        attack2numberWidget = new class_7842(class_2561.method_43470("/ 290"),
                class_310.method_1551().field_1772);
        attack2numberWidget.method_48229(w / 2 + 72, h / 2 + 53);

        // Attack lowering uses the same budget rule; the 0.1 lower bound from method_25394 is not
        // enforced here.
        attackMinus = class_4185.method_46430(class_2561.method_30163("-"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((attackadder <= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || attackadder > 0))
                attackadder--;
        }).method_46434(w / 2 - 81, h / 2 + 50, 12, 12).method_46431();

        // Raising attack needs a spare point unless attackadder is negative.
        attackPlus = class_4185.method_46430(class_2561.method_30163("+"), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (((attackadder >= 0 && AttributeRPGfiedClient.POINTS > sum && AttributeRPGfiedClient.POINTS != 0) || attackadder < 0))
                attackadder++;
        }).method_46434(w / 2 - 23, h / 2 + 50, 12, 12).method_46431();
        this.method_37063(attackPlus);
        this.method_37063(attack1textWidget);
        this.method_37063(attackMinus);
        this.method_37063(attacknumberWidget);
        this.method_37063(attack1numberWidget);
        this.method_37063(attack2numberWidget);

        // Does nothing when the staged cost exceeds POINTS, and then keeps the counters. Otherwise
        // it sends sign, name and magnitude for each nonzero counter in the order scale, health,
        // resist, mining, movement, attack. For example, healthadder -3 sends "-health3" and
        // speedadder 2 sends "+movement2". With every counter at 0 it sends nothing.
        confirmWidget = new class_4185.class_7840(class_2561.method_43471(confirmtr.toString()), button -> {
            int sum = Math.abs(scaleadder) + Math.abs(healthadder) + Math.abs(resistadder) + Math.abs(speedadder)
                    + Math.abs(miningadder) + Math.abs(attackadder);
            if (AttributeRPGfiedClient.POINTS >= sum) {
                if (scaleadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-scale" + Math.abs(scaleadder)));
                else if (scaleadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+scale" + scaleadder));
                if (healthadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-health" + Math.abs(healthadder)));
                else if (healthadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+health" + healthadder));
                if (resistadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-resist" + Math.abs(resistadder)));
                else if (resistadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+resist" + resistadder));
                if (miningadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-mining" + Math.abs(miningadder)));
                else if (miningadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+mining" + miningadder));
                if (speedadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-movement" + Math.abs(speedadder)));
                else if (speedadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+movement" + speedadder));
                if (attackadder < 0)
                    ClientPlayNetworking.send(new ModMessages("-attack" + Math.abs(attackadder)));
                else if (attackadder > 0)
                    ClientPlayNetworking.send(new ModMessages("+attack" + attackadder));
                // Zeroing after sending keeps a second click from resending the same steps. The
                // display falls back to the raw stats, and POINTS is not changed locally.
                scaleadder = 0;
                healthadder = 0;
                resistadder = 0;
                miningadder = 0;
                speedadder = 0;
                attackadder = 0;
            }
        }).method_46434(w / 2 - 65, h / 2 + 68, 38, 9).method_46431();
        // Only confirm is registered here; the tooltip and points widgets rely on the explicit
        // draws in method_25394.
        this.method_37063(confirmWidget);
    }

}
