// Stand-in for brigadier's Suggestions: an ordered, duplicate-free list of completions.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike brigadier, the constructor drops repeated texts, keeping first-seen order, and empty()
 * returns Suggestions rather than a CompletableFuture.
 */
public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> suggestions) {
        Set<String> seen = new LinkedHashSet<>();
        List<Suggestion> unique = new ArrayList<>();
        for (Suggestion s : suggestions) if (seen.add(s.getText())) unique.add(s);
        this.list = Collections.unmodifiableList(unique);
    }

    public static Suggestions empty() { return new Suggestions(List.of()); }

    public List<Suggestion> getList() { return list; }
}
