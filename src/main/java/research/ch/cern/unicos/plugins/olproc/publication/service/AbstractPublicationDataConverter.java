package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *
 * @param <T> publication type
 * @param <E> a single publication type
 */
public abstract class AbstractPublicationDataConverter<T, E> {
    protected abstract List<E> extractPublications(T publications);
    protected abstract String getPublicationDeviceType(E publication);
    public abstract List<String> publicationToListOfValues(E publication);

    /**
     * Groups publications by device type. Inside each group, publications keep their input order.
     * The order of device types in the returned map is not specified, and a null device type makes
     * the grouping fail.
     */
    public Map<String, List<List<String>>> convertPublications(T publications) {
        Map<String, List<E>> grouped = extractPublications(publications)
                .stream()
                .collect(Collectors.groupingBy(this::getPublicationDeviceType, Collectors.toList()));

        // Convert the list of E to a list of String (values), by position in the input
        // Each item will be now a list of string values for each attribute of that device type
        return grouped
                .entrySet()
                .stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> convertDevicePublications(entry.getValue())));
    }

    /**
     * Gives one row of values per publication, in the same order as the input list.
     */
    public List<List<String>> convertDevicePublications(List<E> devicePublications) {
        return devicePublications
                .stream()
                .map(this::publicationToListOfValues)
                .collect(Collectors.toList());
    }

}
