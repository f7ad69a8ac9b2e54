package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.publication.view.events.ClearConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetSelectedPathsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsSelectorPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

public class DipCmwFileLocationPanel extends PublicationsFileLocationPanel {

  private final DipCmwConfigsFileSelectorPanel configsFileSelectorPanel;

  private final PublicationsSelectorPanel publicationsSelectorPanel;

  /**
   * Creates the panel to select both the Configuration File and the Publications file.
   *
   * @param configsFileSelectorPanel A {@link DipCmwConfigsFileSelectorPanel} to select the Configurations file.
   * @param publicationsSelectorPanel A {@link PublicationsSelectorPanel} to select the Publications file.
   */
  public DipCmwFileLocationPanel(final DipCmwConfigsFileSelectorPanel configsFileSelectorPanel,
                                 final PublicationsSelectorPanel publicationsSelectorPanel) {

    // The superclass receives only the publications selector. This class keeps its own reference
    // to it, plus the configurations selector.
    super(publicationsSelectorPanel);

    this.configsFileSelectorPanel = configsFileSelectorPanel;
    this.publicationsSelectorPanel = publicationsSelectorPanel;

    setBorder(UIFactory.createBorder("Location"));

    // The configurations selector is added before the publications selector, which fixes their
    // display order.
    add(configsFileSelectorPanel);
    add(publicationsSelectorPanel);
  }

  /**
   * Validates that the Configurations File and Publications file are paths that aren't empty.
   *
   * @return <code>true</code> if the paths for the Configurations files and the Publication file are present, <code>false</code> otherwise.
   */
  public boolean isPathsPresent() {
    // StringUtils.isNotEmpty treats both null and "" as absent, while a whitespace-only path
    // counts as present. Both paths are required.
    return StringUtils.isNotEmpty(publicationsSelectorPanel.getSelectedFilePath()) &&
           StringUtils.isNotEmpty(configsFileSelectorPanel.getSelectedFilePath());
  }

  /**
   * @return the currently selected configurations file
   */
  public String getConfigsSelectedFile() {
    return configsFileSelectorPanel.getSelectedFilePath();
  }

  /**
   * Handles the {@link SetSelectedPathsEvent}, which imports the supplied paths to the text fields of the file selectors panels. This panels are the Configuration File selector and the Publications file selector. After
   * filling those values, causes the repaint of this panel.
   *
   * @param setSelectedPathsEvent the SetSelectedPathsEvent to handle.
   */
  @Subscribe
  public void loadData(final SetSelectedPathsEvent setSelectedPathsEvent) {
    // Both paths are overwritten with whatever the event carries, even when it is empty. The
    // repaint then shows the new values.
    configsFileSelectorPanel.setSelectedFilePath(setSelectedPathsEvent.getConfigsSelectedFile());
    publicationsSelectorPanel.setSelectedFilePath(setSelectedPathsEvent.getPublicationsSelectedFile());
    repaint();
  }

  /**
   * Clear the configuration file and publication file paths.
   * 
   * @param clearConfigEvent the ClearConfigEvent to handle.
   */
  @Subscribe
  public void clear(final ClearConfigEvent clearConfigEvent) {
    // After clearing, isPathsPresent returns false until both paths are set again.
    configsFileSelectorPanel.setSelectedFilePath(StringUtils.EMPTY);
    publicationsSelectorPanel.setSelectedFilePath(StringUtils.EMPTY);

  }

}
