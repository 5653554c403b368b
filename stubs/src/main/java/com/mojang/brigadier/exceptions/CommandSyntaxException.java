// Stand-in for brigadier's CommandSyntaxException: a command refused, with the reason shown to its source.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
