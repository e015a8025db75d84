/*
 * Sets up the compose module's Dagger graph. ComposeInjectionModule is built with objects from the
 * app and the other modules, and its @Provides methods hand each one back unchanged.
 * ComposeInjectionComponent exposes the handlers, sender, plugin and database built from them.
 * Classes with @Inject constructors, such as ComposeMailSender and LocalAttachmentHandler, get
 * their repos, parser, context and plugin from these providers. ComposeComponent declares no
 * members, so code typed by it reaches none of the getters.
 */
package com.meltarix.portal.android.mail.compose.di

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeMailSender
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler
import com.meltarix.portal.android.mail.draftsync.AddressParser
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Component
import dagger.Module
import dagger.Provides

/** What the app may reach of the compose module's graph. */
interface ComposeComponent

/** The compose module's component; [ComposeModule.init] builds it. */
@Component(modules = [ComposeInjectionModule::class])
interface ComposeInjectionComponent : ComposeComponent {
    fun getAttachmentHandler(): AttachmentHandler

    fun getLocalAttachmentHandler(): LocalAttachmentHandler

    /**
     * Built from the providers for the plugin, AddressParser and OutboxRepo.
     */
    fun getComposeMailSender(): ComposeMailSender

    fun getComposeModulePlugin(): ComposeModule.ComposeModulePlugin

    fun getMailDatabase(): MailDatabase
}

/** What compose gets from the app and the other modules. */
@Module
class ComposeInjectionModule(
    private val domainRepo: DomainRepo,
    private val mailDatabase: MailDatabase,
    private val knownReceiversRepo: KnownReceiversRepo,
    private val tracker: Tracker,
    private val draftRepo: DraftRepo,
    private val addressParser: AddressParser,
    private val context: Context,
    private val outboxRepo: OutboxRepo,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {
    /**
     * No provider carries a scope, but each returns the one instance passed in, so every request
     * gets the same object.
     */
    @Provides
    fun provideDomainRepo(): DomainRepo = domainRepo

    @Provides
    fun provideMailDatabase(): MailDatabase = mailDatabase

    @Provides
    fun provideKnownReceiversRepo(): KnownReceiversRepo = knownReceiversRepo

    @Provides
    fun provideTracker(): Tracker = tracker

    @Provides
    fun provideDraftRepo(): DraftRepo = draftRepo

    @Provides
    fun provideAddressParser(): AddressParser = addressParser

    /**
     * Lets LocalAttachmentHandler get its Context from this module.
     */
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideOutboxRepo(): OutboxRepo = outboxRepo

    @Provides
    fun provideComposeModulePlugin(): ComposeModule.ComposeModulePlugin = composeModulePlugin
}
