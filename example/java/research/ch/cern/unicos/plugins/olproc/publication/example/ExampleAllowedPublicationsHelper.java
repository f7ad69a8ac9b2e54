/*
 * Supplies the allowed-publications service with the two halves of an editor's options.
 * getDefaultRowValues gives any attribute a one-entry row, "family" mapped to the attribute family
 * that the config service looks up through the device type factory. getOptions turns a parsed
 * AllowedPublicationsFile into options keyed by device type, then by publication name, with each
 * publication's attributes as its row. In the service test, a file row replaces the default row
 * for the same element rather than adding to it.
 */
package research.ch.cern.unicos.plugins.olproc.publication.example;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractAllowedPublicationsHelper;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsConfigService;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

/**
 * An editor's helper: a device type attribute defaults to its attribute family, and the
 * allowed-publications file gives the rest.
 */
@Named
public class ExampleAllowedPublicationsHelper extends AbstractAllowedPublicationsHelper {

	private final AllowedPublicationsConfigService configService;

	@Inject
	public ExampleAllowedPublicationsHelper(final AllowedPublicationsConfigService configService) {
		this.configService = configService;
	}

	@Override
	public RowValues getDefaultRowValues(final AttributeType attribute, final AttributeFamilyType attributeFamilyType,
			final String deviceTypeName, final IDeviceTypeFactory deviceTypeFactory) {
		// The row is an immutable singleton map. When the lookup fails, as for PosSt on Valve in
		// the test, the value is an empty string and a warning is printed, not an exception.
		return new RowValues(Collections.singletonMap("family",
				this.configService.getPVSSAttributeFamily(attribute.getAttributeName(), deviceTypeName, deviceTypeFactory)));
	}

	@Override
	public Map<String, OptionsForKey> getOptions(final Object allowedPublicationsRaw,
			final IDeviceTypeFactory deviceTypeFactory) {
		// The raw object must be an AllowedPublicationsFile, or the cast throws
		// ClassCastException. A repeated device type, or a repeated publication name within one
		// type, makes Collectors.toMap throw IllegalStateException. deviceTypeFactory is not read
		// here, so the test can pass null.
		return ((AllowedPublicationsFile) allowedPublicationsRaw).devices.stream()
				.collect(Collectors.toMap(device -> device.type, device -> new OptionsForKey(device.publications.stream()
						.collect(Collectors.toMap(publication -> publication.name, publication -> new RowValues(publication.row()))))));
	}
}
