// Stand-in for Minecraft's survival InventoryScreen with its recipe book toggle.
package net.minecraft;

public class class_490 extends class_437 {

    public class_490(class_1657 player) {
        super(class_2561.method_43470("Crafting"));
    }

    @Override
    protected void method_25426() {
    }

    protected void method_64510() {
    }

    /** Host side: the recipe book button: the book opens or closes, then the screen is told. */
    public void toggleRecipeBook() {
        class_310.method_1551().field_1724.method_3130().method_30173().toggleCraftingBook();
        method_64510();
    }
}
