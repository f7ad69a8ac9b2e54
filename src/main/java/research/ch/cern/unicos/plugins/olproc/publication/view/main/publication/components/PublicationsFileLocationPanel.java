/*
 * File-location panel whose selected publications file is the path held by the given selector
 * panel; it keeps no path of its own.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

public class PublicationsFileLocationPanel extends AbstractPublicationsFileLocationPanel {

	private final PublicationsSelectorPanel publicationsSelectorPanel;

	public PublicationsFileLocationPanel(final PublicationsSelectorPanel publicationsSelectorPanel) {
		super();
		this.publicationsSelectorPanel = publicationsSelectorPanel;
	}

	@Override
	public String getPublicationsSelectedFile() {
		return this.publicationsSelectorPanel.getSelectedFilePath();
	}

}
