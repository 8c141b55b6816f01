/*
 * Android Dialog that keeps an item-click callback for ExpandItem choices; the constructor passes
 * only the context on to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 展开项弹窗
 * 用于展示可选项列表的弹窗组件
 */
public class ExpandItemDialog extends Dialog {
    
    /** 选项点击监听器 */
    private OnItemClickListener listener;
    
    /**
     * 构造方法
     * @param context 上下文
     * @param title 标题
     * @param items 选项列表
     */
    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        // super(context) is the only step, so the dialog uses Dialog's default theme.
        super(context);
    }
    
    /**
     * 设置点击监听器
     */
    public void setListener(OnItemClickListener listener) {
        long __ts = System.currentTimeMillis();
        // Replaces any listener set earlier; a null argument is stored as given.
        this.listener = listener;
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177179789L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 选项点击监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 选项被点击
         * @param item 被点击的选项
         */
        void onItemClick(ExpandItem item);
    }
}
