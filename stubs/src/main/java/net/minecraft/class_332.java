// Stand-in for Minecraft's DrawContext: records what one frame draws (textures, widgets, the
// tooltip) so the host can print it. A widget drawn again in the frame replaces its earlier line.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_332 {

    /** Host side: what was drawn, in order. */
    public final Map<Object, String> drawn = new LinkedHashMap<>();
    /** Host side: the tooltip under the mouse, if any. */
    public class_2561 tooltip;

    public void method_25290(Function<class_2960, class_1921> layer, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + layer.apply(texture).texture().namespace() + "/" + texture.path();
        String line = "texture " + texture + " at " + x + "," + y + " size " + width + "x" + height + " from " + (int) u + "," + (int) v
                + (class_332.class.getClassLoader().getResource(path) == null ? " (MISSING: not on the classpath)" : "");
        drawn.put(line, line);
    }

    void widget(class_339 widget) {
        drawn.put(widget, widget.getClass().getSimpleName() + " \"" + widget.method_25369().describe() + "\" at "
                + widget.x + "," + widget.y + " size " + widget.width + "x" + widget.height);
    }
}
