package unnamed

/** 两个参数的回调，即 Kotlin 的二元函数类型。 */
typealias TwoArgCallback<P1, P2, R> = (P1, P2) -> R
