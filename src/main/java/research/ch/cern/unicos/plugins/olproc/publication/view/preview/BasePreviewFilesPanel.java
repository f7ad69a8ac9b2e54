/*
 * Wraps a single-button file selector in a panel titled "Location" and exposes the selected path.
 * The path is read from the selector on each call, so it reflects the current selection rather
 * than one captured at construction.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

public abstract class BasePreviewFilesPanel extends VerticalStackPanel
{
  protected final FileSelectionOneButtonPanelBase previewPublicationsFileSelectorPanel;

  public BasePreviewFilesPanel(final FileSelectionOneButtonPanelBase previewPublicationsFileSelectorPanel)
  {
    setBorder(UIFactory.createBorder("Location"));
    this.previewPublicationsFileSelectorPanel = previewPublicationsFileSelectorPanel;
  }

  /**
   * Returns whatever path the selector reports at the moment of the call.
   */
  public String getPublicationsPath()
  {
    return previewPublicationsFileSelectorPanel.getSelectedFilePath();
  }
}
