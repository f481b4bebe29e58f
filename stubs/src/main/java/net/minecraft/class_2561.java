// Stand-in for Minecraft's Text: literal or translatable content with a colour, formatting and
// appended siblings. Translation uses the language file the host loads.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class class_2561 {

    /** Host side: the loaded language, translation key to pattern. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;
    private Integer color;
    private class_124 formatting;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, new Object[0]);
    }

    public static class_2561 method_30163(String literal) {
        return method_43470(literal);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public String method_54160() {
        return literal;
    }

    public class_2561 method_54663(int color) {
        this.color = color;
        return this;
    }

    /**
     * A second call replaces the earlier formatting here, whereas Minecraft's formatted merges
     * each formatting into the style, so bold then italic keeps both.
     */
    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Host side: the plain text, translated. */
    public String getString() {
        StringBuilder out = new StringBuilder(content());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    /** Host side: the text with its colour and formatting, as the host prints it. */
    public String describe() {
        StringBuilder out = new StringBuilder(content());
        if (color != null)
            out.append(String.format(" (#%06x)", color));
        if (formatting != null)
            out.append(" (").append(formatting.label).append(')');
        siblings.forEach(s -> out.append(s.describe()));
        return out.toString();
    }

    private String content() {
        if (key == null)
            return literal;
        String pattern = LANGUAGE.getOrDefault(key, key);
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
        // String.format accepts Java's whole format syntax, such as %d, while Minecraft's
        // translatable text takes only %s, indexed %1$s and %%, and keeps text arguments styled
        // instead of flattening them through getString.
        try {
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2561 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && Objects.equals(color, t.color)
                && formatting == t.formatting && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), color, formatting, siblings);
    }
}
