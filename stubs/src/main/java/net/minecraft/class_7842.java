// Stand-in for Minecraft's TextWidget: a label, sized to its text unless given a size.
package net.minecraft;

public class class_7842 extends class_339 {

    public class_7842(class_2561 message, class_327 textRenderer) {
        this(0, 0, textRenderer.method_27525(message), 9, message, textRenderer);
    }

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
