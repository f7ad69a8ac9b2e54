/*
 * Returns the combobox choices of allowed publications for a resource, reusing the helper's cached
 * choices when it already holds them. On a cache miss it resolves the device type factory for the
 * resource and lets AllowedPublicationsConfigService merge the device-type and configuration-file
 * options. It then wraps the result in a ComboboxChoicesDTO and stores that in the helper's cache.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.service.DeviceTypeFactoryUtils;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

@Named
public class AllowedPublicationsService {
    private final DeviceTypeFactoryUtils deviceTypeFactoryUtils;
    private final IOlprocEventHandler eventHandler;
    private final AllowedPublicationsConfigService allowedPublicationsConfigService;

    @Inject
    AllowedPublicationsService(DeviceTypeFactoryUtils deviceTypeFactoryUtils,
                                               IOlprocEventHandler eventHandler,
                                               AllowedPublicationsConfigService allowedPublicationsConfigService) {
        this.deviceTypeFactoryUtils = deviceTypeFactoryUtils;
        this.eventHandler = eventHandler;
        this.allowedPublicationsConfigService = allowedPublicationsConfigService;
    }

    public <T> ComboboxChoicesDTO getElements(
            UabResource currentResource,
            String configPath,
            Class<T> c,
            AllowedPublicationsHelper allowedPublicationsHelper) {

        // The cache is keyed by resource only, so a cached entry is returned even if a different
        // configPath or class is passed later.
        return allowedPublicationsHelper
                .getFromCache(currentResource)
                .orElseGet(() -> readElements(currentResource, configPath, c, allowedPublicationsHelper));
    }

    private <T> ComboboxChoicesDTO readElements(UabResource uabResource,
                                                String configPath,
                                                Class<T> c,
                                                AllowedPublicationsHelper allowedPublicationsHelper) {
        try {
            // The factory is obtained once per cache miss and passed down, so all device type
            // lookups in this build use the same factory.
            IDeviceTypeFactory deviceTypeFactory = deviceTypeFactoryUtils.getInstance(uabResource);
            Map<String, OptionsForKey> merged = allowedPublicationsConfigService.getMergedConfigs(deviceTypeFactory,
                    configPath, c, allowedPublicationsHelper);

            ComboboxChoicesDTO elements = new ComboboxChoicesDTO(merged);
            // Only successful results are cached; the empty choices returned on a factory failure
            // are not stored, so a later call tries again.
            allowedPublicationsHelper.storeInCache(uabResource, elements);
            return elements;
        } catch (BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException e) {
            eventHandler.handleError("Error when loading device type factory for resources " + uabResource,
                    UserReportGenerator.type.DATA, e);
            return new ComboboxChoicesDTO(Collections.emptyMap());
        }
    }
}
