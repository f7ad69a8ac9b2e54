/*
 * Holds the location panel and publications preview shared by preview panels, leaving subclasses
 * to define what data a save collects. It only stores the two components; adding them to the
 * layout is left to subclasses.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

public abstract class BasePreviewPanel<T, E> extends VerticalStackPanel
{
  protected final BasePreviewFilesPanel previewFilesPanel;
  protected final BasePreview<E> previewPublication;

  protected BasePreviewPanel(final BasePreviewFilesPanel previewFilesPanel, final BasePreview<E> previewPublication)
  {
    this.previewFilesPanel = previewFilesPanel;
    this.previewPublication = previewPublication;
  }

  /**
   * Called by the preview window to gather the data to save.
   */
  public abstract T getPreviewSaveData();
}
