// Stand-in for Minecraft's DamageSource: the direct source and the attacker, either may be null.
package net.minecraft;

public record class_1282(class_1297 source, class_1297 attacker) {

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
