/*
 * Frame that wraps a PublicationsMainPanel and forwards alias and publications-path queries to it.
 * Closing the window first asks the panel to save its publications and only then disposes the
 * frame. getConfigurations is not implemented here, so concrete subclasses must supply it.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.ConfigPanel;
import research.ch.cern.unicos.ui.central.CentralizedFrame;

public abstract class PublicationMainWindow<E extends ConfigPanel> extends CentralizedFrame implements IPublicationMainWindow {

	private final PublicationsMainPanel<E> publicationsMainPanel;

	protected PublicationMainWindow(final PublicationsMainPanel<E> publicationsMainPanel) {
		this.publicationsMainPanel = publicationsMainPanel;

		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				// Save runs before dispose; reversing the order would tear the window down before
				// its contents are written.
				publicationsMainPanel.savePublications();
				PublicationMainWindow.this.dispose();
			}
		});
	}

	@Override
	public List<RowsToColorDTO> getAliases() {
		return this.publicationsMainPanel.getAliases();
	}

	@Override
	public String getPublicationsPath() {
		return this.publicationsMainPanel.getPublicationsPath();
	}

	@Override
	public void setWindowTitle(String title) {
        this.setTitle(title);
	}

}
