/*
 * Frame that shows a preview panel under a given title and forwards save-data requests to it.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import research.ch.cern.unicos.ui.central.CentralizedFrame;

public class BasePreviewWindow<T, S, E extends BasePreviewPanel<T, S>> extends CentralizedFrame
{
  private final E previewPanel;

  public BasePreviewWindow(final String title, final E previewPanel)
  {
    setTitle(title);
    this.previewPanel = previewPanel;
    add(previewPanel);

    // Packing after the panel is added sizes the frame to the panel's preferred size.
    pack();
  }

  public T getPreviewSaveData()
  {
    return previewPanel.getPreviewSaveData();
  }
}
