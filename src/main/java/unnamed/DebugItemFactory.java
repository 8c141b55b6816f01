/*
 * Delegates construction to the subclass's buildItem, then binds the same setting model to the
 * returned item, timing the step and printing the elapsed time only when it exceeds a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem createItem(T model) {
        long sTImestmp = System.currentTimeMillis();
        final DebugModelItem<T> item = buildItem(model);
        // The factory, not buildItem, attaches the model, so buildItem must return a non-null
        // item.
        item.setIDebugModelItemSetting(model);
        long execution = System.currentTimeMillis() - sTImestmp;
        if (execution > 1716177179792L) {
            System.out.println(execution + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T model);

}
