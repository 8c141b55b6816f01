package unnamed;

/**
 * 把接口应答（F，通常为 JSONObject）转换为结果对象 T
 */
public interface ResponseConverter<T, F> {
    T convert(F from);
}
