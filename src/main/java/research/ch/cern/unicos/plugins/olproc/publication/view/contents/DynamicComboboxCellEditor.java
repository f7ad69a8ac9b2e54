/*
 * Combo box cell editor whose options depend on the row. The value in column comboKeyId is used as
 * a key into a ComboboxChoicesDTO, and the list found there is offered.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;

public class DynamicComboboxCellEditor extends AbstractComboboxCellEditor {

	private final transient ComboboxChoicesDTO elements;
	private final int comboKeyId;

	public DynamicComboboxCellEditor(final ComboboxChoicesDTO elements,
									 final int freeDataColumn,
									 final int comboKeyId) {
		super(freeDataColumn);
		this.elements = elements;
		this.comboKeyId = comboKeyId;
	}

	@Override
	protected List<String> getComboboxOptions(final JTable table,
											  final int row) {
		// String.valueOf turns a null cell into the text "null", which is then used as the lookup
		// key.
		final String deviceType = String.valueOf(table.getValueAt(row, this.comboKeyId));
		// A key with no options yields an empty list, so the combo box opens with nothing to pick.
		return this.elements.getListOfOptions(deviceType).orElse(Collections.emptyList());
	}
}
