/*
 * Keeps the client's copies of player values pushed by the server and puts an "ARPG" button on two
 * screen types. One network receiver parses each text message into the static field that its first
 * character selects. A screen hook adds the button whenever either screen finishes initializing.
 * The button's position depends on SURVIVAL_INV, which the two inventory mixins set, and on a
 * check of the player object.
 */
package bramelia.attributerpgfied;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_481;
import net.minecraft.class_490;

import bramelia.attributerpgfied.gui.ARPGWidget;
import bramelia.attributerpgfied.net.ModMessages;

public class AttributeRPGfiedClient implements ClientModInitializer {

	/**
	 * Every value starts at zero and changes only when a message with its letter arrives. The
	 * letters do not follow field order; for example 'b' sets BLOCK_BREAK_SPEED and 'd' sets
	 * MAX_HEALTH.
	 */
	public static double ATTACK_DAMAGE = 0;
	public static double ATTACK_KNOCKBACK = 0;

	public static double ENTITY_INTERACTION_RANGE = 0;
	public static double SWEEPING_DAMAGE_RATIO = 0;

	public static double BLOCK_INTERACTION_RANGE = 0;
	public static double BLOCK_BREAK_SPEED = 0;
	public static double STEP_HEIGHT = 0;

	public static double SNEAKING_SPEED = 0;
	public static double MOVEMENT_SPEED = 0;

	public static double WATER_MOVEMENT_EFFICIENCY = 0;

	public static double MAX_ABSORPTION = 0;

	public static double OXYGEN_BONUS = 0;

	public static double MAX_HEALTH = 0;
	public static double KNOCKBACK_RESISTANCE = 0;

	public static double ARMOR_TOUGHNESS = 0;
	public static double EXPLOSION_KNOCKBACK_RESISTANCE = 0;

	/**
	 * Set by messages starting with '{' and '}'. Boolean.valueOf yields true only for "true" in
	 * any letter case, so "{yes" gives false.
	 */
	public static boolean DISABLE_SCALE = false;
	public static boolean DISABLE_LIMITS = false;
	/**
	 * EXP, LEVELS and POINTS are set by 'x', 'y' and 'z' and parsed with Integer.parseInt, so text
	 * such as "y3.0" throws instead of setting 3.
	 */
	public static int EXP=0;
	public static int LEVELS=0;
	public static int POINTS=0;
	/**
	 * InventoryMixin sets this true and CreativeInventoryMixin sets it false. When it is false,
	 * the button sits 15 pixels higher.
	 */
	public static boolean SURVIVAL_INV = false;




	@Override
	public void onInitializeClient() {
		// The first character of the payload selects the value, the rest holds it
		ClientPlayNetworking.registerGlobalReceiver(ModMessages.ID, (payload, context) -> {
			// An empty string is skipped here because charAt(0) would throw on it. A first
			// character that matches no branch changes nothing.
			if (!payload.string().isEmpty()) {

				// The branches are independent ifs, not else-ifs, but only one can match a given
				// first character. For example, "a2.5" sets ATTACK_DAMAGE to 2.5. A rest that is
				// not a number makes parseDouble throw, and the field keeps its old value.
				if (payload.string().charAt(0) == 'a')
					ATTACK_DAMAGE = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'b')
					BLOCK_BREAK_SPEED = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'c')
					MOVEMENT_SPEED = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'd')
					MAX_HEALTH = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'e')
					KNOCKBACK_RESISTANCE = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'f')
					ATTACK_KNOCKBACK = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'g')
					ENTITY_INTERACTION_RANGE = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'h')
					SWEEPING_DAMAGE_RATIO = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'i')
					BLOCK_INTERACTION_RANGE = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'j')
					STEP_HEIGHT = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'k')
					SNEAKING_SPEED = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'l')
					WATER_MOVEMENT_EFFICIENCY = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'm')
					MAX_ABSORPTION = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'n')
					OXYGEN_BONUS = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'o')
					ARMOR_TOUGHNESS = Double.parseDouble(payload.string().substring(1));
				if (payload.string().charAt(0) == 'p')
					EXPLOSION_KNOCKBACK_RESISTANCE = Double.parseDouble(payload.string().substring(1));

				if (payload.string().charAt(0) == 'y')
					LEVELS = Integer.parseInt(payload.string().substring(1));
				if (payload.string().charAt(0) == 'x')
					EXP = Integer.parseInt(payload.string().substring(1));

				if (payload.string().charAt(0) == 'z')
					POINTS = Integer.parseInt(payload.string().substring(1));


				if (payload.string().charAt(0) == '{')
					DISABLE_SCALE = Boolean.valueOf(payload.string().substring(1));

				if (payload.string().charAt(0) == '}')
					DISABLE_LIMITS = Boolean.valueOf(payload.string().substring(1));
			}
		});
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			// The button is added only to these two screen classes.
			if (screen instanceof class_481 || screen instanceof class_490) {
				int rb = 0;
				// rb moves the button 77 pixels right unless the player is missing, method_3130()
				// is null, or the text of method_30173() ends in "@0".
				if (client.field_1724!= null && client.field_1724.method_3130() != null && !client.field_1724.method_3130().method_30173().toString().endsWith("@0"))
					rb = 77;
				// On a 320x240 scaled window with rb 0, the button lands at x=203, and y=185
				// unless SURVIVAL_INV is true, in which case y=200.
				Screens.getButtons(screen).add(new ARPGWidget(scaledWidth / 2 + 43 +  rb, scaledHeight / 2 + 80 - (SURVIVAL_INV ? 0 : 15), 24, 24, class_2561.method_43470("ARPG")));
			}
		});

	}
}
