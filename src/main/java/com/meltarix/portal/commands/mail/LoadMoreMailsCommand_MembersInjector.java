/*
 * Sets LoadMoreMailsCommand's commandFactory field from outside the class. The static
 * injectCommandFactory writes straight to the field, so the field must be visible within this
 * package.
 */
package com.meltarix.portal.commands.mail;

import dagger.internal.InjectedFieldSignature;

/** Dagger's field injection of LoadMoreMailsCommand. */
public final class LoadMoreMailsCommand_MembersInjector {
  private LoadMoreMailsCommand_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.LoadMoreMailsCommand.commandFactory")
  public static void injectCommandFactory(LoadMoreMailsCommand instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }
}
