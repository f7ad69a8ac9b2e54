/*
 * Carries one publications path string, fixed at construction.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class SetPublicationsPathEvent {

	private final String path;

	public SetPublicationsPathEvent(final String path) {
		super();
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
