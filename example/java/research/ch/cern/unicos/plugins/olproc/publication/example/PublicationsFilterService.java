/*
 * Adapts Publications to the generic filter service. The base class takes the list from
 * getCollection, asks each item for its free-data flag, alias and device type to decide what to
 * keep, and wraps the kept items with convertToOutput. transform returns its input unchanged, and
 * the service test shows the no-filter save writing that result in input order.
 */
package research.ch.cern.unicos.plugins.olproc.publication.example;

import java.util.List;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.olproc.publication.example.Publications.Publication;
import research.ch.cern.unicos.plugins.olproc.publication.service.AbstractPublicationFilterService;

/**
 * An editor's filter service: it saves its publications as they are.
 */
@Named
public class PublicationsFilterService extends AbstractPublicationFilterService<Publications, Publication> {

	@Override
	public Publications transform(final Publications data) {
		// Returns the same object, not a copy.
		return data;
	}

	@Override
	protected List<Publication> getCollection(final Publications data) {
		return data.getPublications();
	}

	@Override
	protected Publications convertToOutput(final List<Publication> publications) {
		// Copies the kept list into a new Publications.
		return new Publications(publications);
	}

	@Override
	protected boolean isFreeData(final Publication publication) {
		return publication.isFreeData();
	}

	@Override
	protected String getAlias(final Publication publication) {
		return publication.getAlias();
	}

	@Override
	protected String getDeviceType(final Publication publication) {
		return publication.getDeviceType();
	}
}
