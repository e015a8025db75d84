package com.meltarix.portal.android.lib.commands;

/** A unit of work that gives a result. */
public interface Command<T> {
    T doCommand() throws CommandException;
}
