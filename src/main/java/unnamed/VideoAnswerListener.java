package unnamed;

/** 竖滑视频列表的翻页事件。 */
public interface VideoAnswerListener {
    /** 第一页布局完成。 */
    void onInitComplete();

    /** 翻到 position：isNext 为向下翻，needLoadMore 为已接近末尾。 */
    void onPageSelected(boolean isNext, int position, boolean needLoadMore);
}
