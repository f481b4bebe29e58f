// Stand-in for Minecraft's Screen: its widgets, drawn by render; a click goes to the widget under
// the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Host side: the screen is (re)initialised for a window size, as the client does on opening it. */
    public final void init(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : List.copyOf(children))
            child.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** Host side: a mouse click, handed to the widget under the mouse. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (class_339 child : List.copyOf(children))
            if (child.method_25405(mouseX, mouseY) && child.method_25402(mouseX, mouseY, button))
                return true;
        return false;
    }

    /** Host side: the live widget list (Fabric's Screens.getButtons). */
    public List<class_339> buttons() {
        return children;
    }

    public class_2561 getTitle() {
        return title;
    }
}
