/*
 * Checks the application component that ComponentProvider hands out. It verifies the component's
 * generated type, its context and host API, that every getter without parameters returns an
 * object, and that every inject method fills each @Inject field of its target, superclasses
 * included. Reflection walks LiveApplicationComponent's methods, so new getters and inject methods
 * are covered without editing the test. The fixed counts, however, must change with them. The two
 * top-level helpers build workers the way WorkManager would, each with fresh random-id parameters,
 * and other tests in this package use them too.
 */
package com.meltarix.portal.android.onlinestorage

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.LiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.modules.MailHostApi
import com.meltarix.portal.sync.AppWorkRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier
import javax.inject.Inject

@RunWith(RobolectricTestRunner::class)
class InjectionGraphTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app = RuntimeEnvironment.getApplication() as MailApplication
    /**
     * The component is read once, when the test instance is built, from the application
     * Robolectric has already created.
     */
    private val component = ComponentProvider.getApplicationComponent()

    @Test
    fun appBuildsTheComponentFromItsContextAndHostApi() {
        assertTrue(component is DaggerLiveApplicationComponent)
        assertSame(app, component.context)
        assertTrue(component.hostApi is MailHostApi)
        // Two reads return the same object, so this binding is held by the component rather than
        // made anew on each read.
        assertSame(component.onlineStorageAccountManager, component.onlineStorageAccountManager)
    }

    @Test
    fun everyGetterReturnsAnObject() {
        // This takes the public methods, inherited ones included, whose names start with "get" and
        // that have no parameters. The count is pinned at 26, so adding or removing a getter fails
        // here before any getter is invoked.
        val getters = LiveApplicationComponent::class.java.methods.filter { it.name.startsWith("get") && it.parameterCount == 0 }
        assertEquals(26, getters.size)
        getters.forEach { assertNotNull(it.name, it.invoke(component)) }
    }

    @Test
    fun injectFillsEveryInjectedField() {
        val step = AutoUploadLoginWizardStep(HostAccount("account"), object : LoginWizardHostCallback {
            override fun onActivated() = Unit
            override fun showError(message: String) = Unit
        })
        // These targets need constructor arguments or a context, so they are built by hand. The
        // rest are found by reflection below.
        val called = listOf(ExplorerFragment(), OnModuleAppUpdateReceiver(), AppSettingsModule(), step, appSettingsWorker(app),
            DownloadPclConfigWorker(app, workerParameters()))
        // The first parameter type of each inject overload is kept only if it is a concrete class
        // with a no-argument constructor, and that constructor then builds an instance.
        val others = LiveApplicationComponent::class.java.methods.filter { it.name == "inject" }
            .map { it.parameterTypes[0] }
            .filter { !Modifier.isAbstract(it.modifiers) && it.declaredConstructors.any { c -> c.parameterCount == 0 } }
            .map { it.getDeclaredConstructor().newInstance() }
        // This lower bound makes the test fail if the filter above silently drops most of the
        // targets.
        assertTrue(others.size > 60)
        (called + others).forEach { target ->
            val inject = LiveApplicationComponent::class.java.getMethod("inject", target.javaClass)
            inject.invoke(component, target)
            injectedFields(target.javaClass).forEach { field ->
                field.isAccessible = true
                // The assertion message names the class and the field that stayed null.
                assertNotNull("${target.javaClass.simpleName}.${field.name}", field.get(target))
            }
        }
    }

    /**
     * The class chain is walked up until superclass returns null. Because declaredFields is used,
     * private injected fields are checked too.
     */
    private fun injectedFields(type: Class<*>): List<java.lang.reflect.Field> =
        generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) }.toList()
}

/** The app settings worker as WorkManager builds it. */
fun appSettingsWorker(context: Context) = com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker(context, workerParameters())

/** What WorkManager hands a worker it builds. */
fun workerParameters() = androidx.work.WorkerParameters(
    java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(),
    0, 0, java.util.concurrent.Executors.newSingleThreadExecutor(),
    androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()),
    androidx.work.WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
)
