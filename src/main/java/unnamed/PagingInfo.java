/*
 * A plain paging record: whether another page follows, and the total count.
 */
package unnamed;

/**
 * 分页信息：是否还有下一页、总数
 */
public class PagingInfo {
    public boolean hasNext;
    public long total;
}
