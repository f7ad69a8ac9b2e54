/*
 * Immutable message that carries only the name of the config currently in use, fixed at
 * construction.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class AddFreeDataEvent {

	private final String currentConfigName;

	public AddFreeDataEvent(final String currentConfigName) {
		super();
		this.currentConfigName = currentConfigName;
	}

	public String getCurrentConfigName() {
		return this.currentConfigName;
	}
}
