package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 提供者接口
 * <p>
 * 定义提供 Fragment 实例的接口，用于在需要时获取 Fragment。
 */
public interface FragmentProvider2 {
    
    /**
     * 获取 Fragment 实例
     * 
     * @return Fragment 实例
     */
    Fragment getFragment();

}
