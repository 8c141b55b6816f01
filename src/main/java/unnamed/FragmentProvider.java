package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容提供者接口
 * 定义了加载具体内容和创建内容Fragment的方法
 * 继承Typed接口，支持返回内容类型
 */
public interface FragmentProvider extends Typed {
    
    /**
     * 加载内容
     * 
     * @param configId 配置ID，用于标识特定的内容配置
     * @param callback 内容加载回调接口
     */
    void loadContent(String configId, LoadCallback callback);
    
    /**
     * 创建内容Fragment
     * 
     * @param configId 配置ID，用于标识特定的内容配置
     * @return Fragment 内容片段实例
     */
    Fragment createFragment(String configId);
    
    /**
     * 空的内容提供者实现类
     * 作为默认的空实现，提供基本的接口实现
     */
    final class EmptyFragmentProvider implements FragmentProvider {
        
        /**
         * 获取内容类型
         * 
         * @return ContentType 内容类型枚举值
         */
        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        /**
         * 加载内容
         * 空实现，不执行任何操作
         * 
         * @param configId 配置ID
         * @param callback 内容加载回调接口
         */
        @Override
        public void loadContent(String configId, LoadCallback callback) {
            // 空实现
        }

        /**
         * 创建内容Fragment
         * 
         * @param configId 配置ID
         * @return Fragment 内容片段实例
         */
        @Override
        public Fragment createFragment(String configId) {
            return new Fragment();
        }

        /**
         * 销毁资源
         * 空实现，不执行任何操作
         */
        @Override
        public void onDestroy() {
        }
    }
}
