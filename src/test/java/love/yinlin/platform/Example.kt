package love.yinlin.platform

/** Args: MODE (`env` or `resource`) and NAME; loads library NAME and prints `Loaded NAME`. */
fun main(args: Array<String>) {
    // Fails with ArrayIndexOutOfBoundsException when fewer than two args; extra args are ignored.
    val (mode, name) = args
    when (mode) {
        "env" -> NativeLibLoader.env(name)
        "resource" -> NativeLibLoader.resource(name)
        else -> error("mode must be env or resource")
    }
    println("Loaded $name")
}
