/*
 * Plain holder whose @JvmField fields Java reads directly. stage stays null until set, so readers
 * must check it.
 */
package unnamed

/** 雷达红包任务：status 为 0 表示进行中，stage 为当前阶段。 */
class RadarRedpackBean {
    @JvmField var sceneId: Int = 0
    @JvmField var status: Int = 0
    @JvmField var stage: RadarTaskStage? = null

    /** 任务阶段：阶段 id、总次数、已完成次数。 */
    class RadarTaskStage {
        @JvmField var stageId: Int = 0
        @JvmField var total: Int = 0
        @JvmField var current: Int = 0
    }
}
