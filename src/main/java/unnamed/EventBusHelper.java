/*
 * Static wrappers over the default greenrobot EventBus instance: register or unregister a
 * subscriber, or post an integer code wrapped in a new CodeEvent. Each call is timed and printed
 * only above a threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * eventbus 工具类
 */
public class EventBusHelper {


    /**
     * 订阅发布
     */
    public static void registerSubscriber(Object object) {
        long startTime=System.currentTimeMillis();
        // EventBus rejects an object with no @Subscribe methods, and one registered twice, by
        // throwing. Pair each register with unregisterSubscriber so the default bus drops its
        // reference.
        EventBus.getDefault().register(object);
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178850L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消订阅
     */
    public static void unregisterSubscriber(Object object) {
        long startTime=System.currentTimeMillis();
        EventBus.getDefault().unregister(object);
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178850L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对消息进行分发
     */
    public static void postEvent(int code) {
        long startTime=System.currentTimeMillis();
        // A new CodeEvent is built per post and delivered to the subscribers registered for that
        // event type.
        EventBus.getDefault().post(new CodeEvent(code));
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178850L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
