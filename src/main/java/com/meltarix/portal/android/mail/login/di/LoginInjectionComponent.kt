/*
 * Declares the login screens' Dagger component and its module. The module wraps the Context,
 * LoginModuleAdapter and Tracker it is given, plus a ReachTracker and an IO dispatcher.
 * LoginComponentProvider keeps the built component where the screens can reach it. Each inject
 * method fills one screen's or wizard step's fields from the module's provides methods.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.view.LoginFragment
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Component
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The login screens' component; MailApplication builds it, [LoginComponentProvider] hands it out. */
@Component(modules = [LoginInjectionModule::class])
interface LoginInjectionComponent {
    /**
     * One overload per screen or wizard step; each fills that object's injected fields from this
     * module.
     */
    fun inject(activity: RegistrationActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(loginWizardActivity: LoginWizardActivity)
    fun inject(cardDavWizardStep: CardDavWizardStep)
    fun inject(newsPushWizardStep: NewsPushWizardStep)
    fun inject(calDavWizardStep: CalDavWizardStep)
    fun inject(loginFragment: LoginFragment)
}

/** What the login screens get from the app: its Context, the adapter and the tracker. */
@Module
class LoginInjectionModule(
    private val context: Context,
    private val moduleAdapter: LoginModuleAdapter,
    private val tracker: Tracker
) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideModuleAdapter(): LoginModuleAdapter = moduleAdapter

    @Provides
    fun provideTracker(): Tracker = tracker

    /**
     * A new ReachTracker per injection, each wrapping the same Tracker.
     */
    @Provides
    fun provideReachTracker(): ReachTracker = ReachTracker(tracker)

    /**
     * Injected CoroutineContext values resolve to the IO dispatcher, so the screens' background
     * work runs there.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineContext = Dispatchers.IO
}

/**
 * Holds the built component; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
object LoginComponentProvider {
    @JvmStatic
    lateinit var component: LoginInjectionComponent
}
