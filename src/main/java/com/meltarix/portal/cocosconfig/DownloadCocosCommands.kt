/*
 * Turns each remote-configuration download into a command. CocosDownloadCommand hands a callback
 * to its executor, and the callback either passes the received document to the subclass's apply or
 * logs the error. The subclasses differ only in the document type and in the handler that stores
 * it. The main configuration's command also notifies the app monitoring and enqueues the news push
 * subscription update after storing.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.CocosOnboardingWizardConfigHandler
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker
import timber.log.Timber

/** Asks for one configuration and applies it when it arrives; a failed request leaves the last one in force. */
abstract class CocosDownloadCommand<T>(private val executor: CocosRequestExecutor<T>) : CompletableCommand {
    /**
     * The command itself stores nothing; every effect happens inside the callback.
     */
    override fun doCommand() = executor.executeCocosRequest(object : CocosCallback<T> {
        override fun onSuccess(result: T) = apply(result)

        // The error is only logged. apply is not called, no exception reaches doCommand's caller,
        // and nothing is retried here.
        override fun onError(exception: CocosException) = Timber.w(exception, "Remote configuration not fetched")
    })

    /**
     * This is called only from onSuccess, with the document the executor delivered.
     */
    protected abstract fun apply(result: T)
}

/** The main configuration; after it the app monitoring and the news push subscription follow the new values. */
class DownloadCocosConfigCommand(
    private val cocosConfigHandler: CocosConfigHandler,
    executor: CocosRequestExecutor<ConfigDocument>,
    private val mailAppMonProxy: MailAppMonProxy,
    private val newsPushSubscriptionUpdateWorkerEnqueuer: NewsPushSubscriptionUpdateWorker.Enqueuer
) : CocosDownloadCommand<ConfigDocument>(executor) {
    /**
     * The blocks are replaced first, so the monitoring and the subscription update that follow see
     * the new values.
     */
    override fun apply(result: ConfigDocument) {
        cocosConfigHandler.handle(result)
        mailAppMonProxy.onConfigUpdated()
        newsPushSubscriptionUpdateWorkerEnqueuer.enqueue()
    }
}

/**
 * Hands the onboarding wizard configuration to its handler, with no further steps after storing.
 */
class DownloadOnboardingWizardConfigCommand(
    private val handler: CocosOnboardingWizardConfigHandler,
    executor: CocosRequestExecutor<OnboardingWizardConfigDocument>
) : CocosDownloadCommand<OnboardingWizardConfigDocument>(executor) {
    override fun apply(result: OnboardingWizardConfigDocument) = handler.handle(result)
}

/**
 * Passes the FAQ pages to FAQConfigHandler, which replaces the FAQConfig block with them.
 */
class DownloadCocosFAQConfigCommand(
    private val handler: FAQConfigHandler,
    executor: CocosRequestExecutor<FAQConfigDocument>
) : CocosDownloadCommand<FAQConfigDocument>(executor) {
    override fun apply(result: FAQConfigDocument) = handler.handle(result)
}
