package unnamed

/** A home page that tells where its drama list starts (px from its top), for the guide over it. */
interface DramaDataProvider {
    fun getDramaDataTop(): Int
}
