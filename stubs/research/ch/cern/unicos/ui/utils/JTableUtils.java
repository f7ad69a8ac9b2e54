// Stand-in for the host tool's UI library, which is not served anywhere: row operations on a
// JTable backed by a DefaultTableModel.
package research.ch.cern.unicos.ui.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class JTableUtils {

	private JTableUtils() {
	}

	/**
	 * Every row in model order, each cell as text ("" for an empty cell).
	 */
	public static List<List<String>> getAllRows(final JTable table) {
		final TableModel model = table.getModel();
		final List<List<String>> rows = new ArrayList<>();
		for (int row = 0; row < model.getRowCount(); row++) {
			final List<String> cells = new ArrayList<>();
			for (int column = 0; column < model.getColumnCount(); column++) {
				cells.add(Objects.toString(model.getValueAt(row, column), ""));
			}
			rows.add(cells);
		}
		return rows;
	}

	public static void addNewRow(final JTable table, final Object[] row) {
		model(table).addRow(row);
	}

	public static void removeSelectedRows(final JTable table) {
		final int[] modelRows = Arrays.stream(table.getSelectedRows()).map(table::convertRowIndexToModel).sorted().toArray();
		for (int i = modelRows.length - 1; i >= 0; i--) {
			model(table).removeRow(modelRows[i]);
		}
	}

	public static void clear(final JTable table) {
		model(table).setRowCount(0);
	}

	private static DefaultTableModel model(final JTable table) {
		return (DefaultTableModel) table.getModel();
	}
}
