/*
 * Contract for computing the combobox choices of allowed publications for one resource and a
 * device type name.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.updates.registry.UabResource;

public interface SpecificAllowedPublicationsService {

  ComboboxChoicesDTO getElements(UabResource resource, String deviceType);
}
