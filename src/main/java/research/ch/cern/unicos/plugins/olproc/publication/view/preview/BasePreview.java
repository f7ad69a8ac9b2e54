/*
 * Supplies a titled panel holding a non-editable-looking preview table that subclasses fill with
 * rows and read back through getData. The label becomes the border title, and every cell is drawn
 * with the shared preview renderer.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import javax.swing.JTable;

import research.ch.cern.unicos.plugins.olproc.specviewer.view.table.OlprocCellPreviewRenderer;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

public abstract class BasePreview<T> extends VerticalStackPanel
{
  protected final JTable dataTable;

  public BasePreview(final String label)
  {
    dataTable = new JTable();

    setBorder(UIFactory.createBorder(label));

    // Columns keep their own widths instead of being squeezed to fit the panel width.
    dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Column order stays fixed, so column positions always match the order of values in each row
    // added by index.
    dataTable.getTableHeader().setReorderingAllowed(false);
    dataTable.setDefaultRenderer(Object.class, new OlprocCellPreviewRenderer());
  }

  public abstract T getData();
}
