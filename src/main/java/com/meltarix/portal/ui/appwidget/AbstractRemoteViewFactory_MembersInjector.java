/*
 * Sets AbstractRemoteViewFactory's injected fields through static methods, one per dependency,
 * each assigning the given value directly. The class is never instantiated, and the fields must be
 * visible in this package for the assignments to compile.
 */
package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

/** Dagger's field injection of AbstractRemoteViewFactory. */
public final class AbstractRemoteViewFactory_MembersInjector {
  private AbstractRemoteViewFactory_MembersInjector() {
  }

  public static void injectMailProviderClient(AbstractRemoteViewFactory instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectFolderRepository(AbstractRemoteViewFactory instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailTimeFormatter(AbstractRemoteViewFactory instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }
}
