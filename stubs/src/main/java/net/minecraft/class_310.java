// Stand-in for Minecraft's client: its window, player, text renderer and current screen.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(320, 240);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The previous screen gets no removed call here, unlike Minecraft's setScreen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
            ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.method_4486(), window.method_4502());
        }
    }
}
