/*
 * At the tail of class_490's init, SURVIVAL_INV is set true, which puts the ARPG button at its
 * lower position. When the recipe book is toggled, the open screen's "ARPG" button is found again
 * and moved back to its computed spot.
 */
package bramelia.attributerpgfied.mixin;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bramelia.attributerpgfied.AttributeRPGfiedClient;

@Mixin(class_490.class)
public class InventoryMixin {

    @Inject(at = @At("TAIL"), method = "init")
    private void init(CallbackInfo ci) {
        AttributeRPGfiedClient.SURVIVAL_INV = true;
    }


    /**
     * Runs after the screen's own toggle handling, so this position is the one that remains.
     */
    @Inject(at = @At("TAIL"), method = "onRecipeBookToggled")
    private void onRecipeBookToggled(CallbackInfo ci) {
        // With no open screen there are no buttons to search, so nothing happens.
        if (class_310.method_1551().field_1755 != null) {
            Screens.getButtons(class_310.method_1551().field_1755).forEach((b) -> {
                // The button is matched by its "ARPG" text, so renaming it in
                // AttributeRPGfiedClient breaks this lookup. For 320x240, it moves to x=203 or
                // 280, y=200.
                if (b.method_25369()!=null && b.method_25369().equals(class_2561.method_43470("ARPG"))) {
                    int scaledWidth = class_310.method_1551().method_22683().method_4486();
                    int scaledHeight = class_310.method_1551().method_22683().method_4502();
                    int rb = 0;
                    if (!class_310.method_1551().field_1724.method_3130().method_30173().toString().endsWith("@0"))
                        rb = 77;
                    // This formula leaves out the 15-pixel lift because SURVIVAL_INV is true for
                    // this screen.
                    b.method_48229(scaledWidth / 2 + 43 + rb, scaledHeight / 2 + 80);
                }
            });
        }
    }
}
