/*
 * Keeps a map from resource to finished combobox choices for each helper instance, so subclasses
 * only build the options while the cache half of AllowedPublicationsHelper is shared.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * Allows storing the publications choices in the cache.
 */
public abstract class AbstractAllowedPublicationsHelper implements AllowedPublicationsHelper {
    private final Map<UabResource, ComboboxChoicesDTO> cache = new HashMap<>();

    @Override
    public void storeInCache(UabResource uabResource, ComboboxChoicesDTO elements) {
        // Storing choices again for the same resource replaces the earlier ones.
        cache.put(uabResource, elements);
    }

    @Override
    public Optional<ComboboxChoicesDTO> getFromCache(UabResource uabResource) {
        // A miss, or a stored null, yields an empty Optional.
        return Optional.ofNullable(cache.get(uabResource));
    }
}
