/*
 * Joins the application-provider and in-app purchase contracts into one interface and adds one
 * decoded constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 内购功能接口
 */
public interface BuyFunction extends ApplicationProvider, FunctionInnerBuy {
    String CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
