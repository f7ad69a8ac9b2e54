/*
 * Base for one configuration tab. Its component name is the configuration name, and subclasses
 * supply its publications as a stream and a way to unregister it.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import java.util.stream.Stream;

import research.ch.cern.unicos.plugins.olproc.publication.dto.GenericPublicationDTO;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

public abstract class ConfigPanel extends VerticalStackPanel {

	public ConfigPanel(String name) {
		this.setName(name);
	}

	public abstract Stream<GenericPublicationDTO> getPublicationsStream();

	public abstract void unregister();
}
