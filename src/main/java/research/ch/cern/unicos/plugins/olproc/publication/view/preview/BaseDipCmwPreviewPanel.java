/*
 * Builds one preview panel from a location panel, a configurations table and a publications table;
 * the base class keeps the location panel and publications table, and this class keeps the
 * configurations table.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

public abstract class BaseDipCmwPreviewPanel<T, E, S> extends BasePreviewPanel<T, S>
{
  protected final BasePreviewConfigurations<E> previewConfigurations;

  public BaseDipCmwPreviewPanel(BasePreviewConfigurations<E> previewConfigurations, BasePreviewFilesPanel filesPanel,
                                BasePreviewPublication<S> basePreviewPublication)
  {
    super(filesPanel, basePreviewPublication);
    this.previewConfigurations = previewConfigurations;
    // Adding in this order puts the location panel first, then configurations, then publications
    // among the panel's children.
    add(filesPanel);
    add(previewConfigurations);
    add(basePreviewPublication);
  }
}
