/*
 * Tests NativeLibLoader's lookups against libraries shipped with the running JDK: env searches
 * java.library.path, resource searches the compose.application.resources.dir directory, and
 * native.library.resource.disabled sends resource to the library path. Properties are cleared
 * before each test so they don't leak.
 */
package love.yinlin.platform

import java.io.File
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertFailsWith

// Surefire puts ${java.home}/lib on java.library.path.
class NativeLibLoaderTest {
    /**
     * The JDK's native library directory, which holds attach.
     */
    private val jdkLib = File(System.getProperty("java.home"), "lib").path
    private val otherDir = System.getProperty("user.dir")

    @BeforeTest
    fun clearProperties() {
        System.clearProperty("compose.application.resources.dir")
        System.clearProperty("native.library.resource.disabled")
    }

    @Test
    fun envLoadsFromLibraryPath() {
        NativeLibLoader.env("prefs")
        assertFailsWith<UnsatisfiedLinkError> { NativeLibLoader.env("no_such_lib") }
    }

    @Test
    fun resourceLoadsFromResourcesDir() {
        System.setProperty("compose.application.resources.dir", jdkLib)
        NativeLibLoader.resource("attach")
        // The working directory has no attach library, so this load must fail.
        System.setProperty("compose.application.resources.dir", otherDir)
        assertFailsWith<UnsatisfiedLinkError> { NativeLibLoader.resource("attach") }
    }

    @Test
    fun resourceDisabledLoadsFromLibraryPath() {
        System.setProperty("native.library.resource.disabled", "")
        System.setProperty("compose.application.resources.dir", otherDir)
        NativeLibLoader.resource("j2gss")
    }
}
