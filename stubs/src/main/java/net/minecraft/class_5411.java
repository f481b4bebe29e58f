// Stand-in for Minecraft's RecipeBookOptions: which recipe books are open. The hash (and so the
// default toString's ending) is 0 while every book is closed.
package net.minecraft;

public class class_5411 {

    private boolean craftingOpen;

    void toggleCraftingBook() {
        craftingOpen = !craftingOpen;
    }

    @Override
    public int hashCode() {
        return craftingOpen ? 1 : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5411 other && other.craftingOpen == craftingOpen;
    }
}
