package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;

@Named
public class GenericPublicationSaveService {

    private final XMLFileUtilities xmlFileUtilities;

    @Inject
    GenericPublicationSaveService(XMLFileUtilities xmlFileUtilities) {
        this.xmlFileUtilities = xmlFileUtilities;
    }


    /**
     * Filter the publications based on the tables and saves them under filename
     * 
     * @param filename
     *            the name of the file to export
     * @param tables
     *            the tables used for the filtering of the publications
     * @param data
     *            the publications configuration that will be filtered
     * @throws GenericOlprocException exception thrown when saving the generic model
     */
    public <T extends TableDataStorage, E, S> void savePublicationsWithFilter(String filename,
                                                                              String namespace,
                                                                              AbstractPublicationFilterService<E, S> filterService,
                                                                              E data,
                                                                              List<T> tables)
            throws GenericOlprocException {

        // Only publications whose device type and alias exist in the tables, or which are free
        // data, are written. The transform method is not applied here.
        E publications = filterService.filterPublications(data, tables);
        // The namespace is passed through to the XML writer as given.
        xmlFileUtilities.saveGenericWithoutNamespace(filename, publications, namespace);
    }

    /**
     * Transform the publications without filtering and saves them under filename
     * 
     * @param filename
     *            the name of the file to export
     * @param data
     *            the publications configuration that will be transformed
     * @throws GenericOlprocException exception thrown when saving the generic model
     */
    public <E, S> void savePublicationsNoFilter(String filename, String namespace,
                                                AbstractPublicationFilterService<E, S> filterService, E data)
            throws GenericOlprocException {
    	
        // Nothing is dropped on this path. The subclass's transform decides what gets written, and
        // it may return a copy.
        E publications = filterService.transform(data);
        xmlFileUtilities.saveGenericWithoutNamespace(filename, publications, namespace);
    }
}
