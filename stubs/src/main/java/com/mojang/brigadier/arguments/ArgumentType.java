// Stand-in for Brigadier's ArgumentType: reads one word of the typed line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** Brigadier reads a number from its leading digits, dots and minus signs. */
    static String number(String word, String type) throws CommandSyntaxException {
        String number = word.replaceAll("[^0-9.-].*", "");
        if (number.isEmpty()) {
            throw new CommandSyntaxException("Expected " + type);
        }
        if (number.length() < word.length()) {
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        }
        return number;
    }
}
