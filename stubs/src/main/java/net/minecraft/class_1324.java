// Stand-in for Minecraft's EntityAttributeInstance: keeps an attribute's base value.
package net.minecraft;

public final class class_1324 {

    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.baseValue = attribute.defaultValue();
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }
}
