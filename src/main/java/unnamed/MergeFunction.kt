package unnamed

/** 三个参数的回调，即 Kotlin 的三元函数类型。 */
typealias MergeFunction<P1, P2, P3, R> = (P1, P2, P3) -> R
