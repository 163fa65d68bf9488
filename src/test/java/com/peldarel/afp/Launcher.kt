package com.peldarel.afp

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as a user does: the local backend (stubs/server) on 127.0.0.1, then the
 * manifest's LAUNCHER activity under Robolectric, run until the screen settles; the first launch
 * of a new device stops at the guide, so the app is closed and launched again, which opens
 * MainActivity. For each launch it prints the texts on the screen and writes a PNG of it
 * (target/launcher/first-launch.png, screen.png) where Robolectric's native graphics run (Linux,
 * macOS and Windows on x86_64, macOS on arm64).
 *
 *     mvn -pl afp test-compile exec:exec@launch
 *
 * Settings (environment variables, or the system properties in brackets): AFP_STUB_PORT [stub.port]
 * (default: a free port), AFP_PERMISSIONS=deny [afp.permissions] (answer the permission prompts
 * with "deny"), AFP_SERVICES=0 [afp.services] (don't run the services the app starts),
 * AFP_SCREENSHOTS [afp.screenshots] (the PNGs' folder).
 */
object Launcher {

    @JvmStatic
    fun main(args: Array<String>) {
        val server = StubServer.start(setting("stub.port", "AFP_STUB_PORT")?.toInt() ?: 0)
        server.setLogging(true)
        System.setProperty("afp.api.url", server.baseUrl())
        println("stub server: ${server.baseUrl()}")
        val os = System.getProperty("os.name").lowercase()
        val arch = System.getProperty("os.arch").lowercase()
        val native = arch == "amd64" || arch == "x86_64" || (os.contains("mac") && arch == "aarch64")
        val result = JUnitCore().run(if (native) NativeScreen::class.java else PlainScreen::class.java)
        result.failures.forEach { println("launcher failed: ${it.trace}") }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    private fun setting(property: String, env: String): String? =
        System.getProperty(property) ?: System.getenv(env)?.takeIf { it.isNotBlank() }

    fun run() {
        val host = AppHost(
            allowPermissions = setting("afp.permissions", "AFP_PERMISSIONS") != "deny",
            runServices = setting("afp.services", "AFP_SERVICES") != "0",
        )
        // A new device: the first launch asks for the phone-state permission and shows the guide.
        println("== first launch")
        host.startApp()
        report(host, "first-launch.png")
        // The user closes the app and opens it again from the launcher: now it goes to MainActivity.
        host.closeApp()
        println("== launch again")
        host.startApp()
        report(host, "screen.png")
    }

    private fun report(host: AppHost, png: String) {
        println("screen: ${host.top?.javaClass?.name ?: "(no activity)"}")
        host.screenTexts().forEach { println("  $it") }
        host.externalIntents.forEach { println("  [sent outside the app] $it") }
        host.externalIntents.clear()
        val file = File(setting("afp.screenshots", "AFP_SCREENSHOTS") ?: "target/launcher", png).absoluteFile
        println(if (host.screenshot(file)) "png: $file" else "png: not drawn (no native graphics here)")
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    class NativeScreen {
        @Test
        fun start() = Launcher.run()
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(qualifiers = "w360dp-h640dp")
    class PlainScreen {
        @Test
        fun start() = Launcher.run()
    }
}
