/*
 * Answers the window's configuration queries by delegating to the main panel that is passed to the
 * constructor. The same panel is also handed to the superclass, so the window and the superclass
 * hold one panel instance.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.PublicationMainWindow;

public abstract class DipCmwMainWindow<E extends DipCmwConfigPanel> extends PublicationMainWindow<E> implements IDipCmwMainWindow {

  private final DipCmwMainPanel<E> mainPanel;

  protected DipCmwMainWindow(final DipCmwMainPanel<E> mainPanel) {
    super(mainPanel);
    this.mainPanel = mainPanel;
  }

  @Override
  public List<String> getConfigurations() {
    return mainPanel.getConfigurations();
  }

  @Override
  public String getConfigurationsPath() {
    return mainPanel.getConfigurationsPath();
  }

}
