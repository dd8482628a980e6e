/*
 * Registry contract mapping unit ids to ad loaders, with lookup by unit and placement and support
 * for nested child registries.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdLoaderRegistry {

    Set<AdSourceInfo> getLoaders(String unitId);

    void putChild(String parentId, AdLoaderRegistry childRegistry);

    AdLoader getLoader(String unitId, String placement);

    void putLoader(String unitId, AdLoader loader);

}
