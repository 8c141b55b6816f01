/*
 * Three result callbacks; centerPosition comes with the carousel list, and value, which may be
 * null, comes with the order outcome.
 */
package unnamed

/** 会员购买页：接收轮播剧集、会员商品和下单结果。 */
interface DramaInnerBuyView {
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<UserInfo3.MemberInfo.MemberGoods>)

    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
