/*
 * Draws and handles the 24x24 "ARPG" button that swaps the open screen for ARPGScreen. Rendering
 * works its position out again on every frame from the current scaled window size, rb and
 * SURVIVAL_INV, rather than from the x and y given to the constructor. It uses the same formula as
 * AttributeRPGfiedClient.
 */
package bramelia.attributerpgfied.gui;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import bramelia.attributerpgfied.AttributeRPGfied;
import bramelia.attributerpgfied.AttributeRPGfiedClient;
import bramelia.attributerpgfied.screens.ARPGScreen;

public class ARPGWidget extends class_339 {

    /**
     * btn is the normal texture and btnh is the hover texture.
     */
    private static final class_2960 btn = class_2960.method_60655(AttributeRPGfied.MOD_ID, "textures/gui/btn.png");
    private static final class_2960 btnh = class_2960.method_60655(AttributeRPGfied.MOD_ID, "textures/gui/btnh.png");
    public ARPGWidget(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int size = 24;
        class_2960 btntype;
        // method_49606() chooses the hover texture.
        if (method_49606()) {
            btntype = btnh;
        } else {
            btntype = btn;
        }
        class_310 client = class_310.method_1551();
        int w = (client.method_22683().method_4486());
        int h = (client.method_22683().method_4502());
        int rb = 0;
        // This repeats the 77-pixel offset rule from AttributeRPGfiedClient. The two places must
        // stay in step, or the button will be drawn somewhere other than where it was placed.
        if (client.field_1724!= null && !client.field_1724.method_3130().method_30173().toString().endsWith("@0"))
            rb = 77;
        context.method_25290(class_1921::method_62277, btntype, (w / 2) + 43 + rb, (h / 2) + 80 - (AttributeRPGfiedClient.SURVIVAL_INV ? 0 : 15),  0, 0, size, size * 2, size, size * 2);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // With no open screen, or off the button, a click only reaches the superclass. Otherwise
        // the current screen is closed before ARPGScreen is opened.
        if (class_310.method_1551().field_1755 != null && method_25405(mouseX, mouseY)) {
            // The open screen is closed first, and the new ARPGScreen then replaces it.
            class_310.method_1551().field_1755.method_25419();
            class_310.method_1551().method_1507(new ARPGScreen(class_2561.method_43470("ARPG")));
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Left empty, so the button adds nothing to narration.
     */
    @Override
    protected void method_47399(class_6382 builder) {

    }
}
