package unnamed

/** 赚钱进度查询结果：进度红包或雷达红包，二者之一。 */
class EarnProgressResult(
    val progressRedpack: ProgressRedpackBean? = null,
    val radarRedpack: RadarRedpackBean? = null
)
