package com.meltarix.portal.sync

import org.junit.rules.ExternalResource

/**
 * Ends each test only after the work that its app started has ended (a Rule of every Robolectric
 * test class). The app's components are static, so a thread of this test running on would write
 * into the next test's database, or, between two tests, meet no application at all. WorkManager's
 * work is cancelled; then the main looper is idled until no thread but the test's own runs the
 * app's code (the operation queue, folder syncs with their body downloads, workers, Rx and
 * coroutine work) or an OkHttp call, whose callback is the app's, for a tenth of a second.
 */
class AppWorkRule : ExternalResource() {

    override fun after() {
        MailServerSupport.freshWorkManager()
        var quiet = 0
        try {
            MailServerSupport.waitFor { if (appThreads().isEmpty()) ++quiet == 5 else false.also { quiet = 0 } }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("app work still running: " +
                appThreads().entries.joinToString("\n") { (thread, stack) -> "${thread.name}\n  " + stack.joinToString("\n  ") }, e)
        }
    }

    /** The threads, other than the test's and JUnit's, that are in the app's code or in an HTTP call. */
    private fun appThreads() = Thread.getAllStackTraces().filter { (thread, stack) ->
        thread !== Thread.currentThread() &&
            stack.any { it.className.startsWith("com.meltarix.") || it.className.startsWith("okhttp3.internal.connection.RealCall") } &&
            stack.none { it.className.startsWith("org.junit.") }
    }
}
