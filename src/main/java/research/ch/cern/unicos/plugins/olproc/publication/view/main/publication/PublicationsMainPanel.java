/*
 * Main content of the publication window: a file-location panel stacked above a contents panel of
 * configuration tabs. Path queries go to the file-location panel. Alias queries go to the contents
 * panel, which gathers them from every config tab. Saving is inherited from
 * ConfigurationSavePanelBase and reached through savePublications.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.AbstractPublicationsFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.ConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsContentsPanel;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

public abstract class PublicationsMainPanel<E extends ConfigPanel> extends ConfigurationSavePanelBase {

	private final AbstractPublicationsFileLocationPanel fileLocationPanel;

	private final PublicationsContentsPanel<E> contentsPanel;

	public PublicationsMainPanel(final AbstractPublicationsFileLocationPanel fileLocationPanel,
		final PublicationsContentsPanel<E> contentsPanel) {
		this.fileLocationPanel = fileLocationPanel;
		this.contentsPanel = contentsPanel;

		VerticalStackPanel panel = new VerticalStackPanel();

		panel.add(fileLocationPanel);
		panel.add(contentsPanel);

		this.add(panel);
	}

	public String getPublicationsPath() {
		return this.fileLocationPanel.getPublicationsSelectedFile();
	}

	public List<RowsToColorDTO> getAliases() {
		return this.contentsPanel.getAliases();
	}

	/**
	 * Package-private, so only classes in this package, such as the main window's close handler,
	 * can trigger the inherited save.
	 */
	void savePublications() {
		this.save();
	}

}
