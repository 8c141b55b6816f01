/*
 * A component reports its content type and can be torn down through onDestroy.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * 带内容类型的组件
 */
public interface Typed {
    ContentType getType();

    void onDestroy();
}
