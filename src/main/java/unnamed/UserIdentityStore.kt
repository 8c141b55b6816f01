package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the user identity in memory and in a key-value store, and opens a
 * web page with the pending value.
 */
class UserIdentityStore private constructor() {

    companion object {
        /** Store name and key under which the identity is kept. */
        @JvmField
        val STORAGE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val STORAGE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instance: UserIdentityStore = Holder.instance

        @JvmStatic
        fun getInstance(): UserIdentityStore = instance
    }

    /** The most recently resolved identity, in memory. */
    private var cachedValue: String = ""

    /** Value handed to the web page opened by [navigate]. */
    var pendingValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Registered identity callbacks. */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    val loaded = AtomicBoolean(false)

    /** Reads the current identity from the component provider. */
    private fun fetchCurrentValue(): String =
        ComponentManager.getLivePicComponent().getLanguageComponent().getOaidEfficient() ?: ""

    /** Stores a non-empty value in memory and in the key-value store. */
    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            CacheStorage.getInstance().getStore(STORAGE_NAME).encode(STORAGE_KEY, value)
        }
    }

    /** Returns the persisted identity, loading it from the store on first access. */
    val value: String
        get() {
            if (cachedValue.isEmpty()) {
                cachedValue = CacheStorage.getInstance().getStore(STORAGE_NAME)
                    .decodeString(STORAGE_KEY, "") ?: ""
            }
            return cachedValue
        }

    /**
     * Resolves the identity if none is known yet and passes the current value
     * to the given callback.
     */
    fun addListener(listener: (String) -> Unit) {
        if (value.isEmpty()) {
            saveValue(fetchCurrentValue())
        }
        listener(value)
    }

    /** Removes a registered identity callback. */
    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigate() {
        if (pendingValue.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pendingValue)
                .navigation()
        }
    }

    /** Lazily holds the single instance. */
    object Holder {
        val instance = UserIdentityStore()
    }
}
