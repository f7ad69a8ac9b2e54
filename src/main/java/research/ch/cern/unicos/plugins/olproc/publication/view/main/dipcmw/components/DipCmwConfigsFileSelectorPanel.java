/*
 * A one-button file selector whose button is labelled Clear. It sets its selected file path from
 * the path carried by each SetConfigsPathEvent it receives through the event bus.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetConfigsPathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;

/**
 * This abstraction defines the base functionality for Configurations Files Selector Panels.
 */
public abstract class DipCmwConfigsFileSelectorPanel extends FileSelectionOneButtonPanelBase {

  protected DipCmwConfigsFileSelectorPanel() {
    super("Clear", "");
  }

  @Subscribe
  public void setConfigurationsFilePath(final SetConfigsPathEvent setConfigsPathEvent) {
    setSelectedFilePath(setConfigsPathEvent.getPath());
  }

}
