/*
 * Combo box cell editor that offers one fixed option list in every row. Rows whose free-data
 * column holds true still switch to a text field.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.util.List;

import javax.swing.JTable;

public class SimpleDynamicComboboxCellEditor extends AbstractComboboxCellEditor {

	private final List<String> options;

	public SimpleDynamicComboboxCellEditor(final int freeDataColumn,
										   final List<String> options) {
		super(freeDataColumn);
		this.options = options;
	}

	@Override
	protected List<String> getComboboxOptions(final JTable table,
											  final int row) {
		// Table and row are ignored, and the same list object is returned on each call.
		return this.options;
	}
}
