/*
 * Builds InlineAttachmentDownloader instances for Dagger. get pulls a CommandFactory and an
 * AttachmentRepo from the stored providers and passes them to newInstance, and create wraps a pair
 * of providers in a new factory.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.ui.attachment.AttachmentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineAttachmentDownloader_Factory implements Factory<InlineAttachmentDownloader> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentRepo> attachmentRepoProvider;

  public InlineAttachmentDownloader_Factory(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepo> attachmentRepoProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.attachmentRepoProvider = attachmentRepoProvider;
  }

  @Override
  public InlineAttachmentDownloader get() {
    // Both providers are asked on every call, so whether the dependencies are shared across
    // instances depends on how those providers are scoped.
    return newInstance(commandFactoryProvider.get(), attachmentRepoProvider.get());
  }

  public static InlineAttachmentDownloader_Factory create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepo> attachmentRepoProvider) {
    return new InlineAttachmentDownloader_Factory(commandFactoryProvider, attachmentRepoProvider);
  }

  public static InlineAttachmentDownloader newInstance(CommandFactory commandFactory,
      AttachmentRepo attachmentRepo) {
    return new InlineAttachmentDownloader(commandFactory, attachmentRepo);
  }
}
