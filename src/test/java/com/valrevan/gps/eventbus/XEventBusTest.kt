/*
 * Checks XEventBus delivery by key on a LifecycleOwner whose registry starts RESUMED. One test
 * shows a post reaching only the observers of its key, with delivery done before the next line
 * when posted on the test's thread. Another shows a post from a worker thread delivered on the
 * main looper's thread once that looper is idled. The last shows that moving the owner to
 * DESTROYED stops further delivery.
 */
package com.valrevan.gps.eventbus

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XEventBusTest {

    private class Owner : LifecycleOwner {
        /**
         * The owner starts RESUMED, so its observers are active as soon as they register.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun postReachesTheObserversOfItsKeyOnly() {
        val owner = Owner()
        val heard = mutableListOf<String>()
        val other = mutableListOf<String>()
        XEventBus.observe<String>(owner, "test_tab") { heard.add(it) }
        XEventBus.observe<String>(owner, "test_other") { other.add(it) }

        // Posted on the test's own thread, the value is heard before the assertion without idling
        // any looper.
        XEventBus.post("test_tab", "alarm")

        assertEquals(listOf("alarm"), heard)
        assertTrue(other.isEmpty())
    }

    @Test
    fun postFromAWorkerThreadArrivesOnTheMainThread() {
        val owner = Owner()
        val threads = mutableListOf<Thread>()
        XEventBus.observe(owner, "test_refresh") { threads.add(Thread.currentThread()) }

        // The worker thread is joined, so the post has been made before the main looper is
        // drained.
        Thread { XEventBus.post("test_refresh") }.apply { start(); join() }
        // Draining the main looper runs the delivery that the worker's post queued there.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun nothingReachesAnObserverOnceItsOwnerIsDestroyed() {
        val owner = Owner()
        val heard = mutableListOf<Boolean>()
        XEventBus.observe<Boolean>(owner, "test_state") { heard.add(it) }
        XEventBus.post("test_state", true)

        // Moving to DESTROYED removes lifecycle-bound observers, so the false posted next is not
        // heard.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        XEventBus.post("test_state", false)

        assertEquals(listOf(true), heard)
    }
}
