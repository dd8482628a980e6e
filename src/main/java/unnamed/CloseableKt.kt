/*
 * Provides helpers that close a resource while keeping the first failure as the primary exception.
 * use runs the block and then closes the resource. closeFinally does the same close step for a
 * caller that already holds the cause.
 */
package unnamed

import kotlin.SinceKotlin

/**
 * 对该资源执行给定的 [block] 函数，然后无论是否抛出异常都会关闭资源。
 */
@SinceKotlin("1.2")
private inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // Records the block's failure, so the finally step knows whether a close error should
    // propagate or be attached as suppressed.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        when {
            this == null -> {}
            // With no earlier failure, an exception thrown by close propagates normally.
            exception == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    // The close error is attached to the earlier failure instead of replacing it,
                    // so the caller sees the block's exception.
                    exception.addSuppressed(closeException)
                }
        }
    }
}

/**
 * 关闭 [closeable]；若关闭时抛出异常，则将其作为被抑制的异常添加到 [cause]。
 */
@PublishedApi
@SinceKotlin("1.2")
internal fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) = when {
    closeable == null -> {}
    cause == null ->
        closeable.close()
    else ->
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
