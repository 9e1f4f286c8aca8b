package ge.playapp.playdispatch

import java.io.File
import java.io.IOException
import java.net.Socket
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the stand-in dispatch server (stubs/server/server.py) for this test JVM unless one already
 * holds its port. Its state folder is that of the trust store the build names, so the certificate
 * it makes there is the one the JVM trusts. As a surefire listener it starts before any test.
 */
class DispatchServer : RunListener() {

    override fun testRunStarted(description: Description?) = ensureStarted()

    companion object {
        private const val PORT = 9443

        val stateDir: File
            get() = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/dispatch-server/x")
                .absoluteFile.parentFile

        @Synchronized
        fun ensureStarted() {
            if (listening()) return
            stateDir.mkdirs()
            val process = ProcessBuilder(
                "python3", "stubs/server/server.py", "--data", "stubs/server/data.json",
                "--state", stateDir.path
            ).redirectErrorStream(true).redirectOutput(File(stateDir, "server.log")).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val deadline = System.currentTimeMillis() + 30_000
            while (!listening()) {
                check(process.isAlive && System.currentTimeMillis() < deadline) {
                    "the dispatch stand-in did not start; see $stateDir/server.log"
                }
                Thread.sleep(100)
            }
        }

        /** The last activation code the server sent to this e-mail address. */
        fun activationCode(email: String): String? = File(stateDir, "activation-codes.txt")
            .takeIf { it.exists() }?.readLines()?.lastOrNull { it.startsWith("$email ") }
            ?.substringAfter(' ')

        private fun listening() = try {
            Socket("127.0.0.1", PORT).close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
