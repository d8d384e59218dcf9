// Stand-in for Brigadier's ArgumentType: reads one word of the typed line.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** Brigadier reads a number from its leading digits, dots and minus signs, then checks its minimum. */
    static <N extends Comparable<N>> N number(String word, String type, N minimum, Function<String, N> parser) throws CommandSyntaxException {
        String number = word.replaceAll("[^0-9.-].*", "");
        if (number.isEmpty()) {
            throw new CommandSyntaxException("Expected " + type);
        }
        if (number.length() < word.length()) {
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        }
        N value;
        try {
            value = parser.apply(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid " + type + " '" + number + "'");
        }
        if (value.compareTo(minimum) < 0) {
            throw new CommandSyntaxException(Character.toUpperCase(type.charAt(0)) + type.substring(1)
                    + " must not be less than " + minimum + ", found " + value);
        }
        return value;
    }
}
