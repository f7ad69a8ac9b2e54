/*
 * Carries one path string for saving the publications preview, fixed at construction.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class SetPreviewPublicationsSavePathEvent {

	private final String path;

	public SetPreviewPublicationsSavePathEvent(final String path) {
		super();
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
