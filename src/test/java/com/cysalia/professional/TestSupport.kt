package com.cysalia.professional

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import com.sun.net.httpserver.HttpServer
import java.net.URI
import java.nio.file.Paths
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the backend stand-in of stubs/ on the port of the app's base_url setting during a test.
 */
class BackendStubRule : ExternalResource() {
    private var server: HttpServer? = null

    override fun before() {
        // Only the port of base_url is used; the server listens on it.
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port
        // The answers are the files under stubs/data.
        server = BackendStub.start(port, Paths.get("stubs/data"))
    }

    /** Takes the backend down. */
    public override fun after() {
        // Tests call after() early to take the backend down, and the rule calls it again at the
        // end, so a second call must do nothing.
        server?.stop(0)
        server = null
    }
}

/** Runs the main looper, with its clock, until [condition] holds (at most ten seconds). */
fun waitUntil(condition: () -> Boolean) {
    // Wall-clock deadline: each round moves the looper clock 20 ms and sleeps 10 ms so answers
    // from other threads can arrive.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** Runs the main looper through half a second of its clock, with time for answers to come. */
fun settle() {
    // 25 rounds of 20 ms give the half second of looper time.
    repeat(25) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The launcher activity, started as the system starts it. */
class LaunchedApp {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navHost =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val navController: NavController get() = navHost.navController
    /**
     * The fragment the NavHostFragment marks primary; throws if there is none.
     */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Waits for the destination [id] to be shown: its fragment is the current one, its view created. */
    fun waitForScreen(id: Int) = waitUntil {
        val destination = navController.currentDestination as FragmentNavigator.Destination
        // The class name check keeps the previous screen's fragment from passing while the new one
        // is still being added.
        destination.id == id && screen.javaClass.name == destination.className && screen.view != null
    }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)!!
}
