// Stand-in for Brigadier's CommandSyntaxException: a message, and where in the line it arose.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public String input;
    public int cursor = -1;

    public CommandSyntaxException(String message) {
        super(message);
    }

    public CommandSyntaxException withContext(String input, int cursor) {
        this.input = input;
        this.cursor = cursor;
        return this;
    }
}
