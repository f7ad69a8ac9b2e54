// Stand-in for the host tool's common library, which is not served anywhere: reads the
// device type definition files of a resource folder (one XML file per device type).
package research.ch.cern.unicos.plugins.olproc.common.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.DeviceType;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

@Named
public class DeviceTypeFactoryUtils {

	private final XMLFileUtilities xmlFileUtilities;

	@Inject
	public DeviceTypeFactoryUtils(final XMLFileUtilities xmlFileUtilities) {
		this.xmlFileUtilities = xmlFileUtilities;
	}

	public IDeviceTypeFactory getInstance(final UabResource resource)
			throws BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException {
		final File[] files = resource.getFolder().listFiles((dir, name) -> name.toLowerCase().endsWith(".xml"));
		if (files == null) {
			throw new BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException("Cannot read " + resource, null);
		}
		Arrays.sort(files);
		final List<DeviceType> deviceTypes = new ArrayList<>();
		for (File file : files) {
			try {
				deviceTypes.add(this.xmlFileUtilities.loadGeneric(file.getPath(), DeviceType.class));
			} catch (GenericOlprocException e) {
				throw new BaseDeviceTypeFactory.CouldNotGetDeviceTypeFactoryException("Cannot read " + file, e);
			}
		}
		return new BaseDeviceTypeFactory(deviceTypes);
	}
}
