package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩场景的标签
 */
public class JuXiangWanLabel {
}
