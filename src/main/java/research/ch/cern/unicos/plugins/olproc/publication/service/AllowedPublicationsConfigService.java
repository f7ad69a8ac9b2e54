/*
 * Builds the options allowed for publication for each device type by combining two sources: the
 * communicated attributes in each device type definition and an XML configuration loaded from the
 * classpath. The AllowedPublicationsHelper passed in turns the attributes and the parsed XML into
 * RowValues. getMergedConfigs reads both sources and lets configuration entries replace
 * device-type entries that have the same key. A failing XML load is reported through the event
 * handler and yields an empty map.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.dto.RowValues;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeFamilyType;
import research.ch.cern.unicos.plugins.pvssicg.unicosmetamodel.AttributeType;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;

@Named
public class AllowedPublicationsConfigService {
    private final IOlprocEventHandler eventHandler;
    private final XmlClasspathResourceLoader xmlClasspathResourceLoader;

    @Inject
    AllowedPublicationsConfigService(IOlprocEventHandler eventHandler,
                                                    XmlClasspathResourceLoader xmlClasspathResourceLoader) {
        this.eventHandler = eventHandler;
        this.xmlClasspathResourceLoader = xmlClasspathResourceLoader;
    }

    /**
     * Keeps the text after the last dot, so "FEDeviceOutputs.PosSt" becomes "PosSt". A name with
     * no dot is returned whole, because lastIndexOf gives -1 and the substring then starts at 0.
     */
    public String getElementFromAllowedPublicationName(String allowedPublicationName) {
        return allowedPublicationName.substring(allowedPublicationName.lastIndexOf('.') + 1);
    }

    /**
     * If the device type defines the DPE under FEDeviceOutputs, the result is ".ProcessInput.";
     * otherwise it is ".ProcessOutput.". When the device type definition is missing, it warns and
     * returns an empty string.
     */
    public String getPVSSAttributeFamily(String dpe, String deviceTypeName, IDeviceTypeFactory deviceTypeFactory) {
        String attributeFamilyName = "";
        try {
            IUNICOSMetaModel deviceType = deviceTypeFactory.getDeviceType(deviceTypeName);
            boolean isOutput = deviceType.doesAttributeExist(".FEDeviceOutputs." + dpe);
            if (isOutput) {
                attributeFamilyName = ".ProcessInput.";
            } else {
                attributeFamilyName = ".ProcessOutput.";
            }
        } catch (BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException e) {
            eventHandler.handleWarning("Cannot retrieve attribute family name for: " + dpe
                    + " (" + deviceTypeName + ").", UserReportGenerator.type.DATA, e);
        }
        return attributeFamilyName;
    }

    /**
     * Get the current configuration
     *
     * @return config parsed from the file, merged with the configuration generated from Device Type Definition files
     */
    <T> Map<String, OptionsForKey> getMergedConfigs(IDeviceTypeFactory deviceTypeFactory, String configPath,
                                                    Class<T> c, AllowedPublicationsHelper allowedPublicationsHelper) {

        // Device type data is read first and config file data second, which matches the argument
        // order mergeConfigs needs for the config file to win.
        Map<String, OptionsForKey> dtElements = readElementsFromDeviceTypeFactory(deviceTypeFactory,
                allowedPublicationsHelper);
        Map<String, OptionsForKey> configElements = getElementsFromConfigFile(configPath, c, deviceTypeFactory,
                allowedPublicationsHelper);
        return mergeConfigs(dtElements, configElements);
    }

    /**
     * Read the available options from the DeviceTypeFactory
     *
     * @return a Map containing for each deviceType the list of available options
     */
    Map<String, OptionsForKey> readElementsFromDeviceTypeFactory(IDeviceTypeFactory deviceTypeFactory,
                                                                 AllowedPublicationsHelper allowedPublicationsHelper) {
        // The result is keyed by device type name; if two device types share a name, the merge
        // function keeps the first one found.
        return deviceTypeFactory.getAllDeviceTypes().stream()
                .collect(Collectors.toMap(deviceType -> deviceType.getInformation().getName(),
                        deviceType -> readElementsForDeviceType(deviceTypeFactory,
                                allowedPublicationsHelper, deviceType),
                        (u, v) -> u
                ));
    }

    private OptionsForKey readElementsForDeviceType(IDeviceTypeFactory deviceTypeFactory,
                                                    AllowedPublicationsHelper allowedPublicationsHelper,
                                                    IUNICOSMetaModel deviceType) {
        String deviceTypeName = deviceType.getInformation().getName();
        Map<String, RowValues> optionsForComboKey = new HashMap<>();
        for (AttributeFamilyType attributeFamilyType : deviceType.getAttributeFamily()) {
            // Only attributes whose isCommunicated flag is true are kept, and a null attribute or
            // a null flag counts as false. Each kept attribute brings its subattributes along
            // without checking their own flag. All entries are keyed by the last dotted segment,
            // so a later attribute with the same short name overwrites an earlier one.
            attributeFamilyType.getAttribute().stream()
                    .filter((attribute) -> Optional.ofNullable(attribute)
                            .map(AttributeType::getIsCommunicated)
                            .orElse(false))
                    .flatMap(attribute -> includeSubattributes(attribute).stream())
                    .forEach((attribute) -> optionsForComboKey.put(
                            this.getElementFromAllowedPublicationName(attribute.getAttributeName()),
                            allowedPublicationsHelper.getDefaultRowValues(attribute,
                                    attributeFamilyType, deviceTypeName, deviceTypeFactory)));
        }
        return new OptionsForKey(optionsForComboKey);
    }

    private List<AttributeType> includeSubattributes(AttributeType attribute) {
        // Copies the child list and puts the parent at index 0, so the parent is handled before
        // its children; for example, parent P with children [a, b] gives [P, a, b].
        List<AttributeType> attributeWithSubAttributes = new ArrayList<>(attribute.getAttribute());
        attributeWithSubAttributes.add(0, attribute);
        return attributeWithSubAttributes;
    }

    /**
     * Get valid configuration from the configuration file
     *
     * @return valid configuration
     */
    <T> Map<String, OptionsForKey> getElementsFromConfigFile(String configPath, Class<T> c,
                                                             IDeviceTypeFactory deviceTypeFactory,
                                                             AllowedPublicationsHelper allowedPublicationsHelper) {
        try {
            // The resource is parsed into an instance of c and handed to the helper as a plain
            // Object, so the helper must know how to read that type.
            Object allowedPublicationsRaw = xmlClasspathResourceLoader.loadResource(configPath, c);
            return allowedPublicationsHelper.getOptions(allowedPublicationsRaw, deviceTypeFactory);
        } catch (GenericOlprocException e) {
            eventHandler.handleError("Error when loading allowed publications from " + configPath,
                    UserReportGenerator.type.DATA, e);
            // On a load error, the merge result holds only the device type options.
            return new HashMap<>();
        }
    }

    Map<String, OptionsForKey> mergeConfigs(Map<String, OptionsForKey> dtElements,
                                            Map<String, OptionsForKey> configElements) {
        Map<String, OptionsForKey> mergedConfigs = new HashMap<>();
        // Takes the union of both key sets, so a device type found in only one source still
        // appears in the result.
        Set<String> devices = new HashSet<>(dtElements.keySet());
        devices.addAll(configElements.keySet());

        for (String device : devices) {
            Map<String, RowValues> dtData = Optional.ofNullable(dtElements.get(device))
                    .map(OptionsForKey::getOptionsForComboKey)
                    .orElse(new HashMap<>());
            Map<String, RowValues> configData = Optional.ofNullable(configElements.get(device))
                    .map(OptionsForKey::getOptionsForComboKey)
                    .orElse(new HashMap<>());
            // NOTE: overrides equal keys, taking the latest (the one from the config file)
            dtData.putAll(configData);
            mergedConfigs.put(device, new OptionsForKey(dtData));
        }

        return mergedConfigs;
    }
}
