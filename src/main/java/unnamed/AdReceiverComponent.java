package unnamed;

import android.content.BroadcastReceiver;

/**
 * 接入方提供的广播接收组件（在 SDK 配置中以类给出）
 */
public abstract class AdReceiverComponent extends BroadcastReceiver {
}
