// Stand-in for brigadier's CommandSyntaxException: a parse/run error with an optional input position.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;
    private final String rawMessage;
    private final String input;
    private final int cursor;

    /**
     * Takes a plain string here; brigadier's constructors take an exception type and a Message.
     */
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return rawMessage;
        int at = Math.min(cursor, input.length());
        int from = Math.max(0, at - 10);
        return rawMessage + " at position " + cursor + ": "
                + (from > 0 ? "..." : "") + input.substring(from, at) + "<--[HERE]";
    }
}
