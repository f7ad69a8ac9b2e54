/*
 * File selection panel with a single Load button, driven by events. EnableLoadButtonEvent enables
 * the button only when the event reports paths present, and SetPublicationsPathEvent replaces the
 * selected path with the event's path.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.EnableLoadButtonEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPublicationsPathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

public abstract class PublicationsSelectorPanel extends FileSelectionOneButtonPanelBase {

	protected PublicationsSelectorPanel() {
		super("Load", "");
	}

	@Subscribe
	public void enableLoadButton(EnableLoadButtonEvent event) {
		getButton().setEnabled(event.isPathsPresent());
	}

	@Subscribe
	public void setPublicationsFilePath(SetPublicationsPathEvent event) {
		setSelectedFilePath(event.getPath());
	}

}
