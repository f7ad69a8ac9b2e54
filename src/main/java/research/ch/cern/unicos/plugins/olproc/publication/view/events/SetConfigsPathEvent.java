/*
 * Carries one configs path string, fixed at construction.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class SetConfigsPathEvent {

	private final String path;

	public SetConfigsPathEvent(final String path) {
		super();
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
