// Stand-in for Minecraft's PersistentState: saved data with a dirty flag.
package net.minecraft;

public abstract class class_18 {

    private boolean dirty;

    public void method_80() {
        dirty = true;
    }

    /** Host side: whether the state changed since it was last saved; clears the flag. */
    public boolean takeDirty() {
        boolean was = dirty;
        dirty = false;
        return was;
    }
}
