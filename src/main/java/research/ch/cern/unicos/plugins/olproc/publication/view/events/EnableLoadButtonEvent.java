/*
 * Carries one flag, set at construction, telling listeners whether paths are present.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class EnableLoadButtonEvent {

	private final boolean pathsPresent;

	public EnableLoadButtonEvent(final boolean pathsPresent) {
		super();
		this.pathsPresent = pathsPresent;
	}

	public boolean isPathsPresent() {
		return this.pathsPresent;
	}
}
