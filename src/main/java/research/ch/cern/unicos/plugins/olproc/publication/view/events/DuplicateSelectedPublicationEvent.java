/*
 * Immutable message that carries the current config's name, stored once in the constructor and
 * read through its one getter.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class DuplicateSelectedPublicationEvent {

	private final String currentConfigName;

	public DuplicateSelectedPublicationEvent(final String currentConfigName) {
		super();
		this.currentConfigName = currentConfigName;
	}

	public String getCurrentConfigName() {
		return this.currentConfigName;
	}
}
