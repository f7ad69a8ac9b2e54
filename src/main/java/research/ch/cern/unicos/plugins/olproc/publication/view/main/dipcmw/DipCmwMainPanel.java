package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.EnableLoadButtonEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.PublicationsMainPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsContentsPanel;

/**
 * This abstract class gathers the common set up of a DIP/CMW main panel in publication.
 * 
 * @param <E> is a DipCmwConfigPanel
 */
public abstract class DipCmwMainPanel<E extends DipCmwConfigPanel> extends PublicationsMainPanel<E> {

  private final DipCmwFileLocationPanel fileLocationPanel;

  private final PublicationsContentsPanel<E> contentsPanel;

  private final transient IOlprocView view;


  /**
   * Constructor
   *
   * @param fileLocationPanel is a file selector panel for the publication
   * @param contentsPanel the panel to use to list. Needs to fulfill E generic type
   * @param view the view this panel registers to
   */
  protected DipCmwMainPanel(final DipCmwFileLocationPanel fileLocationPanel,
                            final PublicationsContentsPanel<E> contentsPanel,
                            final IOlprocView view) {
    super(fileLocationPanel, contentsPanel);
    this.fileLocationPanel = fileLocationPanel;
    this.contentsPanel = contentsPanel;
    this.view = view;
    // Registered once the fields are set, because updateButtons reads fileLocationPanel and view
    // when an UpdateButtonsEvent arrives.
    view.register(this);
  }

  /**
   * @return the list of configuration names that will be loaded
   */
  public List<String> getConfigurations() {
    return contentsPanel.getConfigurationsNames();
  }

  /**
   * Returns the configurations selector's current path; it can be empty before a file is chosen or
   * after a clear.
   */
  public String getConfigurationsPath() {
    return fileLocationPanel.getConfigsSelectedFile();
  }

  /**
   * Enables the panel button and the Load button depending on whether the configurations and publications file
   * paths are present.
   * 
   * @param updateButtonsEvent event to update buttons
   */
  @Subscribe
  public void updateButtons(final UpdateButtonsEvent updateButtonsEvent) {
    // True only when both the configurations path and the publications path are non-empty. The
    // same flag enables this panel's button and is posted so the Load button follows it.
    boolean pathsPresent = fileLocationPanel.isPathsPresent();
    getButton().setEnabled(pathsPresent);
    view.post(new EnableLoadButtonEvent(pathsPresent));
  }

}
