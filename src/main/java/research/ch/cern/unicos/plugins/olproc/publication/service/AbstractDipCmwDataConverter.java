/*
 * Adds configuration rows to the publication converter: subclasses pick the configs out of S and
 * turn each one into a list of strings, and convertConfigs applies both steps in the input order.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractDipCmwDataConverter<T, E, S, R> extends AbstractPublicationDataConverter<T, E> {
    protected abstract List<R> extractConfigs(S configs);
    public abstract List<String> configToListOfValues(R config);

    public List<List<String>> convertConfigs(S configs) {
        return extractConfigs(configs)
                .stream()
                .map(this::configToListOfValues)
                .collect(Collectors.toList());
    }
}
