// Stand-in for the host tool's specification viewer library, which is not served anywhere: the
// renderer of preview cells, here Swing's default.
package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import javax.swing.table.DefaultTableCellRenderer;

public class OlprocCellPreviewRenderer extends DefaultTableCellRenderer {
}
