/*
 * Adds a hook at the start of class_3218's tick that gives experience to some players roughly once
 * a second. Each instance keeps its own counter and flag. Only players whose method_60478() value
 * has a positive method_1033() gain experience, and the amount comes from LevelsData.getMultiplier
 * for the server.
 */
package bramelia.attributerpgfied.mixin;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bramelia.attributerpgfied.util.LevelsData;

@Mixin(class_3218.class)
public abstract class ServerPlayerEntityMixin {


    @Unique
    int second=0;
    @Unique
    boolean tried = false;

    @Shadow public abstract List<class_3222> method_18456();

    @Shadow @NotNull public abstract MinecraftServer method_8503();

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci) {
        // At tick 10 of a cycle the flag is cleared, so a new award is allowed once the counter
        // reaches 20 again.
        if (second == 10) {
            tried = false;
        }
        // Every 20 ticks, moving players gain experience
        if (second >= 20 && !tried) {
            second = 0;
            tried = true;
            method_18456().forEach(plr -> {
                if (plr.method_60478().method_1033() > 0)
                    LevelsData.addExp(plr, LevelsData.getMultiplier(method_8503()));
            });
        }
        second++;

    }


}
