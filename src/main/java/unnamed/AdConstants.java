/*
 * Groups the ad constants: a top-level key string and a text string, both produced by
 * StringDecoder when the interface is initialised, plus five consecutive negative error codes.
 */
package unnamed;

/**
 * 广告常量定义接口
 */
public interface AdConstants {
    
    String KEY_VALUE = StringDecoder.decode(new byte[0], new byte[0]);
    
    /**
     * 字符串常量定义
     * 定义了广告SDK中使用的字符串常量
     */
    interface StringConstants {
        
        String TEXT_VALUE = StringDecoder.decode(new byte[0], new byte[0]);
    }
    
    /**
     * 广告错误码定义
     */
    interface ErrorCodes {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }
}
