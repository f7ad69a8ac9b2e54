/*
 * Carries two file path strings, one for publications and one for configs, both set once in the
 * constructor. The constructor takes the publications path first, in the same order as the
 * getters.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class SetSelectedPathsEvent {

	private final String publicationsSelectedFile;
	private final String configsSelectedFile;

	public SetSelectedPathsEvent(final String publicationsSelectedFile,
								 final String configsSelectedFile) {
		super();
		this.publicationsSelectedFile = publicationsSelectedFile;
		this.configsSelectedFile = configsSelectedFile;
	}

	public String getPublicationsSelectedFile() {
		return this.publicationsSelectedFile;
	}

	public String getConfigsSelectedFile() {
		return this.configsSelectedFile;
	}
}
