/*
 * The checked failure that a Command or CompletableCommand throws, built from a message, a cause,
 * or both.
 */
package com.meltarix.portal.android.lib.commands;

/** A command failed; the cause says why. */
public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandException(Throwable cause) {
        super(cause);
    }
}
