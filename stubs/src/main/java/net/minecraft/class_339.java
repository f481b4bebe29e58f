// Stand-in for Minecraft's ClickableWidget: position, size, message, tooltip and hover; a click
// inside it runs onClick.
package net.minecraft;

public abstract class class_339 {

    int x;
    int y;
    int width;
    int height;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = method_25405(mouseX, mouseY);
        context.widget(this);
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null)
            context.tooltip = tooltip.text();
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    /**
     * Any mouse button clicks here, with no active or visible check and no sound, whereas
     * Minecraft's widget reacts only to the left button while active and visible.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!method_25405(mouseX, mouseY))
            return false;
        onClick(mouseX, mouseY);
        return true;
    }

    /** Host side: what a click on the widget does. */
    public void onClick(double mouseX, double mouseY) {
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean method_49606() {
        return hovered;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_55445(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }
}
