/*
 * Table cell editor that shows, for each row, either a drop-down of options or a plain text field,
 * depending on a true/false value in another column of the same row. getTableCellEditorComponent
 * picks the component and records it in rendererComponent. getCellEditorValue then reads from that
 * same component, so for one edit the two calls must come in that order. Subclasses supply the
 * option list for a row.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.awt.Component;
import java.util.List;
import java.util.Optional;

import javax.swing.AbstractCellEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

abstract class AbstractComboboxCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final JComboBox<String> comboBox = new JComboBox<>();
	private final JTextField textField = new JTextField();
	private final int freeDataColumn;
	/**
	 * Records which of the two shared components the last edit used. It starts as the combo box,
	 * so a value read before any edit comes from the combo box.
	 */
	private JComponent rendererComponent = this.comboBox;

	AbstractComboboxCellEditor(final int freeDataColumn) {
		super();
		this.freeDataColumn = freeDataColumn;
	}

	@Override
	public Object getCellEditorValue() {
		// Comparing with the combo box decides the source: the selected combo item, or otherwise
		// the text field's string.
		if(this.rendererComponent.equals(this.comboBox)) {
			return this.comboBox.getSelectedItem();
		}
		return this.textField.getText();
	}

	@Override
	public Component getTableCellEditorComponent(final JTable table,
												 final Object value,
												 final boolean isSelected,
												 final int row, 
												 final int column) {
		if(isFreeDataSelected(table, row)) {
			renderAsText(value);
		}
		else {
			final List<String> options = getComboboxOptions(table, row);
			// A new model is built on every edit, so each row can offer a different set of
			// options.
			final ComboBoxModel<String> model = new DefaultComboBoxModel<>(options.toArray(new String [options.size()]));
			this.comboBox.setModel(model);
			this.comboBox.setSelectedItem(value);
			this.rendererComponent = this.comboBox;
		}
		return this.rendererComponent;
	}

	private boolean isFreeDataSelected(final JTable table,
									   final int row) {
		// Only the text "true", in any case, counts as free data. A null cell or other text such
		// as "yes" gives false, and the combo box is used.
		return Optional.ofNullable(table.getValueAt(row, this.freeDataColumn))
			.map(Object::toString)
			.map(Boolean::valueOf)
			.orElse(Boolean.FALSE);
	}

	private void renderAsText(final Object value) {
		// A null value gives an empty field rather than the text "null".
		final String fieldValue = Optional.ofNullable(value).map(Object::toString).orElse("");
		this.textField.setText(fieldValue);
		this.rendererComponent = this.textField;
	}

	/**
	 * Called on each non-free-data edit with the row being edited. Its list is copied into an
	 * array for the new model.
	 */
	protected abstract List<String> getComboboxOptions(JTable table, final int row);
}
