/*
 * Pairs a string with a long timestamp. Both are set once in the constructor and can only be read
 * through getters.
 */
package unnamed;

public class TimedValue {
    // 存储的字符串值
    private String value;
    // 时间戳
    private long timestamp;

    // 构造函数
    public TimedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    // 获取值的方法
    public String getValue() {
        return value;
    }

    // 获取时间戳的方法
    public long getTimestamp() {
        return timestamp;
    }
}
