@file:JvmName("ResultBoxing")

package app.auth

/**
 * What the compiled continuations write as `new Result(value)`: boxes the raw value a suspend call
 * returned (a value or a failure) into kotlin.Result, which Java cannot construct itself.
 */
fun boxResult(value: Any?): Any = Result.success(value)
