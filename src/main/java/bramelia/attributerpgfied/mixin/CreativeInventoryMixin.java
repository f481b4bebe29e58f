/*
 * When the class_481 screen initializes, SURVIVAL_INV is cleared, so the ARPG button is placed and
 * drawn 15 pixels higher.
 */
package bramelia.attributerpgfied.mixin;

import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bramelia.attributerpgfied.AttributeRPGfiedClient;

@Mixin(class_481.class)
public class CreativeInventoryMixin {

    @Inject(at = @At("TAIL"), method = "init")
    private void init(CallbackInfo ci) {
        // Runs at the tail of init, after the screen's own setup.
        AttributeRPGfiedClient.SURVIVAL_INV = false;
    }

}
