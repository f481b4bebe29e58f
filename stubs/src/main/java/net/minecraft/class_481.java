// Stand-in for Minecraft's CreativeInventoryScreen.
package net.minecraft;

public class class_481 extends class_437 {

    public class_481(class_1657 player) {
        super(class_2561.method_43470("Creative inventory"));
    }

    /**
     * Empty here, whereas Minecraft's creative screen builds its tabs and search box.
     */
    @Override
    protected void method_25426() {
    }
}
