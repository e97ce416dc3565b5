package love.yinlin.platform

import java.io.File

/**
 * 原生库加载器 (Native Library Loader)
 *
 * 在运行时通过桌面 JVM 加载 native 库（.dll/.so/.dylib），支持两种模式：
 *
 * ## [env] 模式
 * 使用 [System.loadLibrary] 从系统 native 库路径加载。
 *
 * ## [resource] 模式
 * 使用 [System.load] 从资源目录加载完整路径（通过 `compose.application.resources.dir` 系统属性解析）。
 * 若设置了 `native.library.resource.disabled` 系统属性，则改用 [System.loadLibrary]。
 */
object NativeLibLoader {
    /**
     * 使用 [System.loadLibrary] 加载原生库。
     *
     * 适用于库在系统 native 库路径中（即 [java.library.path] 中所指定的路径）的情况。
     *
     * @param name 不带扩展名的库名称（如 `"native_lib"` 对应 `native_lib.dll`）。
     * @throws UnsatisfiedLinkError 如果原生库无法加载。
     */
    fun env(name: String) { System.loadLibrary(name) }
    /**
     * 从资源目录加载原生库。
     *
     * 支持两种模式：
     * - **默认**：通过 [System.load] 从 `compose.application.resources.dir` 系统属性
     *   指定的目录加载完整路径。
     * - **设置了 `native.library.resource.disabled`**（任意值）：直接使用 [System.loadLibrary]
     *   从 `java.library.path` 加载。
     *
     * @param name 不带扩展名的库名称（如 `"native_lib"`）。
     * @throws UnsatisfiedLinkError 如果原生库无法加载。
     */
    fun resource(name: String) {
        // 如果排除了 native 加载功能，则使用 loadLibrary 方法加载
        if (System.getProperty("native.library.resource.disabled") != null)
            // The property only needs to exist, so even an empty value selects this branch.
            // Otherwise System.load needs an absolute path. System.mapLibraryName adds the
            // platform prefix and suffix: for "native_lib" it gives native_lib.dll on Windows,
            // libnative_lib.so on Linux and libnative_lib.dylib on macOS.
            System.loadLibrary(name)
        else System.load(System.getProperty("compose.application.resources.dir") + File.separator + System.mapLibraryName(name))
    }
}
