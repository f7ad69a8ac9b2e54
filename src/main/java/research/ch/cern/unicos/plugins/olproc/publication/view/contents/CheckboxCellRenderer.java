/*
 * Renders a cell as a check box that is ticked only when the value's text is "true" (case
 * ignored); null or any other value gives an unticked box. Each call makes a new check box instead
 * of drawing with this instance. Each call also fires a cell-updated notice for column updateId of
 * the same row, which needs the table's model to be a DefaultTableModel.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.awt.Component;
import java.util.Optional;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class CheckboxCellRenderer extends JCheckBox implements TableCellRenderer {

	/**
	 * Index of the column whose cell in the rendered row is reported as updated after each render.
	 */
	private final int updateId;

	public CheckboxCellRenderer(final int updateId) {
		super();
		this.updateId = updateId;
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table,
												   final Object value,
												   final boolean isSelected,
												   final boolean hasFocus,
												   final int row,
												   final int column) {
		
		final boolean marked = Optional.ofNullable(value)
				.map(Object::toString)
				.map(Boolean::valueOf)
				.orElse(false);
		
		final JCheckBox rendererComponent = new JCheckBox();
		if(marked) {
			rendererComponent.setSelected(true);
		}
		
		((DefaultTableModel)table.getModel()).fireTableCellUpdated(row, this.updateId);
		return rendererComponent;
	}
}
