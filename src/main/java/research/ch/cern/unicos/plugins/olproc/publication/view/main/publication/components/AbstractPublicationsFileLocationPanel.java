package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

/**
 * This panel allows selecting an external file from the system
 *
 */
public abstract class AbstractPublicationsFileLocationPanel extends VerticalStackPanel {

	/**
	 * Returns the path of the publications file currently selected in this panel.
	 */
	public abstract String getPublicationsSelectedFile();

}
