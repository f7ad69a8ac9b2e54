/*
 * Contract for the logic specific to each publication kind used by the allowed-publications
 * services. It supplies default RowValues for a communicated device-type attribute, converts the
 * parsed XML configuration into options per device type, and caches finished choices keyed by
 * resource. AllowedPublicationsService reads this cache before asking
 * AllowedPublicationsConfigService to build anything.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.Map;
import java.util.Optional;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

public interface AllowedPublicationsHelper {
    RowValues getDefaultRowValues(AttributeType attribute,
                                  AttributeFamilyType attributeFamilyType,
                                  String deviceTypeName,
                                  IDeviceTypeFactory deviceTypeFactory);
    Map<String, OptionsForKey> getOptions(Object allowedPublicationsRaw, IDeviceTypeFactory deviceTypeFactory);
    void storeInCache(UabResource uabResource, ComboboxChoicesDTO options);
    Optional<ComboboxChoicesDTO> getFromCache(UabResource uabResource);
}
