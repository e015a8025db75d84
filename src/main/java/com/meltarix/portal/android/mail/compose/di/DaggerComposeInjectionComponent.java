/*
 * Builds the compose module's object graph from one ComposeInjectionModule: the Builder takes the
 * module, and build() hands it to the private implementation, which every getter then draws on.
 * The attachment handler is created on its first request and that same instance is returned
 * afterwards. Every other getter builds a new object or asks the module again on each call, and
 * each creates its own AttachmentHelper and ThumbnailGenerator.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeMailSender;
import com.meltarix.portal.android.mail.compose.ComposeModule;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * The compose module's component, in the form Dagger generates: the @Reusable attachment handler
 * is built once, everything else on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerComposeInjectionComponent {
  private DaggerComposeInjectionComponent() {
  }

  // A fresh Builder per call, so separate components never share a module or a cached attachment
  // handler.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ComposeInjectionModule composeInjectionModule;

    private Builder() {
    }

    public Builder composeInjectionModule(ComposeInjectionModule composeInjectionModule) {
      // A null module fails here with a NullPointerException rather than later inside a getter.
      this.composeInjectionModule = Preconditions.checkNotNull(composeInjectionModule);
      return this;
    }

    public ComposeInjectionComponent build() {
      // Calling build() before composeInjectionModule(...) throws an IllegalStateException naming
      // the missing module.
      Preconditions.checkBuilderRequirement(composeInjectionModule, ComposeInjectionModule.class);
      return new ComposeInjectionComponentImpl(composeInjectionModule);
    }
  }

  private static final class ComposeInjectionComponentImpl implements ComposeInjectionComponent {
    private final ComposeInjectionModule composeInjectionModule;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private ComposeInjectionComponentImpl(ComposeInjectionModule composeInjectionModuleParam) {
      this.composeInjectionModule = composeInjectionModuleParam;
      // The lambda runs only on the first get(), so the database, plugin and local handler it
      // reads are taken from the module at that time, not at construction; later gets return the
      // cached handler.
      this.attachmentHandlerProvider = SingleCheck.provider(() -> new AttachmentHandler(
          composeInjectionModule.provideMailDatabase(), localAttachmentHandler(), new AttachmentHelper(),
          attachmentEntityConverter(), new ThumbnailGenerator(), getComposeModulePlugin()));
    }

    /**
     * Called by getLocalAttachmentHandler() and by the cached handler's lambda, so the cached
     * handler and every getter caller hold different LocalAttachmentHandler instances.
     */
    private LocalAttachmentHandler localAttachmentHandler() {
      return new LocalAttachmentHandler(composeInjectionModule.provideContext(), new AttachmentHelper(), new ThumbnailGenerator());
    }

    private AttachmentEntityConverter attachmentEntityConverter() {
      return new AttachmentEntityConverter(new AttachmentHelper(), new ThumbnailGenerator());
    }

    @Override
    public AttachmentHandler getAttachmentHandler() {
      return attachmentHandlerProvider.get();
    }

    @Override
    public LocalAttachmentHandler getLocalAttachmentHandler() {
      return localAttachmentHandler();
    }

    @Override
    public ComposeMailSender getComposeMailSender() {
      // Each call builds a new sender, reading the plugin, address parser and outbox repository
      // from the module again.
      return new ComposeMailSender(getComposeModulePlugin(), composeInjectionModule.provideAddressParser(),
          composeInjectionModule.provideOutboxRepo());
    }

    @Override
    public ComposeModule.ComposeModulePlugin getComposeModulePlugin() {
      return composeInjectionModule.provideComposeModulePlugin();
    }

    @Override
    public MailDatabase getMailDatabase() {
      // Not cached here; each call returns whatever the module's provideMailDatabase() gives.
      return composeInjectionModule.provideMailDatabase();
    }
  }
}
